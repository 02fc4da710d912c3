/*
 * Stand-in for Realm (io.realm): see Realm.java.
 */
package io.realm;

import java.util.ArrayList;

/** A list field of a stored object. */
public class RealmList<E> extends ArrayList<E> {
}
