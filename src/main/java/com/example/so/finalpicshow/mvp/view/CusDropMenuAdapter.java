/*
 * Builds the four drop-down panels of a filter menu for one site record (CusWeb) and reports list
 * selections to an OnFilterDoneListener. getView picks the panel by menu position: a page-number
 * list, a list of labels split from the record, an embedded browser, or a debug log list fed
 * through RxBus. The browser panel writes request headers and cookies into the shared ConstantsMap
 * as pages load. Every panel colours its text with one colour, worked out once in the constructor
 * from the saved background-colour preference.
 */
package com.example.so.finalpicshow.mvp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.example.so.dropview.adapter.MenuAdapter;
import com.example.so.dropview.adapter.SimpleTextAdapter;
import com.example.so.dropview.listener.OnFilterDoneListener;
import com.example.so.dropview.listener.OnFilterItemClickListener;
import com.example.so.dropview.view.SingleRevListView;
import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.listener.DebugDisp;
import com.example.so.finalpicshow.mvp.bean.ConstantsMap;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.utils.PreferenceUtil;
import com.example.so.finalpicshow.utils.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CusDropMenuAdapter implements MenuAdapter {

    /**
     * Site record that supplies the first page number, the label string and the starting URL for
     * the panels.
     */
    private CusWeb web;
    private final Context mContext;
    private String[] titles;
    private OnFilterDoneListener onFilterDoneListener;
    private List<String> gridList;
    private int type;
    /**
     * Text colour shared by every SimpleTextAdapter built here; it is set once in the constructor,
     * so a later change to the preference is only picked up by a new adapter.
     */
    private int textcolor;

    /**
     * Subtracts each channel from a fixed ceiling: 0xe9 for red, 0xff for green and blue. The
     * default background 0 (black) gives rgb(0xe9, 0xff, 0xff).
     */
    public static int getInvertedColor(int color) {
        int g = Color.green(color);
        int b = Color.blue(color);
        int r = Color.red(color);
        int invert = Color.rgb(0xe9 - r, 0xff - g, 0xff - b);
        return invert;
    }
    public CusDropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener, int type, CusWeb web) {
        mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
        this.type=type;
        // Falls back to 0 when the background colour was never saved, which gives the text colour
        // rgb(0xe9, 0xff, 0xff).
        int anInt = PreferenceUtil.getInstance(mContext).getInt(mContext.getString(R.string.preference_backgroud_color), 0);
        textcolor=getInvertedColor(anInt);
        this.web = web;
        initData();
    }

    private void initData() {
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String[] getMenuTitle() {
        return titles;
    }

    @Override
    public int getBottomMargin(int position) {
        return 0;
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        View view = null;
        // Positions 0 to 3 each map to one panel; any other position returns null.
        switch (position) {
            case 0:
                view = createSingleListView(position);
                break;
            case 1:
                view = createSingleGridView(position);
                break;
            case 2:
                view = createCusView(position);
                break;
            case 3:
                view = createYuanmaView(position);
                break;
        }
        return view;
    }
    /**
     * Replaced on every call to createYuanmaView. The RxBus callback reads this field rather than
     * a local, so new messages always go to the most recently built list.
     */
    SimpleTextAdapter simpleTextAdapter;

    private View createYuanmaView(int position) {
        List<String> list = new ArrayList<>();
        simpleTextAdapter = new SimpleTextAdapter(list, mContext, true,textcolor);
        SingleRevListView singleListView = new SingleRevListView(mContext)
                .layout(new LinearLayoutManager(mContext))
                .adapter(simpleTextAdapter)
                .onItemClickListenr(new OnFilterItemClickListener() {
                    @Override
                    public void onItemClick(Object item, int labelPosition) {

                    }
                });
        // The subscription is made only in debug builds and only once per adapter instance,
        // however many times the log panel is rebuilt.
        if (Constant.DEBUG)
            if (mSubscription == null) {
                mSubscription = RxBus.getInstance().toObserverable(DebugDisp.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<DebugDisp>() {
                            @Override
                            public void call(DebugDisp debugDisp) {
                                // type is compared as its decimal string, so an adapter built with
                                // type 2 only shows DebugDisp events whose type is "2". Newest
                                // messages are inserted at the top.
                                if (debugDisp.getType().equals("" + type)) {
                                    Log.i("aeeseeew", "onReceive: ");

                                    simpleTextAdapter.addToFirst(debugDisp.getText());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
            }
        return singleListView;
    }

    private Subscription mSubscription;

    private View createCusView(int position) {
        // Inflated with no parent; the menu adds the returned view to its container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.webviewlayout, null);
        WebView mWebView = view.findViewById(R.id.webview);
        Button left = view.findViewById(R.id.left);
        Button right = view.findViewById(R.id.right);
        Button go = view.findViewById(R.id.go);
        EditText weburl = view.findViewById(R.id.weburl);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //这里就可以更新进度了
                if(newProgress == 100){
                    progressBar.setVisibility(View.INVISIBLE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this WebView and returns true, so no outside browser is
                // opened.
                view.loadUrl(url);
                return true;
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.i("runging", "shouldOverrideUrlLoading: " + request.getUrl().toString());

                // Records the headers of each navigation request in the shared map, keyed by the
                // full URL, before the page is loaded here.
                ConstantsMap.header.put(request.getUrl().toString(), request.getRequestHeaders());
                view.loadUrl(request.getUrl().toString());
                // The URL has already been loaded on the line above, so WebView is told not to load
                // it itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps the address field in step with the page that is actually loading,
                // including after redirects and back or forward moves.
                weburl.setText(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("WebView", "onPageFinished ");
                // Runs script in the page that passes the whole HTML document to the "local_obj"
                // bridge registered further down. This needs JavaScript enabled.
                view.loadUrl("javascript:window.local_obj.showSource(document."
                        + "getElementsByTagName('html')[0].outerHTML);");
                String substring = url.substring(0, url.length() - 1);
                String cookie = CookieManager.getInstance().getCookie(url);
                Log.i("runging", "onPageFinished: "+url+":"+cookie);
                ConstantsMap.cookie.put(substring, cookie);
            }

        });
        WebSettings webSettings = mWebView.getSettings();
        // Needed both for the site's own scripts and for the javascript: call made when a page
        // finishes.
        webSettings.setJavaScriptEnabled(true);//设置是否可执行js代码
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBuiltInZoomControls(true);   //设置该WebView是否应该使用其内置的缩放机制。如果是这样，该WebView会使用屏幕上的缩放控件和手势缩放
        webSettings.setSupportZoom(true);//设置是否支持缩放
        mWebView.requestFocusFromTouch();

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
            }
        });
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = weburl.getText().toString();
                if (!s.startsWith("http://") && !s.startsWith("https://")) {
                    mWebView.loadUrl("http://" + s);
                } else {
                    mWebView.loadUrl(s);
                }
            }
        });
        // Exposes showSource to page scripts under the name the onPageFinished script calls.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        // Only fills in the address field; nothing is loaded until the go button is pressed.
        weburl.setText(this.web.getAlbumurl());
        return view;
    }

    /**
     * Only logs the album URL; it does not touch any WebView.
     */
    public void loadUrl() {
        Log.i("xyxxxc", "loadUrl: " + web.getAlbumurl());
    }


    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
        }
    }

    private View createSingleListView(int position) {
        List<String> list = new ArrayList<>();
        int firstPage;
        try {
            // A missing or non-numeric homepager falls back to page 1.
            firstPage = Integer.parseInt(web.getHomepager());
        } catch (Exception e) {
            firstPage = 1;
        }
        // Lists page numbers from firstPage up to 999. A homepager of "3" gives "3" to "999", and
        // a first page of 1000 or more gives an empty list.
        for (int i = firstPage; i < 1000; i++) {
            list.add("" + (i));
        }
        SingleRevListView singleListView = new SingleRevListView(mContext)
                .adapter(new SimpleTextAdapter(list, mContext,textcolor))
                .onItemClickListenr(new OnFilterItemClickListener() {
                    @Override
                    public void onItemClick(Object item, int labelPosition) {
                        onFilterDone(position, labelPosition);
                    }
                });
        return singleListView;
    }

    private View createSingleGridView(int position) {
        String label = web.getLabel();
        gridList = new ArrayList<>();
        if (label != null) {
            // Labels are separated by ';'. Empty pieces are skipped, so "a;;b" gives two entries.
            String[] split = label.split(";");
            for (String s : split) {
                if (s == null || "".equals(s))
                    continue;
                //去除空白回车
                final Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(s);
                String result = m.replaceAll("");
                gridList.add(result);
            }
        }
        SingleRevListView singleGridView = new SingleRevListView(mContext)
                .adapter(new SimpleTextAdapter(gridList, mContext,textcolor))
                .onItemClickListenr(new OnFilterItemClickListener() {
                    @Override
                    public void onItemClick(Object item, int labelPosition) {
                        onFilterDone(position, labelPosition);
                    }
                });
        return singleGridView;
    }


    private void onFilterDone(int position, int labelPosition) {
        // Clicks are silently dropped when no listener was supplied.
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, labelPosition);
        }
    }


}
