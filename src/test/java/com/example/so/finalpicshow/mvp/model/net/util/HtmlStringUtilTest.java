/*
 * Checks HtmlStringUtil's rule strings on fixed inputs. getCusFormat turns a page URL into a
 * paging template with a {0} slot. getAbsURl makes links absolute against a page and a base.
 * getSelect and getString run "->"-chained jsoup select and extract rules.
 */
package com.example.so.finalpicshow.mvp.model.net.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The rule forms that every site's web4.xml entry is written in. */
@RunWith(RobolectricTestRunner.class)
public class HtmlStringUtilTest {

    @Test
    public void pagingTemplateLocatesRemovesAndFormats() {
        // locate finds the "." and format inserts "_{0}" before it. With "/", remove puts
        // "/page/{0}/" in place of the trailing slash. A bare format appends its text.
        assertEquals("http://h/a/123_{0}.html", HtmlStringUtil.getCusFormat("locate->.->1->format->_{0}", "http://h/a/123.html"));
        assertEquals("http://h/tag/x/page/{0}/", HtmlStringUtil.getCusFormat("locate->/->1->remove->/page/{0}/", "http://h/tag/x/"));
        assertEquals("http://h/list?p={0}", HtmlStringUtil.getCusFormat("format->?p={0}", "http://h/list"));
    }

    @Test
    public void linksAreMadeAbsolute() {
        String page = "https://h/a/b.html";
        assertEquals("https://cdn/x.jpg", HtmlStringUtil.getAbsURl("//cdn/x.jpg", page, "https://h"));
        assertEquals("https://h/x.jpg", HtmlStringUtil.getAbsURl("/x.jpg", page, "https://h"));
        assertEquals("https://h/a/x.jpg", HtmlStringUtil.getAbsURl("x.jpg", page, "https://h"));
        // A full URL inside the query string does not make the link absolute, so it still resolves
        // against the page's directory /a/.
        assertEquals("https://h/a/go?u=http://o/x", HtmlStringUtil.getAbsURl("go?u=http://o/x", page, "https://h"));
        // An empty link resolves to the base alone.
        assertEquals("https://h", HtmlStringUtil.getAbsURl("", page, "https://h"));
        // A link with a scheme other than http or https is returned unchanged.
        assertEquals("ftp://o/x.jpg", HtmlStringUtil.getAbsURl("ftp://o/x.jpg", page, "https://h"));
    }

    @Test
    public void selectAndExtractRulesChain() {
        Document doc = Jsoup.parse("<div class=list><ul><li><a href=\"/p/1.html\" data-big=\"\">One</a> <i>9P</i></li>"
                + "<li><a href=\"/p/2.html\" data-big=\"/big/2.jpg\">Two</a></li></ul></div>");

        assertEquals(2, HtmlStringUtil.getSelect(doc, "tag->div.list->tag->li").size());
        // The first li's data-big is empty, so "||" falls back to href. The second li's data-big
        // is filled and wins.
        assertEquals("/p/1.html", HtmlStringUtil.getString(doc.select("li").get(0), "tag->a->attr->data-big||href"));
        assertEquals("/big/2.jpg", HtmlStringUtil.getString(doc.select("li").get(1), "tag->a->attr->data-big||href"));
        // text->all takes the li's whole text, including nested tags, and "last->!" appends "!".
        assertEquals("One 9P!", HtmlStringUtil.getString(doc.select("li").get(0), "tag->li->text->all->last->!"));
        // The replace step takes a regex, here "\.html", then "x", then the replacement text.
        assertEquals("/p/1.htm", HtmlStringUtil.getString(doc.select("li").get(0), "tag->a->attr->href->replace->\\.html->x->.htm"));
        // A selector that matches nothing yields an empty string, not null.
        assertEquals("", HtmlStringUtil.getString(doc.select("li").get(0), "tag->em->attr->href"));
    }
}
