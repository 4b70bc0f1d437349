// Stand-in for Realm's io.realm.RealmResults (in-memory, because Realm's native library does not
// load on this host): a snapshot list of the stored objects a query found.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Class<E> clazz;

    RealmResults(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** A query within these results. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(clazz, this);
    }

    /** Removes these objects from the store. */
    public void deleteAllFromRealm() {
        Set<Object> doomed = Collections.newSetFromMap(new IdentityHashMap<>());
        doomed.addAll(this);
        synchronized (Realm.LOCK) {
            Realm.table(clazz).removeIf(doomed::contains);
        }
        clear();
    }
}
