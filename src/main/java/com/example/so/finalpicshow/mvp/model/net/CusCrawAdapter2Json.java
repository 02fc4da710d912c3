/*
 * Crawls a user-defined site by finding each part of a page with regular expressions taken from a
 * CusWeb. The constructor builds an anonymous CusCrawHelper2Json whose hooks run those patterns
 * over the raw page text and turn relative links into absolute ones. The same helper derives the
 * paged-album URL pattern from the site's classname rule, and the public parse methods only
 * delegate to it. Each hook also sends one local broadcast, with the site id as its action,
 * carrying a sample of what it matched.
 */
package com.example.so.finalpicshow.mvp.model.net;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;

public class CusCrawAdapter2Json implements IGenericAdapter {

    private CusCrawHelper2Json helper;
    private CusWeb web;
    /**
     * Holds one flag per debug broadcast, indexed 0 url, 1 title, 2 thumbnail, 3 image src, 4
     * album source, 5 home page source. Each flag turns false after its first send, so each kind
     * of broadcast goes out once per adapter instance.
     */
    private boolean[] issend = {true,true,true,true,true,true};
    private LocalBroadcastManager instance = LocalBroadcastManager.getInstance(MyApplication.getInstance());

    public CusCrawAdapter2Json(CusWeb web)
    {
        this.web = web;
        helper = new CusCrawHelper2Json(web.getId()) {

            @Override
            public ArrayList<String> getArticle(String document) {
                // The full home page text is broadcast before matching, so a listener sees it even
                // when the pattern finds nothing.
                if(issend[5]){
                    Intent intent = new Intent(CusCrawAdapter2Json.this.web.getId());
                    intent.putExtra("text","首页源码:"+document);
                    instance.sendBroadcast(intent);
                    issend[5]= false;
                }

                ArrayList<String> strings = new ArrayList<>();
                Pattern elearticle = Pattern.compile(web.getElearticle());
                Matcher matcher = elearticle.matcher(document);
                while(matcher.find())
                {
                    strings.add(matcher.group());
                }
                return strings;
            }

            @Override
            public String getTitle(String ele) {

                String s = "";
                Pattern eletitle = Pattern.compile(web.getEletitle());
                Matcher matcher = eletitle.matcher(ele);
                if(matcher.find())
                {
                    s = matcher.group();
                }

                if(issend[1])
                {
                    Intent intent = new Intent(CusCrawAdapter2Json.this.web.getId());
                    intent.putExtra("text","title:"+s);
                    instance.sendBroadcast(intent);
                    issend[1] = false;
                }

                return s;
            }

            @Override
            public String getUrl(String ele, String originalUrl) {
                String s = "";
                Pattern eleurl = Pattern.compile(web.getEleurl());
                Matcher matcher = eleurl.matcher(ele);
                if(matcher.find())
                {
                    s = matcher.group();
                }

                if(!s.startsWith("http"))
                {
                    if (s.startsWith("/"))
                        s = web.getAlbumurl() + s;
                    else s =
                            originalUrl.substring(0,
                                    originalUrl.lastIndexOf("/")+1)+s;
                }

                if(issend[0])
                {
                    Intent intent = new Intent(CusCrawAdapter2Json.this.web.getId());
                    intent.putExtra("html","图集信息"+ele);
                    intent.putExtra("text","Url:"+s);
                    instance.sendBroadcast(intent);
                    issend[0] = false;
                }

                return s;
            }

            @Override
            public String getThumbnail(String ele) {
                String s = "";
                Pattern elethumbnail = Pattern.compile(web.getElethumbnail());
                Matcher matcher = elethumbnail.matcher(ele);
                if(matcher.find())
                {
                    s = matcher.group();
                }

                // Unlike getUrl, any text containing http anywhere is kept as is; everything else,
                // including an empty match, just gets the album base URL in front.
                if(!s.contains("http"))
                    s = web.getAlbumurl()+s;

                if(issend[2])
                {
                    Intent intent = new Intent(CusCrawAdapter2Json.this.web.getId());
                    intent.putExtra("text","Thumbnail:"+s);
                    instance.sendBroadcast(intent);
                    issend[2] = false;
                }

                return s;
            }

            @Override
            public ArrayList<String> getPhoto_list(String document) {
                ArrayList<String> strings = new ArrayList<>();
                Pattern elephotolist = Pattern.compile(web.getElephtotolist());
                Matcher matcher = elephotolist.matcher(document);
                while (matcher.find())
                {
                    strings.add(matcher.group());
                }

                if(issend[4])
                {
                    Intent intent = new Intent(CusCrawAdapter2Json.this.web.getId());
                    intent.putExtra("clear",true);
                    intent.putExtra("html","图集源码:"+document);
                    instance.sendBroadcast(intent);
                    issend[4] = false;
                }

                return strings;
            }

            @Override
            public String getImgSrc(String ele) {
                String s = "";
                Pattern eleimgsrc = Pattern.compile(web.getEleimgsrc());

                Matcher matcher = eleimgsrc.matcher(ele);
                if (matcher.find()) s = matcher.group();

                if(!s.contains("http"))
                    s = web.getAlbumurl()+s;

                if(issend[3])
                {
                    Intent intent = new Intent(CusCrawAdapter2Json.this.web.getId());
                    intent.putExtra("text","大图src:"+s);
                    instance.sendBroadcast(intent);
                    issend[3] = false;
                }

                return s;
            }

            @Override
            protected String getFormat(String albumUrl) {
                // A classname without the -> separator means there is no paging rule, and an empty
                // format is returned.
                if(!web.getClassname().contains("->"))
                {
                    return "";
                }

                return getCusFormat(web.getClassname(),albumUrl);
            }

            private int getSubStr(String str,int num,String dest)
            {
                for(int i=0;i<num;i++)
                {
                    int dex = str.lastIndexOf(dest);
                    str = str.substring(0,dex);
                }

                return str.length();
            }

            // cus is a "->"-separated list of locate/remove/format steps applied to url
            private String getCusFormat(String cus,String url)
            {
                int temp = 0;
                String[] arr=cus.split("->");
                String hostname = "";
                for(int i=0;i<arr.length;i+=2)
                {
                    if(arr[i].equals("locate"))
                    {
                        String dest = arr[i+1];

                        // locate->last consumes only two tokens and leaves temp and hostname
                        // unchanged.
                        if(dest.equals("last"))
                        {
                            continue;
                        }

                        int num = Integer.parseInt(arr[i+2]);
                        temp = getSubStr(url,num,dest);
                        hostname = url.substring(0,temp);
                        i++;
                    }
                    else if(arr[i].equals("remove"))
                    {
                        url = hostname + arr[i+1];
                    }
                    else if(arr[i].equals("format"))
                    {
                        // With no locate step temp is still 0, so format appends its text to the
                        // whole url; otherwise the text is spliced between hostname and the part
                        // of url after the cut point.
                        if(temp==0){
                            url = url + arr[i+1];
                        }
                        else url = hostname + arr[i+1]+url.substring(temp);
                    }
                }


                Log.i("xeeee",url);
                return url;
            }
        };
        // Sets the helper's album base URL and charset before any parse method can run.
        helper.addHost(web.getAlbumurl())
                .addCharset(web.getCharset());
    }

    private void search(Document document)
    {
        document.select("img");
    }
    @Override
    public ArrayList<PicDescription> parseHomePage(String url_s) {
        return helper.getRes(url_s);
    }

    @Override
    public ArrayList<ReferImageUrl> parseAbum(String albumUrl) {
        return helper.parseAbum(albumUrl);
    }

    @Override
    public ArrayList<ReferImageUrl> downAbum(String albumUrl) {
        return null;
    }

    public void parseMoreAbum(String albumUrl) {
        helper.parseMoreAbum(albumUrl);
    }

    public ArrayList<ReferImageUrl> parseAll(String albumUrl)
    {
        return helper.parseAll(albumUrl);

    }
}
