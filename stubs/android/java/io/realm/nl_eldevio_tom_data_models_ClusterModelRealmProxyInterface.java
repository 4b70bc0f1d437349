// Stand-in for Realm's generated interface of this name (in-memory, because Realm's native
// library does not load on this host): the accessors that ClusterModel overrides.
package io.realm;

import nl.eldevio.tom.data.models.StationModel;

public interface nl_eldevio_tom_data_models_ClusterModelRealmProxyInterface {

    long realmGet$count();
    double realmGet$latitude();
    double realmGet$longitude();
    StationModel realmGet$maxPriceStation();
    StationModel realmGet$minPriceStation();
    String realmGet$priceDisplayMethod();
    float realmGet$zoomLvl();
    void realmSet$count(long count);
    void realmSet$latitude(double latitude);
    void realmSet$longitude(double longitude);
    void realmSet$maxPriceStation(StationModel maxPriceStation);
    void realmSet$minPriceStation(StationModel minPriceStation);
    void realmSet$priceDisplayMethod(String priceDisplayMethod);
    void realmSet$zoomLvl(float zoomLvl);
}
