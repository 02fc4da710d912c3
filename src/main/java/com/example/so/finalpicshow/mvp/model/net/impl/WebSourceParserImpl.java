/*
 * Implements IWebSourceParser by handing each page kind to one of two helpers: WebSourceHelper
 * when the site's rule for that kind starts with "tag", and WebRegexSourceHelper otherwise.
 * getPicArticle_NextPage walks a gallery's later pages in one blocking loop, posting each new
 * batch of image links on RxBus as a CusCallBack and ending with a CusCallBack flagged as done.
 * getPicArticle_AllPage walks the same pages but gathers everything into one returned list. The
 * helpers are built from the CusWeb given to the constructor or to setWeb, one of which must come
 * before any other call.
 */
package com.example.so.finalpicshow.mvp.model.net.impl;

import android.util.Log;

import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.listener.CusCallBack;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.model.net.IWebSourceParser;
import com.example.so.finalpicshow.utils.RxBus;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/*
 * 所有内容均来自于页面源码提取
 */
public class WebSourceParserImpl implements IWebSourceParser {

    private WebSourceHelper mWebSourceHelper;
    private WebRegexSourceHelper mWebSourceRegexHelper;


    private CusWeb web;
    /**
     * Counts bad or repeated pages in the current getPicArticle_NextPage run. It is reset at the
     * start of each run but not after a good page, so bad pages count in total, not in a row.
     */
    private int retrycout = 0;
    /**
     * With 5, a run ends on its sixth bad page, since the test is retrycout > 5.
     */
    private static int toalRetryCout = 5;
    /**
     * The next page number. It starts at 2 because the first page is fetched separately, and each
     * call of getPicArticle_NextPage starts it again.
     */
    private int nextPage = 2;

    public WebSourceParserImpl(CusWeb web) {

        this.web = web;
        mWebSourceHelper = new WebSourceHelper(web);
        mWebSourceRegexHelper = new WebRegexSourceHelper(web);
    }

    /**
     * Leaves web and both helpers null; setWeb must be called before use.
     */
    public WebSourceParserImpl() {

    }

    public void setWeb(CusWeb web) {
        this.web = web;
        mWebSourceHelper = new WebSourceHelper(web);
        mWebSourceRegexHelper = new WebRegexSourceHelper(web);
    }

    @Override
    public List<PicDescription> getFirstArticle(String url, String htmlConten) {
        // Type 1 asks for the top-level album rules; only the URL is passed on.
        return web.getElearticle().startsWith("tag") ? mWebSourceHelper.getArticleSoure(url, 1) : mWebSourceRegexHelper.getArticleFromRegex(url, 1);
    }


    @Override
    public List<PicDescription> getSecondArticle(String url, String htmlConten) {

        return web.getElearticle_sub().startsWith("tag") ? mWebSourceHelper.getArticleSoure(url, 2) : mWebSourceRegexHelper.getArticleFromRegex(url, 2);
    }

    @Override
    public List<ReferImageUrl> getPicArticle(String url, String htmlConten) {

        return web.getElephtotolist().startsWith("tag") ? mWebSourceHelper.getPicListFromSoure(url, 1) : mWebSourceRegexHelper.getPicListFromRegex(url, 1);

    }


    @Override

