/*
 * Maps the CusWeb model onto one Realm table of 33 nullable string columns, and moves CusWeb data
 * into and out of that table. Each property has a realmGet$/realmSet$ pair that finds its column
 * through an index cached in CusWebColumnInfo and reads or writes the bound row. An instance gets
 * its Realm, row and column info from the current thread's object context in
 * realm$injectObjectContext, which must have run before the constructor body and before any
 * accessor. The static methods describe the expected schema and list the field names. They also
 * fill rows from a JSONObject or a streaming JsonReader, copy an unmanaged object into a new
 * managed row, write rows straight through native table calls, and build detached unmanaged
 * copies. The copy and insert methods share a caller-supplied map from source object to its
 * managed copy or row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.example.so.finalpicshow.mvp.bean.CusWeb;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of CusWeb whose accessors read and write a table row instead of Java fields. It
 * implements RealmObjectProxy so the other methods here can reach its ProxyState. It implements
 * CusWebRealmProxyInterface so the static helpers can read and write any CusWeb, managed or not,
 * through the same realmGet$/realmSet$ names.
 */
public class CusWebRealmProxy extends CusWeb
        implements RealmObjectProxy, CusWebRealmProxyInterface {

    /**
     * Holds the column index of each CusWeb property in the schema that is actually open. Each
     * index is looked up by property name, so the accessors never depend on column order. Proxies
     * receive an instance through the object context, and the copy methods can make versions of it
     * with a different mutability flag.
     */
    static final class CusWebColumnInfo extends ColumnInfo {
        /**
         * Each long below is the column index for the property whose name matches the field
         * without its Index suffix. The first constructor fills them, and copy(ColumnInfo,
         * ColumnInfo) copies them. The accessors and the insert methods also read them, so a new
         * property needs a field here plus entries in both of those methods.
         */
        long idIndex;
        long homeurlIndex;
        long albumurlIndex;
        long classnameIndex;
        long labelIndex;
        long labelidIndex;
        long webnameIndex;
        long elearticleIndex;
        long eletitleIndex;
        long eleurlIndex;
        long elethumbnailIndex;
        long elephtotolistIndex;
        long eleimgsrcIndex;
        long charsetIndex;
        long lazyIndex;
        long firstpagerIndex;
        long jsonIndex;
        long nextpager_subIndex;
        long weightIndex;
        long psIndex;
        long webviewIndex;
        long webview3Index;
        long skipreferIndex;
        long headersIndex;
        long ismanhuaIndex;
        long elearticle_subIndex;
        long eletitle_subIndex;
        long eleurl_subIndex;
        long elethumbnail_subIndex;
        long descriptionIndex;
        long homepagerIndex;
        long searchurlIndex;
        long mediaIndex;

        /**
         * Builds the indexes from a live schema: it fetches the CusWeb object schema once, then
         * resolves every property name to its column through addColumnDetails. The 33 passed to
         * super is the same as the 33 properties registered below and in
         * createExpectedObjectSchemaInfo.
         */
        CusWebColumnInfo(OsSchemaInfo schemaInfo) {
            super(33);
            // The key "CusWeb" must be the same string used by createExpectedObjectSchemaInfo and
            // returned by getSimpleClassName, since that shared name is what ties the three
            // together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CusWeb");
            // The names passed here are the same strings given to addPersistedProperty, and that
            // match is what connects each index field to its column.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.homeurlIndex = addColumnDetails("homeurl", objectSchemaInfo);
            this.albumurlIndex = addColumnDetails("albumurl", objectSchemaInfo);
            this.classnameIndex = addColumnDetails("classname", objectSchemaInfo);
            this.labelIndex = addColumnDetails("label", objectSchemaInfo);
            this.labelidIndex = addColumnDetails("labelid", objectSchemaInfo);
            this.webnameIndex = addColumnDetails("webname", objectSchemaInfo);
            this.elearticleIndex = addColumnDetails("elearticle", objectSchemaInfo);
            this.eletitleIndex = addColumnDetails("eletitle", objectSchemaInfo);
            this.eleurlIndex = addColumnDetails("eleurl", objectSchemaInfo);
            this.elethumbnailIndex = addColumnDetails("elethumbnail", objectSchemaInfo);
            this.elephtotolistIndex = addColumnDetails("elephtotolist", objectSchemaInfo);
            this.eleimgsrcIndex = addColumnDetails("eleimgsrc", objectSchemaInfo);
            this.charsetIndex = addColumnDetails("charset", objectSchemaInfo);
            this.lazyIndex = addColumnDetails("lazy", objectSchemaInfo);
            this.firstpagerIndex = addColumnDetails("firstpager", objectSchemaInfo);
            this.jsonIndex = addColumnDetails("json", objectSchemaInfo);
            this.nextpager_subIndex = addColumnDetails("nextpager_sub", objectSchemaInfo);
            this.weightIndex = addColumnDetails("weight", objectSchemaInfo);
            this.psIndex = addColumnDetails("ps", objectSchemaInfo);
            this.webviewIndex = addColumnDetails("webview", objectSchemaInfo);
            this.webview3Index = addColumnDetails("webview3", objectSchemaInfo);
            this.skipreferIndex = addColumnDetails("skiprefer", objectSchemaInfo);
            this.headersIndex = addColumnDetails("headers", objectSchemaInfo);
            this.ismanhuaIndex = addColumnDetails("ismanhua", objectSchemaInfo);
            this.elearticle_subIndex = addColumnDetails("elearticle_sub", objectSchemaInfo);
            this.eletitle_subIndex = addColumnDetails("eletitle_sub", objectSchemaInfo);
            this.eleurl_subIndex = addColumnDetails("eleurl_sub", objectSchemaInfo);
            this.elethumbnail_subIndex = addColumnDetails("elethumbnail_sub", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", objectSchemaInfo);
            this.homepagerIndex = addColumnDetails("homepager", objectSchemaInfo);
            this.searchurlIndex = addColumnDetails("searchurl", objectSchemaInfo);
            this.mediaIndex = addColumnDetails("media", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). It hands the mutability flag to the base class,
         * then pulls every index field from src.
         */
        CusWebColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor knows nothing of this subclass's fields. Without this call
            // every index would keep Java's default 0, and every accessor would then point at
            // column 0.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CusWebColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CusWebColumnInfo src = (CusWebColumnInfo) rawSrc;
            final CusWebColumnInfo dst = (CusWebColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.homeurlIndex = src.homeurlIndex;
            dst.albumurlIndex = src.albumurlIndex;
            dst.classnameIndex = src.classnameIndex;
            dst.labelIndex = src.labelIndex;
            dst.labelidIndex = src.labelidIndex;
            dst.webnameIndex = src.webnameIndex;
            dst.elearticleIndex = src.elearticleIndex;
            dst.eletitleIndex = src.eletitleIndex;
            dst.eleurlIndex = src.eleurlIndex;
            dst.elethumbnailIndex = src.elethumbnailIndex;
            dst.elephtotolistIndex = src.elephtotolistIndex;
            dst.eleimgsrcIndex = src.eleimgsrcIndex;
            dst.charsetIndex = src.charsetIndex;
            dst.lazyIndex = src.lazyIndex;
            dst.firstpagerIndex = src.firstpagerIndex;
            dst.jsonIndex = src.jsonIndex;
            dst.nextpager_subIndex = src.nextpager_subIndex;
            dst.weightIndex = src.weightIndex;
            dst.psIndex = src.psIndex;
            dst.webviewIndex = src.webviewIndex;
            dst.webview3Index = src.webview3Index;
            dst.skipreferIndex = src.skipreferIndex;
            dst.headersIndex = src.headersIndex;
            dst.ismanhuaIndex = src.ismanhuaIndex;
            dst.elearticle_subIndex = src.elearticle_subIndex;
            dst.eletitle_subIndex = src.eletitle_subIndex;
            dst.eleurl_subIndex = src.eleurl_subIndex;
            dst.elethumbnail_subIndex = src.elethumbnail_subIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.homepagerIndex = src.homepagerIndex;
            dst.searchurlIndex = src.searchurlIndex;
            dst.mediaIndex = src.mediaIndex;
        }
    }

    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo. Its
     * property list must match CusWebColumnInfo's lookups and FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor reads it through proxyState, so an
     * accessor called before injection fails with NullPointerException.
     */
    private CusWebColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded fields for this instance.
     * While it is null, realm$injectObjectContext treats the proxy as not yet bound.
     */
    private ProxyState<CusWeb> proxyState;

    /**
     * Calls setConstructionFinished on proxyState directly, so the state must already have been
     * injected before this body runs. Once the constructor returns, setters stop using the
     * construction-time default-value path.
     */
    CusWebRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes a second call do nothing, so a proxy that is already bound is never
        // rebound to whatever context happens to be current later.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is held per thread, so this must run on the thread that prepared the
        // context for this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for CusWeb. A context holding column info for
        // another class would throw ClassCastException here.
        this.columnInfo = (CusWebColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CusWeb>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made before setConstructionFinished are written
        // to the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the id cell of the bound row at the cached index, without caching the result, so each
     * call goes back to the row. A null cell comes back as null, which the nullable column allows.
     */
    public String realmGet$id() {
        // The Realm is checked before the row is touched, so a read from a closed Realm or the
        // wrong thread fails at this call.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Writes id in one of two ways. During construction it writes straight to the table as a
     * default value, or drops the value. After construction it validates the Realm, then sets or
     * clears the cell through the Row.
     */
    public void realmSet$id(String value) {
        // The construction branch returns before checkIfValid and relies on the row that the
        // object context supplied.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, the write is silently dropped. copy passes false to
            // createObjectInternal, so on that path only the writes it makes after construction
            // reach the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes go through the Table with an explicit row index and a
            // trailing true, which marks the value as a default.
            Row row = proxyState.getRow$realm();
            // A Java null clears the cell through setNull; any other string, including an empty
            // one, is stored as given.
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Past construction, the Realm is validated first, as in the getter, so a closed Realm
        // fails before any change is attempted.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idIndex, value);
        }
    }

    /**
     * Reads homeurl the way realmGet$id reads id: a validity check, then a string read at
     * homeurlIndex, with null returned for a null cell.
     */
    public String realmGet$homeurl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.homeurlIndex);
    }

    /**
     * Follows the same two-step write as realmSet$id, aimed at homeurlIndex: construction-time
     * writes obey the default-value flag, and later writes validate the Realm before setting or
     * clearing the cell.
     */
    public void realmSet$homeurl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homeurlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.homeurlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homeurlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.homeurlIndex, value);
        }
    }

    /**
     * Returns the albumurl cell. The index comes from columnInfo, so it stays correct whatever
     * position the column holds in the table.
     */
    public String realmGet$albumurl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.albumurlIndex);
    }

    /**
     * Stores albumurl. An empty string is kept as an empty string; only a Java null clears the
     * cell.
     */
    public void realmSet$albumurl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.albumurlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.albumurlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.albumurlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.albumurlIndex, value);
        }
    }

    /**
     * Returns classname exactly as stored; nothing here converts it or checks it against anything.
     */
    public String realmGet$classname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.classnameIndex);
    }

    /**
     * While the object is under construction and defaults are not accepted, this call returns
     * without touching the row, like every other setter here.
     */
    public void realmSet$classname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.classnameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.classnameIndex, value);
        }
    }

    /**
     * Reads label after checkIfValid, which makes a read from a closed Realm fail at this call.
     */
    public String realmGet$label() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.labelIndex);
    }

    /**
     * Writes label. Construction-time writes use the Table with an explicit row index and the
     * default flag, while later writes use the Row's own setters.
     */
    public void realmSet$label(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.labelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.labelIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.labelIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.labelIndex, value);
        }
    }

    /**
     * Returns the labelid string. labelid and label are separate columns, and nothing here keeps
     * them in step.
     */
    public String realmGet$labelid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.labelidIndex);
    }

    /**
     * Writes labelid. After construction a null goes to setNull, which the nullable schema allows.
     */
    public void realmSet$labelid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.labelidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.labelidIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.labelidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.labelidIndex, value);
        }
    }

    /**
     * Reads webname from the bound row at webnameIndex, returning null when the cell holds null.
     */
    public String realmGet$webname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.webnameIndex);
    }

    /**
     * Writes webname. The validity check comes before the write, so a closed Realm fails before
     * any change is attempted.
     */
    public void realmSet$webname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.webnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.webnameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.webnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.webnameIndex, value);
        }
    }

    /**
     * Returns the elearticle string. elearticle_sub is a separate column with its own accessor
     * pair further down.
     */
    public String realmGet$elearticle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.elearticleIndex);
    }

    /**
     * Stores elearticle as given, without trimming or checking the text.
     */
    public void realmSet$elearticle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.elearticleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.elearticleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.elearticleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.elearticleIndex, value);
        }
    }

    /**
     * Reads eletitle. Like every getter here it keeps no copy of the value.
     */
    public String realmGet$eletitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eletitleIndex);
    }

    /**
     * Writes eletitle. The construction-time default path skips checkIfValid and trusts the row
     * handed in by the object context.
     */
    public void realmSet$eletitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eletitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eletitleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eletitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eletitleIndex, value);
        }
    }

    /**
     * Returns the stored eleurl text, or null if the cell holds null.
     */
    public String realmGet$eleurl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eleurlIndex);
    }

    /**
     * Stores eleurl as given, without parsing it as a URL.
     */
    public void realmSet$eleurl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eleurlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eleurlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eleurlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eleurlIndex, value);
        }
    }

    /**
     * Reads the elethumbnail cell at elethumbnailIndex after validating the Realm.
     */
    public String realmGet$elethumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.elethumbnailIndex);
    }

    /**
     * Writes elethumbnail. The setter calls made by copy come after construction, so they take the
     * validated branch.
     */
    public void realmSet$elethumbnail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.elethumbnailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.elethumbnailIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.elethumbnailIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.elethumbnailIndex, value);
        }
    }

    /**
     * Reads elephtotolist. The property name is used as written in the schema, the column info,
     * the field list and the JSON keys, and all four must match.
     */
    public String realmGet$elephtotolist() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.elephtotolistIndex);
    }

    /**
     * Writes elephtotolist using the same two-step write as the other setters.
     */
    public void realmSet$elephtotolist(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.elephtotolistIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.elephtotolistIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.elephtotolistIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.elephtotolistIndex, value);
        }
    }

    /**
     * Returns eleimgsrc from the bound row, or null for a null cell.
     */
    public String realmGet$eleimgsrc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eleimgsrcIndex);
    }

    /**
     * Writes eleimgsrc. A null is stored as null, not as an empty string.
     */
    public void realmSet$eleimgsrc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eleimgsrcIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eleimgsrcIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eleimgsrcIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eleimgsrcIndex, value);
        }
    }

    /**
     * Returns charset as plain text; nothing in this class treats it as a character set.
     */
    public String realmGet$charset() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.charsetIndex);
    }

    /**
     * Stores the charset string unchanged, or clears it on null.
     */
    public void realmSet$charset(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.charsetIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.charsetIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.charsetIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.charsetIndex, value);
        }
    }

    /**
     * lazy is a string column, not a boolean, so this returns exactly the stored text, or null.
     */
    public String realmGet$lazy() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lazyIndex);
    }

    /**
     * Stores lazy. A JSON true reaches here as "true" only from createOrUpdateUsingJsonObject,
     * because the stream parser throws on boolean tokens.
     */
    public void realmSet$lazy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lazyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lazyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lazyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lazyIndex, value);
        }
    }

    /**
     * Reads firstpager at firstpagerIndex, returning null for a null cell.
     */
    public String realmGet$firstpager() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstpagerIndex);
    }

    /**
     * Writes firstpager using the shared two-step write.
     */
    public void realmSet$firstpager(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstpagerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firstpagerIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstpagerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.firstpagerIndex, value);
        }
    }

    /**
     * Returns the json column's text; this class never parses it.
     */
    public String realmGet$json() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.jsonIndex);
    }

    /**
     * Stores json as an ordinary string. Its contents are not checked as JSON here.
     */
    public void realmSet$json(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.jsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.jsonIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.jsonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.jsonIndex, value);
        }
    }

    /**
     * Reads nextpager_sub, a column separate from firstpager and homepager.
     */
    public String realmGet$nextpager_sub() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nextpager_subIndex);
    }

    /**
     * Writes nextpager_sub. Under construction it obeys the default-value flag; afterwards it
     * validates the Realm and then writes.
     */
    public void realmSet$nextpager_sub(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nextpager_subIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nextpager_subIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nextpager_subIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nextpager_subIndex, value);
        }
    }

    /**
     * weight is stored as text, so this returns a String, and a caller who wants a number has to
     * parse it.
     */
    public String realmGet$weight() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.weightIndex);
    }

    /**
     * Stores weight. A JSON number 5 arrives here as "5" from either JSON parser below.
     */
    public void realmSet$weight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.weightIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.weightIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weightIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.weightIndex, value);
        }
    }

    /**
     * Reads the ps cell, returning null when the cell holds null.
     */
    public String realmGet$ps() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.psIndex);
    }

    /**
     * Writes ps. A null clears the cell; any other value is written as given.
     */
    public void realmSet$ps(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.psIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.psIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.psIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.psIndex, value);
        }
    }

    /**
     * Reads webview. webview and webview3 are separate columns with separate indexes.
     */
    public String realmGet$webview() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.webviewIndex);
    }

    /**
     * Writes webview only. It never touches the webview3 column.
     */
    public void realmSet$webview(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.webviewIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.webviewIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.webviewIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.webviewIndex, value);
        }
    }

    /**
     * Reads webview3 at webview3Index.
     */
    public String realmGet$webview3() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.webview3Index);
    }

    /**
     * Writes webview3 using the same two-step write as webview.
     */
    public void realmSet$webview3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.webview3Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.webview3Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.webview3Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.webview3Index, value);
        }
    }

    /**
     * Returns the skiprefer text, or null.
     */
    public String realmGet$skiprefer() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.skipreferIndex);
    }

    /**
     * Stores skiprefer as a string, whatever text it holds.
     */
    public void realmSet$skiprefer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.skipreferIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.skipreferIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skipreferIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.skipreferIndex, value);
        }
    }

    /**
     * headers is a single string column; any structure inside the text is up to the callers.
     */
    public String realmGet$headers() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.headersIndex);
    }

    /**
     * Stores headers as one string. Nothing here splits it or checks its format.
     */
    public void realmSet$headers(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.headersIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.headersIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.headersIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.headersIndex, value);
        }
    }

    /**
     * ismanhua is text, not a boolean, so "true", "1" or any other string comes back unchanged.
     */
    public String realmGet$ismanhua() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ismanhuaIndex);
    }

    /**
     * Writes ismanhua. The value is stored as given, with no check that it is a boolean.
     */
    public void realmSet$ismanhua(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ismanhuaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ismanhuaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ismanhuaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ismanhuaIndex, value);
        }
    }

    /**
     * Reads elearticle_sub, which is kept apart from elearticle.
     */
    public String realmGet$elearticle_sub() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.elearticle_subIndex);
    }

    /**
     * Writes elearticle_sub using the shared two-step write.
     */
    public void realmSet$elearticle_sub(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.elearticle_subIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.elearticle_subIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.elearticle_subIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.elearticle_subIndex, value);
        }
    }

    /**
     * Reads eletitle_sub, which is kept apart from eletitle.
     */
    public String realmGet$eletitle_sub() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eletitle_subIndex);
    }

    /**
     * Writes eletitle_sub. Under construction it obeys the default-value flag; afterwards it
     * validates the Realm and then writes.
     */
    public void realmSet$eletitle_sub(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eletitle_subIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eletitle_subIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eletitle_subIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eletitle_subIndex, value);
        }
    }

    /**
     * Reads eleurl_sub, which is kept apart from eleurl.
     */
    public String realmGet$eleurl_sub() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eleurl_subIndex);
    }

    /**
     * Writes eleurl_sub. A null clears the cell.
     */
    public void realmSet$eleurl_sub(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eleurl_subIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eleurl_subIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eleurl_subIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eleurl_subIndex, value);
        }
    }

    /**
     * Reads elethumbnail_sub, which is kept apart from elethumbnail.
     */
    public String realmGet$elethumbnail_sub() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.elethumbnail_subIndex);
    }

    /**
     * Writes elethumbnail_sub using the shared two-step write.
     */
    public void realmSet$elethumbnail_sub(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.elethumbnail_subIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.elethumbnail_subIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.elethumbnail_subIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.elethumbnail_subIndex, value);
        }
    }

    /**
     * Returns the description text, or null.
     */
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Stores description. Strings of any length are passed through unchanged.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * Reads homepager at homepagerIndex.
     */
    public String realmGet$homepager() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.homepagerIndex);
    }

    /**
     * Writes homepager using the shared two-step write.
     */
    public void realmSet$homepager(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homepagerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.homepagerIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homepagerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.homepagerIndex, value);
        }
    }

    /**
     * Returns the searchurl text, or null.
     */
    public String realmGet$searchurl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.searchurlIndex);
    }

    /**
     * Stores searchurl as given, with no parsing or encoding.
     */
    public void realmSet$searchurl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.searchurlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.searchurlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.searchurlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.searchurlIndex, value);
        }
    }

    /**
     * media is the last of the 33 properties. A new property would need entries in
     * CusWebColumnInfo, in both of its copy methods, in the schema builder, in FIELD_NAMES and in
     * every bulk method below.
     */
    public String realmGet$media() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mediaIndex);
    }

    /**
     * Writes media using the shared two-step write.
     */
    public void realmSet$media(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mediaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mediaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mediaIndex, value);
        }
    }

    /**
     * Describes the table Realm should find or create for CusWeb: 33 persisted properties and 0
     * computed ones, all of them STRING.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CusWeb", 33, 0);
        // The three false flags make each property neither a primary key, nor indexed, nor
        // required. Since none is required, every setter may store null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("homeurl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("albumurl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("classname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("label", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("labelid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("webname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("elearticle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eletitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eleurl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("elethumbnail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("elephtotolist", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eleimgsrc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("charset", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lazy", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("firstpager", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("json", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nextpager_sub", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("weight", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ps", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("webview", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("webview3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("skiprefer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("headers", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ismanhua", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("elearticle_sub", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eletitle_sub", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eleurl_sub", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("elethumbnail_sub", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("homepager", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("searchurl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("media", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single shared instance built when the class was loaded, so every caller gets the
     * same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against a real schema, whereas getExpectedObjectSchemaInfo only
     * describes the schema that is expected.
     */
    public static CusWebColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CusWebColumnInfo(schemaInfo);
    }

    /**
     * The class name used in the schema. It must equal the string used in CusWebColumnInfo and in
     * the schema builder.
     */
    public static String getSimpleClassName() {
        return "CusWeb";
    }

    /**
     * The property names, in the same order as the schema builder. The list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The initial capacity of 33 matches the property count, so the list never has to grow.
        List<String> fieldNames = new ArrayList<String>(33);
        fieldNames.add("id");
        fieldNames.add("homeurl");
        fieldNames.add("albumurl");
        fieldNames.add("classname");
        fieldNames.add("label");
        fieldNames.add("labelid");
        fieldNames.add("webname");
        fieldNames.add("elearticle");
        fieldNames.add("eletitle");
        fieldNames.add("eleurl");
        fieldNames.add("elethumbnail");
        fieldNames.add("elephtotolist");
        fieldNames.add("eleimgsrc");
        fieldNames.add("charset");
        fieldNames.add("lazy");
        fieldNames.add("firstpager");
        fieldNames.add("json");
        fieldNames.add("nextpager_sub");
        fieldNames.add("weight");
        fieldNames.add("ps");
        fieldNames.add("webview");
        fieldNames.add("webview3");
        fieldNames.add("skiprefer");
        fieldNames.add("headers");
        fieldNames.add("ismanhua");
        fieldNames.add("elearticle_sub");
        fieldNames.add("eletitle_sub");
        fieldNames.add("eleurl_sub");
        fieldNames.add("elethumbnail_sub");
        fieldNames.add("description");
        fieldNames.add("homepager");
        fieldNames.add("searchurl");
        fieldNames.add("media");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Returns the shared unmodifiable list; calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed CusWeb and fills it from a JSONObject, touching only the keys that are
     * present. The object is managed before the first key is read.
     */
    @SuppressWarnings("cast")
    public static CusWeb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The empty exclude list and the acceptDefaultValue of true are handed to
        // createObjectInternal. With true, any construction-time writes on the new proxy are kept.
        final List<String> excludeFields = Collections.emptyList();
        // The managed row is created here, so the call needs a write transaction. A JSONException
        // thrown partway leaves a partly filled row in that transaction.
        CusWeb obj = realm.createObjectInternal(CusWeb.class, true, excludeFields);

        final CusWebRealmProxyInterface objProxy = (CusWebRealmProxyInterface) obj;
        // Every key is handled the same way: an absent key leaves the field untouched, a JSON null
        // stores null, and anything else goes through getString, which turns numbers into text, so
        // {"id": 7} stores "7".
        if (json.has("id")) {
            if (json.isNull("id")) {
                // isNull is only reached after has, so null here means an explicit JSON null, not
                // a missing key.
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        // Missing keys are not errors. A JSON object holding only "id" sets id and leaves the
        // other 32 fields at whatever the new row already held.
        if (json.has("homeurl")) {
            if (json.isNull("homeurl")) {
                objProxy.realmSet$homeurl(null);
            } else {
                objProxy.realmSet$homeurl((String) json.getString("homeurl"));
            }
        }
        if (json.has("albumurl")) {
            if (json.isNull("albumurl")) {
                objProxy.realmSet$albumurl(null);
            } else {
                objProxy.realmSet$albumurl((String) json.getString("albumurl"));
            }
        }
        if (json.has("classname")) {
            if (json.isNull("classname")) {
                objProxy.realmSet$classname(null);
            } else {
                objProxy.realmSet$classname((String) json.getString("classname"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                objProxy.realmSet$label(null);
            } else {
                objProxy.realmSet$label((String) json.getString("label"));
            }
        }
        if (json.has("labelid")) {
            if (json.isNull("labelid")) {
                objProxy.realmSet$labelid(null);
            } else {
                objProxy.realmSet$labelid((String) json.getString("labelid"));
            }
        }
        if (json.has("webname")) {
            if (json.isNull("webname")) {
                objProxy.realmSet$webname(null);
            } else {
                objProxy.realmSet$webname((String) json.getString("webname"));
            }
        }
        if (json.has("elearticle")) {
            if (json.isNull("elearticle")) {
                objProxy.realmSet$elearticle(null);
            } else {
                objProxy.realmSet$elearticle((String) json.getString("elearticle"));
            }
        }
        if (json.has("eletitle")) {
            if (json.isNull("eletitle")) {
                objProxy.realmSet$eletitle(null);
            } else {
                objProxy.realmSet$eletitle((String) json.getString("eletitle"));
            }
        }
        if (json.has("eleurl")) {
            if (json.isNull("eleurl")) {
                objProxy.realmSet$eleurl(null);
            } else {
                objProxy.realmSet$eleurl((String) json.getString("eleurl"));
            }
        }
        if (json.has("elethumbnail")) {
            if (json.isNull("elethumbnail")) {
                objProxy.realmSet$elethumbnail(null);
            } else {
                objProxy.realmSet$elethumbnail((String) json.getString("elethumbnail"));
            }
        }
        if (json.has("elephtotolist")) {
            if (json.isNull("elephtotolist")) {
                objProxy.realmSet$elephtotolist(null);
            } else {
                objProxy.realmSet$elephtotolist((String) json.getString("elephtotolist"));
            }
        }
        if (json.has("eleimgsrc")) {
            if (json.isNull("eleimgsrc")) {
                objProxy.realmSet$eleimgsrc(null);
            } else {
                objProxy.realmSet$eleimgsrc((String) json.getString("eleimgsrc"));
            }
        }
        if (json.has("charset")) {
            if (json.isNull("charset")) {
                objProxy.realmSet$charset(null);
            } else {
                objProxy.realmSet$charset((String) json.getString("charset"));
            }
        }
        if (json.has("lazy")) {
            if (json.isNull("lazy")) {
                objProxy.realmSet$lazy(null);
            } else {
                objProxy.realmSet$lazy((String) json.getString("lazy"));
            }
        }
        if (json.has("firstpager")) {
            if (json.isNull("firstpager")) {
                objProxy.realmSet$firstpager(null);
            } else {
                objProxy.realmSet$firstpager((String) json.getString("firstpager"));
            }
        }
        // The key named "json" is read like any other key; the column receives whatever string
        // getString produces.
        if (json.has("json")) {
            if (json.isNull("json")) {
                objProxy.realmSet$json(null);
            } else {
                objProxy.realmSet$json((String) json.getString("json"));
            }
        }
        if (json.has("nextpager_sub")) {
            if (json.isNull("nextpager_sub")) {
                objProxy.realmSet$nextpager_sub(null);
            } else {
                objProxy.realmSet$nextpager_sub((String) json.getString("nextpager_sub"));
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                objProxy.realmSet$weight(null);
            } else {
                objProxy.realmSet$weight((String) json.getString("weight"));
            }
        }
        if (json.has("ps")) {
            if (json.isNull("ps")) {
                objProxy.realmSet$ps(null);
            } else {
                objProxy.realmSet$ps((String) json.getString("ps"));
            }
        }
        if (json.has("webview")) {
            if (json.isNull("webview")) {
                objProxy.realmSet$webview(null);
            } else {
                objProxy.realmSet$webview((String) json.getString("webview"));
            }
        }
        if (json.has("webview3")) {
            if (json.isNull("webview3")) {
                objProxy.realmSet$webview3(null);
            } else {
                objProxy.realmSet$webview3((String) json.getString("webview3"));
            }
        }
        if (json.has("skiprefer")) {
            if (json.isNull("skiprefer")) {
                objProxy.realmSet$skiprefer(null);
            } else {
                objProxy.realmSet$skiprefer((String) json.getString("skiprefer"));
            }
        }
        if (json.has("headers")) {
            if (json.isNull("headers")) {
                objProxy.realmSet$headers(null);
            } else {
                objProxy.realmSet$headers((String) json.getString("headers"));
            }
        }
        if (json.has("ismanhua")) {
            if (json.isNull("ismanhua")) {
                objProxy.realmSet$ismanhua(null);
            } else {
                objProxy.realmSet$ismanhua((String) json.getString("ismanhua"));
            }
        }
        if (json.has("elearticle_sub")) {
            if (json.isNull("elearticle_sub")) {
                objProxy.realmSet$elearticle_sub(null);
            } else {
                objProxy.realmSet$elearticle_sub((String) json.getString("elearticle_sub"));
            }
        }
        if (json.has("eletitle_sub")) {
            if (json.isNull("eletitle_sub")) {
                objProxy.realmSet$eletitle_sub(null);
            } else {
                objProxy.realmSet$eletitle_sub((String) json.getString("eletitle_sub"));
            }
        }
        if (json.has("eleurl_sub")) {
            if (json.isNull("eleurl_sub")) {
                objProxy.realmSet$eleurl_sub(null);
            } else {
                objProxy.realmSet$eleurl_sub((String) json.getString("eleurl_sub"));
            }
        }
        if (json.has("elethumbnail_sub")) {
            if (json.isNull("elethumbnail_sub")) {
                objProxy.realmSet$elethumbnail_sub(null);
            } else {
                objProxy.realmSet$elethumbnail_sub((String) json.getString("elethumbnail_sub"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("homepager")) {
            if (json.isNull("homepager")) {
                objProxy.realmSet$homepager(null);
            } else {
                objProxy.realmSet$homepager((String) json.getString("homepager"));
            }
        }
        if (json.has("searchurl")) {
            if (json.isNull("searchurl")) {
                objProxy.realmSet$searchurl(null);
            } else {
                objProxy.realmSet$searchurl((String) json.getString("searchurl"));
            }
        }
        // media is the last key looked up. Keys with names outside the 33 properties are never
        // read, so they are ignored.
        if (json.has("media")) {
            if (json.isNull("media")) {
                objProxy.realmSet$media(null);
            } else {
                objProxy.realmSet$media((String) json.getString("media"));
            }
        }
        // Returns the managed object itself, whose later reads come from the row.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static CusWeb createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Filling an unmanaged object first means no row exists if the stream throws partway; the
        // only Realm write is copyToRealm at the end.
        CusWeb obj = new CusWeb();
        final CusWebRealmProxyInterface objProxy = (CusWebRealmProxyInterface) obj;
        // The reader must be positioned at the start of a JSON object; beginObject throws if the
        // next token is anything else.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly, case included. A repeated name is processed again, and
            // its later value replaces the earlier one.
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null has to be consumed with skipValue before null is stored. Otherwise
                // the reader would still sit on the null token when the loop asks for the next
                // name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    // nextString also accepts a number token and returns its text, so "id": 7
                    // becomes "7". A boolean, array or object value throws IllegalStateException.
                    objProxy.realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("homeurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$homeurl(null);
                } else {
                    objProxy.realmSet$homeurl((String) reader.nextString());
                }
            } else if (name.equals("albumurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$albumurl(null);
                } else {
                    objProxy.realmSet$albumurl((String) reader.nextString());
                }
            } else if (name.equals("classname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$classname(null);
                } else {
                    objProxy.realmSet$classname((String) reader.nextString());
                }
            } else if (name.equals("label")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$label(null);
                } else {
                    objProxy.realmSet$label((String) reader.nextString());
                }
            } else if (name.equals("labelid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$labelid(null);
                } else {
                    objProxy.realmSet$labelid((String) reader.nextString());
                }
            } else if (name.equals("webname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$webname(null);
                } else {
                    objProxy.realmSet$webname((String) reader.nextString());
                }
            } else if (name.equals("elearticle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$elearticle(null);
                } else {
                    objProxy.realmSet$elearticle((String) reader.nextString());
                }
            } else if (name.equals("eletitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eletitle(null);
                } else {
                    objProxy.realmSet$eletitle((String) reader.nextString());
                }
            } else if (name.equals("eleurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eleurl(null);
                } else {
                    objProxy.realmSet$eleurl((String) reader.nextString());
                }
            } else if (name.equals("elethumbnail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$elethumbnail(null);
                } else {
                    objProxy.realmSet$elethumbnail((String) reader.nextString());
                }
            } else if (name.equals("elephtotolist")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$elephtotolist(null);
                } else {
                    objProxy.realmSet$elephtotolist((String) reader.nextString());
                }
            } else if (name.equals("eleimgsrc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eleimgsrc(null);
                } else {
                    objProxy.realmSet$eleimgsrc((String) reader.nextString());
                }
            } else if (name.equals("charset")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$charset(null);
                } else {
                    objProxy.realmSet$charset((String) reader.nextString());
                }
            } else if (name.equals("lazy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lazy(null);
                } else {
                    objProxy.realmSet$lazy((String) reader.nextString());
                }
            } else if (name.equals("firstpager")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$firstpager(null);
                } else {
                    objProxy.realmSet$firstpager((String) reader.nextString());
                }
            } else if (name.equals("json")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$json(null);
                } else {
                    objProxy.realmSet$json((String) reader.nextString());
                }
            } else if (name.equals("nextpager_sub")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nextpager_sub(null);
                } else {
                    objProxy.realmSet$nextpager_sub((String) reader.nextString());
                }
            } else if (name.equals("weight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$weight(null);
                } else {
                    objProxy.realmSet$weight((String) reader.nextString());
                }
            } else if (name.equals("ps")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ps(null);
                } else {
                    objProxy.realmSet$ps((String) reader.nextString());
                }
            } else if (name.equals("webview")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$webview(null);
                } else {
                    objProxy.realmSet$webview((String) reader.nextString());
                }
            } else if (name.equals("webview3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$webview3(null);
                } else {
                    objProxy.realmSet$webview3((String) reader.nextString());
                }
            } else if (name.equals("skiprefer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$skiprefer(null);
                } else {
                    objProxy.realmSet$skiprefer((String) reader.nextString());
                }
            } else if (name.equals("headers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$headers(null);
                } else {
                    objProxy.realmSet$headers((String) reader.nextString());
                }
            } else if (name.equals("ismanhua")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ismanhua(null);
                } else {
                    objProxy.realmSet$ismanhua((String) reader.nextString());
                }
            } else if (name.equals("elearticle_sub")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$elearticle_sub(null);
                } else {
                    objProxy.realmSet$elearticle_sub((String) reader.nextString());
                }
            } else if (name.equals("eletitle_sub")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eletitle_sub(null);
                } else {
                    objProxy.realmSet$eletitle_sub((String) reader.nextString());
                }
            } else if (name.equals("eleurl_sub")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$eleurl_sub(null);
                } else {
                    objProxy.realmSet$eleurl_sub((String) reader.nextString());
                }
            } else if (name.equals("elethumbnail_sub")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$elethumbnail_sub(null);
                } else {
                    objProxy.realmSet$elethumbnail_sub((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("homepager")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$homepager(null);
                } else {
                    objProxy.realmSet$homepager((String) reader.nextString());
                }
            } else if (name.equals("searchurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$searchurl(null);
                } else {
                    objProxy.realmSet$searchurl((String) reader.nextString());
                }
            } else if (name.equals("media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$media(null);
                } else {
                    objProxy.realmSet$media((String) reader.nextString());
                }
            } else {
                // An unknown name has its whole value skipped, nested arrays and objects included,
                // so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject();
        // copyToRealm needs a write transaction. The managed object it returns, not obj, is the
        // one backed by the stored row.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed CusWeb in this Realm for object. It returns the object itself when it
     * already lives in the same file, returns a cached copy when this operation already made one,
     * and otherwise calls copy.
     */
    public static CusWeb copyOrUpdate(Realm realm, CusWeb object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy with a Realm attached counts as managed. An unmanaged CusWeb goes straight
        // to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Objects cannot cross threads, so a managed object from another thread's instance is
            // refused with IllegalArgumentException. The thread check comes before the path check,
            // so this happens even for the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file on the same thread means the object is already stored here, and
            // returning it avoids a duplicate row. A managed object from another file falls
            // through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the managed copy made earlier in the same operation, so
        // a source seen twice ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CusWeb) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and fills all 33 columns from the source's getters, after a final
     * look at the cache.
     */
    public static CusWeb copy(Realm realm, CusWeb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache is checked here too, because copy is public and can be called without going
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CusWeb) cachedRealmObject;
        } else {
            // Created with acceptDefaultValue set to false, so construction-time setter calls on
            // the new proxy are dropped. The values written below are the only ones stored.
            CusWeb realmObject = realm.createObjectInternal(CusWeb.class, false, Collections.<String>emptyList());
            // The copy is registered before its fields are filled, so any lookup of the same
            // source during this operation finds this row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            CusWebRealmProxyInterface realmObjectSource = (CusWebRealmProxyInterface) newObject;
            CusWebRealmProxyInterface realmObjectCopy = (CusWebRealmProxyInterface) realmObject;

            // Each value, null included, is read through the source's getter and written through
            // the new proxy's setter, which is already past construction. A managed source from
            // another file is therefore validated and read from its own row.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$homeurl(realmObjectSource.realmGet$homeurl());
            realmObjectCopy.realmSet$albumurl(realmObjectSource.realmGet$albumurl());
            realmObjectCopy.realmSet$classname(realmObjectSource.realmGet$classname());
            realmObjectCopy.realmSet$label(realmObjectSource.realmGet$label());
            realmObjectCopy.realmSet$labelid(realmObjectSource.realmGet$labelid());
            realmObjectCopy.realmSet$webname(realmObjectSource.realmGet$webname());
            realmObjectCopy.realmSet$elearticle(realmObjectSource.realmGet$elearticle());
            realmObjectCopy.realmSet$eletitle(realmObjectSource.realmGet$eletitle());
            realmObjectCopy.realmSet$eleurl(realmObjectSource.realmGet$eleurl());
            realmObjectCopy.realmSet$elethumbnail(realmObjectSource.realmGet$elethumbnail());
            realmObjectCopy.realmSet$elephtotolist(realmObjectSource.realmGet$elephtotolist());
            realmObjectCopy.realmSet$eleimgsrc(realmObjectSource.realmGet$eleimgsrc());
            realmObjectCopy.realmSet$charset(realmObjectSource.realmGet$charset());
            realmObjectCopy.realmSet$lazy(realmObjectSource.realmGet$lazy());
            realmObjectCopy.realmSet$firstpager(realmObjectSource.realmGet$firstpager());
            realmObjectCopy.realmSet$json(realmObjectSource.realmGet$json());
            realmObjectCopy.realmSet$nextpager_sub(realmObjectSource.realmGet$nextpager_sub());
            realmObjectCopy.realmSet$weight(realmObjectSource.realmGet$weight());
            realmObjectCopy.realmSet$ps(realmObjectSource.realmGet$ps());
            realmObjectCopy.realmSet$webview(realmObjectSource.realmGet$webview());
            realmObjectCopy.realmSet$webview3(realmObjectSource.realmGet$webview3());
            realmObjectCopy.realmSet$skiprefer(realmObjectSource.realmGet$skiprefer());
            realmObjectCopy.realmSet$headers(realmObjectSource.realmGet$headers());
            realmObjectCopy.realmSet$ismanhua(realmObjectSource.realmGet$ismanhua());
            realmObjectCopy.realmSet$elearticle_sub(realmObjectSource.realmGet$elearticle_sub());
            realmObjectCopy.realmSet$eletitle_sub(realmObjectSource.realmGet$eletitle_sub());
            realmObjectCopy.realmSet$eleurl_sub(realmObjectSource.realmGet$eleurl_sub());
            realmObjectCopy.realmSet$elethumbnail_sub(realmObjectSource.realmGet$elethumbnail_sub());
            realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
            realmObjectCopy.realmSet$homepager(realmObjectSource.realmGet$homepager());
            realmObjectCopy.realmSet$searchurl(realmObjectSource.realmGet$searchurl());
            realmObjectCopy.realmSet$media(realmObjectSource.realmGet$media());
            return realmObject;
        }
    }

    /**
     * Writes one CusWeb as a new row straight through native table calls, without creating a
     * proxy, and returns the row index.
     */
    public static long insert(Realm realm, CusWeb object, Map<RealmModel, Long> cache) {
        // An object already stored in this same file is not written again: its existing row index
        // is returned, and the cache is not touched on this path.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, native pointer and column indexes come from this Realm's schema, because
        // object may be unmanaged or belong to a file with different indexes.
        Table table = realm.getTable(CusWeb.class);
        long tableNativePtr = table.getNativePtr();
        CusWebColumnInfo columnInfo = (CusWebColumnInfo) realm.getSchema().getColumnInfo(CusWeb.class);
        // createRow adds a row and returns its index. The index goes into cache at once, so later
        // lookups in the same operation map object to this row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // A value is written only when it is non-null; a null field makes no call and leaves the
        // freshly created cell as it is.
        String realmGet$id = ((CusWebRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            // nativeSetString writes straight to the table, skipping the proxy setters and their
            // checks. The trailing false marks the value as a normal one, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$homeurl = ((CusWebRealmProxyInterface)object).realmGet$homeurl();
        if (realmGet$homeurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeurlIndex, rowIndex, realmGet$homeurl, false);
        }
        String realmGet$albumurl = ((CusWebRealmProxyInterface)object).realmGet$albumurl();
        if (realmGet$albumurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumurlIndex, rowIndex, realmGet$albumurl, false);
        }
        String realmGet$classname = ((CusWebRealmProxyInterface)object).realmGet$classname();
        if (realmGet$classname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classnameIndex, rowIndex, realmGet$classname, false);
        }
        String realmGet$label = ((CusWebRealmProxyInterface)object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        }
        String realmGet$labelid = ((CusWebRealmProxyInterface)object).realmGet$labelid();
        if (realmGet$labelid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelidIndex, rowIndex, realmGet$labelid, false);
        }
        String realmGet$webname = ((CusWebRealmProxyInterface)object).realmGet$webname();
        if (realmGet$webname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webnameIndex, rowIndex, realmGet$webname, false);
        }
        String realmGet$elearticle = ((CusWebRealmProxyInterface)object).realmGet$elearticle();
        if (realmGet$elearticle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elearticleIndex, rowIndex, realmGet$elearticle, false);
        }
        String realmGet$eletitle = ((CusWebRealmProxyInterface)object).realmGet$eletitle();
        if (realmGet$eletitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eletitleIndex, rowIndex, realmGet$eletitle, false);
        }
        String realmGet$eleurl = ((CusWebRealmProxyInterface)object).realmGet$eleurl();
        if (realmGet$eleurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eleurlIndex, rowIndex, realmGet$eleurl, false);
        }
        String realmGet$elethumbnail = ((CusWebRealmProxyInterface)object).realmGet$elethumbnail();
        if (realmGet$elethumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elethumbnailIndex, rowIndex, realmGet$elethumbnail, false);
        }
        String realmGet$elephtotolist = ((CusWebRealmProxyInterface)object).realmGet$elephtotolist();
        if (realmGet$elephtotolist != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elephtotolistIndex, rowIndex, realmGet$elephtotolist, false);
        }
        String realmGet$eleimgsrc = ((CusWebRealmProxyInterface)object).realmGet$eleimgsrc();
        if (realmGet$eleimgsrc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eleimgsrcIndex, rowIndex, realmGet$eleimgsrc, false);
        }
        String realmGet$charset = ((CusWebRealmProxyInterface)object).realmGet$charset();
        if (realmGet$charset != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.charsetIndex, rowIndex, realmGet$charset, false);
        }
        String realmGet$lazy = ((CusWebRealmProxyInterface)object).realmGet$lazy();
        if (realmGet$lazy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lazyIndex, rowIndex, realmGet$lazy, false);
        }
        String realmGet$firstpager = ((CusWebRealmProxyInterface)object).realmGet$firstpager();
        if (realmGet$firstpager != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstpagerIndex, rowIndex, realmGet$firstpager, false);
        }
        String realmGet$json = ((CusWebRealmProxyInterface)object).realmGet$json();
        if (realmGet$json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
        }
        String realmGet$nextpager_sub = ((CusWebRealmProxyInterface)object).realmGet$nextpager_sub();
        if (realmGet$nextpager_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nextpager_subIndex, rowIndex, realmGet$nextpager_sub, false);
        }
        String realmGet$weight = ((CusWebRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        }
        String realmGet$ps = ((CusWebRealmProxyInterface)object).realmGet$ps();
        if (realmGet$ps != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.psIndex, rowIndex, realmGet$ps, false);
        }
        String realmGet$webview = ((CusWebRealmProxyInterface)object).realmGet$webview();
        if (realmGet$webview != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webviewIndex, rowIndex, realmGet$webview, false);
        }
        String realmGet$webview3 = ((CusWebRealmProxyInterface)object).realmGet$webview3();
        if (realmGet$webview3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webview3Index, rowIndex, realmGet$webview3, false);
        }
        String realmGet$skiprefer = ((CusWebRealmProxyInterface)object).realmGet$skiprefer();
        if (realmGet$skiprefer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skipreferIndex, rowIndex, realmGet$skiprefer, false);
        }
        String realmGet$headers = ((CusWebRealmProxyInterface)object).realmGet$headers();
        if (realmGet$headers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headersIndex, rowIndex, realmGet$headers, false);
        }
        String realmGet$ismanhua = ((CusWebRealmProxyInterface)object).realmGet$ismanhua();
        if (realmGet$ismanhua != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ismanhuaIndex, rowIndex, realmGet$ismanhua, false);
        }
        String realmGet$elearticle_sub = ((CusWebRealmProxyInterface)object).realmGet$elearticle_sub();
        if (realmGet$elearticle_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elearticle_subIndex, rowIndex, realmGet$elearticle_sub, false);
        }
        String realmGet$eletitle_sub = ((CusWebRealmProxyInterface)object).realmGet$eletitle_sub();
        if (realmGet$eletitle_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eletitle_subIndex, rowIndex, realmGet$eletitle_sub, false);
        }
        String realmGet$eleurl_sub = ((CusWebRealmProxyInterface)object).realmGet$eleurl_sub();
        if (realmGet$eleurl_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eleurl_subIndex, rowIndex, realmGet$eleurl_sub, false);
        }
        String realmGet$elethumbnail_sub = ((CusWebRealmProxyInterface)object).realmGet$elethumbnail_sub();
        if (realmGet$elethumbnail_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elethumbnail_subIndex, rowIndex, realmGet$elethumbnail_sub, false);
        }
        String realmGet$description = ((CusWebRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$homepager = ((CusWebRealmProxyInterface)object).realmGet$homepager();
        if (realmGet$homepager != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homepagerIndex, rowIndex, realmGet$homepager, false);
        }
        String realmGet$searchurl = ((CusWebRealmProxyInterface)object).realmGet$searchurl();
        if (realmGet$searchurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchurlIndex, rowIndex, realmGet$searchurl, false);
        }
        String realmGet$media = ((CusWebRealmProxyInterface)object).realmGet$media();
        if (realmGet$media != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIndex, rowIndex, realmGet$media, false);
        }
        // The returned index is the same one stored in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table pointer and column indexes once, then writes one
     * new row for each object not already in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CusWeb.class);
        long tableNativePtr = table.getNativePtr();
        CusWebColumnInfo columnInfo = (CusWebColumnInfo) realm.getSchema().getColumnInfo(CusWeb.class);
        CusWeb object = null;
        while (objects.hasNext()) {
            // Every element must be a CusWeb; any other RealmModel throws ClassCastException at
            // this cast.
            object = (CusWeb) objects.next();
            // Objects already in cache are skipped, so an iterator yielding [a, b, a] creates two
            // rows, a→r0 and b→r1, and the second a is passed over.
            if(!cache.containsKey(object)) {
                // A managed object from this same file gets its existing index recorded instead of
                // a new row, and the loop moves on to the next element.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here each field is written as in the single-object insert, and null fields
                // are skipped.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((CusWebRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$homeurl = ((CusWebRealmProxyInterface)object).realmGet$homeurl();
                if (realmGet$homeurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeurlIndex, rowIndex, realmGet$homeurl, false);
                }
                String realmGet$albumurl = ((CusWebRealmProxyInterface)object).realmGet$albumurl();
                if (realmGet$albumurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumurlIndex, rowIndex, realmGet$albumurl, false);
                }
                String realmGet$classname = ((CusWebRealmProxyInterface)object).realmGet$classname();
                if (realmGet$classname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classnameIndex, rowIndex, realmGet$classname, false);
                }
                String realmGet$label = ((CusWebRealmProxyInterface)object).realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
                }
                String realmGet$labelid = ((CusWebRealmProxyInterface)object).realmGet$labelid();
                if (realmGet$labelid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelidIndex, rowIndex, realmGet$labelid, false);
                }
                String realmGet$webname = ((CusWebRealmProxyInterface)object).realmGet$webname();
                if (realmGet$webname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webnameIndex, rowIndex, realmGet$webname, false);
                }
                String realmGet$elearticle = ((CusWebRealmProxyInterface)object).realmGet$elearticle();
                if (realmGet$elearticle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elearticleIndex, rowIndex, realmGet$elearticle, false);
                }
                String realmGet$eletitle = ((CusWebRealmProxyInterface)object).realmGet$eletitle();
                if (realmGet$eletitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eletitleIndex, rowIndex, realmGet$eletitle, false);
                }
                String realmGet$eleurl = ((CusWebRealmProxyInterface)object).realmGet$eleurl();
                if (realmGet$eleurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eleurlIndex, rowIndex, realmGet$eleurl, false);
                }
                String realmGet$elethumbnail = ((CusWebRealmProxyInterface)object).realmGet$elethumbnail();
                if (realmGet$elethumbnail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elethumbnailIndex, rowIndex, realmGet$elethumbnail, false);
                }
                String realmGet$elephtotolist = ((CusWebRealmProxyInterface)object).realmGet$elephtotolist();
                if (realmGet$elephtotolist != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elephtotolistIndex, rowIndex, realmGet$elephtotolist, false);
                }
                String realmGet$eleimgsrc = ((CusWebRealmProxyInterface)object).realmGet$eleimgsrc();
                if (realmGet$eleimgsrc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eleimgsrcIndex, rowIndex, realmGet$eleimgsrc, false);
                }
                String realmGet$charset = ((CusWebRealmProxyInterface)object).realmGet$charset();
                if (realmGet$charset != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.charsetIndex, rowIndex, realmGet$charset, false);
                }
                String realmGet$lazy = ((CusWebRealmProxyInterface)object).realmGet$lazy();
                if (realmGet$lazy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lazyIndex, rowIndex, realmGet$lazy, false);
                }
                String realmGet$firstpager = ((CusWebRealmProxyInterface)object).realmGet$firstpager();
                if (realmGet$firstpager != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstpagerIndex, rowIndex, realmGet$firstpager, false);
                }
                String realmGet$json = ((CusWebRealmProxyInterface)object).realmGet$json();
                if (realmGet$json != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
                }
                String realmGet$nextpager_sub = ((CusWebRealmProxyInterface)object).realmGet$nextpager_sub();
                if (realmGet$nextpager_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nextpager_subIndex, rowIndex, realmGet$nextpager_sub, false);
                }
                String realmGet$weight = ((CusWebRealmProxyInterface)object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
                }
                String realmGet$ps = ((CusWebRealmProxyInterface)object).realmGet$ps();
                if (realmGet$ps != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.psIndex, rowIndex, realmGet$ps, false);
                }
                String realmGet$webview = ((CusWebRealmProxyInterface)object).realmGet$webview();
                if (realmGet$webview != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webviewIndex, rowIndex, realmGet$webview, false);
                }
                String realmGet$webview3 = ((CusWebRealmProxyInterface)object).realmGet$webview3();
                if (realmGet$webview3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webview3Index, rowIndex, realmGet$webview3, false);
                }
                String realmGet$skiprefer = ((CusWebRealmProxyInterface)object).realmGet$skiprefer();
                if (realmGet$skiprefer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skipreferIndex, rowIndex, realmGet$skiprefer, false);
                }
                String realmGet$headers = ((CusWebRealmProxyInterface)object).realmGet$headers();
                if (realmGet$headers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headersIndex, rowIndex, realmGet$headers, false);
                }
                String realmGet$ismanhua = ((CusWebRealmProxyInterface)object).realmGet$ismanhua();
                if (realmGet$ismanhua != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ismanhuaIndex, rowIndex, realmGet$ismanhua, false);
                }
                String realmGet$elearticle_sub = ((CusWebRealmProxyInterface)object).realmGet$elearticle_sub();
                if (realmGet$elearticle_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elearticle_subIndex, rowIndex, realmGet$elearticle_sub, false);
                }
                String realmGet$eletitle_sub = ((CusWebRealmProxyInterface)object).realmGet$eletitle_sub();
                if (realmGet$eletitle_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eletitle_subIndex, rowIndex, realmGet$eletitle_sub, false);
                }
                String realmGet$eleurl_sub = ((CusWebRealmProxyInterface)object).realmGet$eleurl_sub();
                if (realmGet$eleurl_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eleurl_subIndex, rowIndex, realmGet$eleurl_sub, false);
                }
                String realmGet$elethumbnail_sub = ((CusWebRealmProxyInterface)object).realmGet$elethumbnail_sub();
                if (realmGet$elethumbnail_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elethumbnail_subIndex, rowIndex, realmGet$elethumbnail_sub, false);
                }
                String realmGet$description = ((CusWebRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                String realmGet$homepager = ((CusWebRealmProxyInterface)object).realmGet$homepager();
                if (realmGet$homepager != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homepagerIndex, rowIndex, realmGet$homepager, false);
                }
                String realmGet$searchurl = ((CusWebRealmProxyInterface)object).realmGet$searchurl();
                if (realmGet$searchurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.searchurlIndex, rowIndex, realmGet$searchurl, false);
                }
                String realmGet$media = ((CusWebRealmProxyInterface)object).realmGet$media();
                if (realmGet$media != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaIndex, rowIndex, realmGet$media, false);
                }
            }
        }
    }

    /**
     * Follows the single-object insert flow. The one difference is that a null field calls
     * nativeSetNull instead of being skipped, so all 33 columns are written explicitly.
     */
    public static long insertOrUpdate(Realm realm, CusWeb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CusWeb.class);
        long tableNativePtr = table.getNativePtr();
        CusWebColumnInfo columnInfo = (CusWebColumnInfo) realm.getSchema().getColumnInfo(CusWeb.class);
        // A new row is created on every call that gets past the same-file check; this method does
        // not look for an existing row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = ((CusWebRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // The explicit null is flagged as a normal value, like the string writes.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$homeurl = ((CusWebRealmProxyInterface)object).realmGet$homeurl();
        if (realmGet$homeurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeurlIndex, rowIndex, realmGet$homeurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homeurlIndex, rowIndex, false);
        }
        String realmGet$albumurl = ((CusWebRealmProxyInterface)object).realmGet$albumurl();
        if (realmGet$albumurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumurlIndex, rowIndex, realmGet$albumurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.albumurlIndex, rowIndex, false);
        }
        String realmGet$classname = ((CusWebRealmProxyInterface)object).realmGet$classname();
        if (realmGet$classname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classnameIndex, rowIndex, realmGet$classname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classnameIndex, rowIndex, false);
        }
        String realmGet$label = ((CusWebRealmProxyInterface)object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
        }
        String realmGet$labelid = ((CusWebRealmProxyInterface)object).realmGet$labelid();
        if (realmGet$labelid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelidIndex, rowIndex, realmGet$labelid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelidIndex, rowIndex, false);
        }
        String realmGet$webname = ((CusWebRealmProxyInterface)object).realmGet$webname();
        if (realmGet$webname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webnameIndex, rowIndex, realmGet$webname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webnameIndex, rowIndex, false);
        }
        String realmGet$elearticle = ((CusWebRealmProxyInterface)object).realmGet$elearticle();
        if (realmGet$elearticle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elearticleIndex, rowIndex, realmGet$elearticle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.elearticleIndex, rowIndex, false);
        }
        String realmGet$eletitle = ((CusWebRealmProxyInterface)object).realmGet$eletitle();
        if (realmGet$eletitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eletitleIndex, rowIndex, realmGet$eletitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eletitleIndex, rowIndex, false);
        }
        String realmGet$eleurl = ((CusWebRealmProxyInterface)object).realmGet$eleurl();
        if (realmGet$eleurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eleurlIndex, rowIndex, realmGet$eleurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eleurlIndex, rowIndex, false);
        }
        String realmGet$elethumbnail = ((CusWebRealmProxyInterface)object).realmGet$elethumbnail();
        if (realmGet$elethumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elethumbnailIndex, rowIndex, realmGet$elethumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.elethumbnailIndex, rowIndex, false);
        }
        String realmGet$elephtotolist = ((CusWebRealmProxyInterface)object).realmGet$elephtotolist();
        if (realmGet$elephtotolist != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elephtotolistIndex, rowIndex, realmGet$elephtotolist, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.elephtotolistIndex, rowIndex, false);
        }
        String realmGet$eleimgsrc = ((CusWebRealmProxyInterface)object).realmGet$eleimgsrc();
        if (realmGet$eleimgsrc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eleimgsrcIndex, rowIndex, realmGet$eleimgsrc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eleimgsrcIndex, rowIndex, false);
        }
        String realmGet$charset = ((CusWebRealmProxyInterface)object).realmGet$charset();
        if (realmGet$charset != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.charsetIndex, rowIndex, realmGet$charset, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.charsetIndex, rowIndex, false);
        }
        String realmGet$lazy = ((CusWebRealmProxyInterface)object).realmGet$lazy();
        if (realmGet$lazy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lazyIndex, rowIndex, realmGet$lazy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lazyIndex, rowIndex, false);
        }
        String realmGet$firstpager = ((CusWebRealmProxyInterface)object).realmGet$firstpager();
        if (realmGet$firstpager != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstpagerIndex, rowIndex, realmGet$firstpager, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstpagerIndex, rowIndex, false);
        }
        String realmGet$json = ((CusWebRealmProxyInterface)object).realmGet$json();
        if (realmGet$json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonIndex, rowIndex, false);
        }
        String realmGet$nextpager_sub = ((CusWebRealmProxyInterface)object).realmGet$nextpager_sub();
        if (realmGet$nextpager_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nextpager_subIndex, rowIndex, realmGet$nextpager_sub, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nextpager_subIndex, rowIndex, false);
        }
        String realmGet$weight = ((CusWebRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
        }
        String realmGet$ps = ((CusWebRealmProxyInterface)object).realmGet$ps();
        if (realmGet$ps != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.psIndex, rowIndex, realmGet$ps, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.psIndex, rowIndex, false);
        }
        String realmGet$webview = ((CusWebRealmProxyInterface)object).realmGet$webview();
        if (realmGet$webview != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webviewIndex, rowIndex, realmGet$webview, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webviewIndex, rowIndex, false);
        }
        String realmGet$webview3 = ((CusWebRealmProxyInterface)object).realmGet$webview3();
        if (realmGet$webview3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webview3Index, rowIndex, realmGet$webview3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webview3Index, rowIndex, false);
        }
        String realmGet$skiprefer = ((CusWebRealmProxyInterface)object).realmGet$skiprefer();
        if (realmGet$skiprefer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skipreferIndex, rowIndex, realmGet$skiprefer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skipreferIndex, rowIndex, false);
        }
        String realmGet$headers = ((CusWebRealmProxyInterface)object).realmGet$headers();
        if (realmGet$headers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headersIndex, rowIndex, realmGet$headers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headersIndex, rowIndex, false);
        }
        String realmGet$ismanhua = ((CusWebRealmProxyInterface)object).realmGet$ismanhua();
        if (realmGet$ismanhua != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ismanhuaIndex, rowIndex, realmGet$ismanhua, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ismanhuaIndex, rowIndex, false);
        }
        String realmGet$elearticle_sub = ((CusWebRealmProxyInterface)object).realmGet$elearticle_sub();
        if (realmGet$elearticle_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elearticle_subIndex, rowIndex, realmGet$elearticle_sub, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.elearticle_subIndex, rowIndex, false);
        }
        String realmGet$eletitle_sub = ((CusWebRealmProxyInterface)object).realmGet$eletitle_sub();
        if (realmGet$eletitle_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eletitle_subIndex, rowIndex, realmGet$eletitle_sub, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eletitle_subIndex, rowIndex, false);
        }
        String realmGet$eleurl_sub = ((CusWebRealmProxyInterface)object).realmGet$eleurl_sub();
        if (realmGet$eleurl_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eleurl_subIndex, rowIndex, realmGet$eleurl_sub, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eleurl_subIndex, rowIndex, false);
        }
        String realmGet$elethumbnail_sub = ((CusWebRealmProxyInterface)object).realmGet$elethumbnail_sub();
        if (realmGet$elethumbnail_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elethumbnail_subIndex, rowIndex, realmGet$elethumbnail_sub, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.elethumbnail_subIndex, rowIndex, false);
        }
        String realmGet$description = ((CusWebRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$homepager = ((CusWebRealmProxyInterface)object).realmGet$homepager();
        if (realmGet$homepager != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homepagerIndex, rowIndex, realmGet$homepager, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homepagerIndex, rowIndex, false);
        }
        String realmGet$searchurl = ((CusWebRealmProxyInterface)object).realmGet$searchurl();
        if (realmGet$searchurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchurlIndex, rowIndex, realmGet$searchurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.searchurlIndex, rowIndex, false);
        }
        String realmGet$media = ((CusWebRealmProxyInterface)object).realmGet$media();
        if (realmGet$media != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIndex, rowIndex, realmGet$media, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping as the batch insert: [a, a]
     * yields one row, and managed objects from this same file are recorded rather than written
     * again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CusWeb.class);
        long tableNativePtr = table.getNativePtr();
        CusWebColumnInfo columnInfo = (CusWebColumnInfo) realm.getSchema().getColumnInfo(CusWeb.class);
        CusWeb object = null;
        while (objects.hasNext()) {
            object = (CusWeb) objects.next();
            // The cache check comes before anything else, so an object mapped by an earlier call
            // that shared this cache is skipped too.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here every field is written, nulls through nativeSetNull, exactly as in the
                // single-object insertOrUpdate.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((CusWebRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$homeurl = ((CusWebRealmProxyInterface)object).realmGet$homeurl();
                if (realmGet$homeurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeurlIndex, rowIndex, realmGet$homeurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homeurlIndex, rowIndex, false);
                }
                String realmGet$albumurl = ((CusWebRealmProxyInterface)object).realmGet$albumurl();
                if (realmGet$albumurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumurlIndex, rowIndex, realmGet$albumurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.albumurlIndex, rowIndex, false);
                }
                String realmGet$classname = ((CusWebRealmProxyInterface)object).realmGet$classname();
                if (realmGet$classname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classnameIndex, rowIndex, realmGet$classname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classnameIndex, rowIndex, false);
                }
                String realmGet$label = ((CusWebRealmProxyInterface)object).realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
                }
                String realmGet$labelid = ((CusWebRealmProxyInterface)object).realmGet$labelid();
                if (realmGet$labelid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelidIndex, rowIndex, realmGet$labelid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.labelidIndex, rowIndex, false);
                }
                String realmGet$webname = ((CusWebRealmProxyInterface)object).realmGet$webname();
                if (realmGet$webname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webnameIndex, rowIndex, realmGet$webname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.webnameIndex, rowIndex, false);
                }
                String realmGet$elearticle = ((CusWebRealmProxyInterface)object).realmGet$elearticle();
                if (realmGet$elearticle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elearticleIndex, rowIndex, realmGet$elearticle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.elearticleIndex, rowIndex, false);
                }
                String realmGet$eletitle = ((CusWebRealmProxyInterface)object).realmGet$eletitle();
                if (realmGet$eletitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eletitleIndex, rowIndex, realmGet$eletitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eletitleIndex, rowIndex, false);
                }
                String realmGet$eleurl = ((CusWebRealmProxyInterface)object).realmGet$eleurl();
                if (realmGet$eleurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eleurlIndex, rowIndex, realmGet$eleurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eleurlIndex, rowIndex, false);
                }
                String realmGet$elethumbnail = ((CusWebRealmProxyInterface)object).realmGet$elethumbnail();
                if (realmGet$elethumbnail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elethumbnailIndex, rowIndex, realmGet$elethumbnail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.elethumbnailIndex, rowIndex, false);
                }
                String realmGet$elephtotolist = ((CusWebRealmProxyInterface)object).realmGet$elephtotolist();
                if (realmGet$elephtotolist != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elephtotolistIndex, rowIndex, realmGet$elephtotolist, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.elephtotolistIndex, rowIndex, false);
                }
                String realmGet$eleimgsrc = ((CusWebRealmProxyInterface)object).realmGet$eleimgsrc();
                if (realmGet$eleimgsrc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eleimgsrcIndex, rowIndex, realmGet$eleimgsrc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eleimgsrcIndex, rowIndex, false);
                }
                String realmGet$charset = ((CusWebRealmProxyInterface)object).realmGet$charset();
                if (realmGet$charset != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.charsetIndex, rowIndex, realmGet$charset, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.charsetIndex, rowIndex, false);
                }
                String realmGet$lazy = ((CusWebRealmProxyInterface)object).realmGet$lazy();
                if (realmGet$lazy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lazyIndex, rowIndex, realmGet$lazy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lazyIndex, rowIndex, false);
                }
                String realmGet$firstpager = ((CusWebRealmProxyInterface)object).realmGet$firstpager();
                if (realmGet$firstpager != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstpagerIndex, rowIndex, realmGet$firstpager, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firstpagerIndex, rowIndex, false);
                }
                String realmGet$json = ((CusWebRealmProxyInterface)object).realmGet$json();
                if (realmGet$json != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.jsonIndex, rowIndex, false);
                }
                String realmGet$nextpager_sub = ((CusWebRealmProxyInterface)object).realmGet$nextpager_sub();
                if (realmGet$nextpager_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nextpager_subIndex, rowIndex, realmGet$nextpager_sub, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nextpager_subIndex, rowIndex, false);
                }
                String realmGet$weight = ((CusWebRealmProxyInterface)object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
                }
                String realmGet$ps = ((CusWebRealmProxyInterface)object).realmGet$ps();
                if (realmGet$ps != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.psIndex, rowIndex, realmGet$ps, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.psIndex, rowIndex, false);
                }
                String realmGet$webview = ((CusWebRealmProxyInterface)object).realmGet$webview();
                if (realmGet$webview != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webviewIndex, rowIndex, realmGet$webview, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.webviewIndex, rowIndex, false);
                }
                String realmGet$webview3 = ((CusWebRealmProxyInterface)object).realmGet$webview3();
                if (realmGet$webview3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webview3Index, rowIndex, realmGet$webview3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.webview3Index, rowIndex, false);
                }
                String realmGet$skiprefer = ((CusWebRealmProxyInterface)object).realmGet$skiprefer();
                if (realmGet$skiprefer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skipreferIndex, rowIndex, realmGet$skiprefer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skipreferIndex, rowIndex, false);
                }
                String realmGet$headers = ((CusWebRealmProxyInterface)object).realmGet$headers();
                if (realmGet$headers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headersIndex, rowIndex, realmGet$headers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.headersIndex, rowIndex, false);
                }
                String realmGet$ismanhua = ((CusWebRealmProxyInterface)object).realmGet$ismanhua();
                if (realmGet$ismanhua != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ismanhuaIndex, rowIndex, realmGet$ismanhua, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ismanhuaIndex, rowIndex, false);
                }
                String realmGet$elearticle_sub = ((CusWebRealmProxyInterface)object).realmGet$elearticle_sub();
                if (realmGet$elearticle_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elearticle_subIndex, rowIndex, realmGet$elearticle_sub, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.elearticle_subIndex, rowIndex, false);
                }
                String realmGet$eletitle_sub = ((CusWebRealmProxyInterface)object).realmGet$eletitle_sub();
                if (realmGet$eletitle_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eletitle_subIndex, rowIndex, realmGet$eletitle_sub, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eletitle_subIndex, rowIndex, false);
                }
                String realmGet$eleurl_sub = ((CusWebRealmProxyInterface)object).realmGet$eleurl_sub();
                if (realmGet$eleurl_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eleurl_subIndex, rowIndex, realmGet$eleurl_sub, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eleurl_subIndex, rowIndex, false);
                }
                String realmGet$elethumbnail_sub = ((CusWebRealmProxyInterface)object).realmGet$elethumbnail_sub();
                if (realmGet$elethumbnail_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elethumbnail_subIndex, rowIndex, realmGet$elethumbnail_sub, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.elethumbnail_subIndex, rowIndex, false);
                }
                String realmGet$description = ((CusWebRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                String realmGet$homepager = ((CusWebRealmProxyInterface)object).realmGet$homepager();
                if (realmGet$homepager != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homepagerIndex, rowIndex, realmGet$homepager, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homepagerIndex, rowIndex, false);
                }
                String realmGet$searchurl = ((CusWebRealmProxyInterface)object).realmGet$searchurl();
                if (realmGet$searchurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.searchurlIndex, rowIndex, realmGet$searchurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.searchurlIndex, rowIndex, false);
                }
                String realmGet$media = ((CusWebRealmProxyInterface)object).realmGet$media();
                if (realmGet$media != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaIndex, rowIndex, realmGet$media, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mediaIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged CusWeb holding realmObject's current values. It shares cache with the
     * caller, so one source becomes one unmanaged object within an operation.
     */
    public static CusWeb createDetachedCopy(CusWeb realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth limit: with maxDepth 0, a call at depth 0 goes ahead and one at depth 1 returns
        // null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The CacheData entry holds the unmanaged copy and the shallowest depth at which this
        // source has been copied.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        CusWeb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CusWeb();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (CusWeb) cachedObject.object;
        } else {
            // Reached at a shallower depth than before, for example depth 1 after depth 2: the
            // same unmanaged object is kept, minDepth drops to 1, and the fields are copied into
            // it again.
            unmanagedObject = (CusWeb) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy is a plain CusWeb, so its setters are CusWeb's own and not the row-backed ones
        // above; the source getters still validate and read the Realm.
        CusWebRealmProxyInterface unmanagedCopy = (CusWebRealmProxyInterface) unmanagedObject;
        CusWebRealmProxyInterface realmSource = (CusWebRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$homeurl(realmSource.realmGet$homeurl());
        unmanagedCopy.realmSet$albumurl(realmSource.realmGet$albumurl());
        unmanagedCopy.realmSet$classname(realmSource.realmGet$classname());
        unmanagedCopy.realmSet$label(realmSource.realmGet$label());
        unmanagedCopy.realmSet$labelid(realmSource.realmGet$labelid());
        unmanagedCopy.realmSet$webname(realmSource.realmGet$webname());
        unmanagedCopy.realmSet$elearticle(realmSource.realmGet$elearticle());
        unmanagedCopy.realmSet$eletitle(realmSource.realmGet$eletitle());
        unmanagedCopy.realmSet$eleurl(realmSource.realmGet$eleurl());
        unmanagedCopy.realmSet$elethumbnail(realmSource.realmGet$elethumbnail());
        unmanagedCopy.realmSet$elephtotolist(realmSource.realmGet$elephtotolist());
        unmanagedCopy.realmSet$eleimgsrc(realmSource.realmGet$eleimgsrc());
        unmanagedCopy.realmSet$charset(realmSource.realmGet$charset());
        unmanagedCopy.realmSet$lazy(realmSource.realmGet$lazy());
        unmanagedCopy.realmSet$firstpager(realmSource.realmGet$firstpager());
        unmanagedCopy.realmSet$json(realmSource.realmGet$json());
        unmanagedCopy.realmSet$nextpager_sub(realmSource.realmGet$nextpager_sub());
        unmanagedCopy.realmSet$weight(realmSource.realmGet$weight());
        unmanagedCopy.realmSet$ps(realmSource.realmGet$ps());
        unmanagedCopy.realmSet$webview(realmSource.realmGet$webview());
        unmanagedCopy.realmSet$webview3(realmSource.realmGet$webview3());
        unmanagedCopy.realmSet$skiprefer(realmSource.realmGet$skiprefer());
        unmanagedCopy.realmSet$headers(realmSource.realmGet$headers());
        unmanagedCopy.realmSet$ismanhua(realmSource.realmGet$ismanhua());
        unmanagedCopy.realmSet$elearticle_sub(realmSource.realmGet$elearticle_sub());
        unmanagedCopy.realmSet$eletitle_sub(realmSource.realmGet$eletitle_sub());
        unmanagedCopy.realmSet$eleurl_sub(realmSource.realmGet$eleurl_sub());
        unmanagedCopy.realmSet$elethumbnail_sub(realmSource.realmGet$elethumbnail_sub());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$homepager(realmSource.realmGet$homepager());
        unmanagedCopy.realmSet$searchurl(realmSource.realmGet$searchurl());
        unmanagedCopy.realmSet$media(realmSource.realmGet$media());

        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Needs a bound proxy; before injection proxyState is null, and this line throws
        // NullPointerException.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // The usual 17/31 combination, where a null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its two halves: index 5 gives 5, and index
        // 4294967299 (2^32 + 3) gives 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
