/*
 * Keeps the app-wide registry of CusWeb site definitions in static fields and derives the shown
 * and hidden site lists from database records. init must run first. It reloads the list and the id
 * map from the XML at Constant.PATH_XML plus those entries of the "woqu" XML whose ids DBManager
 * reports as active, and saves each site's home page and first label id to preferences.
 * getDisplayWebs and getHideWebs resolve stored ids through that map, rebuild their shared lists
 * and delete records whose id is no longer known.
 */
package com.example.so.finalpicshow.mvp.model;

import android.util.Log;

import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.ListDataBase;
import com.example.so.finalpicshow.mvp.model.db.DBManager;
import com.example.so.finalpicshow.utils.XmlUtil;
import com.example.so.finalpicshow.utils.PrefUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class WebManager {
    /**
     * Every site loaded by init, in load order; GLOBALWEBS_MAP indexes the same sites by id.
     */
    public static List<CusWeb> GLOBALWEBS ;
    /**
     * Rebuilt by getDisplayWebs and getHideWebs, keyed by site id.
     */
    public static Map<String, CusWeb> GLOBALDISPLAYWEBS_MAP ;
    public static Map<String, CusWeb> GLOBALHIDEWEBS_MAP ;

    static Map<String, CusWeb> GLOBALWEBS_MAP;


    static List<CusWeb> GLOBALDISPLAYWEBS;
    static List<CusWeb> GLOBALHIDEWEBS;

    static {
        GLOBALWEBS_MAP = new HashMap<>();
        GLOBALDISPLAYWEBS_MAP = new HashMap<>();
        GLOBALHIDEWEBS_MAP = new HashMap<>();
        GLOBALWEBS = new ArrayList<>();
        GLOBALDISPLAYWEBS = new ArrayList<>();
        GLOBALHIDEWEBS = new ArrayList<>();
    }

    public static void init() {
        Log.i("number", "init: ");
        // Both collections are cleared first, so calling init again reloads rather than appends.
        GLOBALWEBS.clear();
        GLOBALWEBS_MAP.clear();
        List<CusWeb> list = new XmlUtil(Constant.PATH_XML)
                .parse(CusWeb.class, "url");
        // A null parse result leaves the list without the primary sites.
        if (list != null) {
            GLOBALWEBS.addAll(list);
        }

        //广告里取
        List<CusWeb> AD_WEBS = new XmlUtil("woqu")
                .parse(CusWeb.class, "url");
        HashSet<String> activeWebs = DBManager.getActiveWeb();
        // Only ad-list sites whose id is in the active set are added.
        for (CusWeb web : AD_WEBS) {
            if (activeWebs.contains(web.getId())) {
                GLOBALWEBS.add(web);
            }
        }

        // If two sites share an id, the later one wins in the map while the list keeps both.
        for (CusWeb web : GLOBALWEBS) {
            GLOBALWEBS_MAP.put(web.getId(), web);
            // Preference keys are the site id plus "pager" or "labelid"; for labelid only the text
            // before the first ";" is kept, e.g. "12;34" stores "12", and text with no ";" is kept
            // whole.
            PrefUtils.putString(MyApplication.getInstance(), web.getId() + "pager", web.getHomepager());
            PrefUtils.putString(MyApplication.getInstance(), web.getId() + "labelid", web.getLabelid().split(";")[0]);

        }
    }

    public static List<CusWeb> getDisplayWebs(){
        List<ListDataBase> displayWebs = DBManager.getDisplayWebs();
        GLOBALDISPLAYWEBS.clear();
        GLOBALDISPLAYWEBS_MAP.clear();
        //找到对应的CusWeb，找不到的记录从数据库删除
        for (ListDataBase ls : displayWebs) {
            // getCur holds the site id stored for this record.
            CusWeb cusWeb = GLOBALWEBS_MAP.get(ls.getCur());
            if (cusWeb!= null) {
                GLOBALDISPLAYWEBS.add(cusWeb);
                GLOBALDISPLAYWEBS_MAP.put(cusWeb.getId(),cusWeb);
            }else {
                // Each record whose id is not in the registry is deleted in its own transaction.
                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ls.deleteFromRealm();
                    }
                });
            }
        }
        // The same static list is returned each time and is cleared by the next call, so callers
        // keeping it see it change.
        return GLOBALDISPLAYWEBS;
    }

    public static List<CusWeb> getHideWebs(){
        List<ListDataBase> hideWebs = DBManager.getHideWebs();
        GLOBALHIDEWEBS.clear();
        GLOBALHIDEWEBS_MAP.clear();
        //找到对应的CusWeb，找不到的记录从数据库删除
        for (ListDataBase ls : hideWebs) {
            CusWeb cusWeb = GLOBALWEBS_MAP.get(ls.getCur());
            if (cusWeb != null) {
                GLOBALHIDEWEBS.add(cusWeb);
                GLOBALHIDEWEBS_MAP.put(cusWeb.getId(),cusWeb);
            }else {
                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ls.deleteFromRealm();
                    }
                });
            }
        }
        // Shares the behaviour of getDisplayWebs: the returned static list is cleared and refilled
        // on the next call.
        return GLOBALHIDEWEBS;
    }

    /**
     * Only DBManager is cleared here; the static display and hide lists keep their contents until
     * rebuilt.
     */
    public static void clearDisAndHideWebs(){
        DBManager.clearDisAndHideWebs();
    }




    /**
     * Looks a site up by id in the map filled by init; unknown ids give null.
     */
    public static CusWeb getWebFromType(String type){
        return GLOBALWEBS_MAP.get(type);
    }
    /**
     * Plain substring match on the site name; an empty marker matches every site.
     */
    public static List<CusWeb> getSortWebs(String marker) {
        List<CusWeb> list = new ArrayList<>();
        for (CusWeb cusWeb : GLOBALWEBS) {
            if (cusWeb.getWebname().contains(marker)) {
                list.add(cusWeb);
            }
        }
        return list;
    }
    /**
     * Keeps only sites whose names contain none of the six markers tested below.
     */
    public static List<CusWeb> getSortOtherWebs() {
        List<CusWeb> list = new ArrayList<>();
        for (CusWeb cusWeb : GLOBALWEBS) {
            if (cusWeb.getWebname().contains("美女")
                || cusWeb.getWebname().contains("失效")
                || cusWeb.getWebname().contains("\uD83D\uDE42")
                || cusWeb.getWebname().contains("\uD83C\uDE32")
                || cusWeb.getWebname().contains("漫画")
                || cusWeb.getWebname().contains("视频")){
            }else {
                list.add(cusWeb);
            }
        }
        return list;
    }
}
