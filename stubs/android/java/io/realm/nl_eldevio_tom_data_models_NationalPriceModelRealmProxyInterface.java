// Stand-in for Realm's generated interface of this name (in-memory, because Realm's native
// library does not load on this host): the accessors that NationalPriceModel overrides.
package io.realm;

public interface nl_eldevio_tom_data_models_NationalPriceModelRealmProxyInterface {

    double realmGet$max();
    int realmGet$maxStationId();
    double realmGet$min();
    int realmGet$minStationId();
    double realmGet$price();
    int realmGet$updated();
    void realmSet$max(double max);
    void realmSet$maxStationId(int maxStationId);
    void realmSet$min(double min);
    void realmSet$minStationId(int minStationId);
    void realmSet$price(double price);
    void realmSet$updated(int updated);
}
