/*
 * Adapts the crawler to a user-defined site. Every selector comes from the CusWeb record, and
 * lookups go through HtmlStringUtil on jsoup Documents and Elements. As a debugging aid, the first
 * result of each kind is sent as a local broadcast whose action is the site id, carrying the page
 * source, the extracted value or both. The issend flags make each kind go out at most once per
 * instance.
 */
package com.example.so.finalpicshow.mvp.model.net;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.model.net.util.HtmlStringUtil;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CusCrawHelperImpl extends CusCrawHelper {

    private CusWeb web;
    private LocalBroadcastManager instance=LocalBroadcastManager.getInstance(MyApplication.getInstance());
    /**
     * One send-once flag per broadcast kind: 0 url, 1 title, 2 thumbnail, 3 image src, 4 album
     * page source, 5 home page source.
     */
    private boolean[] issend={true,true,true,true,true,true};
    /**
     * Hands the site's charset, and its album url as host, to the base class before any crawl.
     */
    public CusCrawHelperImpl(String type,CusWeb web1){
        super(type);
        this.web=web1;
        addCharset(web.getCharset());
        addHost(web.getAlbumurl());


    }



    @Override
    public Elements getArticle(Document document) {

        // Only the first home page parsed by this instance has its full source broadcast.
        if(issend[5]){
            Intent intent=new Intent(web.getId());
            intent.putExtra("text","首页源码:"+document.outerHtml());
            instance.sendBroadcast(intent);
            issend[5]=false;
        }



        String ele_title=web.getElearticle();
        Elements elements=HtmlStringUtil.getSelect(document,ele_title);
        return elements;
    }


    @Override
    public String getTitle(Element ele) {
        String ele_title=web.getEletitle();

        String title=HtmlStringUtil.getString(ele,ele_title);
        Intent intent = new Intent(web.getId());
        if(issend[1]) {
            intent.putExtra("text", "title:" + title);
            instance.sendBroadcast(intent);
            issend[1]=false;
        }
        return title;
    }

    @Override
    public String getUrl(Element ele,String originalurl) {
        String ele_url=web.getEleurl();

        String url=HtmlStringUtil.getString(ele,ele_url);
        // Resolves a relative link against the page url, also handing the site's album url to the
        // resolver.
        url=HtmlStringUtil.getAbsURl(url,originalurl,web.getAlbumurl());
        if(issend[0]) {
            Intent intent = new Intent(web.getId());
            intent.putExtra("html","图集信息"+ele.outerHtml());
            intent.putExtra("text", "Url:" + url);
            instance.sendBroadcast(intent);
            issend[0]=false;
        }
        return url;
    }

    @Override
    public String getThumbnail(Element ele,String originalUrl) {
        String ele_thumnail=web.getElethumbnail();

        String thumbnail=HtmlStringUtil.getString(ele,ele_thumnail);
        // The thumbnail is resolved the same way as the item url.
        thumbnail=HtmlStringUtil.getAbsURl(thumbnail,originalUrl,web.getAlbumurl());
        if(issend[2]){
            Intent intent=new Intent(web.getId());
            intent.putExtra("text","Thumbnail:"+thumbnail);
            instance.sendBroadcast(intent);
            issend[2]=false;
        }
        return thumbnail;
    }

    @Override
    public Elements getPhoto_list(Document document) {
        String ele_photolist=web.getElephtotolist();
        Elements elements=HtmlStringUtil.getSelect(document,ele_photolist);
        if(issend[4]){
            Intent intent=new Intent(web.getId());
            // Only this message carries the clear extra alongside the album source and the matched
            // block.
            intent.putExtra("clear",true);
            intent.putExtra("html","图集源码:"+document.outerHtml());
            intent.putExtra("text","大图块源码:"+elements.outerHtml());
            instance.sendBroadcast(intent);
            issend[4]=false;
        }
        return elements;
    }

    @Override
    public String getImgSrc(Element photo_item,String originalUrl) {
        String ele_imgsrc=web.getEleimgsrc();

        String src=HtmlStringUtil.getString(photo_item,ele_imgsrc);
        // Values under 6 characters count as no image and come back as an empty string, without
        // being resolved or broadcast; a 5-character value gives "".
        if(src.length()<6){
            src="";
        }else {
            src = HtmlStringUtil.getAbsURl(src,originalUrl, web.getAlbumurl());
            if (issend[3]) {
                Intent intent = new Intent(web.getId());
                intent.putExtra("text", "大图src:" + src);
                instance.sendBroadcast(intent);
                issend[3] = false;
            }
        }
        return src;
    }

    @Override
    protected String getFormat(String url) {
       if(!web.getClassname().contains("->")){
           return "";
       }else{
           return HtmlStringUtil.getCusFormat(web.getClassname(),url);
       }

    }





}
