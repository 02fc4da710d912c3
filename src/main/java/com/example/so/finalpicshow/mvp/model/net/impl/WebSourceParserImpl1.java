/*
 * Implements IWebSourceParser over HTML the caller supplies, parsing it with WebSourceHelper1 when
 * the site's rule starts with "tag" and with WebRegexSourceHelper otherwise. Paging is
 * asynchronous. Each getPicArticle_NextPage call loads one page through WebUtil.getSrc, posts that
 * page's new image links on RxBus as a CusCallBack, and advances nextPage for the next call; it
 * posts a done CusCallBack instead when the page is empty or repeats. getPicArticle_AllPage
 * downloads images to external storage and starts doRecy2, a chain in which each page's handler
 * posts the next page's request to the main thread. urlRecords and nextPage live on the instance
 * and are shared by all of these calls.
 */
package com.example.so.finalpicshow.mvp.model.net.impl;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.listener.CusCallBack;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.model.net.IWebSourceParser;
import com.example.so.finalpicshow.utils.RxBus;
import com.example.so.finalpicshow.utils.okdownload.ReqProgressCallBack;
import com.example.so.finalpicshow.utils.okdownload.RequestManager;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 直接取某一块源码,而不只是集合
 */
public class WebSourceParserImpl1 implements IWebSourceParser {

    private WebSourceHelper1 mWebSourceHelper;
    private WebRegexSourceHelper mWebSourceRegexHelper;
    /**
     * Main-thread handler; each doRecy2 step is posted through it, so WebUtil.getSrc is started on
     * the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private CusWeb web;
    private int retrycout = 0;
    private static int toalRetryCout = 5;
    /**
     * Page number for the next doRecy call. Nothing in this class resets it, so a second
     * getPicArticle_NextPage run continues from where the first stopped.
     */
    private int nextPage = 2;

    public WebSourceParserImpl1() {

    }

    public void setWeb(CusWeb web) {
        this.web = web;
        mWebSourceHelper = new WebSourceHelper1(web);
        mWebSourceRegexHelper = new WebRegexSourceHelper(web);
    }

    public WebSourceParserImpl1(CusWeb web) {

        this.web = web;
        mWebSourceHelper = new WebSourceHelper1(web);
        mWebSourceRegexHelper = new WebRegexSourceHelper(web);
    }


    @Override
    public List<PicDescription> getFirstArticle(String url, String HtmlContent) {

        // The HTML is passed on only on the "tag" path; the regex helper gets the URL alone.
        return web.getElearticle().startsWith("tag") ? mWebSourceHelper.getArticleSoure(url, HtmlContent, 1) : mWebSourceRegexHelper.getArticleFromRegex(url, 1);
    }

    @Override
    public List<PicDescription> getSecondArticle(String url, String HtmlContent) {
        return web.getElearticle_sub().startsWith("tag") ? mWebSourceHelper.getArticleSoure(url, HtmlContent, 2) : mWebSourceRegexHelper.getArticleFromRegex(url, 2);
    }

    @Override
    public List<ReferImageUrl> getPicArticle(String url, String htmlContent) {
        return web.getElephtotolist().startsWith("tag") ? mWebSourceHelper.getPicListFromSoure(url, htmlContent, 1) : mWebSourceRegexHelper.getPicListFromRegex(url, 1);
    }

    @Override
    public void getPicArticle_NextPage(String s, String HtmlContent) {
        List<ReferImageUrl> test = new ArrayList<>();
        Log.i("sddddd", "getPicArticle_NextPage: ");
        retrycout = 0;

        // getFormat turns the site's classname rule into a page-number pattern; without "->" the
        // pattern is empty, and every page address built from it is empty too.
        String format = mWebSourceHelper.getFormat(s, web.getClassname());

        Log.i("sddddd", "getPicArticle_NextPage: " + format);
        Log.i("sddddd", "getPicArticle_NextPage: 222");


        // One page per call; the result arrives later through RxBus.
        doRecy(format);

    }

    /**
     * Image URLs already delivered or downloaded by this instance. The set only grows, so a page
     * that starts with any of them is taken as the end.
     */
    HashSet<String> urlRecords = new HashSet<>();

    public void doRecy(String format) {
        // The first call uses page 2; after a new page, nextPage becomes 3, and so on.
        String url = MessageFormat.format(format, nextPage);
        Log.i("aeegggae", "doRecy: " + url);
        // Only sites whose photo-list rule starts with "tag" are paged here.
        if (web.getElephtotolist().startsWith("tag")) {

            WebUtil.getInstance().getSrc(url, new WebUtil.ReturnSrc() {
                @Override
                public void getSrc(String src) {
                    // Parsed as type 1, so no next-page entry is appended.
                    ArrayList<ReferImageUrl> strings = (ArrayList<ReferImageUrl>) mWebSourceHelper.getPicListFromSoure(url, src, 1);
                    if (strings == null || strings.size() <= 0) {
                        // An empty or unparsable page ends the paging too.
                        RxBus.getInstance().post(new CusCallBack(null, true));
                    } else {
                        if (urlRecords.contains(strings.get(0).getImgUrl())) {
                            RxBus.getInstance().post(new CusCallBack(null, true));
                        } else {
                            Log.i("aeegggae", "doRecy: " + strings.get(0));
                            for (ReferImageUrl ss : strings) {
                                urlRecords.add(ss.getImgUrl());
                            }
                            RxBus.getInstance().post(new CusCallBack(strings));
                            // Advanced after posting, so the next call requests the following
                            // page.
                            nextPage++;
                        }

                    }
                }
            });


        } else {

        }
    }

