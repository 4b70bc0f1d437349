// Stand-in for Realm's generated interface of this name (in-memory, because Realm's native
// library does not load on this host): the accessors that BrandModel overrides.
package io.realm;

public interface nl_eldevio_tom_data_models_BrandModelRealmProxyInterface {

    int realmGet$active();
    int realmGet$brandGroupId();
    String realmGet$id();
    String realmGet$logoUrl();
    String realmGet$name();
    void realmSet$active(int active);
    void realmSet$brandGroupId(int brandGroupId);
    void realmSet$id(String id);
    void realmSet$logoUrl(String logoUrl);
    void realmSet$name(String name);
}
