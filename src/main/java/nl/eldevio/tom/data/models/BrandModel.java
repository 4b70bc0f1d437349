/*
 * Stores a brand record as a Realm object: a string id, an int active flag, a name, a logo URL and
 * the int id of a brand group. Each public getter and setter calls the matching realmGet$ or
 * realmSet$ method instead of the field. On a managed proxy the overridden accessors then read and
 * write the database, and on an unmanaged object they fall back to the fields below.
 */
package nl.eldevio.tom.data.models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_eldevio_tom_data_models_BrandModelRealmProxyInterface;

public class BrandModel extends RealmObject implements nl_eldevio_tom_data_models_BrandModelRealmProxyInterface {
    private String id;
    private int active;
    private String name;
    /**
     * Kept as a plain int rather than an object link, so it stays 0 until setBrandGroupId is
     * called.
     */
    private int brandGroupId;
    private String logoUrl;

    public BrandModel() {
        // A managed proxy gets its Realm context here, so that later accessor calls go to the
        // database.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getActive() {
        return realmGet$active();
    }

    public void setActive(int active) {
        realmSet$active(active);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getBrandGroupId() {
        return realmGet$brandGroupId();
    }

    public void setBrandGroupId(int brandGroupId) {
        realmSet$brandGroupId(brandGroupId);
    }

    public String getLogoUrl() {
        return realmGet$logoUrl();
    }

    public void setLogoUrl(String logoUrl) {
        realmSet$logoUrl(logoUrl);
    }

    @Override
    public int realmGet$active() {
        return active;
    }

    @Override
    public int realmGet$brandGroupId() {
        return brandGroupId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$active(int active) {
        this.active = active;
    }

    @Override
    public void realmSet$brandGroupId(int brandGroupId) {
        this.brandGroupId = brandGroupId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
