// Stand-in for Realm's generated interface of this name (in-memory, because Realm's native
// library does not load on this host): the accessors that OpeningHoursModel overrides.
package io.realm;

public interface nl_eldevio_tom_data_models_OpeningHoursModelRealmProxyInterface {

    String realmGet$friday();
    String realmGet$monday();
    String realmGet$saturday();
    String realmGet$sunday();
    String realmGet$thursday();
    String realmGet$tuesday();
    String realmGet$wednesday();
    void realmSet$friday(String friday);
    void realmSet$monday(String monday);
    void realmSet$saturday(String saturday);
    void realmSet$sunday(String sunday);
    void realmSet$thursday(String thursday);
    void realmSet$tuesday(String tuesday);
    void realmSet$wednesday(String wednesday);
}
