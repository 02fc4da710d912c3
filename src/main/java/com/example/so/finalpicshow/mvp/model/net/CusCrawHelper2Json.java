/*
 * Crawls a picture site with synchronous GET requests. getRes turns a listing page into
 * PicDescription entries. The album methods turn an album page, and the numbered pages after it,
 * into ReferImageUrl entries whose refer is the page they came from. Subclasses supply the site
 * rules through the abstract methods: they split the fetched HTML string into item strings and
 * pull url, title, thumbnail and image src out of each. The host and charset set by the
 * builder-style add methods are used by every request, so set them before crawling.
 */
package com.example.so.finalpicshow.mvp.model.net;

import android.text.TextUtils;
import android.util.Log;

import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.listener.CusCallBack;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.utils.RxBus;
import com.example.so.finalpicshow.utils.okdownload.RequestManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;

import org.jsoup.nodes.Document;

public abstract class CusCrawHelper2Json {
    private String description="";
    /**
     * Gates getRes; while false, getRes makes no request and returns null.
     */
    private boolean hasNext=true;
    private String classForname,type,hostName,charset;
    private Map<String,String> regexMap;

    public CusCrawHelper2Json addClassForname(String classname){

        classForname=classname;
        return this;
    }
    public CusCrawHelper2Json addHost(String host){
        this.hostName=host;
        return this;
    }
    public CusCrawHelper2Json addCharset(String charset){
        this.charset=charset;
        return this;
    }
    public CusCrawHelper2Json(String type){
        this.type=type;

    }
    /**
     * Fetches url_s with the plain request when no host is set, and with the host-and-charset
     * request otherwise. It then builds one PicDescription per item string from getArticle,
     * resolving each item's url against url_s. Any exception, including one thrown by a subclass
     * parser, is caught, and the method then returns null rather than a partial list.
     */
    public ArrayList<PicDescription> getRes(String url_s){


        Log.i("dmdegg",url_s);
        if(hasNext) {
            ArrayList<PicDescription> picDescriptions = new ArrayList<>();
            try {

                String homepage = null;
                if (hostName == null) {
                    homepage = RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(url_s);

                } else {
                    homepage = RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(url_s, hostName, charset);

                }
                ArrayList<String> elements = getArticle(homepage);
               for(int i=0;i<elements.size();i++){
                   String element=elements.get(i);
                   String url=getUrl(element,url_s);
                   String title=getTitle(element);
                   String thumbnail=getThumbnail(element);
                   Log.i("xinqi",url);
                   Log.i("xinqi",title);
                   Log.i("xinqi",thumbnail);
                   PicDescription picDescription=new PicDescription();
                   picDescription.setThumbnail_image(thumbnail);
                   picDescription.setAlbum_url(url);
                   picDescription.setTitle(title);
                   picDescriptions.add(picDescription);
               }
                Log.i("dmdegg",url_s);
                return picDescriptions;
            } catch (Exception e) {
                Log.i("dmdegg","kongde");
                e.printStackTrace();

            }
        }
        Log.i("dmdegg","kongde1");
        return null;
    }
    public abstract ArrayList<String> getArticle(String document);
    public abstract String getUrl(String elements,String url);
    public abstract String getThumbnail(String elements);
    public abstract String getTitle(String element);
    public abstract String getImgSrc(String photo_item);
    protected abstract String getFormat(String url);
    public String getDescription(Document document){

        return "";
    }

    public String getTrueDescription(){
        return description;
    }

    public abstract ArrayList<String> getPhoto_list(String photolist);


    /*
    获取基于当前url的所有图片
     */
    public ArrayList<ReferImageUrl> parseAbum(String url){
        Log.i("xaeewq",url);
        ArrayList<ReferImageUrl> abumImages=new ArrayList<>();

        try{

            ArrayList<ReferImageUrl> allurl = parseAbum_sub(url);
            abumImages.addAll(allurl);

        }catch(Exception e){
            e.printStackTrace();
        }

        return abumImages;
    }
    /**
     * Fetches one album page with the shared host and charset, splits it with getPhoto_list and
     * maps each item through getImgSrc, tagging every image with the page url as its refer. Errors
     * are swallowed, so a failed page yields an empty or partly filled list, and the paging loops
     * below treat an empty list as the end.
     */
    public ArrayList<ReferImageUrl> parseAbum_sub(String url){


        ArrayList<ReferImageUrl> abumImages = new ArrayList<>();

        try {

            String tempPhotolist = RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(url,hostName,charset);
            ArrayList<String> photo_list = getPhoto_list(tempPhotolist);
            for (String temp : photo_list) {
                String src = getImgSrc(temp);
                Log.i("xinqi",src);
                ReferImageUrl referImageUrl = new ReferImageUrl();
                referImageUrl.setImgUrl(src);
                referImageUrl.setRefer(url);
                abumImages.add(referImageUrl);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return abumImages;
    }
    /**
     * Streams the pages after the first. Page numbers start at 2 and are put into the subclass
     * pattern with MessageFormat. Each accepted page is posted on RxBus as a CusCallBack instead
     * of being returned. The loop ends on an empty page, on a first image url of 5 characters or
     * fewer, or on a first image equal to the previous page's. For example, if pages 2 and 3
     * differ and page 4 repeats page 3's first image, two events are posted and the loop stops.
     */
    public  void parseMoreAbum(String url){
        ArrayList<ReferImageUrl> allurl=new ArrayList<>();
        boolean hasmore=true;
        int index=2;
        String format=getFormat(url);
        String lastUrl="";
        String temp;
        do {
            try {
                temp= MessageFormat.format(format,index);

                ArrayList<ReferImageUrl> strings=parseAbum_sub(temp);
                if(strings!=null&&strings.size()>0) {
                    if(strings.get(0).getImgUrl().length()<=5||TextUtils.equals(strings.get(0).getImgUrl(),lastUrl)){
                        hasmore=false;
                    }else{
                        lastUrl=strings.get(0).getImgUrl();
                        RxBus.getInstance().post(new CusCallBack(strings));
                        // The page number only advances after a page has been posted.
                        index++;


                    }
                }else{
                    hasmore=false;
                }

            }catch (Exception e){
            e.printStackTrace();
                hasmore=false;
                break;
            }
        }while (hasmore);


    }
    /**
     * Collects a whole album into one list: the given url first, then pages 2, 3 and so on from
     * the same pattern. It stops when a page is empty or its first image equals the previous
     * page's first image. Unlike parseMoreAbum there is no short-url check, and an exception
     * returns whatever was gathered so far.
     */
    public ArrayList<ReferImageUrl> parseAll(String url){
        ArrayList<ReferImageUrl> allurl=new ArrayList<>();
        boolean hasmore=true;
        int index=2;
        String format=getFormat(url);
        String lastUrl="";
        String temp;
        try{
            ArrayList<ReferImageUrl> first=parseAbum_sub(url);
            allurl.addAll(first);
        do {
            temp= MessageFormat.format(format,index);

            ArrayList<ReferImageUrl> strings=parseAbum_sub(temp);
            if(strings!=null&&strings.size()>0) {
                if(TextUtils.equals(strings.get(0).getImgUrl(),lastUrl)){
                    hasmore=false;
                }else{
                    lastUrl=strings.get(0).getImgUrl();
                    allurl .addAll(strings);
                    index++;


                }
            }else{
                hasmore=false;
            }

        }while (hasmore);
        }catch (Exception e){
            e.printStackTrace();
        }
        return allurl;
    }
}
