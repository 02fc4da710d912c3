/*
 * Scrapes picture sites with Jsoup selectors, driven by the rules in a CusWeb. Page source from
 * RequestManager is parsed into a Document. getArticleSoure selects one element per album and
 * reads its link, title and thumbnail, while getPicListFromSoure selects the image elements of one
 * album page. Type 1 uses the list-page rules and type 2 the sub-page rules; in type 2, the album
 * list ends with a description-and-next-page entry and the image list ends with a next-page entry.
 * Selection and value extraction go through HtmlStringUtil, and links are made absolute against
 * the page URL and the site's album URL.
 */
package com.example.so.finalpicshow.mvp.model.net.impl;

import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.listener.DebugDisp;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.model.net.util.HtmlStringUtil;
import com.example.so.finalpicshow.utils.LogUtil;
import com.example.so.finalpicshow.utils.RxBus;
import com.example.so.finalpicshow.utils.okdownload.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebSourceHelper {


    private CusWeb web;
    private LocalBroadcastManager instance;

    public WebSourceHelper(CusWeb web) {
        this.web = web;
        instance = LocalBroadcastManager.getInstance(MyApplication.getInstance());
    }

    //获得网页源码
    public String getWebSource(String url) {
        return RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(url, web.getAlbumurl(), web.getCharset());

    }


    /**
     * Type 2 adds the description and next-page rules at indexes 4 and 5; getArticleSoure reads
     * those only for type 2, because type 1 gives just four entries.
     */
    private String[] getRegexFromType(int type) {
        String[] webregex = null;
        switch (type) {
            case 1:

                webregex = new String[]{web.getElearticle(),
                        web.getEleurl(),
                        web.getEletitle(),
                        web.getElethumbnail()

                };

                break;

            case 2:
                webregex = new String[]{web.getElearticle_sub(),
                        web.getEleurl_sub(),
                        web.getEletitle_sub(),
                        web.getElethumbnail_sub(),web.getDescription(),web.getNextpager_sub()

                };

                break;


        }
        return webregex;
    }


    /**
     * 获得搜索源码
     */


    public List<PicDescription> getArticleSoure(String url_s, int type) {
        String url, thumbnail, title;
        Element temp = null;
        List<PicDescription> albums_list = null;
        String[] webregex = getRegexFromType(type);

        try {
            String soure_string = getWebSource(url_s);
            if (Constant.DEBUG) {
                Log.i("aeeseeew", "post: ");
                DebugDisp debugDisp = new DebugDisp();
                debugDisp.setText("图集列表源码:" + soure_string);
                debugDisp.setType(web.getId());
                RxBus.getInstance().post(debugDisp);
            }
            // Parsed once; the album selection and, for type 2, the description and next-page
            // lookups all run on this document.
            Document document = Jsoup.parse(soure_string);


            // Each selected element is one album, and the link, title and thumbnail rules are
            // applied within it.
            Elements article = getArticle(document, webregex[0]);

            albums_list = new ArrayList<>();


            //解析结构，进行list泛型的装配
            for (int i = 0; i < article.size(); i++) {
                temp = article.get(i);
                url = getUrl(temp, webregex[1], url_s);
                Log.i("xinqi", url);
                title = getTitlet(temp, webregex[2]);
                thumbnail = getThumbnail(temp, webregex[3], url_s);
                Log.i("xinqi", url);
                Log.i("xinqi", title);
                Log.i("xinqi", thumbnail);
                PicDescription album = new PicDescription();

                album.setThumbnail_image(thumbnail);
                album.setAlbum_url(url);
                album.setRefer(url_s);
                album.setTitle(title);
                albums_list.add(album);
            }

            if (Constant.DEBUG && !albums_list.isEmpty()) {
                DebugDisp debugDisp = new DebugDisp();
                PicDescription picDescription = albums_list.get(0);
                debugDisp.setText("单一图集:" + "url:" + picDescription.getAlbum_url() + "\n略缩图:" + picDescription.getThumbnail_image() + "\n标题:" + picDescription.getTitle() + "\nArticle:" + article.get(0).outerHtml());
                debugDisp.setType(web.getId());
                RxBus.getInstance().post(debugDisp);
            }


            // Added after all albums so it stays last; it stores the description HTML as title and
            // the next-page URL as url.
            if (type == 2) {
                PicDescription picDescription = new PicDescription();
                String description = getDescription(document, webregex[4]);
                String nextPageUrl = getNextPageUrl(document, url_s, webregex[5]);
                picDescription.setTitle(description);
                picDescription.setUrl(nextPageUrl);
                albums_list.add(picDescription);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A type 2 list without its trailer would make callers take the last album for it.
            if (type == 2)
                albums_list = null;
        }

        return albums_list;

    }


    //获得文章列表
    public Elements getArticle(Document document, String ele_title) {
        Elements finalelements = HtmlStringUtil.getSelect(document, ele_title);
        return finalelements;
    }


    //获得相关url
    public String getUrl(Element temp, String ele_url, String url_s) {

        String ele_final_url;
        // The rule decides which value getString reads from the element; the result is then
        // resolved to an absolute URL.
        ele_final_url = HtmlStringUtil.getString(temp, ele_url);

        ele_final_url = HtmlStringUtil.getAbsURl(ele_final_url, url_s, web.getAlbumurl());

        return ele_final_url;


    }


    //获得相关缩略图
    public String getThumbnail(Element temp, String ele_thumbnail_url, String url_s) {
        String ele_final_thumbnail = "";

        // A site with no thumbnail rule still lists its albums, each with an empty thumbnail.
        if (ele_thumbnail_url == null) {

            return ele_final_thumbnail;
        }
        ele_final_thumbnail = HtmlStringUtil.getString(temp, ele_thumbnail_url);

        ele_final_thumbnail = HtmlStringUtil.getAbsURl(ele_final_thumbnail, url_s, web.getAlbumurl());

        return ele_final_thumbnail;


    }


    //获得相关title
    public String getTitlet(Element temp, String ele_title) {
        String ele_final_title;

        ele_final_title = HtmlStringUtil.getString(temp, ele_title);

        return ele_final_title;


    }


    public String getDescription(Document document, String ele_title) {
        String[] webregex;
        // Rule format "tag->sel1->tag->sel2" selects sel1 from the document, then sel2 within that
        // result. A site without the rule, or whose rule selects nothing, has no description.
        if (ele_title == null)
            return "";
        webregex = ele_title.split("->");
        Elements temp = null;
        for (int i = 0; i < webregex.length; i = i + 2) {
            if (webregex[i].equals("tag")) {

                //获得特定的标签信息
                if (temp == null) {
                    temp = document.select(webregex[i + 1]);

                } else {
                    temp = temp.select(webregex[i + 1]);
                }


            }

        }

        // Elements.outerHtml joins the HTML of every element in the final selection; keywords
        // other than tag are skipped together with their argument.
        return temp == null ? "" : temp.outerHtml();

    }



    private String getNextPageUrl(Document document, String url_s, String ele_title) {
        String temp = null;
        if (ele_title != null){
            // The branch depends on the site's own next-page rule, which in type 2 is the same
            // string as ele_title. A tag rule is selected from the page and made absolute; any
            // other rule is formatted from the current page URL by getFormat and is not made
            // absolute.
            if (web.getNextpager_sub().startsWith("tag")) {
                temp = HtmlStringUtil.getString(document, ele_title);
                temp = HtmlStringUtil.getAbsURl(temp, url_s, web.getAlbumurl());

            } else {
                temp = getFormat(url_s, ele_title);
            }
        }

        return temp;
    }


    /**
     * Rules without "->" yield an empty string instead of a formatted URL.
     */
    protected String getFormat(String s, String ele_title) {
        String temp = "";
        if (ele_title.contains("->")) {
            temp = HtmlStringUtil.getCusFormat(ele_title, s);
        }
        return temp;
    }


    /**
     * 获得图集源码
     */

    public List<ReferImageUrl> getPicListFromSoure(String url, int type) {
        // The list exists before the helper runs, so a failure leaves it empty rather than null.
        List<ReferImageUrl> mCache_mylist = null;
        try {

            mCache_mylist = new ArrayList<>();
            mCache_mylist.addAll(getPicListFromSoure_sub(url, type));


        } catch (Exception e) {
            e.printStackTrace();
        }

        return mCache_mylist;

    }

    /**
     * Fetches one album page and turns each element matched by the photo-list rule into an image
     * entry whose referer is the page. For type 2, the finally block appends one more entry whose
     * image URL is the next-page link found with the class-name rule, or empty. That entry is
     * added even when fetching or parsing failed.
     */
    private List<ReferImageUrl> getPicListFromSoure_sub(String uri, int type) {
        Elements photo_urls;
        String src;

        List<ReferImageUrl> mCache_mylist = new ArrayList<>();
        String next_url = "";
        Log.i("ddddddaw", uri + ":" + type);
        try {
            String soure_string_1 = getWebSource(uri);
            if (Constant.DEBUG) {
                DebugDisp debugDisp = new DebugDisp();
                debugDisp.setText("某一图集源码:" + soure_string_1);
                debugDisp.setType(web.getId());
                RxBus.getInstance().post(debugDisp);
            }


            Document document = Jsoup.parse(soure_string_1);


            photo_urls = getPhoto_list(document);

            for (Element element : photo_urls) {
                src = getImgSrc(element, uri);
                ReferImageUrl referImageUrl = new ReferImageUrl();
                referImageUrl.setImgUrl(src);
                referImageUrl.setRefer(uri);
                mCache_mylist.add(referImageUrl);

            }

            if (Constant.DEBUG) {
                DebugDisp debugDisp = new DebugDisp();
                debugDisp.setText("图片链接" + mCache_mylist.get(0) + "\nArticle:" + photo_urls.get(0).outerHtml());
                debugDisp.setType(web.getId());
                RxBus.getInstance().post(debugDisp);
            }


            if (type == 2) {
                // The class-name rule serves here as the next-page selector; getUrl accepts the
                // Document because a Jsoup Document is an Element.
                next_url = getUrl(document, web.getClassname(), uri);
                LogUtil.Logi("ddddddawsd", "下一页" + next_url);


                if (Constant.DEBUG) {
                    DebugDisp debugDisp = new DebugDisp();
                    debugDisp.setText("下一页url:" + next_url);
                    debugDisp.setType(web.getId());
                    RxBus.getInstance().post(debugDisp);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, the entry is added on failure too; next_url is still
            // "" if the failure came before it was read.
            if (type == 2) {
                if (next_url == null)
                    next_url = "";

                Log.i("ddddddawxx", "uri" + next_url);
                ReferImageUrl referImageUrl = new ReferImageUrl();
                referImageUrl.setImgUrl(next_url);
                mCache_mylist.add(referImageUrl);
            }
        }

        return mCache_mylist;


    }


    //获得图片列表
    public Elements getPhoto_list(Document document) {
        // Uses the same photo-list rule that the regex helper splits on "->", but here the whole
        // rule is handed to HtmlStringUtil.getSelect.
        String ele_title = web.getElephtotolist();
        return HtmlStringUtil.getSelect(document, ele_title);

    }


    //获得某图集下某一张图片的链接

    public String getImgSrc(Element temp, String referralUrl) {


        String finalscr = HtmlStringUtil.getString(temp, web.getEleimgsrc());


        // Values under six characters count as missing: "a.jpg" (5) becomes "", while "/a.jpg" (6)
        // is resolved against the page URL.
        if (finalscr.length() < 6) {
            finalscr = "";
        } else {
            finalscr = HtmlStringUtil.getAbsURl(finalscr, referralUrl, web.getAlbumurl());
        }

        return finalscr;

    }


}
