/*
 * Holds one record of data for a station as a Realm object: the station's int id, a time and a
 * date kept as raw strings, an average and a standard deviation as doubles, and a price as a
 * string. Only realmGet$ and realmSet$ accessors exist, and a managed proxy overrides them to use
 * the database.
 */
package nl.eldevio.tom.data.models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_eldevio_tom_data_models_DailyDataModelRealmProxyInterface;

public class DailyDataModel extends RealmObject implements nl_eldevio_tom_data_models_DailyDataModelRealmProxyInterface
{
    private int stationId;
    /**
     * Neither time nor date is parsed or checked here. Both are stored exactly as given, null
     * included.
     */
    private String time;
    private double average;
    private double standardDev;
    /**
     * Unlike average and standardDev, the price is kept as text, so any arithmetic on it needs
     * parsing first.
     */
    private String price;
    private String date;

    public DailyDataModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public double realmGet$average() {
        return average;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public double realmGet$standardDev() {
        return standardDev;
    }

    @Override
    public int realmGet$stationId() {
        return stationId;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$average(double average) {
        this.average = average;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$standardDev(double standardDev) {
        this.standardDev = standardDev;
    }

    @Override
    public void realmSet$stationId(int stationId) {
        this.stationId = stationId;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }
}
