// Stand-in for Realm's io.realm.Realm: an in-memory store, because Realm's native library does
// not load on this host.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One table (a list of stored objects) per model class, shared by all instances and guarded by
 * {@link #LOCK}. Stored objects are "managed": queries hand out the stored instances themselves,
 * so changes made to them inside a transaction persist. insertOrUpdate stores deep copies; a
 * linked object or list element is stored in its own class's table too, and the stored parent
 * links to that stored instance. A field marked {@link PrimaryKey} makes an object replace the
 * stored one with the same key (updated in place, so links to it see the new values).
 */
public class Realm {

    static final Object LOCK = new Object();
    private static final Map<Class<?>, List<RealmObject>> TABLES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Executor ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async");
        thread.setDaemon(true);
        return thread;
    });

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** Empties the store: each app start (and each test's new Application) begins empty. */
    public static void init(Context context) {
        synchronized (LOCK) {
            TABLES.clear();
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, null);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            transaction.execute(this);
        }
    }

    /**
     * Runs the transaction on a background thread; the callbacks run on the calling thread's
     * Looper (the main Looper if the calling thread has none).
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        ASYNC.execute(() -> {
            try {
                executeTransaction(transaction);
            } catch (Throwable error) {
                if (onError != null) {
                    handler.post(() -> onError.onError(error));
                }
                return;
            }
            if (onSuccess != null) {
                handler.post(onSuccess::onSuccess);
            }
        });
    }

    public void insertOrUpdate(RealmObject object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (LOCK) {
            store(object);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        synchronized (LOCK) {
            for (RealmObject object : objects) {
                insertOrUpdate(object);
            }
        }
    }

    /** Returns a detached deep copy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        synchronized (LOCK) {
            return (E) copyValue(object, false);
        }
    }

    /** Returns detached deep copies. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /** The stored objects of a class. Call with LOCK held. */
    static List<RealmObject> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, key -> new ArrayList<>());
    }

    /** Reads a field, or a dotted path through linked objects ("brand.id"); null past a null link. */
    static Object read(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) {
                return null;
            }
            object = get(field(object.getClass(), name), object);
        }
        return object;
    }

    /** Stores a deep copy of the object (and of what it links) and returns the stored instance. */
    private static RealmObject store(RealmObject object) {
        RealmObject copy = (RealmObject) copyObject(object, true);
        List<RealmObject> table = table(object.getClass());
        for (Field key : fields(object.getClass())) {
            if (!key.isAnnotationPresent(PrimaryKey.class)) {
                continue;
            }
            for (RealmObject row : table) {
                if (Objects.equals(get(key, row), get(key, copy))) {
                    for (Field field : fields(object.getClass())) {
                        set(field, row, get(field, copy));
                    }
                    return row;
                }
            }
        }
        table.add(copy);
        return copy;
    }

    /**
     * Deep copy of a value: a RealmObject is copied field by field (or stored, if store is true),
     * a List becomes a RealmList of copied elements, anything else is kept as it is.
     */
    private static Object copyValue(Object value, boolean store) {
        if (value instanceof RealmObject) {
            return store ? store((RealmObject) value) : copyObject(value, false);
        }
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (List<?>) value) {
                list.add(copyValue(element, store));
            }
            return list;
        }
        return value;
    }

    private static Object copyObject(Object object, boolean store) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                set(field, copy, copyValue(get(field, object), store));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    /** The stored fields of a class and its superclasses: not static, not {@link Ignore}d. */
    private static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, key -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = key; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + clazz.getName());
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        }
    }
}