    public void getPicArticle_NextPage(String s, String htmlConten) {
        List<ReferImageUrl> test = new ArrayList<>();
        boolean isurl2 = false;
        HashSet<String> urlRecords = new HashSet<>();
        boolean hasmore = true;
        // Counters are reset so each run starts at page 2 with no bad pages; urlRecords is local,
        // so earlier runs do not affect repeat detection.
        retrycout = 0;
        nextPage = 2;
        String url = "";
        String format = mWebSourceHelper.getFormat(s, web.getClassname());

        try {
            // With a "tag" next-page rule, the first page s is loaded through getWebSource only to
            // read its next-page link, which becomes the first address the loop uses; format is
            // not used in this mode.
            if ((web.getClassname().startsWith("tag"))) {
                String html = mWebSourceHelper.getWebSource(s);
                if ((web.getElephtotolist().startsWith("tag"))) {
                    Document document = Jsoup.parse(html);
                    url = mWebSourceHelper.getUrl(document, web.getClassname(), s);
                } else {
                    url = mWebSourceRegexHelper.getUrl_regex(html, s, web.getClassname());
                }
            }

            Log.i("ddddddawdff", url);

            do {
                if (!(web.getClassname().startsWith("tag"))) {
                    // Page-number mode: nextPage 2 fills the site's pattern with 2. The number
                    // only advances after a new page, so a bad page is requested again with the
                    // same number.
                    url = MessageFormat.format(format, nextPage);
                    Log.i("aegeaeewsd", url);
                }

                ArrayList<ReferImageUrl> strings = null;
                if ((web.getElephtotolist().startsWith("tag"))) {
                    strings = (ArrayList<ReferImageUrl>) mWebSourceHelper.getPicListFromSoure(url, 2);
                } else {
                    strings = (ArrayList<ReferImageUrl>) mWebSourceRegexHelper.getPicListFromRegex(url, 2);
                }

                // Type 2 lists end with a next-page entry. Page-number mode discards it, and "tag"
                // mode takes its image URL as the address for the next pass.
                if (!(web.getClassname().startsWith("tag"))) {
                    //如果说是URL
                    Log.i("aegeaee", "remove1" + strings.size());
                    strings.remove(strings.size() - 1);
                    Log.i("aegeaee", "remove1" + strings.size());
                } else {
                    ReferImageUrl lastUrl = strings.remove(strings.size() - 1);
                    url = lastUrl.getImgUrl();
                }

                // A page is new when it has entries, its first image URL is longer than 5
                // characters, and that URL is not in urlRecords; anything else adds one to
                // retrycout.
                if (!(strings == null || strings.size() <= 0)) {
                    if (strings.get(0).getImgUrl().length() > 5) {
                        if (urlRecords.contains(strings.get(0).getImgUrl())) {
                            retrycout++;
                            if (retrycout > toalRetryCout) {
                                hasmore = false;
                            }
                        } else {
                            Log.i("addccdd", "remove1" + strings.size());
                            if (Constant.BUG_COTINUE) {
                                RxBus.getInstance().post(new CusCallBack(strings));
                            }
                            // All URLs of a new page go into urlRecords, so a later page that
                            // starts with one of them counts as a repeat.
                            nextPage++;
                            for (ReferImageUrl ss : strings) {
                                urlRecords.add(ss.getImgUrl());
                            }
                        }
                    } else {
                        retrycout++;
                        if (retrycout > toalRetryCout) {
                            hasmore = false;
                        }
                    }
                } else {
                    retrycout++;
                    if (retrycout > toalRetryCout) {
                        hasmore = false;
                    }
                }


                if (isurl2) {
                    hasmore = true;
                }
                // The last pass posts its own list with the done flag. When Constant.BUG_COTINUE
                // is false, the loop makes a single pass.
                if (!hasmore) {
                    RxBus.getInstance().post(new CusCallBack(strings, true));
                }
            }
            while (hasmore && Constant.BUG_COTINUE);


        } catch (Exception e) {
            Log.i("aeedsexx", "erro: " + e.getMessage());
            // A failed page ends the run, and subscribers are told so.
            RxBus.getInstance().post(new CusCallBack(null, true));
        }
    }

    @Override
    public ArrayList<ReferImageUrl> getPicArticle_AllPage(String s, String htmlConten) {
        // Blocking collection: page s first, then pages 2, 3, … from the site's number pattern. A
        // page that fails is requested again with the same number, and ten failures in a row end
        // the run.
        ArrayList<ReferImageUrl> outList = new ArrayList<>();
        boolean hasmore = true;
        // As in getPicArticle_NextPage, the page counter starts again at 2 on every call.
        int i = 2;
        String format = mWebSourceHelper.getFormat(s, web.getClassname());
        String last = "";
        try {
            outList.addAll(mWebSourceHelper.getPicListFromSoure(s, 1));
            int retryCount = 10;
            do {
                String url = MessageFormat.format(format, i);
                ArrayList<ReferImageUrl> strings = (ArrayList<ReferImageUrl>) mWebSourceHelper.getPicListFromSoure(url, 1);
                if (strings == null || strings.size() <= 0) {
                    //连接返回空
                    retryCount--;
                    if (retryCount == 0) {
                        hasmore = false;
                    }
                } else {
                    //连接没问题
                    if (!strings.get(0).getImgUrl().equals(last)) {
                        // Only the previous page's first image is compared, so a page that repeats
                        // the one just before counts as a failure.
                        last = strings.get(0).getImgUrl();
                        outList.addAll(strings);
                        i++;
                        retryCount = 10;
                    } else {
                        retryCount--;
                        if (retryCount == 0) {
                            hasmore = false;
                        }
                    }
                }

            } while (hasmore);
        } catch (Exception e) {
            //获取链接错误
            e.printStackTrace();
        }

        // An exception ends the loop but keeps the images gathered so far.
        return outList;
    }

}
