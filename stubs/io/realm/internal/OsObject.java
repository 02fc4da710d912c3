/*
 * Stand-in for Realm (io.realm): see Realm.java. Only the generated CusWebRealmProxy names this,
 * and nothing calls it at run time.
 */
package io.realm.internal;

public class OsObject {

    public static long createRow(Table table) {
        throw new UnsupportedOperationException(Table.NO_ENGINE);
    }
}
