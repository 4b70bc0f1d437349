/*
 * Lets a single string be kept as its own Realm object. The value is read and written only through
 * the realmGet$ and realmSet$ pair.
 */
package nl.eldevio.tom.data.models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_eldevio_tom_data_models_RealmStringRealmProxyInterface;

/**
 * Wrapper object for a single string value stored in realm
 */
public class RealmString extends RealmObject implements nl_eldevio_tom_data_models_RealmStringRealmProxyInterface {
    /**
     * Null until realmSet$value is called.
     */
    private String value;

    public RealmString() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
