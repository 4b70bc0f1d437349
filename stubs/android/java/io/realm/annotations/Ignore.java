// Stand-in for Realm's io.realm.annotations.Ignore (in-memory, because Realm's native library
// does not load on this host). Kept at run time: the in-memory Realm neither stores nor copies
// such a field, so it stays at its default in stored objects and their copies.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
