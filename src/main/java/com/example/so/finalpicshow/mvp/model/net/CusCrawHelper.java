/*
 * Holds the shared fetch-and-parse flow for a configurable picture site and leaves the selectors
 * to subclasses. getRes downloads a list page, parses it with Jsoup and turns each element from
 * getArticle into a PicDescription via getUrl, getTitle and getThumbnail. parseAbum_sub does the
 * same for an album page through getPhoto_list and getImgSrc. parseMoreAbum and parseAll walk
 * further album pages by filling page numbers 2, 3 and onward into the pattern from getFormat.
 * getRes sends a plain request only while hostName is null, and otherwise passes host and charset.
 */
package com.example.so.finalpicshow.mvp.model.net;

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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class CusCrawHelper {
    private String type;
    private String hostName;
    private String charset;
    private Map<String,String> regexMap;
    /**
     * getRes fills this from getDescription, which returns an empty string unless a subclass
     * overrides it; getTrueDescription reads it back.
     */
    private String description = "";


    public CusCrawHelper(String type)
    {
        this.type = type;
    }

    public CusCrawHelper addHost(String hostName)
    {
        this.hostName = hostName;
        return this;
    }

    public CusCrawHelper addCharset(String charset)
    {
        this.charset = charset;
        return this;
    }

    public ArrayList<PicDescription> getRes(String url_s)
    {
        ArrayList<PicDescription> albums_list = null;
        try {
            String html;
            if(hostName==null)
                html = RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(url_s);
            else html = RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(url_s,hostName,charset);
            Document document = Jsoup.parse(html);
            Elements elements = getArticle(document);
            description = getDescription(document);


            // The list is created only when at least one article matched. A page with no matches,
            // or a failure before this point, therefore returns null rather than an empty list,
            // while a failure midway returns the items built so far.
            if(elements.size()>0)
                albums_list = new ArrayList<>();
            for(int i = 0;i<elements.size();i++){
                Element element = elements.get(i);
                String url = getUrl(element,url_s);
                String title = getTitle(element);
                String thumbnail = getThumbnail(element,url_s);

                Log.i("xinqi",url);
                Log.i("xinqi",title);
                Log.i("xinqi",thumbnail);
                PicDescription picDescription = new PicDescription();
                picDescription.setThumbnail_image(thumbnail);
                picDescription.setAlbum_url(url);
                picDescription.setTitle(title);

                albums_list.add(picDescription);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return albums_list;
    }

    public abstract Elements getArticle(Document element);

    public String getDescription(Document document)
    {
        return "";
    }

    public String getTrueDescription()
    {
        return description;
    }

    public abstract String getTitle(Element element);

    public abstract String getUrl(Element element,String url);

    public abstract String getThumbnail(Element element,String url);

    public ArrayList<ReferImageUrl> parseAbum(String albumUrl)
    {
        Log.i("xaeewq",albumUrl);
        ArrayList<ReferImageUrl> urls = new ArrayList<>();
        try {
            urls.addAll( parseAbum_sub(albumUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urls;
    }

    /**
     * Every image is tagged with the album page URL as its referrer. Exceptions are caught here,
     * so callers get whatever was collected before a failure, possibly an empty list.
     */
    public ArrayList<ReferImageUrl> parseAbum_sub(String albumUrl)
    {

        ArrayList<ReferImageUrl> urls = new ArrayList<>();
        try {
            String html = RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(albumUrl,hostName,charset);
            Document document = Jsoup.parse(html);
            Elements elements = getPhoto_list(document);
            for(Element element:elements)
            {
                String url = getImgSrc(element,albumUrl);
                Log.i("xinqi",url);
                ReferImageUrl referImageUrl = new ReferImageUrl();
                referImageUrl.setImgUrl(url);
                referImageUrl.setRefer(albumUrl);
                urls.add(referImageUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return urls;
    }

    public void parseMoreAbum(String albumUrl)
    {
        ArrayList<ReferImageUrl> urls = new ArrayList<>();
        // Page 1 is albumUrl itself, so extra pages start at 2; each page's images are posted on
        // RxBus as a CusCallBack instead of being returned.
        int count = 2;
        boolean done = true;

        String format = getFormat(albumUrl);

        String last = "";
        while(done)
        {
            try {
                // MessageFormat fills {0} with count and formats numbers of 1000 or more with
                // locale grouping, as in 1,000.
                String url = MessageFormat.format(format,count);
                ArrayList<ReferImageUrl> strings = parseAbum_sub(url);
                if(strings!=null&&strings.size()>0)
                {
                    // Paging stops on an empty page, on a first image URL of five characters or
                    // fewer, or on a first image equal to the previous page's. So a page number
                    // that returns the same images as the one before ends the loop.
                    if(strings.get(0).getImgUrl().length()>5&&!strings.get(0).getImgUrl().equals(last)){
                        last = strings.get(0).getImgUrl();
                        RxBus.getInstance().post(new CusCallBack(strings));
                        count++;
                    }
                    else done = false;
                }
                else done = false;

            } catch (Exception e) {
                // Any exception ends the walk without posting further pages.
                e.printStackTrace();
                break;
            }

        }
    }

    /**
     * Collects the first page and then pages 2, 3 and onward into one list. Unlike parseMoreAbum
     * there is no length check, and the loop ends on an empty page or a repeated first image.
     */
    public ArrayList<ReferImageUrl> parseAll( String albumUrl) {
        ArrayList<ReferImageUrl> urls = new ArrayList<>();
        int count = 2;
        boolean done = true;

        String format = getFormat(albumUrl);

        String last = "";

        try {
            urls.addAll(parseAbum_sub(albumUrl));
            while(done)
            {
                String url = MessageFormat.format(format,count);
                ArrayList<ReferImageUrl> strings = parseAbum_sub(url);
                if(strings!=null&&strings.size()>0)
                    if(!strings.get(0).getImgUrl().equals(last)){
                        last = strings.get(0).getImgUrl();
                        urls.addAll(strings);
                        count++;
                    }
                    else done = false;
                else done = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urls;
    }

    /**
     * Must return a MessageFormat pattern whose {0} is replaced by the page number.
     */
    protected abstract String getFormat(String albumUrl);

    public abstract Elements getPhoto_list(Document document);

    public abstract String getImgSrc(Element element,String rul);
}
