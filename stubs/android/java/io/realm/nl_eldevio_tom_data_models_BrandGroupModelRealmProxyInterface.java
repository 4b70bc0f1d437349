// Stand-in for Realm's generated interface of this name (in-memory, because Realm's native
// library does not load on this host): the accessors that BrandGroupModel overrides.
package io.realm;

public interface nl_eldevio_tom_data_models_BrandGroupModelRealmProxyInterface {

    int realmGet$active();
    int realmGet$id();
    String realmGet$logo();
    String realmGet$name();
    void realmSet$active(int active);
    void realmSet$id(int id);
    void realmSet$logo(String logo);
    void realmSet$name(String name);
}
