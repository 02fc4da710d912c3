/*
 * Stand-in for Realm (io.realm): see Realm.java. Only the generated CusWebRealmProxy names this,
 * and nothing calls it at run time.
 */
package io.realm;

public enum RealmFieldType {
    STRING
}
