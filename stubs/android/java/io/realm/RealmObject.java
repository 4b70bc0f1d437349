// Stand-in for Realm's io.realm.RealmObject (in-memory, because Realm's native library does not
// load on this host): the base class of stored models. It needs no members here.
package io.realm;

public abstract class RealmObject {
}
