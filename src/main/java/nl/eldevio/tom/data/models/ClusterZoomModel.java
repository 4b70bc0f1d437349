/*
 * Groups the clusters for one zoom level into a single Realm record keyed by that level.
 * setZoomLvl writes both the level and the primary key, so the two stay in step. addClusterModel
 * appends to a list that the constructor creates up front.
 */
package nl.eldevio.tom.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_eldevio_tom_data_models_ClusterZoomModelRealmProxyInterface;

public class ClusterZoomModel extends RealmObject implements nl_eldevio_tom_data_models_ClusterZoomModelRealmProxyInterface {
    /**
     * Set only by setZoomLvl from the zoom level, for example 12.5f becomes "12.5" and 12f becomes
     * "12.0". As a primary key it allows one record per distinct level string.
     */
    @PrimaryKey
    private String id;

    private float zoomLvl;

    private RealmList<ClusterModel> clusterModels;

    public ClusterZoomModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after the proxy check, so an unmanaged instance starts with a non-null list and
        // addClusterModel can append to it straight away.
        realmSet$clusterModels(new RealmList<>());
    }

    public void setZoomLvl(float zoomLvl) {
        realmSet$zoomLvl(zoomLvl);
        realmSet$id(String.valueOf(zoomLvl));
    }

    public RealmList<ClusterModel> getClusterModels() {
        return realmGet$clusterModels();
    }

    public void addClusterModel(ClusterModel clusterModel) {
        // Null entries are dropped silently rather than added to the list.
        if(clusterModel != null) {
            realmGet$clusterModels().add(clusterModel);
        }
    }

    @Override
    public RealmList<ClusterModel> realmGet$clusterModels() {
        return clusterModels;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public float realmGet$zoomLvl() {
        return zoomLvl;
    }

    @Override
    public void realmSet$clusterModels(RealmList<ClusterModel> clusterModels) {
        this.clusterModels = clusterModels;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$zoomLvl(float zoomLvl) {
        this.zoomLvl = zoomLvl;
    }
}
