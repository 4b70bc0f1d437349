// Stand-in for Realm's generated interface of this name (in-memory, because Realm's native
// library does not load on this host): the accessors that RealmString overrides.
package io.realm;

public interface nl_eldevio_tom_data_models_RealmStringRealmProxyInterface {

    String realmGet$value();
    void realmSet$value(String value);
}
