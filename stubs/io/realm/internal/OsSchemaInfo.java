/*
 * Stand-in for Realm (io.realm): see Realm.java. Only the generated CusWebRealmProxy names this,
 * and nothing calls it at run time.
 */
package io.realm.internal;

public abstract class OsSchemaInfo {

    public abstract OsObjectSchemaInfo getObjectSchemaInfo(String className);
}
