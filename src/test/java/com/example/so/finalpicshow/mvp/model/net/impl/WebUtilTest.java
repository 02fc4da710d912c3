/*
 * Drives the WebUtil singleton's hidden WebView through Robolectric's ShadowWebView. getSrc queues
 * a URL with a callback. The test checks that only one URL is loaded at a time, that a page's
 * source arrives through the "local_obj" JavaScript bridge, and that the next queued URL is loaded
 * only once the main looper runs. The showSource and webView helpers reach private members by
 * reflection, and AlbumAndViewerTest reuses them to feed pages into the same WebView.
 */
package com.example.so.finalpicshow.mvp.model.net.impl;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The crawler's hidden WebView for "webview" sites: one page at a time, each source to its own task. */
@RunWith(RobolectricTestRunner.class)
public class WebUtilTest {

    @Test
    public void queuedPagesLoadOneAtATimeAndEachSourceReachesItsOwnTask() throws Exception {
        WebUtil util = WebUtil.getInstance();
        // init takes the application context and is called before any getSrc.
        util.init(RuntimeEnvironment.getApplication());
        final List<String> got = new ArrayList<>();
        util.getSrc("http://127.0.0.1/a", src -> got.add("a:" + src));
        util.getSrc("http://127.0.0.1/b", src -> got.add("b:" + src));

        ShadowWebView web = shadowOf(webView(util));
        // Of the two queued URLs, only the first has been loaded.
        assertEquals("http://127.0.0.1/a", web.getLastLoadedUrl());
        // A load error for a sub-resource (not the main frame) must not move the queue on. A third
        // URL queued after it waits, and a stays the last loaded.
        web.getWebViewClient().onReceivedError(webView(util), imageOfThePage(), null);
        util.getSrc("http://127.0.0.1/c", src -> got.add("c:" + src));
        assertEquals("http://127.0.0.1/a", web.getLastLoadedUrl());

        showSource(web, "<html>A</html>");
        // Delivering a's source does not load b at once. The next load is posted and happens only
        // when the main looper is idled.
        assertEquals("http://127.0.0.1/a", web.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/b", web.getLastLoadedUrl());

        showSource(web, "<html>B</html>");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/c", web.getLastLoadedUrl());
        showSource(web, "<html>C</html>");
        // Each callback receives only its own page's source, in queue order a, b, c.
        assertEquals("[a:<html>A</html>, b:<html>B</html>, c:<html>C</html>]", got.toString());
    }

    /**
     * A request for an image of the page: isForMainFrame is false, which is the case the error
     * test needs.
     */
    private static WebResourceRequest imageOfThePage() {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse("http://127.0.0.1/missing.png");
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    /** What the page's script does in onPageFinished: hand its HTML to the "local_obj" bridge. */
    public static void showSource(ShadowWebView web, String html) throws Exception {
        // The bridge is the object WebUtil registered under "local_obj". getDeclaredMethod finds
        // showSource only if it is declared on that object's own class, and setAccessible lets it
        // be called even when it is not public.
        Object bridge = web.getJavascriptInterface("local_obj");
        Method show = bridge.getClass().getDeclaredMethod("showSource", String.class);
        show.setAccessible(true);
        show.invoke(bridge, html);
    }

    public static WebView webView(WebUtil util) throws Exception {
        // mWebView is private, so the field is read by reflection.
        Field f = WebUtil.class.getDeclaredField("mWebView");
        f.setAccessible(true);
        return (WebView) f.get(util);
    }
}