    @Override
    public ArrayList<ReferImageUrl> getPicArticle_AllPage(String s, String HtmlContent) {
        ArrayList<ReferImageUrl> outList = new ArrayList<>();
        int i = 2;
        String format = mWebSourceHelper.getFormat(s, web.getClassname());
        try {
            // The first page's images come from the HtmlContent given and are the only ones
            // returned.
            outList.addAll(mWebSourceHelper.getPicListFromSoure(s, HtmlContent, 1));
            {
                String url = MessageFormat.format(format, i);
                // Page 2 is parsed from the same HtmlContent, with url serving only as the base
                // for relative links. These links are downloaded, not returned.
                ArrayList<ReferImageUrl> strings = (ArrayList<ReferImageUrl>) mWebSourceHelper.getPicListFromSoure(url, HtmlContent, 1);
                for (int j = 0; j < strings.size(); j++) {
                    String down_url = strings.get(j).getImgUrl();
                    urlRecords.add(down_url);
                    try {
                        // Downloads one at a time on this thread into a folder named after the
                        // site. Files are named by the current millisecond and the image's place
                        // on the page, so two downloads in the same millisecond differ. Failures
                        // are ignored.
                        RequestManager.getInstance(MyApplication.getInstance()).downLoadFileRef_syn(down_url, System.currentTimeMillis() + "_" + j + ".jpg",
                                Environment.getExternalStorageDirectory() + "/a/" + web.getWebname(), new ReqProgressCallBack<File>() {
                                    @Override
                                    public void onProgress(long total, long current) {

                                    }

                                    @Override
                                    public void onReqSuccess(File result) {

                                    }

                                    @Override
                                    public void onReqFailed(String errorMsg) {

                                    }
                                }, web.getAlbumurl());
                    } catch (Exception e) {
                    }
                }
                // Starts the asynchronous chain at the same page number, 2. It returns at once, so
                // outList does not wait for it.
                doRecy2(format,i);
            }
        } catch (Exception e) {
            //获取链接错误
            e.printStackTrace();
        }

        return outList;
    }

    public void doRecy2(String format,int i) {
        // page is captured by the callbacks below, so each step knows the number to pass to the
        // next.
        int page = i;
        String url = MessageFormat.format(format, page);
        Log.i("aeegggae", "doRecy: " + url);
        if (web.getElephtotolist().startsWith("tag")) {
            // The request is posted to the main thread, and the chain goes on only from inside the
            // response callback.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    WebUtil.getInstance().getSrc(url, new WebUtil.ReturnSrc() {
                        @Override
                        public void getSrc(String src) {
                            ArrayList<ReferImageUrl> strings = (ArrayList<ReferImageUrl>) mWebSourceHelper.getPicListFromSoure(url, src, 1);
                            // An empty or unparsable page ends the chain, since no next step is
                            // posted; so does a page that starts with an image already fetched.
                            if (strings == null || strings.size() <= 0 || urlRecords.contains(strings.get(0).getImgUrl())) {

                            } else {

                                // Each image is recorded before its download, so a later page that
                                // starts with it ends the chain. Files go to a folder under
                                // external storage named after the site, and are named by time and
                                // index as in getPicArticle_AllPage.
                                for (int i = 0; i < strings.size(); i++) {
                                    String down_url = strings.get(i).getImgUrl();
                                    urlRecords.add(down_url);
                                    try {
                                        RequestManager.getInstance(MyApplication.getInstance()).downLoadFileRef_syn(down_url, System.currentTimeMillis() + "_" + i + ".jpg",
                                                Environment.getExternalStorageDirectory() + "/a" + "/" + web.getWebname(), new ReqProgressCallBack<File>() {
                                                    @Override
                                                    public void onProgress(long total, long current) {

                                                    }

                                                    @Override
                                                    public void onReqSuccess(File result) {

                                                    }

                                                    @Override
                                                    public void onReqFailed(String errorMsg) {

                                                    }
                                                }, web.getAlbumurl());
                                    } catch (Exception e) {
                                    }
                                }
                                // The next step, page + 1, is posted only after this page's
                                // download calls return, so pages are handled one after another.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        doRecy2(format,page+1);
                                    }
                                });
                            }
                        }
                    });
                }
            });

        } else {

        }
    }

}
