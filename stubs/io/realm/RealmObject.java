/*
 * Stand-in for Realm (io.realm): see Realm.java.
 */
package io.realm;

/** Base of the stored classes. */
public abstract class RealmObject implements RealmModel {

    /** Removes this very object from the store. */
    public void deleteFromRealm() {
        // Realm throws for an unmanaged object or outside a transaction; here neither is needed.
        Realm.getDefaultInstance().remove(this);
    }
}
