/*
 * Holds one price summary as a Realm object: an overall price, a minimum and a maximum price, each
 * paired with the int id of a station, and an int updated value. Only realmGet$ and realmSet$
 * accessors exist, and a managed proxy overrides them to read and write the database.
 */
package nl.eldevio.tom.data.models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_eldevio_tom_data_models_NationalPriceModelRealmProxyInterface;

public class NationalPriceModel extends RealmObject implements nl_eldevio_tom_data_models_NationalPriceModelRealmProxyInterface {
    private double price;
    /**
     * Stored as a bare int, with no unit or conversion applied here.
     */
    private int updated;
    /**
     * min pairs with minStationId and max with maxStationId. Nothing here keeps either pair
     * consistent, so callers have to write each pair together.
     */
    private double min;
    private int minStationId;
    private double max;
    private int maxStationId;


    public NationalPriceModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public double realmGet$max() {
        return max;
    }

    @Override
    public int realmGet$maxStationId() {
        return maxStationId;
    }

    @Override
    public double realmGet$min() {
        return min;
    }

    @Override
    public int realmGet$minStationId() {
        return minStationId;
    }

    @Override
    public double realmGet$price() {
        return price;
    }

    @Override
    public int realmGet$updated() {
        return updated;
    }

    @Override
    public void realmSet$max(double max) {
        this.max = max;
    }

    @Override
    public void realmSet$maxStationId(int maxStationId) {
        this.maxStationId = maxStationId;
    }

    @Override
    public void realmSet$min(double min) {
        this.min = min;
    }

    @Override
    public void realmSet$minStationId(int minStationId) {
        this.minStationId = minStationId;
    }

    @Override
    public void realmSet$price(double price) {
        this.price = price;
    }

    @Override
    public void realmSet$updated(int updated) {
        this.updated = updated;
    }
}
