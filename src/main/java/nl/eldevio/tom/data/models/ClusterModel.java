/*
 * Describes one map cluster at a latitude and longitude, with links to two station objects for the
 * lowest and highest price, a count, a price display method string and a zoom level, all stored in
 * Realm. Public getters exist only for the coordinates and the two stations. Count and price
 * display method have public setters but can only be read through realmGet$. zoomLvl is handled
 * only by its realmGet$ and realmSet$ pair. Every public accessor goes through those methods so
 * that a managed proxy can send it to the database.
 */
package nl.eldevio.tom.data.models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_eldevio_tom_data_models_ClusterModelRealmProxyInterface;

public class ClusterModel extends RealmObject implements nl_eldevio_tom_data_models_ClusterModelRealmProxyInterface {
    private double longitude;

    private double latitude;

    /**
     * Links to other Realm objects rather than copies of ids. Either link stays null until its
     * setter is called.
     */
    private StationModel minPriceStation;
    private StationModel maxPriceStation;

    private String priceDisplayMethod;

    /**
     * Stays 0 until setCount is called.
     */
    private long count;

    /**
     * Written only through realmSet$zoomLvl and read only through realmGet$zoomLvl. It is 0.0f
     * until set.
     */
    private float zoomLvl;

    public ClusterModel() {
        // For a proxy, the Realm context must be injected before any realmGet$ or realmSet$ call
        // on it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public StationModel getMinPriceStation() {
        return realmGet$minPriceStation();
    }

    public void setMinPriceStation(StationModel minPriceStation) {
        realmSet$minPriceStation(minPriceStation);
    }

    public StationModel getMaxPriceStation() {
        return realmGet$maxPriceStation();
    }

    public void setMaxPriceStation(StationModel maxPriceStation) {
        realmSet$maxPriceStation(maxPriceStation);
    }

    public void setCount(long count) {
        realmSet$count(count);
    }

    public void setPriceDisplayMethod(String priceDisplayMethod) { realmSet$priceDisplayMethod(priceDisplayMethod); }

    @Override
    public long realmGet$count() {
        return count;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public StationModel realmGet$maxPriceStation() {
        return maxPriceStation;
    }

    @Override
    public StationModel realmGet$minPriceStation() {
        return minPriceStation;
    }

    @Override
    public String realmGet$priceDisplayMethod() {
        return priceDisplayMethod;
    }

    @Override
    public float realmGet$zoomLvl() {
        return zoomLvl;
    }

    @Override
    public void realmSet$count(long count) {
        this.count = count;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$maxPriceStation(StationModel maxPriceStation) {
        this.maxPriceStation = maxPriceStation;
    }

    @Override
    public void realmSet$minPriceStation(StationModel minPriceStation) {
        this.minPriceStation = minPriceStation;
    }

    @Override
    public void realmSet$priceDisplayMethod(String priceDisplayMethod) {
        this.priceDisplayMethod = priceDisplayMethod;
    }

    @Override
    public void realmSet$zoomLvl(float zoomLvl) {
        this.zoomLvl = zoomLvl;
    }
}
