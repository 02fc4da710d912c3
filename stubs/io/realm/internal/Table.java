/*
 * Stand-in for Realm (io.realm): see Realm.java. Only the generated CusWebRealmProxy names this,
 * and nothing calls it at run time.
 */
package io.realm.internal;

public abstract class Table {

    static final String NO_ENGINE = "the Realm stand-in keeps objects in memory and has no storage engine";

    public abstract String getName();

    public abstract long getNativePtr();

    public abstract void setString(long columnIndex, long rowIndex, String value, boolean isDefault);

    public abstract void setNull(long columnIndex, long rowIndex, boolean isDefault);

    /**
     * Throws here; in Realm this is a native call.
     */
    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException(NO_ENGINE);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException(NO_ENGINE);
    }
}
