// Stand-in for Realm's io.realm.internal.RealmObjectProxy (in-memory, because Realm's native
// library does not load on this host). No class implements it here: the in-memory Realm stores
// the model classes themselves, not generated proxies.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
