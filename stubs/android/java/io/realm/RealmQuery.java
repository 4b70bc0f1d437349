// Stand-in for Realm's io.realm.RealmQuery (in-memory, because Realm's native library does not
// load on this host).
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions compare a field (or a dotted link path such as "brand.id") with equals. Consecutive
 * conditions are AND-ed; or() starts a new group that is OR-ed with the ones before (so AND binds
 * tighter than OR). A query without conditions matches everything.
 */
public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    /** The objects to search, or null for the whole table. */
    private final List<E> source;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<E> source) {
        this.clazz = clazz;
        this.source = source;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(clazz);
        synchronized (Realm.LOCK) {
            for (Object object : source != null ? source : Realm.table(clazz)) {
                if (matches(object)) {
                    results.add(clazz.cast(object));
                }
            }
        }
        return results;
    }

    /** The first match (a stored instance), or null. */
    public E findFirst() {
        List<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        groups.get(groups.size() - 1).add(object -> Objects.equals(Realm.read(object, fieldName), value));
        return this;
    }

    private boolean matches(Object object) {
        for (List<Predicate<Object>> group : groups) {
            if (group.stream().allMatch(condition -> condition.test(object))) {
                return true;
            }
        }
        return false;
    }
}
