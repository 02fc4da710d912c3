/*
 * Runs CusGet against pages served by a local PageServer for four sites installed from SITES. The
 * first site uses "tag->" selector rules, the second "regex->" rules, the third has classname
 * "json" with "$." path rules, and the fourth has a classname that names CusCrawAdapter. Each test
 * puts pages on the server under fixed paths and builds a CusGet from a site id and its CusWeb. It
 * reads the results with toBlocking().first() from getHomePage or getAbulm, or calls
 * downLoad_pic_urls directly. The assertions check titles, absolute album and thumbnail links,
 * Refer values, and the requests the server recorded.
 */
package com.example.so.finalpicshow.mvp.model.net;

import com.example.so.finalpicshow.PageServer;
import com.example.so.finalpicshow.Sites;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.model.WebManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A site's pages, fetched from the test's own server and parsed by the site's rules, as the presenter asks for them. */
@RunWith(RobolectricTestRunner.class)
public class CrawlerTest {

    /**
     * In each rule, "->" chains steps and "||" gives alternatives: "attr->data-src||src" reads
     * data-src and falls back to src. The classname value "locate->.->1->format->_{0}" builds the
     * paging template that the album test follows. The regex site cuts out the ul with id "list"
     * and splits it into li items; its url, title and thumbnail rules then strip the matched
     * prefix with replace. Ids -1 and -2 are looked up as the strings "-1" and "-2".
     */
    private static final String SITES = ""
            + "<url><id>200</id><webname>选择器</webname><albumurl>ROOT</albumurl><charset>utf-8</charset>"
            + "<homeurl>ROOT/list/{1}/{0}.html</homeurl><searchurl>ROOT/search?p={0}&amp;q={1}</searchurl>"
            + "<homepager>1</homepager><label>A</label><labelid>cat</labelid>"
            + "<elearticle>tag->div.item</elearticle><eleurl>tag->a->attr->href</eleurl><eletitle>tag->a->text</eletitle>"
            + "<elethumbnail>tag->img->attr->data-src||src</elethumbnail>"
            + "<elephtotolist>tag->div.pics img</elephtotolist><eleimgsrc>tag->img->attr->src</eleimgsrc>"
            + "<classname>locate->.->1->format->_{0}</classname></url>\n"
            + "<url><id>201</id><webname>正则</webname><albumurl>ROOT</albumurl><homepager>1</homepager><labelid>x</labelid>"
            + "<elearticle>regex->&lt;ul id=\"list\">[\\s\\S]*?&lt;/ul>->list->&lt;li>[\\s\\S]*?&lt;/li></elearticle>"
            + "<eleurl>href=\"[^\"]*\"->replace->href=\"|\"->x->null</eleurl>"
            + "<eletitle>&lt;b>[^&lt;]*->replace->&lt;b>->x->null</eletitle>"
            + "<elethumbnail>src=\"[^\"]*\"->replace->src=\"|\"->x->null</elethumbnail>"
            + "<elephtotolist>regex->&lt;div id=\"pics\">[\\s\\S]*?&lt;/div>->list->/img/[^\"]*\\.jpg</elephtotolist>"
            + "<classname>locate->.->1->format->_{0}</classname></url>\n"
            + "<url><id>-1</id><webname>json</webname><albumurl>ROOT</albumurl><homepager>1</homepager><labelid>x</labelid>"
            + "<classname>json</classname><eletitle>$.data[*].title</eletitle><eleurl>$.data[*].link</eleurl>"
            + "<elethumbnail>$.data[*].cover</elethumbnail><eleimgsrc>$.images[*]</eleimgsrc></url>\n"
            + "<url><id>-2</id><webname>adapter</webname><albumurl>ROOT</albumurl><homepager>1</homepager><labelid>x</labelid>"
            + "<classname>com.example.so.finalpicshow.mvp.model.net.CusCrawAdapter</classname>"
            + "<elearticle>tag->div.item</elearticle><eleurl>tag->a->attr->href</eleurl><eletitle>tag->a->text</eletitle>"
            + "<elethumbnail>tag->img->attr->src</elethumbnail>"
            + "<elephtotolist>tag->div.pics img</elephtotolist><eleimgsrc>tag->img->attr->src</eleimgsrc></url>\n";

    /**
     * A new server is made for each test, so served pages and recorded requests never carry over
     * between tests.
     */
    private PageServer server;

