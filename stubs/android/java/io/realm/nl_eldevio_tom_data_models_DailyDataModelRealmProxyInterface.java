// Stand-in for Realm's generated interface of this name (in-memory, because Realm's native
// library does not load on this host): the accessors that DailyDataModel overrides.
package io.realm;

public interface nl_eldevio_tom_data_models_DailyDataModelRealmProxyInterface {

    double realmGet$average();
    String realmGet$date();
    String realmGet$price();
    double realmGet$standardDev();
    int realmGet$stationId();
    String realmGet$time();
    void realmSet$average(double average);
    void realmSet$date(String date);
    void realmSet$price(String price);
    void realmSet$standardDev(double standardDev);
    void realmSet$stationId(int stationId);
    void realmSet$time(String time);
}
