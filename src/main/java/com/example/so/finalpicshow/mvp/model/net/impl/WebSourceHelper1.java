/*
 * Turns HTML that the caller has already fetched into gallery data for one site, using jsoup and
 * the selector rules held in a CusWeb. getArticleSoure reads a list page into PicDescription
 * entries, and getPicListFromSoure reads a gallery page into ReferImageUrl entries. The type
 * argument, 1 or 2, picks the rule set, and type 2 adds one trailing entry that carries the
 * next-page address. Each rule is applied, and each link made absolute, through HtmlStringUtil,
 * with the page URL passed in as the base. When Constant.DEBUG is set, the raw source and the
 * first parsed entry are posted on RxBus as DebugDisp messages tagged with the site id.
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

public class WebSourceHelper1 {

    /**
     * Site rules read by every parsing method; its album URL is also handed to each absolute-URL
     * conversion and to the request in getWebSource.
     */
    private CusWeb web;
    private LocalBroadcastManager instance = LocalBroadcastManager.getInstance(MyApplication.getInstance());

    public WebSourceHelper1(CusWeb web) {
        this.web = web;
    }

    /**
     * Requests the page through the shared RequestManager, passing the site's album URL and
     * charset along with the address; no parsing method here calls it, since they take HTML from
     * their caller.
     */
    public String getWebSource(String url) {
        return RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(url, web.getAlbumurl(), web.getCharset());
    }

    /**
     * 根据type进行改变
     *
     * @param type
     */

    private String[] getRegexFromType(int type) {
        // Type 1 yields the four top-list rules (article, url, title, thumbnail). Type 2 yields
        // the six sub-list rules, with description and next-pager at indexes 4 and 5. Any other
        // type leaves null, so getArticleSoure fails at regexs[0] and returns null.
        String[] regexs = null;
        switch (type) {
            case 1:
                regexs = new String[4];
                regexs[0] = web.getElearticle();
                regexs[1] = web.getEleurl();
                regexs[2] = web.getEletitle();
                regexs[3] = web.getElethumbnail();
                break;
            case 2:
                regexs = new String[6];
                regexs[0] = web.getElearticle_sub();
                regexs[1] = web.getEleurl_sub();
                regexs[2] = web.getEletitle_sub();
                regexs[3] = web.getElethumbnail_sub();
                regexs[4] = web.getDescription();
                regexs[5] = web.getNextpager_sub();
                break;
        }
        return regexs;
    }

    /**
     * 获取整体网页解析
     * <p/>
     * 抽取源码解析文章列表
     *
     * @return 解析后的封面内容
     */
    public List<PicDescription> getArticleSoure(String url_s, String HtmlContent, int type) {
        Log.i("aeeseeew", "post: 00");
        String[] regexs = getRegexFromType(type);
        List<PicDescription> albums_list = null;
        try {
            String html = HtmlContent;
            if (Constant.DEBUG) {
                Log.i("aeeseeew", "post: ");
                DebugDisp debugDisp = new DebugDisp();
                debugDisp.setText("图集列表源码:" + html);
                debugDisp.setType(web.getId());
                RxBus.getInstance().post(debugDisp);
            }
            Document document = Jsoup.parse(html);
            // regexs[0] selects one element per album entry; rules 1 to 3 are then applied inside
            // each entry, so they are relative to that element rather than the whole page.
            Elements article = getArticle(document, regexs[0]);
            albums_list = new ArrayList<>();
            for (int i = 0; i < article.size(); i++)
            {
                Element ele = article.get(i);

                // url_s is used only as the base for making the entry's links absolute.
                String eleurl = getUrl(ele, regexs[1], url_s);
                Log.i("xinqi", eleurl);
                String titlet = getTitlet(ele, regexs[2]);
                String thumbnail = getThumbnail(ele, regexs[3], url_s);

                Log.i("xinqi", eleurl);
                Log.i("xinqi", titlet);
                Log.i("xinqi", thumbnail);
                PicDescription picDescription = new PicDescription();
                picDescription.setThumbnail_image(thumbnail);
                picDescription.setAlbum_url(eleurl);
                picDescription.setTitle(titlet);
                albums_list.add(picDescription);
            }
            // Shows the first entry beside the HTML it came from, so the rules can be checked
            // against the source.
            if (Constant.DEBUG && !albums_list.isEmpty()) {
                DebugDisp debugDisp = new DebugDisp();
                PicDescription picDescription = albums_list.get(0);
                debugDisp.setText("单一图集:" + "url:" + picDescription.getAlbum_url() + "\n略缩图:" + picDescription.getThumbnail_image() + "\n标题:" + picDescription.getTitle() + "\nArticle:" + article.get(0).outerHtml());
                debugDisp.setType(web.getId());
                RxBus.getInstance().post(debugDisp);
            }
            //判断是否有下一页
            if (type == 2) {
                PicDescription picDescription = new PicDescription();
                // Type 2 lists end with one extra entry: its title holds the description HTML and
                // its url holds the next-page address, so a page with n albums gives n + 1
                // entries.
                String description = getDescription(document, regexs[4]);
                String nextpageurl = getNextPageUrl(document, url_s, regexs[5]);
                picDescription.setTitle(description);
                picDescription.setUrl(nextpageurl);
                albums_list.add(picDescription);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A type 2 list without its trailer would make callers take the last album for it.
            if (type == 2)
                albums_list = null;
        }
        // Null for an unknown type or a failed type 2 parse; a type 1 failure part-way keeps the
        // entries already added.
        return albums_list;

    }

    /**
     * 从源码中获取符合要求的集
     *
     * @param mDocument
     * @return
     */
    public Elements getArticle(Document mDocument, String ele_article) {
        Elements mElements = HtmlStringUtil.getSelect(mDocument, ele_article);
        return mElements;
    }

    /**
     * 获取合理的图集网址
     *
     * @param mElement
     * @param ele_url
     * @return
     */
    public String getUrl(Element mElement, String ele_url, String ref_url) {
        // Also called with a whole Document, since Document is an Element; the rule then reads the
        // value from anywhere on the page.
        String attr = HtmlStringUtil.getString(mElement, ele_url);
        return HtmlStringUtil.getAbsURl(attr, ref_url, web.getAlbumurl());
    }

    /**
     * 获取合理的略缩图
     *
     * @param mElement
     * @param ele_thumbNail
     * @return
     */
    public String getThumbnail(Element mElement, String ele_thumbNail, String ref_url) {
        String thumbilImgUrl = "";
        // A site without a thumbnail rule gets an empty thumbnail rather than a failure.
        if (ele_thumbNail == null) {
            thumbilImgUrl = "";
        } else {
            thumbilImgUrl = HtmlStringUtil.getString(mElement, ele_thumbNail);
            thumbilImgUrl = HtmlStringUtil.getAbsURl(thumbilImgUrl, ref_url, web.getAlbumurl());
        }
        return thumbilImgUrl;
    }

    /**
     * 获取图集标题
     *
     * @param mElement
     * @param ele_title
     * @return
     */
    public String getTitlet(Element mElement, String ele_title) {
        String title;
        title = HtmlStringUtil.getString(mElement, ele_title);
        return title;
    }

    public String getDescription(Document document, String ele_title) {
        String retString = "";

        // The rule is a chain of "kind->value" pairs, for example "tag->div.a->tag->p" selects
        // div.a and then p inside it. Only pairs whose kind is "tag" are applied. A site without
        // the rule, or whose rule selects nothing, has no description.
        if (ele_title == null)
            return retString;
        String[] allLabelArray = ele_title.split("->");
        Elements elements = null;
        // Kinds sit at even indexes and values at odd ones, so the rule needs an even number of
        // parts. A trailing "tag" with no value throws, and getArticleSoure catches that. Each
        // further "tag" narrows the previous selection.
        for (int i = 0; i < allLabelArray.length; i += 2) {
            String labelName = allLabelArray[i];
            if (labelName.equals("tag")) {
                if (elements == null) {
                    elements = document.select(allLabelArray[i + 1]);
                } else {
                    elements = elements.select(allLabelArray[i + 1]);
                }
            }
        }
        // The HTML of all matched elements is joined; a rule with no "tag" kind leaves elements
        // null and gives an empty string.
        retString = elements == null ? "" : elements.outerHtml();

        return retString;
    }

    private String getNextPageUrl(Document document, String ref_url, String nextpageUrl) {
        String url = null;
        if (nextpageUrl != null) {
            // When called from getArticleSoure, nextpageUrl is this same rule. A "tag" rule reads
            // the link from the page itself; any other rule becomes a page-number pattern built
            // from the current URL. A null rule leaves the address null.
            if (web.getNextpager_sub().startsWith("tag")) {
                String attr = HtmlStringUtil.getString(document, nextpageUrl);
                url = HtmlStringUtil.getAbsURl(attr, ref_url, web.getAlbumurl());
            } else {
                url = getFormat(ref_url, nextpageUrl);
            }
        }
        return url;
    }

    /**
     * 获取卡片格式
     *
     * @param ref_url
     * @param ismine_url:图集页面递归获取
     * @return
     */
    protected String getFormat(String ref_url, String ismine_url) {
        String str = "";
        // Without "->" in the rule there is no page-number format, so an empty string comes back
        // and later MessageFormat calls give empty URLs.
        if (!ismine_url.contains("->")) {
            str = "";
        } else {
            // The parsers later fill this pattern with a page number through MessageFormat.format.
            str = HtmlStringUtil.getCusFormat(ismine_url, ref_url);
        }
        return str;

    }

    /**
     * 获取图集图片列表Url
     *
     * @param ref_url
     * @param type    区分是否图集二级页面
     * @return
     */
    public List<ReferImageUrl> getPicListFromSoure(String ref_url, String HtmlContent, int type) {
        List<ReferImageUrl> tmpList = null;
        try {
            // The list is made before the helper runs, so a failure gives an empty list instead of
            // null.
            tmpList = new ArrayList<>();
            tmpList.addAll(getPicListFromSoure_sub(ref_url, HtmlContent, type));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tmpList;
    }

    /**
     * For type 2 the returned list ends with an entry whose image URL is the next-page address, or
     * empty when none was found. That entry is added in the finally block, so it is there even
     * when parsing throws. Example: a page with 3 images gives 4 entries, and WebSourceParserImpl
     * removes the last one before using the rest.
     */
    private List<ReferImageUrl> getPicListFromSoure_sub(String ref_url, String HtmlContent, int type) {
        String nexturl = "";
        List<ReferImageUrl> picList = new ArrayList<ReferImageUrl>();
        Log.i("ddddddaw", ref_url + ":" + type);
        try {
            String html = HtmlContent;
            if (Constant.DEBUG) {
                DebugDisp debugDisp = new DebugDisp();
                debugDisp.setText("某一图集源码:" + html);
                debugDisp.setType(web.getId());
                RxBus.getInstance().post(debugDisp);
            }
            Document document = Jsoup.parse(html);
            // One element per picture, chosen by the site's photo-list rule; each image address is
            // then read inside that element.
            Elements picItemArray = getPhoto_list(document);
            for (Element item : picItemArray) {
                String img_url = getImgSrc(item, ref_url);
                Log.i("testURl", img_url);
                ReferImageUrl referImageUrl = new ReferImageUrl();
                referImageUrl.setRefer(ref_url);
                referImageUrl.setImgUrl(img_url);
                picList.add(referImageUrl);
            }
            if (Constant.DEBUG && !picList.isEmpty()) {
                DebugDisp debugDisp = new DebugDisp();
                debugDisp.setText("图片链接" + String.valueOf(picList.get(0)) + "\nArticle:" + picItemArray.get(0).outerHtml());
                debugDisp.setType(web.getId());
                RxBus.getInstance().post(debugDisp);
            }
            if (type == 2) {
                // The next-page link is searched for in the whole page with the classname rule and
                // made absolute against ref_url.
                nexturl = getUrl(document, web.getClassname(), ref_url);
                LogUtil.Logi("ddddddawsd", "下一页" + nexturl);
                if (Constant.DEBUG) {
                    DebugDisp debugDisp = new DebugDisp();
                    debugDisp.setText("下一页url:" + nexturl);
                    debugDisp.setType(web.getId());
                    RxBus.getInstance().post(debugDisp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 二级页面时在末尾追加下一页地址
            if (type == 2) {
                // A null address becomes an empty string, so the trailing entry's image URL is
                // never null.
                if (nexturl == null) {
                    nexturl = "";
                }
                Log.i("ddddddawxx", "uri" + nexturl);
                ReferImageUrl referImageUrl = new ReferImageUrl();
                referImageUrl.setImgUrl(nexturl);
                picList.add(referImageUrl);
            }
        }

        return picList;

    }

    public Elements getPhoto_list(Document mDocument) {

        String ele_ablum = web.getElephtotolist();
        return HtmlStringUtil.getSelect(mDocument, ele_ablum);
    }

    /**
     * 获取单一图片网址
     *
     * @param mElement
     * @param ref_url
     * @return
     */
    public String getImgSrc(Element mElement, String ref_url) {

        String src = HtmlStringUtil.getString(mElement, web.getEleimgsrc());
        // Values under 6 characters count as no image: "a.jpg" (5 characters) becomes an empty
        // string. Only longer values are made absolute.
        if (src.length() < 6) {
            src = "";
        } else {
            src = HtmlStringUtil.getAbsURl(src, ref_url, web.getAlbumurl());
        }

        return src;
    }

}
