/*
 * Stores opening hours as seven separate strings in a Realm object, one for each weekday from
 * monday to sunday. Each public getter and setter forwards to its realmGet$ or realmSet$
 * counterpart rather than the field. On a managed proxy the override reads and writes the
 * database, and on an unmanaged object the plain field is used. The strings are kept as given,
 * with no parsing, format check or null handling, so callers decide what an absent or empty day
 * means.
 */
package nl.eldevio.tom.data.models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_eldevio_tom_data_models_OpeningHoursModelRealmProxyInterface;

public class OpeningHoursModel extends RealmObject implements nl_eldevio_tom_data_models_OpeningHoursModelRealmProxyInterface {
    /**
     * Every day field stays null until its setter is called.
     */
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;
    private String sunday;

    public OpeningHoursModel() {
        // A proxy must have its Realm context injected before the day accessors below can reach
        // the database.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getMonday() {
        return realmGet$monday();
    }

    public void setMonday(String monday) {
        realmSet$monday(monday);
    }

    public String getTuesday() {
        return realmGet$tuesday();
    }

    public void setTuesday(String tuesday) {
        realmSet$tuesday(tuesday);
    }

    public String getWednesday() {
        return realmGet$wednesday();
    }

    public void setWednesday(String wednesday) {
        realmSet$wednesday(wednesday);
    }

    public String getThursday() {
        return realmGet$thursday();
    }

    public void setThursday(String thursday) {
        realmSet$thursday(thursday);
    }

    public String getFriday() {
        return realmGet$friday();
    }

    public void setFriday(String friday) {
        realmSet$friday(friday);
    }

    public String getSaturday() {
        return realmGet$saturday();
    }

    public void setSaturday(String saturday) {
        realmSet$saturday(saturday);
    }

    public String getSunday() {
        return realmGet$sunday();
    }

    public void setSunday(String sunday) {
        realmSet$sunday(sunday);
    }

    /**
     * The realmGet$ and realmSet$ methods from here on are the only code in this class that
     * touches the day fields directly.
     */
    @Override
    public String realmGet$friday() {
        return friday;
    }

    @Override
    public String realmGet$monday() {
        return monday;
    }

    @Override
    public String realmGet$saturday() {
        return saturday;
    }

    @Override
    public String realmGet$sunday() {
        return sunday;
    }

    @Override
    public String realmGet$thursday() {
        return thursday;
    }

    @Override
    public String realmGet$tuesday() {
        return tuesday;
    }

    @Override
    public String realmGet$wednesday() {
        return wednesday;
    }

    @Override
    public void realmSet$friday(String friday) {
        this.friday = friday;
    }

    @Override
    public void realmSet$monday(String monday) {
        this.monday = monday;
    }

    @Override
    public void realmSet$saturday(String saturday) {
        this.saturday = saturday;
    }

    @Override
    public void realmSet$sunday(String sunday) {
        this.sunday = sunday;
    }

    @Override
    public void realmSet$thursday(String thursday) {
        this.thursday = thursday;
    }

    @Override
    public void realmSet$tuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    @Override
    public void realmSet$wednesday(String wednesday) {
        this.wednesday = wednesday;
    }
}
