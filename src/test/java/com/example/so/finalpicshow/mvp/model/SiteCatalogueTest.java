/*
 * Checks how the sites read from web4.xml-style XML are exposed by WebManager, and how DBManager
 * keeps displayed and hidden sites, collected albums and likes in Realm. Before each test, setUp
 * empties the three Realm tables and installs two sites, 100 and 101, through Sites.install. Each
 * test then writes through DBManager and reads back through WebManager or DBManager. The expected
 * lists are built from the CusWeb objects that WebManager.getWebFromType returns.
 */
package com.example.so.finalpicshow.mvp.model;

import com.example.so.finalpicshow.Sites;
import com.example.so.finalpicshow.mvp.bean.CollectBase;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.LikeDataBase;
import com.example.so.finalpicshow.mvp.bean.ListDataBase;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.model.db.DBManager;
import com.example.so.finalpicshow.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sites of a/web4.xml and what Realm keeps about them. */
@RunWith(RobolectricTestRunner.class)
public class SiteCatalogueTest {

    @Before
    public void setUp() throws Exception {
        // Emptying the list, collect and like tables first means each test sees only the rows it
        // writes itself, so the order, hidden-site and like assertions don't pick up leftovers.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.delete(ListDataBase.class);
            realm.delete(CollectBase.class);
            realm.delete(LikeDataBase.class);
        });
        // The XML is built to exercise the loader: an escaped "&amp;", ';'-separated label and
        // labelid values, a labelid padded with newlines and spaces, an unknown tag, and a second
        // site with no homeurl.
        Sites.install("<url>\n  <id>100</id>\n  <webname>美女 A</webname>\n  <homeurl>http://127.0.0.1/a/{1}/{0}.html</homeurl>\n"
                    + "  <homepager>1</homepager>\n  <label>all;new</label>\n  <labelid>3;7</labelid>\n  <unknown>x</unknown>\n</url>\n"
                    + "<url>\n  <id>101</id>\n  <webname>B &amp; C</webname>\n  <homepager>2</homepager>\n"
                    + "  <label>one</label>\n  <labelid>\n    9\n  </labelid>\n</url>\n", "");
    }

    @Test
    public void webXmlGivesEverySiteByIdAndSeedsItsPageAndLabel() {
        assertEquals("美女 A", WebManager.getWebFromType("100").getWebname());
        assertEquals("http://127.0.0.1/a/{1}/{0}.html", WebManager.getWebFromType("100").getHomeurl());
        assertEquals("B & C", WebManager.getWebFromType("101").getWebname());
        // The two url entries give exactly two sites.
        assertEquals(2, WebManager.GLOBALWEBS.size());

        // The seeded preferences are keyed by the site id followed by "pager" or "labelid". From
        // "3;7" only the first id, 3, is stored, and site 101's padded labelid comes back trimmed
        // as "9".
        assertEquals("1", PrefUtils.getString(RuntimeEnvironment.getApplication(), "100pager", null));
        assertEquals("3", PrefUtils.getString(RuntimeEnvironment.getApplication(), "100labelid", null));
        assertEquals("2", PrefUtils.getString(RuntimeEnvironment.getApplication(), "101pager", null));
        assertEquals("9", PrefUtils.getString(RuntimeEnvironment.getApplication(), "101labelid", null));
    }

    @Test
    public void displayedAndHiddenSitesKeepTheirOrderAndGoneSitesAreDropped() {
        CusWeb a = WebManager.getWebFromType("100");
        CusWeb b = WebManager.getWebFromType("101");
        CusWeb gone = new CusWeb();
        gone.setId("999");
        // The first list passed to saveWebsToDB becomes the hidden sites and the second the
        // displayed ones, in the given order. saveWebToDB then adds single sites to the hidden
        // rows, including one with id 999, which no installed site has.
        DBManager.saveWebsToDB(new ArrayList<>(), Arrays.asList(b, a));
        DBManager.saveWebToDB(gone);
        DBManager.saveWebToDB(a);

        // Display order is b then a, as saved. Only a comes back as hidden, so the 999 row that
        // matches no installed site is left out.
        assertEquals(Arrays.asList(b, a), WebManager.getDisplayWebs());
        assertEquals(Arrays.asList(a), WebManager.getHideWebs());
        assertEquals(1, DBManager.getHideWebs().size());

        // A second saveWebsToDB replaces both lists rather than adding to them, so a is now the
        // only displayed site and b the only hidden one.
        DBManager.saveWebsToDB(Arrays.asList(b), Arrays.asList(a));
        assertEquals(Arrays.asList(a), WebManager.getDisplayWebs());
        assertEquals(Arrays.asList(b), WebManager.getHideWebs());
    }

    @Test
    public void collectedAlbumsOfASiteComeBackAsAlbums() {
        // The rows are written straight into Realm, so only the read path is tested. Two rows of
        // type 100 sit around one row of type 101.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.copyToRealm(collect(100, "http://127.0.0.1/album/1", "t1"));
            realm.copyToRealm(collect(101, "http://127.0.0.1/album/2", "t2"));
            realm.copyToRealm(collect(100, "http://127.0.0.1/album/3", "t3"));
        });

        // getCollectFromDB keeps only rows of the given type and maps each one to a PicDescription
        // (url to album url, thumbnail to thumbnail image, title to title), keeping insertion
        // order t1 then t3.
        List<PicDescription> albums = DBManager.getCollectFromDB(100);

        assertEquals(2, albums.size());
        assertEquals("http://127.0.0.1/album/1", albums.get(0).getAlbum_url());
        assertEquals("http://127.0.0.1/album/1.jpg", albums.get(0).getThumbnail_image());
        assertEquals("t1", albums.get(0).getTitle());
        assertEquals("t3", albums.get(1).getTitle());
    }

    @Test
    public void aSiteIsLikedOnceAndUnlikedWhole() {
        DBManager.saveLikeToDB(100);
        DBManager.saveLikeToDB(101);
        // Liking 100 a second time must not add a second entry.
        DBManager.saveLikeToDB(100);

        assertEquals(Arrays.asList(WebManager.getWebFromType("100"), WebManager.getWebFromType("101")), DBManager.getLikeFromDB());

        DBManager.deleteLikeToDB(100);
        assertEquals(Arrays.asList(WebManager.getWebFromType("101")), DBManager.getLikeFromDB());
        // Deleting removes every like row of type 100, not just one, as this direct Realm query
        // checks.
        assertTrue(Realm.getDefaultInstance().where(LikeDataBase.class).equalTo("type", 100).findAll().isEmpty());
    }

    private static CollectBase collect(int type, String url, String title) {
        CollectBase c = new CollectBase();
        c.setType(type);
        c.setUrl(url);
        c.setThumbnail(url + ".jpg");
        c.setTitle(title);
        return c;
    }
}
