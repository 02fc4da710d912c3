/*
 * Stand-in for Realm (io.realm), which no registry serves and whose engine is native: an in-memory
 * object store for the life of the process. Only the members that the app calls are here.
 */
package io.realm;

/** Marks a class whose objects the store keeps. */
public interface RealmModel {
}
