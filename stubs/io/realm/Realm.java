/*
 * Stand-in for Realm (io.realm), which no registry serves and whose engine is native. One store
 * per process keeps the objects in memory, by class, in insertion order; it is thread-safe, and a
 * transaction holds the store's lock while it runs. The stored objects are the ones handed in,
 * and results are snapshots. The members that only the generated CusWebRealmProxy names are plain
 * code that nothing calls at run time.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static final Realm INSTANCE = new Realm();

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    /**
     * A transaction that throws is not rolled back here, unlike Realm.
     */
    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /** The one store lives for the process, so closing an instance releases nothing. */
    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public synchronized void delete(Class<? extends RealmModel> clazz) {
        table(clazz).clear();
    }

    /**
     * Needs no write transaction and stores the given object, where Realm requires one and returns
     * a managed copy.
     */
    public synchronized <E extends RealmModel> E copyToRealm(E object) {
        table(object.getClass()).add(object);
        return object;
    }

    public synchronized <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copied = new ArrayList<>();
        for (E object : objects) {
            copied.add(copyToRealm(object));
        }
        return copied;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copied = new ArrayList<>();
        for (E object : objects) {
            copied.add(object);
        }
        return copied;
    }

    /** A snapshot of the stored objects of a class, in insertion order. */
    synchronized List<Object> snapshot(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    /** Removes the object itself, not an equal one. */
    synchronized void remove(Object object) {
        List<Object> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                return;
            }
        }
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    <E> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException(NO_ENGINE);
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException(NO_ENGINE);
    }

    RealmSchema getSchema() {
        throw new UnsupportedOperationException(NO_ENGINE);
    }
}
