// Stand-in for Realm's io.realm.annotations.PrimaryKey (in-memory, because Realm's native library
// does not load on this host). Kept at run time so the in-memory Realm finds the key field.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
