/*
 * Reads and writes the app's Realm-stored site lists, collections and likes through static
 * methods, each of which opens the default Realm instance. Site rows (ListDataBase) keep a web id
 * in cur and a type code: 1 for shown and 2 for hidden. saveWebsToDB replaces all site rows, while
 * saveWebToDB appends one hidden row. Collection rows become PicDescription items. Like rows keyed
 * by an int type are added, removed and mapped back to CusWeb objects through WebManager.
 */
package com.example.so.finalpicshow.mvp.model.db;

import android.util.Log;

import com.example.so.finalpicshow.mvp.bean.CollectBase;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.LikeDataBase;
import com.example.so.finalpicshow.mvp.bean.ListDataBase;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.huaban.OfferBean;
import com.example.so.finalpicshow.mvp.model.WebManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DBManager {

    /**
     * Collects the type of every OfferBean row; the set drops duplicates, so several offers of one
     * type give a single entry.
     */
    public static HashSet<String> getActiveWeb()
    {
        HashSet<String> activeTypes = new HashSet<>();
        RealmResults<OfferBean> all= Realm.getDefaultInstance().
                where(OfferBean.class).findAll();
        for(int i=0;i<all.size();i++)
        {
            activeTypes.add(all.get(i).getType());
        }
        return activeTypes;
    }

    public static List<ListDataBase> getDisplayWebs()
    {
        // Type 1 marks a shown site, the same code saveWebsToDB writes for the displays list.
        RealmResults<ListDataBase> dbs = Realm.getDefaultInstance().where(ListDataBase.class).equalTo("type",1).findAll();
        List<ListDataBase> displays = new ArrayList<>();
        for(ListDataBase db:dbs)
        {
            displays.add(db);
        }
        return displays;
    }

    public static List<ListDataBase> getHideWebs()
    {
        // Type 2 marks a hidden site, as written by saveWebsToDB for hides and by saveWebToDB.
        RealmResults<ListDataBase> dbs = Realm.getDefaultInstance().where(ListDataBase.class).equalTo("type",2).findAll();
        List<ListDataBase> hides = new ArrayList<>();
        for(ListDataBase db:dbs)
        {
            hides.add(db);
        }
        return hides;
    }

    /**
     * Removes every ListDataBase row, shown and hidden alike, in one transaction.
     */
    public static void clearDisAndHideWebs()
    {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(ListDataBase.class);
            }
        });
    }

    public static void saveWebsToDB(List<CusWeb> hides,List<CusWeb> displays)
    {
        // Rows are built before any transaction opens; cur takes each web's id and type records
        // which list the web came from.
        final List<ListDataBase> displayList = new ArrayList<>();
        final List<ListDataBase> hideList = new ArrayList<>();
        for(int i=0;i<hides.size();i++)
        {
            ListDataBase dataBase = new ListDataBase();
            dataBase.setCur(hides.get(i).getId());
            dataBase.setType(2);
            hideList.add(dataBase);
        }
        for(int i=0;i<displays.size();i++)
        {
            ListDataBase dataBase = new ListDataBase();
            dataBase.setCur(displays.get(i).getId());
            dataBase.setType(1);
            displayList.add(dataBase);
        }

        // The delete and the insert run as two separate transactions, so the table is empty
        // between them, and if the insert fails the old rows have already been removed.
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(ListDataBase.class);
            }
        });

        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Shown rows are inserted ahead of hidden ones; both sets end up in the same
                // table, told apart only by type.
                realm.copyToRealm(displayList);
                realm.copyToRealm(hideList);
            }
        });
    }

    public static void saveWebToDB(CusWeb cusWeb)
    {
        // Appends one hidden row without removing or checking existing rows, so calling it twice
        // for the same web stores two rows.
        final ListDataBase dataBase = new ListDataBase();
        dataBase.setCur(cusWeb.getId());
        dataBase.setType(2);//隐藏
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(dataBase);
            }
        });
    }

    public static List<PicDescription> getCollectFromDB(int type)
    {
        // Only url, thumbnail and title carry over into each PicDescription; no matching rows
        // gives an empty list.
        RealmResults<CollectBase> backList = Realm.getDefaultInstance().where(CollectBase.class).equalTo("type",type).findAll();

        List<PicDescription> list = new ArrayList<>();
        for(CollectBase coleectBase:backList)
        {
            PicDescription p = new PicDescription();
            p.setAlbum_url(coleectBase.getUrl());
            p.setThumbnail_image(coleectBase.getThumbnail());
            p.setTitle(coleectBase.getTitle());
            list.add(p);
        }
        return list;
    }

    public static void deleteLikeToDB(int type)
    {
        final RealmResults<LikeDataBase> backList = Realm.getDefaultInstance().where(LikeDataBase.class).equalTo("type",type).findAll();
        // No transaction is opened when there is nothing of this type to delete.
        if(backList.size()!=0)
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                backList.deleteAllFromRealm();
            }
        });
    }

    public static void saveLikeToDB(int type)
    {
        final RealmResults<LikeDataBase> backList = Realm.getDefaultInstance().where(LikeDataBase.class).equalTo("type",type).findAll();
        final LikeDataBase likeDataBase = new LikeDataBase();
        likeDataBase.setType(type);
        Log.i("coleect", "collect: "+(backList==null));
        // Inserts only when no like of this type exists yet, so repeated calls keep a single row
        // per type.
        if(backList.size()<=0){
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(likeDataBase);
                }
            });
        }
    }

    /**
     * The stored int type is turned into a string to look up its web; a like whose site is gone
     * is left out.
     */
    public static List<CusWeb> getLikeFromDB()
    {
        RealmResults<LikeDataBase> backList = Realm.getDefaultInstance().where(LikeDataBase.class).findAll();
        List<CusWeb> list = new ArrayList<>();
        for(LikeDataBase likeDataBase:backList)
        {
            CusWeb cusWeb = WebManager.getWebFromType(likeDataBase.getType()+"");
            if (cusWeb != null)
                list.add(cusWeb);
        }
        return list;
    }
}
