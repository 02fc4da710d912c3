/*
 * Stand-in for Realm (io.realm): see Realm.java.
 */
package io.realm;

import java.util.ArrayList;

/** The objects a query found, as they were when it ran. */
public class RealmResults<E> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    /**
     * Needs no write transaction here, unlike Realm.
     */
    public boolean deleteAllFromRealm() {
        synchronized (realm) {
            for (E object : this) {
                realm.remove(object);
            }
        }
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
