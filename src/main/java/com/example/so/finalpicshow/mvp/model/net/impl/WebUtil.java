/*
 * Loads queued URLs one at a time in a single off-screen WebView and hands each page's rendered
 * HTML to a callback. getSrc adds a Task to the shared queue and calls execute. execute starts the
 * next task only when none is running: it binds a fresh bridge object to that task's callback
 * under the name local_obj and loads the URL. When the page finishes, the client runs a script
 * that passes the document's outerHTML to the bridge's showSource, which calls the callback,
 * clears isRuning and posts execute so the next task starts. init must run before the first
 * getSrc, because execute uses mWebView.
 */
package com.example.so.finalpicshow.mvp.model.net.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * 功能：一个webview队列管理工具，完成html原码的获取
 */

public class WebUtil  {

    /**
     * The one WebView reused by every task; it stays null until init creates it.
     */
    private WebView mWebView;

    /**
     * Created when the class loads and returned by getInstance; the queue, busy flag and handler
     * are static, so every caller shares them.
     */
    private static WebUtil mWebUtil = new WebUtil();

    private static Handler mHandler = new Handler();

    /**
     * Pending requests in arrival order; execute polls from the head, so URLs are fetched first
     * in, first out.
     */
    public static Queue<Task> taskPool = new ArrayDeque<>();

    /**
     * Set when execute starts a load and cleared by showSource or by a main-frame error; while it
     * is true, execute leaves the queue untouched.
     */
    public static boolean isRuning = false;

    public class Task{
        String url;
        ReturnSrc returnSrc;
        public Task(String url, ReturnSrc returnSrc) {
            this.url = url;
            this.returnSrc = returnSrc;
        }
    }

    public interface ReturnSrc {
        void getSrc(String src);
    }

    public static WebUtil getInstance() {
        return mWebUtil;
    }

    /**
     * 初始化webutil，必须调用
     * @param context 上下文
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void init(Context context) {
        mWebView = new WebView(context);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Redirects and link navigations load in this same WebView, so the bridge bound to
                // the current task still receives the markup of the page that finally loads.
                webView.loadUrl(s);
                return true;
            }
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                Log.i("WebView","onPageStarted ");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Log.i("isRuning","onPageFinished: " + s);
                // The script calls the bridge registered as local_obj with the whole html
                // element's markup, which reaches showSource of the current task.
                webView.loadUrl("javascript:window.local_obj.showSource(document.getElementsByTagName('html')[0].outerHTML);");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.i("isRuning", "onReceivedError: ");
                // Only a failure of the page itself clears the busy flag; a failed image or script
                // of the page leaves it loading. execute() is not called, so queued tasks wait
                // until the next getSrc call.
                if (request.isForMainFrame())
                    isRuning = false;
            }
        });
        //设置UA
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 6.3; WOW64; rv:41.0) Gecko/20100101 Firefox/41.0");
        webSettings.setJavaScriptEnabled(true);
        // Images are blocked and not auto-loaded because only the markup is needed.
        webSettings.setBlockNetworkImage(true);
        webSettings.setLoadsImagesAutomatically(false);
        mWebView.requestFocusFromTouch();
    }

    /**
     *
     * @param url 请求的url
     * @param returnSrc 请求完成后的回调接口
     */
    public void getSrc(String url, final ReturnSrc returnSrc) {
        // The task is queued first and execute then decides whether it can start now; if another
        // load is running, it waits until showSource posts the next execute.
        taskPool.add(new Task(url, returnSrc));
        execute();
    }

    /**
     * 为Android与Js通信的桥梁,用于获取js返回的数据
     */
    class InJavaScriptLocalObj {
        private ReturnSrc returnSrc;

        public InJavaScriptLocalObj(ReturnSrc returnSrc) {
            super();
            this.returnSrc = returnSrc;
        }

        public InJavaScriptLocalObj() {
        }

        @JavascriptInterface
        public void showSource(String html) {
            Log.i("ddddss", "beform");
            Log.i("ooaoakekgee", "showSource: " + Thread.currentThread().getName());
            // Methods marked JavascriptInterface run on the WebView's JavaScript thread rather
            // than the main thread, so the callback is invoked on that thread.
            returnSrc.getSrc(html);
            isRuning = false;
            // execute touches the WebView, so it is posted to mHandler's thread instead of being
            // called from the JavaScript thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    execute();
                }
            });
        }
    }

    public void execute() {
        if (!taskPool.isEmpty() && !isRuning) {
            final Task task = taskPool.poll();
            isRuning = true;
            Log.i("isRuning", "getSrc: " + task.url);
            //本地调用js
            try {
                // Removing the previous bridge before adding a new one makes local_obj point at
                // the current task's callback; a failure here is only logged.
                mWebView.removeJavascriptInterface("local_obj");
            } catch (Exception e) {
                Log.e("isRuning", e.getMessage());
            }
            mWebView.addJavascriptInterface(new InJavaScriptLocalObj(task.returnSrc), "local_obj");
            //异步请求，不会阻塞ui
            mWebView.loadUrl(task.url);
        }
    }
}
