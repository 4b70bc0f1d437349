// Stand-in for Realm's io.realm.RealmList (in-memory, because Realm's native library does not
// load on this host): a plain ArrayList.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
