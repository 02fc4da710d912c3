/*
 * Scrapes picture sites with regular expressions, driven by the rules in a CusWeb. Page source
 * comes from RequestManager's requestGetBySyn along with the site's album URL and charset.
 * getArticleFromRegex cuts that source into album fragments and reads each album's link, title and
 * thumbnail. getPicListFromRegex walks a "->"-chained rule to pull image URLs from one album page.
 * Type 1 uses the list-page rules and type 2 the sub-page rules; a type 2 album list ends with an
 * extra entry holding the page description and next-page URL. With Constant.DEBUG set, raw source
 * and intermediate matches are posted to RxBus or broadcast locally under the site id.
 */
package com.example.so.finalpicshow.mvp.model.net.impl;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.listener.DebugDisp;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.model.net.util.HtmlStringUtil;
import com.example.so.finalpicshow.mvp.model.net.util.RegexUtil;
import com.example.so.finalpicshow.utils.RxBus;
import com.example.so.finalpicshow.utils.okdownload.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class WebRegexSourceHelper {
    private CusWeb web;
    private boolean[] issend = new boolean[]{true, true, true, true, true, true, true, true, true, true, true};
    /**
     * Local broadcast manager for the application context, used for the debug broadcast in
     * getArticleFromRegex.
     */
    private LocalBroadcastManager instance;

    public WebRegexSourceHelper(CusWeb web) {
        this.web = web;
        instance = LocalBroadcastManager.getInstance(MyApplication.getInstance());
    }

    //获得网页源码
    public String getWebSource(String url) {
        // Every fetch in this class goes through here, so the site's album URL and charset are
        // passed along for album lists and image pages alike.
        return RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(url, web.getAlbumurl(), web.getCharset());

    }




    /**
     * Returns the rules in the order article, link, title, thumbnail, which getArticleFromRegex
     * reads by index. Any type other than 1 or 2 gives null, so indexing it throws inside that
     * method's try and the result is null.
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
                        web.getElethumbnail_sub()

                };

                break;


        }
        return webregex;
    }


    /**
     * 获得搜索源码
     */


    public List<PicDescription> getArticleFromRegex(String url_s, int type) {
        String url, thumbnail, title;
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



            // The article rule splits the page into one text fragment per album; the link, title
            // and thumbnail rules are then matched only within each fragment, not the whole page.
            List<String> finalelements = RegexUtil.getArticleListFromRegex_pic(soure_string, webregex[0], web.getId());

            Log.i("aeeeree", "大小" + (finalelements.size()));
            albums_list = new ArrayList<>();


            //解析结构，进行list泛型的装配
            for (int i = 0; i < finalelements.size(); i++) {
                String element = finalelements.get(i);

                // Link and thumbnail are made absolute against the list page URL and the site's
                // album URL; the title is kept as matched.
                url = getUrl_regex(element, url_s, webregex[1]);
                title = getTitle_regex(element, webregex[2]);
                thumbnail = getThumbnail_regex(element, url_s, (webregex[3]));
                // Log.i throws on a null message, so each value is logged as text.
                Log.i("xinqi", "" + url);
                Log.i("xinqi", "" + title);
                Log.i("xinqi", "" + thumbnail);
                PicDescription album = new PicDescription();

                album.setThumbnail_image(thumbnail);
                album.setAlbum_url(url);
                album.setTitle(title);
                // Each album records the list page as its referer.
                album.setRefer(url_s);
                albums_list.add(album);
            }

            if (Constant.DEBUG && !albums_list.isEmpty()) {
                // The intent action is the site id, so only receivers registered for that id get
                // the first fragment and the fields parsed from it.
                Intent intent = new Intent(web.getId());
                PicDescription picDescription = albums_list.get(0);
                intent.putExtra("text", "Article:" + finalelements.get(0) + "\n" + picDescription.getAlbum_url() + "\n" + picDescription.getThumbnail_image() + "\n" + picDescription.getTitle());

                instance.sendBroadcast(intent);
            }


            // The trailer entry reuses PicDescription: title carries the description matched on
            // the whole page, and url carries the absolute next-page link, which is null when the
            // site has no next-page rule.
            if (type == 2) {
                PicDescription picDescription = new PicDescription();
                String description = getDescription_regex(soure_string);
                String nextPageUrl = getNextPageUrl_regex(soure_string, url_s, web.getNextpager_sub());
                picDescription.setTitle(description);
                picDescription.setUrl(nextPageUrl);
                albums_list.add(picDescription);
            }

        } catch (Exception e) {
            // Any failure is swallowed; the result is null if it happens before the list is
            // created, otherwise a partial list. A type 2 list without its trailer would make
            // callers take the last album for it, so it is null too.
            e.printStackTrace();
            if (type == 2)
                albums_list = null;
        }

        return albums_list;

    }


    private String getThumbnail_regex(String element, String url_s, String regex) {
        String temp;
        temp = RegexUtil.regexExtraString_mod(regex, element, web.getId());
        temp = HtmlStringUtil.getAbsURl(temp, url_s, web.getAlbumurl());
        return temp;
    }

    private String getTitle_regex(String element, String regex) {
        String temp;
        temp = RegexUtil.regexExtraString_mod(regex, element, web.getId());
        return temp;
    }


    public String getUrl_regex(String element, String url_s, String regex) {
        String temp;
        temp = RegexUtil.regexExtraString_mod(regex, element, web.getId());
        temp = HtmlStringUtil.getAbsURl(temp, url_s, web.getAlbumurl());
        return temp;
    }


    /**
     * The description rule runs over the full page source rather than one album fragment.
     */
    private String getDescription_regex(String soure_string) {
        String ele_title = web.getDescription();
        return RegexUtil.regexExtraString(ele_title, soure_string);

    }


    /**
     * Null when the site defines no next-page rule; otherwise the extracted value is resolved to
     * an absolute URL like the album links.
     */
    private String getNextPageUrl_regex(String document_new, String url_s, String webregex1) {
        String temp = null;
        if (webregex1 != null) {
            temp = RegexUtil.regexExtraString(webregex1, document_new);
            temp = HtmlStringUtil.getAbsURl(temp, url_s, web.getAlbumurl());
        }
        return temp;
    }


    /**
     * Only a class-name rule containing "->" is passed to HtmlStringUtil.getCusFormat with s; any
     * other rule gives an empty string.
     */
    protected String getFormat(String s) {
        String temp = "";
        if (web.getClassname().contains("->")) {
            temp = HtmlStringUtil.getCusFormat(web.getClassname(), s);
        }
        return temp;
    }


    /**
     * 获得图集源码
     */

    public List<ReferImageUrl> getPicListFromRegex(String url, int type) {
        // Fetches one album page and applies the site's photo-list rule to it; the page URL is
        // also used to resolve links and as each image's referer.
        String soure_string = getWebSource(url);
        if (Constant.DEBUG) {
            DebugDisp debugDisp = new DebugDisp();
            debugDisp.setText("某一图集源码:" + soure_string);
            debugDisp.setType(web.getId());
            RxBus.getInstance().post(debugDisp);
        }
        return getArticleListFromRegex_pic(soure_string, web.getElephtotolist(), type, url);
    }

    //自动正则筛选图片

    public List<ReferImageUrl> getArticleListFromRegex_pic(String soure_string, String ele_imgurl, int type, String url) {
        // The rule is a "->"-separated chain of keyword and argument tokens walked left to right.
        // regex takes a fragment of the page, list takes all matches from that fragment, and
        // replace rewrites every listed item. prefix matches a tag on the whole page, while
        // addfirst and addlast hold literal text. Unknown keywords are skipped along with their
        // argument, and every keyword needs its argument token after it.
        String[] webregex = ele_imgurl.split("->");


        String RegString = "";
        String tag = "";
        String addlast = "";
        String addfirst = "";

        List<String> finalscr = null;
        for (int i = 0; i < webregex.length; i = i + 2) {
            if (webregex[i].equals("regex")) {
                //获得特定的标签信息
                Log.i("aeeeree", "regx:" + webregex[i + 1]);
                RegString = RegexUtil.regexExtraString(webregex[i + 1], soure_string);

                if (Constant.DEBUG) {
                    DebugDisp debugDisp = new DebugDisp();
                    debugDisp.setText("regex" + webregex[i + 1] + "\nresult:" + RegString);
                    debugDisp.setType(web.getId());
                    RxBus.getInstance().post(debugDisp);
                }

            } else if (webregex[i].equals("list")) {

                Log.i("aeeeree", "regx:" + webregex[i + 1]);
                // list reads RegString, so a regex step must come before it; a later regex step
                // replaces the fragment for any list that follows.
                finalscr = RegexUtil.regexExtraList(webregex[i + 1], RegString);
                // A list regex that finds nothing, or a regex step that found no fragment, gives
                // no images.
                if (finalscr == null)
                    return new ArrayList<>();

                if (Constant.DEBUG) {
                    DebugDisp debugDisp = new DebugDisp();
                    debugDisp.setText("regex" + webregex[i + 1] + "\nresult:" + finalscr.get(0));
                    debugDisp.setType(web.getId());
                    RxBus.getInstance().post(debugDisp);
                }
                Log.i("aeeeree", "list0:" + finalscr.get(0));


            } else if (webregex[i].equals("replace")) {
                Log.i("aeeeree", "regx:" + webregex[i + 1]);
                // Since String.split drops trailing empty tokens, the word null stands for an
                // empty replacement.
                if (webregex[i + 3].equals("null"))
                    webregex[i + 3] = "";

                finalscr = RegexUtil.replaceList(finalscr, webregex[i + 1], webregex[i + 3]);

                if (Constant.DEBUG) {
                    DebugDisp debugDisp = new DebugDisp();
                    debugDisp.setText("regex" + webregex[i + 1] + "\nresult:" + finalscr.get(0));
                    debugDisp.setType(web.getId());
                    RxBus.getInstance().post(debugDisp);
                }

                // replace uses four tokens: keyword, pattern, one skipped token and the
                // replacement. For "list->L->replace->P->x->null", the replace at index 2 uses P
                // with an empty replacement, and the loop then lands at index 6, past the end.
                i = i + 2;

            } else if (webregex[i].equals("prefix")) {
                //获得特定的标签信息
                Log.i("aeeeree", "regx:" + webregex[i + 1]);
                tag = RegexUtil.regexExtraString(webregex[i + 1], soure_string);
                // A prefix rule that matches nothing falls back to an empty tag.
                if (tag == null)
                    tag = "";

                if (Constant.DEBUG) {
                    DebugDisp debugDisp = new DebugDisp();
                    debugDisp.setText("regex" + webregex[i + 1] + "\nresult:" + tag);
                    debugDisp.setType(web.getId());
                    RxBus.getInstance().post(debugDisp);
                }

            } else if (webregex[i].equals("addlast")) {
                Log.i("aeeee", webregex[i + 1]);
                addlast = webregex[i + 1];
                if (addlast == null)
                    addlast = "";

            } else if (webregex[i].equals("addfirst")) {
                Log.i("aeeee", webregex[i + 1]);
                addfirst = webregex[i + 1];
                if (addfirst == null)
                    addfirst = "";
            }


        }
        // The tag and literal texts are combined with each URL by RegexUtil.composePrefix, and the
        // results are then made absolute against the album page URL.
        finalscr = RegexUtil.composePrefix(finalscr, tag, addlast, addfirst);
        //检查链接
        finalscr = checkurl(finalscr, url);


        if (Constant.DEBUG) {
            DebugDisp debugDisp = new DebugDisp();
            debugDisp.setText("finalsrc" + finalscr.get(0));
            debugDisp.setType(web.getId());
            RxBus.getInstance().post(debugDisp);
        }

        List<ReferImageUrl> imgurls = new ArrayList<>();
        if (finalscr != null) {
            for (String imgUrl : finalscr) {
                ReferImageUrl referImageUrl = new ReferImageUrl();
                referImageUrl.setImgUrl(imgUrl);
                referImageUrl.setRefer(url);
                imgurls.add(referImageUrl);
            }
        }
        return imgurls;

    }


    //检查链接
    public List<String> checkurl(List<String> finalscr, String url_s) {
        List<String> finallist = new ArrayList<>();

        for (String finalsrc : finalscr) {
            finalsrc = HtmlStringUtil.getAbsURl(finalsrc, url_s, web.getAlbumurl());
            finallist.add(finalsrc);
        }

        return finallist;
    }
}
