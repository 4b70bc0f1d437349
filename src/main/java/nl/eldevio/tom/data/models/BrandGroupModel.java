/*
 * Holds one brand group record (numeric id, an int active flag, name and logo) as a Realm object.
 * Values are read and written only through the realmGet$ and realmSet$ pairs: a managed Realm
 * proxy overrides them to reach the database, while an unmanaged instance keeps the values in the
 * plain fields.
 */
package nl.eldevio.tom.data.models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_eldevio_tom_data_models_BrandGroupModelRealmProxyInterface;

public class BrandGroupModel extends RealmObject implements nl_eldevio_tom_data_models_BrandGroupModelRealmProxyInterface {
    private int id;
    private int active;
    private String name;
    private String logo;

    public BrandGroupModel() {
        // Only a Realm proxy subclass passes this check, and it binds that instance to its Realm
        // context before any accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$active() {
        return active;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$logo() {
        return logo;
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
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
