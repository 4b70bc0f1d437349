/*
 * Stores a product as a Realm object with a string id, an int active flag, a code and a name.
 * Public getters and setters cover only id and name. Active and code can be reached only through
 * realmGet$ and realmSet$, which a managed proxy overrides to use the database.
 */
package nl.eldevio.tom.data.models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_eldevio_tom_data_models_ProductModelRealmProxyInterface;

public class ProductModel extends RealmObject implements nl_eldevio_tom_data_models_ProductModelRealmProxyInterface {

    private String id;
    /**
     * Kept as an int rather than a boolean, and 0 when never set.
     */
    private int active;
    private String code;
    private String name;

    public ProductModel() {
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

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public int realmGet$active() {
        return active;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$id() {
        return id;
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
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
