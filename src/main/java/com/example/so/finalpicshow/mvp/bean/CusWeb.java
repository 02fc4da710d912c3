/*
 * Holds one website source's settings as a Realm-persisted object. Every field is a String and is
 * read and written through a plain getter and setter pair. Three methods do more than that.
 * getHeaderMap turns the headers text into a name-to-value map. equals matches two records by
 * webname alone. toString lists only the first fourteen fields. No method checks or links the
 * other fields, so any meaning beyond their text lives in callers.
 */
package com.example.so.finalpicshow.mvp.bean;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Realm stores each field as a column. No field is marked as a primary key, so this class never
 * derives identity from id; the only comparison it defines is by webname in equals.
 */
public class CusWeb extends RealmObject {
    private String id;
    private String homeurl;
    private String albumurl;
    private String classname;
    private String label;
    private String labelid;
    private String webname;
    private String elearticle;
    private String eletitle;
    private String eleurl;
    private String elethumbnail;
    private String elephtotolist;
    private String eleimgsrc;
    private String charset;
    private String ismanhua;
    private String elethumbnail_sub;
    private String eleurl_sub;
    private String nextpager_sub;
    private String eletitle_sub;
    private String elearticle_sub;
    private String description;//描述
    private String searchurl;//搜索的地址
    private String webview;
    private String webview3;
    private String skiprefer;
    private String homepager;
    private String lazy;
    private String firstpager;
    private String media;//资源类型
    /**
     * Kept as text like every other field, so callers compare strings rather than reading a
     * boolean.
     */
    private String json;//判断返回数据json or html
    private String weight;
    private String ps;
    /**
     * Raw header text in the "###"-joined "name:value" form that getHeaderMap parses; it stays
     * unparsed until that method is called.
     */
    private String headers;

    public String getSkiprefer() {
        return skiprefer;
    }

    public void setSkiprefer(String skiprefer) {
        this.skiprefer = skiprefer;
    }

    public String getWebview3() {
        return webview3;
    }

    public void setWebview3(String webview3) {
        this.webview3 = webview3;
    }

    public String getWebview() {
        return webview;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHomeurl() {
        return homeurl;
    }

    public void setHomeurl(String homeurl) {
        this.homeurl = homeurl;
    }

    public String getAlbumurl() {
        return albumurl;
    }

    public void setAlbumurl(String albumurl) {
        this.albumurl = albumurl;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelid() {
        return labelid;
    }

    public void setLabelid(String labelid) {
        this.labelid = labelid;
    }

    public String getWebname() {
        return webname;
    }

    public void setWebname(String webname) {
        this.webname = webname;
    }

    public String getElearticle() {
        return elearticle;
    }

    public void setElearticle(String elearticle) {
        this.elearticle = elearticle;
    }

    public String getEletitle() {
        return eletitle;
    }

    public void setEletitle(String eletitle) {
        this.eletitle = eletitle;
    }

    public String getEleurl() {
        return eleurl;
    }

    public void setEleurl(String eleurl) {
        this.eleurl = eleurl;
    }

    public String getElethumbnail() {
        return elethumbnail;
    }

    public void setElethumbnail(String elethumbnail) {
        this.elethumbnail = elethumbnail;
    }

    public String getElephtotolist() {
        return elephtotolist;
    }

    public void setElephtotolist(String elephtotolist) {
        this.elephtotolist = elephtotolist;
    }

    public String getEleimgsrc() {
        return eleimgsrc;
    }

    public void setEleimgsrc(String eleimgsrc) {
        this.eleimgsrc = eleimgsrc;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getIsmanhua() {
        return ismanhua;
    }

    public void setIsmanhua(String ismanhua) {
        this.ismanhua = ismanhua;
    }

    public String getElethumbnail_sub() {
        return elethumbnail_sub;
    }

    public void setElethumbnail_sub(String elethumbnail_sub) {
        this.elethumbnail_sub = elethumbnail_sub;
    }

    public String getEleurl_sub() {
        return eleurl_sub;
    }

    public void setEleurl_sub(String eleurl_sub) {
        this.eleurl_sub = eleurl_sub;
    }

    public String getEletitle_sub() {
        return eletitle_sub;
    }

    public void setEletitle_sub(String eletitle_sub) {
        this.eletitle_sub = eletitle_sub;
    }

    public String getElearticle_sub() {
        return elearticle_sub;
    }

    public void setElearticle_sub(String elearticle_sub) {
        this.elearticle_sub = elearticle_sub;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSearchurl() {
        return searchurl;
    }

    public void setSearchurl(String searchurl) {
        this.searchurl = searchurl;
    }

    public String getHomepager() {
        return homepager;
    }

    public void setHomepager(String homepager) {
        this.homepager = homepager;
    }

    /**
     * Each field goes on its own "name:value" line, and a null field prints as "null". Fields from
     * ismanhua onward, headers included, never appear in this text.
     */
    @Override
    public String toString() {
        String log = "id:" + id
                + "\nhomeurl:" + homeurl
                + "\nalbumurl:" + albumurl
                + "\nclassname:" + classname
                + "\nlabel:" + label
                + "\nlabelid:" + labelid
                + "\nwebname:" + webname
                + "\nelearticle:" + elearticle
                + "\neletitle:" + eletitle
                + "\neleurl:" + eleurl
                + "\nelethumbnail:" + elethumbnail
                + "\nelephtotolist:" + elephtotolist
                + "\neleimgsrc:" + eleimgsrc
                + "\ncharset:" + charset
                + "\n";
        return log;
    }

    public String getLazy() {
        return lazy;
    }

    public void setLazy(String lazy) {
        this.lazy = lazy;
    }

    public String getFirstpager() {
        return firstpager;
    }

    public void setFirstpager(String firstpager) {
        this.firstpager = firstpager;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getNextpager_sub() {
        return nextpager_sub;
    }

    public void setNextpager_sub(String nextpager_sub) {
        this.nextpager_sub = nextpager_sub;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    // Headers are stored as "name:value" pairs joined by "###"; an entry without a colon is skipped
    public Map<String, String> getHeaderMap() {
        // Null is returned for null or empty headers.
        Map<String, String> map = null;
        // Any exception thrown while splitting or filling the map is caught and dropped, so the
        // method returns null rather than throwing.
        try {
            if (headers != null && !"".equals(headers)) {
                // The "###" pattern has no regex meaning here. Trailing empty pieces are dropped
                // by split. An empty piece in the middle, as in "a:1######b:2", has no colon and
                // is skipped below.
                String[] ha = headers.split("###");
                Map<String, String> headerMap = new HashMap<>();
                for (String s : ha) {
                    String[] spl = s.split(":", 2);
                    // An entry with no colon has no spl[1] and is left out. A repeated name keeps
                    // its last value.
                    if (spl.length == 2)
                        headerMap.put(spl[0].trim(), spl[1].trim());
                }
                // Callers see null rather than an empty map when no entry had a colon.
                if (headerMap.size() == 0)
                    headerMap = null;
                // Only a map with at least one entry reaches map; otherwise map stays null.
                map = headerMap;
            }
        } catch (Exception e) {
        }
        // Null means one of three things: headers were null or empty, no piece had a colon, or
        // parsing threw.
        return map;
    }

    /**
     * The argument is cast without a type check, so it must be a CusWeb. A null webname on this
     * side throws. Because ArrayList.contains and indexOf call equals, two records with the same
     * webname count as the same site in any list search.
     */
    @Override
    public boolean equals(Object obj) {
        CusWeb c = (CusWeb) obj;
        return this.getWebname().equals(c.getWebname());
    }
}
