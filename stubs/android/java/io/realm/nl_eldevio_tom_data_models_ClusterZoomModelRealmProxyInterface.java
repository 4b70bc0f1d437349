// Stand-in for Realm's generated interface of this name (in-memory, because Realm's native
// library does not load on this host): the accessors that ClusterZoomModel overrides.
package io.realm;

import nl.eldevio.tom.data.models.ClusterModel;

public interface nl_eldevio_tom_data_models_ClusterZoomModelRealmProxyInterface {

    RealmList<ClusterModel> realmGet$clusterModels();
    String realmGet$id();
    float realmGet$zoomLvl();
    void realmSet$clusterModels(RealmList<ClusterModel> clusterModels);
    void realmSet$id(String id);
    void realmSet$zoomLvl(float zoomLvl);
}