    @Before
    public void setUp() throws Exception {
        server = new PageServer();
        Sites.install(SITES, server.root());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Joins the album fragments, in order, inside a single html body.
     */
    private static String items(String... albums) {
        StringBuilder page = new StringBuilder("<html><body>");
        for (String album : albums) {
            page.append(album);
        }
        return page.append("</body></html>").toString();
    }

    /**
     * Reduces images to their URLs, so order and content can be compared as one list string.
     */
    private static List<String> urls(List<ReferImageUrl> images) {
        List<String> urls = new ArrayList<>();
        for (ReferImageUrl image : images) {
            urls.add(image.getImgUrl());
        }
        return urls;
    }

    /**
     * Title, album URL and thumbnail, joined by single spaces. An empty title therefore leaves a
     * leading space, as in the regex test.
     */
    private static String album(PicDescription p) {
        return p.getTitle() + " " + p.getAlbum_url() + " " + p.getThumbnail_image();
    }

    @Test
    public void selectorSiteGivesLabelPagesAndSearchWithAbsoluteLinks() throws Exception {
        server.put("/list/cat/1.html", items(
                "<div class=item><a href=\"/album/7.html\">Seven</a><img data-src=\"//127.0.0.1/t/7.jpg\" src=\"x.gif\"></div>",
                "<div class=item><a href=\"album/8.html\">Eight</a><img src=\"/t/8.jpg\"></div>"));
        // The relative thumbnail "t9.jpg" resolves against /list/cat/, giving root +
        // "/list/cat/t9.jpg".
        server.put("/list/cat/2.html", items("<div class=item><a href=\"ROOT/album/9.html\">Nine</a><img src=\"t9.jpg\"></div>"));
        // The search path is keyed by the UTF-8 percent-encoding that URLEncoder.encode gives for
        // the search word under the site's utf-8 charset, so the crawler must request exactly that
        // encoded query.
        server.put("/search?p=1&q=%E7%8C%AB", items("<div class=item><a href=\"/album/5.html\">Cat</a><img src=\"/t/5.jpg\"></div>"));
        CusWeb web = WebManager.getWebFromType("200");
        CusGet get = new CusGet(200, web);
        String root = server.root();

        // MessageFormat fills {0} with the page and {1} with the label, so "1" and "cat" give root
        // + "/list/cat/1.html".
        List<PicDescription> first = get.getHomePage(MessageFormat.format(web.getHomeurl(), "1", "cat")).toBlocking().first();
        List<PicDescription> next = get.getHomePage(MessageFormat.format(web.getHomeurl(), "2", "cat")).toBlocking().first();
        // Here {0} is the int 1, which MessageFormat writes as "1", giving "/search?p=1&q="
        // followed by the encoded word.
        List<PicDescription> found = get.getHomePage(MessageFormat.format(web.getSearchurl(), 1, URLEncoder.encode("猫", web.getCharset()))).toBlocking().first();

        assertEquals(2, first.size());
        assertEquals("Seven " + root + "/album/7.html http://127.0.0.1/t/7.jpg", album(first.get(0)));
        assertEquals("Eight " + root + "/list/cat/album/8.html " + root + "/t/8.jpg", album(first.get(1)));
        // Each album's Refer is the list page it was parsed from.
        assertEquals(root + "/list/cat/1.html", first.get(0).getRefer());
        assertEquals("Nine " + root + "/album/9.html " + root + "/list/cat/t9.jpg", album(next.get(0)));
        assertEquals("Cat " + root + "/album/5.html " + root + "/t/5.jpg", album(found.get(0)));
        // The first recorded request pairs the requested path with the site root, after a space.
        assertEquals("/list/cat/1.html " + root, server.requests.get(0));
    }

    @Test
    public void regexSiteGivesItsListAndAnAlbumsImages() throws Exception {
        // The menu link sits before the list block, so the regex never sees it. The second item
        // has no b or img tag. The third item's relative "r/2.html" resolves against /r/ to
        // /r/r/2.html.
        server.put("/r/list.html", "<p>menu <a href=\"/no\">x</a></p><ul id=\"list\">"
                + "<li><a href=\"/r/1.html\"><b>One</b><img src=\"/c/1.jpg\"></a></li>"
                + "<li><a href=\"/r/0.html\"><i>untitled</i></a></li>"
                + "<li><a href=\"r/2.html\"><b>Two</b><img src=\"/c/2.jpg\"></a></li></ul>");
        // A page without the list block must give empty results from both getHomePage and
        // getAbulm, as the assertions below require.
        server.put("/r/none.html", "<p>no list here</p>");
        // The logo image lies outside the div with id "pics", so the photo-list regex leaves it
        // out and only a.jpg and b.jpg are returned.
        server.put("/r/1.html", "<img src=\"/img/logo.jpg\"><div id=\"pics\"><img src=\"/img/a.jpg\"><img src=\"/img/b.jpg\"></div>");
        CusGet get = new CusGet(201, WebManager.getWebFromType("201"));
        String root = server.root();

        List<PicDescription> list = get.getHomePage(root + "/r/list.html").toBlocking().first();
        List<ReferImageUrl> images = get.getAbulm(root + "/r/1.html").toBlocking().first();

        assertEquals(3, list.size());
        assertEquals("One " + root + "/r/1.html " + root + "/c/1.jpg", album(list.get(0)));
        // An item whose title and thumbnail rules match nothing still gives an entry. Its title is
        // empty and its empty thumbnail becomes the site root, the same way getAbsURl turns ""
        // into the base.
        assertEquals(" " + root + "/r/0.html " + root, album(list.get(1)));
        assertEquals("Two " + root + "/r/r/2.html " + root + "/c/2.jpg", album(list.get(2)));
        assertEquals(0, get.getHomePage(root + "/r/none.html").toBlocking().first().size());
        assertEquals(0, get.getAbulm(root + "/r/none.html").toBlocking().first().size());
        assertEquals("[" + root + "/img/a.jpg, " + root + "/img/b.jpg]", urls(images).toString());
        // Each image's Refer is the album page it came from.
        assertEquals(root + "/r/1.html", images.get(0).getRefer());
    }

    @Test
    public void anAlbumGivesTheImagesOfAllItsPagesByTheClassnameRule() throws Exception {
        // By the classname rule, page n of 7.html is 7_n.html. Pages 1 to 3 are served and no
        // 7_4.html exists.
        server.put("/album/7.html", "<div class=pics><img src=\"/i/1.jpg\"><img src=\"/i/2.jpg\"></div>");
        server.put("/album/7_2.html", "<div class=pics><img src=\"/i/3.jpg\"><img src=\"/i/4.jpg\"></div>");
        server.put("/album/7_3.html", "<div class=pics><img src=\"/i/5.jpg\"></div>");
        CusGet get = new CusGet(200, WebManager.getWebFromType("200"));
        String root = server.root();

        // downLoad_pic_urls runs synchronously and returns the images of 7.html, 7_2.html and
        // 7_3.html in page order, five in all.
        List<ReferImageUrl> images = get.downLoad_pic_urls(root + "/album/7.html");

        assertEquals("[" + root + "/i/1.jpg, " + root + "/i/2.jpg, " + root + "/i/3.jpg, " + root + "/i/4.jpg, "
                + root + "/i/5.jpg]", urls(images).toString());
        // The third image was found on 7_2.html, so that page, not 7.html, is its Refer.
        assertEquals(root + "/album/7_2.html", images.get(2).getRefer());
    }

    @Test
    public void jsonSiteGivesItsItemsThroughJsonAdapter() throws Exception {
        // The list JSON holds the title, link and cover per item, which the "$.data[*]" rules read
        // position by position.
        server.put("/api/list.json", "{\"data\":[{\"title\":\"J1\",\"link\":\"ROOT/api/a1.json\",\"cover\":\"ROOT/c1.jpg\"},"
                + "{\"title\":\"J2\",\"link\":\"ROOT/api/a2.json\",\"cover\":\"ROOT/c2.jpg\"}]}");
        server.put("/api/a1.json", "{\"images\":[\"ROOT/i/j1.jpg\",\"ROOT/i/j2.jpg\"]}");
        CusGet get = new CusGet(-1, WebManager.getWebFromType("-1"));
        String root = server.root();

        List<PicDescription> list = get.getHomePage(root + "/api/list.json").toBlocking().first();
        // The album URL read from the list is fed straight back into getAbulm, so the json rules
        // serve both the list and the album.
        List<ReferImageUrl> images = get.getAbulm(list.get(0).getAlbum_url()).toBlocking().first();

        assertEquals("J1 " + root + "/api/a1.json " + root + "/c1.jpg", album(list.get(0)));
        assertEquals("J2 " + root + "/api/a2.json " + root + "/c2.jpg", album(list.get(1)));
        assertEquals("[" + root + "/i/j1.jpg, " + root + "/i/j2.jpg]", urls(images).toString());
    }

    @Test
    public void aSiteWhoseClassnameNamesCusCrawAdapterIsParsedByIt() throws Exception {
        server.put("/c/list.html", items("<div class=item><a href=\"/c/1.html\">C1</a><img src=\"/c/1.jpg\"></div>"));
        server.put("/c/1.html", "<div class=pics><img src=\"/i/c1.jpg\"></div>");
        CusGet get = new CusGet(-2, WebManager.getWebFromType("-2"));
        String root = server.root();

        List<PicDescription> list = get.getHomePage(root + "/c/list.html").toBlocking().first();
        List<ReferImageUrl> images = get.getAbulm(list.get(0).getAlbum_url()).toBlocking().first();

        assertEquals("C1 " + root + "/c/1.html " + root + "/c/1.jpg", album(list.get(0)));
        assertEquals("[" + root + "/i/c1.jpg]", urls(images).toString());
        // The adapter site's first request also carries the site root after the path.
        assertTrue(server.requests.get(0).endsWith(" " + root));
    }
}
