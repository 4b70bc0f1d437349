// Stand-in for Realm's generated interface of this name (in-memory, because Realm's native
// library does not load on this host): the accessors that ProductModel overrides.
package io.realm;

public interface nl_eldevio_tom_data_models_ProductModelRealmProxyInterface {

    int realmGet$active();
    String realmGet$code();
    String realmGet$id();
    String realmGet$name();
    void realmSet$active(int active);
    void realmSet$code(String code);
    void realmSet$id(String id);
    void realmSet$name(String name);
}
