/*
 * Picks the parser for a site and exposes it through IGenericAdapter. A negative type selects
 * JsonAdapter when the classname is "json", and otherwise a class loaded by name and built with
 * the CusWeb. Any other type wraps a WebSourceParserImpl driven by the site's selectors. Home and
 * album results are offered as RxJava Observables, while the webview methods parse HTML the caller
 * already holds.
 */
package com.example.so.finalpicshow.mvp.model.net;

import android.util.Log;

import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.model.net.impl.WebSourceParserImpl;
import com.example.so.finalpicshow.mvp.model.net.impl.WebSourceParserImpl1;
import com.example.so.finalpicshow.mvp.model.net.newparse.JsonAdapter;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class CusGet {
    private CusWeb web;
    private int type;
    private IGenericAdapter iGenericAdapter;
    /**
     * Built only when the site has webview or webview3 set; the _webView methods need it.
     */
    private WebSourceParserImpl1 mWebViewParser;


    /**
     * Leaves every field null, so no parse method works on an instance built this way.
     */
    public CusGet(){

    }
    public CusGet(int type, CusWeb web) {
        this.type = type;
        this.web = web;
        if(web.getWebview()!=null||web.getWebview3()!=null) {
            mWebViewParser = new WebSourceParserImpl1(web);
            //只有webview和webview3需要被构造，其他的不直接构造。
        }
        if (type < 0) {
            if (web.getClassname().equals("json")){
                Log.i("json", "CusGet: ");
                iGenericAdapter=new JsonAdapter(type);
            }else{
            //通过反射获取实类进行解析
            try {
                // Loaded by name and built with the site; on failure iGenericAdapter stays null and
                // later calls throw.
                Class c = Class.forName(web.getClassname());
                iGenericAdapter = (IGenericAdapter) c.getConstructor(CusWeb.class).newInstance(web);
            } catch (Exception e) {
                e.printStackTrace();
            }}
        }else{
            //该部分是直接利用web的xpath进行解析，没有必要通过反射获取
            iGenericAdapter=new IGenericAdapter() {
                WebSourceParserImpl mWebSourceParser;

                {
                    mWebSourceParser = new WebSourceParserImpl(web);
                }
                @Override
                public ArrayList<PicDescription> parseHomePage(String url) {
                    // Passes an empty html string, unlike the webview methods, which pass the
                    // caller's page source.
                    return (ArrayList<PicDescription>) mWebSourceParser.getFirstArticle(url,"");
                }

                @Override
                public ArrayList<ReferImageUrl> parseAbum(String url) {
                    return (ArrayList<ReferImageUrl>) mWebSourceParser.getPicArticle(url,"");
                }

                @Override
                public ArrayList<ReferImageUrl> downAbum(String url) {
                    return mWebSourceParser.getPicArticle_AllPage(url,"");
                }
            };
        }
    }

    public Observable<ArrayList<PicDescription>> getHomePage(String url){
        // Parsing runs only on subscribe, and the Observable emits one list without calling
        // onCompleted.
        return  Observable.create(new Observable.OnSubscribe<ArrayList<PicDescription>>() {
            @Override
            public void call(Subscriber<? super ArrayList<PicDescription>> subscriber) {
                subscriber.onNext(iGenericAdapter.parseHomePage(url));
            }
        });
    }
    public Observable<ArrayList<ReferImageUrl>> getAbulm(String url){
        return Observable.create(new Observable.OnSubscribe<ArrayList<ReferImageUrl>>() {
            @Override
            public void call(Subscriber<? super ArrayList<ReferImageUrl>> subscriber) {
                subscriber.onNext(iGenericAdapter.parseAbum(url));
            }
        });

    }

    public  ArrayList<PicDescription>  getHomePage_webView(String url,String html){
        return (ArrayList<PicDescription>) mWebViewParser.getFirstArticle(url,html);
    }

    public  ArrayList<ReferImageUrl> getAbulm_webView(String url,String html){
        return (ArrayList<ReferImageUrl>) mWebViewParser.getPicArticle(url,html);
    }

    /**
     * Negative types return parseAbum's result, while selector-based sites use downAbum, which
     * calls getPicArticle_AllPage.
     */
    public  ArrayList<ReferImageUrl> downLoad_pic_urls(String url){
        if(type<0)
        return iGenericAdapter.parseAbum(url);
        else
        return iGenericAdapter.downAbum(url);


    }


}
