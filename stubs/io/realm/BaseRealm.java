/*
 * Stand-in for Realm (io.realm): see Realm.java. Only the generated CusWebRealmProxy names this,
 * and nothing calls it at run time.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {

    static final String NO_ENGINE = "the Realm stand-in keeps objects in memory and has no storage engine";

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();

    long threadId = Thread.currentThread().getId();

    public String getPath() {
        // Fixed value here. Real Realm returns the path of the database file.
        return "memory";
    }

    /**
     * Empty here. Real Realm throws when the instance is closed or used off its thread.
     */
    void checkIfValid() {
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        BaseRealm getRealm() {
            return realm;
        }

        Row getRow() {
            return row;
        }

        ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}
