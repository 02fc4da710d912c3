/*
 * Stand-in for Realm (io.realm): see Realm.java. Only the generated CusWebRealmProxy names this,
 * and nothing calls it at run time.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public abstract class RealmSchema {

    abstract ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz);
}
