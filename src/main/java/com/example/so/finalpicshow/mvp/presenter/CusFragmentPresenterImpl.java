/*
 * Loads pages of picture entries for one configured site, described by web, and hands them to the
 * view, either replacing its list or adding to it. Each page URL is built from one of the site's
 * patterns with MessageFormat. When the site has a webview setting, WebUtil returns the page
 * source, CusGet.getHomePage_webView parses it inside that callback and mHandler posts the result;
 * otherwise CusGet's observable runs on the io scheduler and delivers on the Android main thread.
 * home_Pager and SearchPage count pages, and isloading lets only one load-more run at a time.
 * Album downloads, image pre-caching and single-album saving each run on background threads.
 */
package com.example.so.finalpicshow.mvp.presenter;

import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ProgressBean;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.contract.CusFragmentContract;
import com.example.so.finalpicshow.mvp.model.net.CusGet;
import com.example.so.finalpicshow.mvp.model.net.impl.WebUtil;
import com.example.so.finalpicshow.mvp.ui.fragment.CusFragment;
import com.example.so.finalpicshow.utils.DownloadManager;
import com.example.so.finalpicshow.utils.LogUtil;
import com.example.so.finalpicshow.utils.PrefUtils;
import com.example.so.finalpicshow.utils.okdownload.ReqProgressCallBack;
import com.example.so.finalpicshow.utils.okdownload.RequestManager;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CusFragmentPresenterImpl implements CusFragmentContract.Presenter {

    /**
     * Receives every loaded list, refresh state, toasts and cache progress; its getPContext also
     * supplies the Context for Glide, Toast and RequestManager.
     */
    private CusFragmentContract.View iGenericListFragment;
    /**
     * Built from the same type and web as this presenter; it performs all page and album fetching
     * and parsing.
     */
    private CusGet genericGet;
    /**
     * Cleared when loreMoreData() or getMoreSearchPage() starts a request and set again when that
     * request's result, or in the Rx path its error, arrives; getHomePage() forces it back to
     * true.
     */
    private boolean isloading = true; // 为 true 时才可以发起新的加载
    /**
     * Page last requested on the home list: getHomePage() sets it from the site's home page number
     * or the saved page, loreMoreData() adds one per request and takes one back when the result is
     * null.
     */
    public int home_Pager = 1; //首页页码
    private int author_page = 1;
    private int type;
    /**
     * True until getHomePage() first runs with a first-page pattern; getAllDispPage() reads it but
     * never clears it.
     */
    private boolean isFirst = true;
    /**
     * Set false just before a WebUtil request is sent and true once its page source comes back.
     */
    boolean mWebViewLoading=false;
    /**
     * Search page last requested: getSearchPage() resets it to 1 and each getMoreSearchPage()
     * request moves it one page on.
     */
    private int SearchPage=1;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the presenter; WebUtil results reach the view through it.
     */
    private Handler mHandler = new Handler();
    /**
     * Five threads shared by download_cache() tasks, so at most five albums are cached at the same
     * moment and the rest wait in the pool's queue.
     */
    private ExecutorService cachedThreadPool = Executors.newFixedThreadPool(5);
    /**
     * Site settings: URL patterns for the first page, later pages and search, the album URL sent
     * as Referer, the site name used in save paths, and the webview switch.
     */
    private CusWeb web;

    public CusFragmentPresenterImpl(CusFragmentContract.View iGenericListFragment, int type, CusWeb web) {
        this.iGenericListFragment = iGenericListFragment;
        this.web = web;
        genericGet = new CusGet(type, web);
        this.type = type;
    }

    /**
     * Restarts the home list and replaces the view's list with the chosen page. The first call
     * with a first-page pattern uses that pattern; later calls use it only when the saved page
     * equals the site's home page number; otherwise the home pattern gets {0} = saved page and {1}
     * = labelid. Example: saved page "3", labelid "7" and pattern "list_{0}_{1}" give "list_3_7"
     * and home_Pager 3.
     */
    public void getHomePage() {
        isloading = true;
        home_Pager = 1;
        // With no saved page the list starts at page 1.
        String pager = PrefUtils.getString(MyApplication.getInstance(), type + "pager", "1");
        String labelid=PrefUtils.getString(MyApplication.getInstance(),type+"labelid","");
        String url = "";
        String finalurl;
        if (isFirst && web.getFirstpager()!=null) {
            url = MessageFormat.format(web.getFirstpager(), labelid);
            // Integer.parseInt throws if the configured home page or the saved page is empty or
            // not a number.
            home_Pager = Integer.parseInt(web.getHomepager());
            // Only the first call takes this branch without checking the saved page.
            isFirst = false;
        } else if (pager.equals(web.getHomepager()) && web.getFirstpager() != null) {
            url = MessageFormat.format(web.getFirstpager(), labelid);
            home_Pager = Integer.parseInt(web.getHomepager());
        } else {
            url = MessageFormat.format(web.getHomeurl(), pager, labelid);
            home_Pager = Integer.parseInt(pager);
        }

        // url is assigned more than once and so cannot be captured by the anonymous callback; this
        // single-assignment copy can.
        finalurl=url;
        if(web.getWebview() != null){// 如果需要调用web view方式去获取图片url

            Log.i("ddddss", url);
            WebUtil.getInstance().getSrc(finalurl, new WebUtil.ReturnSrc() {
                @Override
                public void getSrc(String src) {
                    LogUtil.Logi("src",src);
                    // Parsing runs on whatever thread WebUtil calls back on; only the view update
                    // is moved onto mHandler's thread.
                    ArrayList<PicDescription> homePage_webView = genericGet.getHomePage_webView(finalurl,src);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            iGenericListFragment.setGenericAlbumses_list(homePage_webView);
                        }
                    });

                }
            });
        }
        else{
            // Errors are only printed: the view gets no call, so its list stays as it was.
            genericGet.getHomePage(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(albumses_list -> iGenericListFragment.setGenericAlbumses_list(albumses_list), new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();

                        }
                    });
        }

    }

    /**
     * Builds the URL with the same three-way choice as getHomePage(), but uses the labelid passed
     * in and adds the page to the view together with label and labelid through
     * addHomeGenericAlbumses_list. It leaves isloading and isFirst untouched and sets home_Pager
     * only in the first-page branch.
     */
    public void getAllDispPage(String labelid, String label) {
        String pager = PrefUtils.getString(MyApplication.getInstance(), type + "pager", "1");
        String url = "";
        if (isFirst && web.getFirstpager()!=null) {
            url = MessageFormat.format(web.getFirstpager(), labelid);
            home_Pager = Integer.parseInt(web.getHomepager());
        } else if (pager.equals(web.getHomepager()) && web.getFirstpager() != null) {
            url = MessageFormat.format(web.getFirstpager(), labelid);

        } else {
            url = MessageFormat.format(web.getHomeurl(), pager, labelid);

        }
        Log.i("dxzs",url);
        String finalurl=url;

        if(web.getWebview() != null){// 如果需要调用web view方式去获取图片url

            Log.i("ddddss", url);
            mWebViewLoading =false;
            WebUtil.getInstance().getSrc(finalurl, new WebUtil.ReturnSrc() {
                @Override
                public void getSrc(String src) {
                    mWebViewLoading =true;
                    LogUtil.Logi("src",src);
                    ArrayList<PicDescription> homePage_webView = genericGet.getHomePage_webView(finalurl,src);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            iGenericListFragment.addHomeGenericAlbumses_list(homePage_webView,label,labelid);
                        }
                    });

                }
            });
        }
        else{
            genericGet.getHomePage(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(albumses_list -> iGenericListFragment.addHomeGenericAlbumses_list(albumses_list,label,labelid), new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Takes an already built search URL, resets SearchPage to 1 and replaces the view's list with
     * the result, so later getMoreSearchPage() calls continue from page 2.
     */
    public void getSearchPage(String url) {
        SearchPage = 1;
        String finalurl=url;
        if(web.getWebview() != null) {// 如果需要调用web view方式去获取图片url
            Log.i("ddddss", url);
            mWebViewLoading =false;
            WebUtil.getInstance().getSrc(finalurl, new WebUtil.ReturnSrc() {
                @Override
                public void getSrc(String src) {
                    mWebViewLoading =true;
                    ArrayList<PicDescription> homePage_webView = genericGet.getHomePage_webView(finalurl,src);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            iGenericListFragment.setGenericAlbumses_list(homePage_webView);
                        }
                    });

                }
            });
        }
        else{
            genericGet.getHomePage(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(albumses_list -> iGenericListFragment.setGenericAlbumses_list(albumses_list), new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }

    }

    /**
     * Requests the next search page only if no load-more is in progress. The search pattern gets
     * {0} = page and {1} = query; e.g. SearchPage 1 and query "cat" request page 2 with "cat". A
     * null result moves the counter back, so the next call asks for the same page again.
     */
    public void getMoreSearchPage(String query) {

        if (isloading) { //保证同时只有一个线程在搜索
            isloading = false;
            SearchPage++;
            String url = MessageFormat.format(web.getSearchurl(), SearchPage, query);
            String finalurl;
            if(web.getWebview() != null){// 如果需要调用web view方式去获取图片url

                Log.i("ddddss", url);
                finalurl=url;
                mWebViewLoading =false;
                WebUtil.getInstance().getSrc(finalurl, new WebUtil.ReturnSrc() {
                    @Override
                    public void getSrc(String src) {
                        mWebViewLoading =true;
                        ArrayList<PicDescription> homePage_webView = genericGet.getHomePage_webView(finalurl,src);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null list leaves SearchPage pointing at the page before, yet
                                // it is still handed to the view.
                                if(homePage_webView==null)
                                SearchPage--;
                                iGenericListFragment.addGenericAlbumses_list(homePage_webView);
                                // In this path the gate reopens only here, once the page source
                                // has arrived and been parsed.
                                isloading = true;
                            }
                        });

                    }
                });
            }
            else {
                genericGet.getHomePage(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(albumses_list -> {
                            if (albumses_list == null) {
                                SearchPage--;
                            }
                            iGenericListFragment.addGenericAlbumses_list(albumses_list);
                            isloading = true;
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                // A failed request steps back and opens the gate, as a null result does.
                                SearchPage--;
                                isloading = true;
                            }
                        });
            }

        }
        // Runs at once on every call, whether or not a request was started, and before any result
        // arrives.
        iGenericListFragment.setRefreshing(false);
    }

    /**
     * Adds the next home page to the view, guarded by isloading so overlapping scroll events start
     * one request. Example: home_Pager 3 requests page 4 with the saved labelid; if the list comes
     * back null, home_Pager returns to 3 and the next call retries page 4.
     */
    public void loreMoreData() {
        if (isloading) { //保证同时只有一个线程在搜索
            isloading = false;
            home_Pager++;
            String labelid=PrefUtils.getString(MyApplication.getInstance(),type+"labelid","");
            String url = MessageFormat.format(web.getHomeurl(), home_Pager, labelid);
            String finalurl;
            if(web.getWebview() != null){// 如果需要调用web view方式去获取图片url

                Log.i("ddddss", url);
                finalurl=url;
                mWebViewLoading =false;
                WebUtil.getInstance().getSrc(finalurl, new WebUtil.ReturnSrc() {
                    @Override
                    public void getSrc(String src) {
                        mWebViewLoading =true;
                        Log.i("ddddss","getsrc");
                        ArrayList<PicDescription> homePage_webView = genericGet.getHomePage_webView(finalurl,src);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("ddddss",(homePage_webView==null)+":kong");
                                Log.i("ddddss",(homePage_webView==null ? 0 : homePage_webView.size())+"大小");
                                if(homePage_webView==null)
                                    home_Pager--;
                                iGenericListFragment.addGenericAlbumses_list(homePage_webView);
                                isloading = true;
                            }
                        });

                    }
                });
            }
            else {
                genericGet.getHomePage(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(albumses_list -> {
                            if (albumses_list == null) {
                                home_Pager--;
                            }
                            iGenericListFragment.addGenericAlbumses_list(albumses_list);
                            isloading = true;
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                // A failed request steps back and opens the gate, as a null result does.
                                home_Pager--;
                                isloading = true;
                            }
                        });
            }
        }
    }

    /**
     * Starts one request for every page from i to target_page without waiting or checking
     * isloading, so all of them run at once and each list is added to the view as it arrives, in
     * arrival order rather than page order. Example: i 2 and target_page 4 send pages 2, 3 and 4
     * and leave home_Pager at 4.
     */
    public void loreMoreData(int i, int target_page) {
        for (; i <= target_page; i++) {
            home_Pager = i;
            String labelid=PrefUtils.getString(MyApplication.getInstance(),type+"labelid","");
            String url = MessageFormat.format(web.getHomeurl(), home_Pager, labelid);
            String finalurl;
            if(web.getWebview() != null){// 如果需要调用web view方式去获取图片url

                Log.i("ddddss", url);
                finalurl=url;
                mWebViewLoading =false;
                WebUtil.getInstance().getSrc(finalurl, new WebUtil.ReturnSrc() {
                    @Override
                    public void getSrc(String src) {
                        mWebViewLoading =true;
                        Log.i("ddddss","getsrc");
                        ArrayList<PicDescription> homePage_webView = genericGet.getHomePage_webView(finalurl,src);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("ddddss",(homePage_webView==null)+":kong");
                                Log.i("ddddss",(homePage_webView==null ? 0 : homePage_webView.size())+"大小");
                                // Every null page in this loop takes home_Pager back one, counting
                                // from target_page where the loop left it.
                                if(homePage_webView==null)
                                    home_Pager--;
                                iGenericListFragment.addGenericAlbumses_list(homePage_webView);
                                isloading = true;
                            }
                        });

                    }
                });
            }
            else {
                // Copies the loop counter, which keeps changing, so the lambda can capture this
                // page's number.
                int finalI = i;
                genericGet.getHomePage(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(albumses_list -> {
                            iGenericListFragment.addGenericAlbumses_list(albumses_list);
                            // Only the target page's result shows the toast, even if earlier pages
                            // arrive later.
                            if (finalI == target_page)
                                Toast.makeText(iGenericListFragment.getPContext(), "加载第" + finalI + "页", Toast.LENGTH_SHORT).show();
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
            }

        }
    }

    /**
     * Subscribes to the album observable and ignores the emitted list on the main thread; errors
     * are printed.
     */
    public void preLoad_pic_urls(String url, int position) {

        genericGet.getAbulm(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lists -> {
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * With the webview setting, the subscriber at once receives one empty list on the calling
     * thread, and neither onCompleted nor onError is called; otherwise getAbulm's result is
     * delivered on the main thread.
     */
    public void preLoad_pic_urls_startOtherActivity(String url, Subscriber<ArrayList<ReferImageUrl>> subscriber) {
        if(web.getWebview() != null){// 如果需要调用web view方式去获取图片url
            subscriber.onNext(new ArrayList<ReferImageUrl>());
            return;
        }
        genericGet.getAbulm(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Blocks the calling thread while CusGet fetches the album, then keeps each entry's image URL
     * in the same order; download_cache() and downloadSig() call it from background threads.
     */
    public ArrayList<String> downLoad_pic_urls(String url) {
        ArrayList<ReferImageUrl> referImageUrls = genericGet.downLoad_pic_urls(url);
        ArrayList<String> result = new ArrayList<>();
        for (ReferImageUrl referImageUrl : referImageUrls) {
            result.add(referImageUrl.getImgUrl());
        }
        return result;
    }

    /**
     * Queues every album in the list with DownloadManager from a new thread, walking from the last
     * entry to the first; a list of three entries is queued as 2, 1, 0. Each ProgressBean carries
     * the album URL, title and this site's settings.
     */
    public void download(final ArrayList<PicDescription> genericAlbumses_list) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> album_url = new ArrayList<>();
                for (int i = genericAlbumses_list.size() - 1; i >= 0; i--) {
                    PicDescription p = genericAlbumses_list.get(i);
                    ProgressBean progressBean = new ProgressBean(p.getAlbum_url(), p.getTitle(),web);
                    DownloadManager.getInstance().putTask(progressBean);
                }
            }
        }).start();

    }

    /**
     * Checked before scheduling any album, again when an album's task starts and again before each
     * image, so clearing it stops caching after the image in progress.
     */
    private boolean flag_startCache;
    /**
     * Album URLs already handed to the pool; it is created on first use and never emptied, so each
     * album is scheduled at most once for this presenter.
     */
    private HashSet<String> cache_set;

    public boolean isFlag_startCache() {
        return flag_startCache;
    }

    public void setFlag_startCache(boolean flag_startCache) {
        this.flag_startCache = flag_startCache;
    }

    /**
     * Pre-caches the images of the albums at positions fromPos up to but not including endPos;
     * fromPos 0 and endPos 3 cover entries 0, 1 and 2. A new thread schedules each album not yet
     * in cache_set on the pool. The album is marked before its task runs, so one stopped by the
     * flag is not scheduled again by later calls.
     */
    public void download_cache(final int fromPos, final int endPos, final ArrayList<PicDescription> genericAlbumses_list, final CusFragment.ICache cachecall) {
        if (cache_set == null) {
            cache_set = new HashSet<>();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (flag_startCache) {
                    for (int i = fromPos; i < endPos; i++) {
                        final String album_url = genericAlbumses_list.get(i).getAlbum_url();
                        if (cache_set.contains(album_url))
                            continue;
                        final int picPos = i;
                        Log.i("adxxxx", "start" + picPos);
                        cache_set.add(album_url);
                        cachedThreadPool.submit(new Runnable() {
                            @Override
                            public void run() {
                                if (flag_startCache) {
                                    final ArrayList<String> urls = downLoad_pic_urls(album_url);

                                    for (int j = 0; j < urls.size(); j++) {
                                        String picUrl = urls.get(j);
                                        try {
                                            if (!flag_startCache)
                                                break;
                                            // Sends the site's album URL as Referer with every
                                            // image request.
                                            GlideUrl cookie=new GlideUrl(picUrl,new LazyHeaders.Builder().addHeader("Referer", web.getAlbumurl()).build());
                                            Glide.with(iGenericListFragment.getPContext()).load(cookie)
                                                    .downloadOnly(1080, 1920).get();
                                            // The loop index keeps changing, so this copy lets the
                                            // posted Runnable report the image just cached.
                                            final int finalJ = j;
                                            mHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.i("adxxxx", "start");
                                                    // Reports album position, image index and image
                                                    // count; after the first of ten images in album 4
                                                    // that is (4, 0, 10).
                                                    cachecall.cache_callback(picPos, finalJ, urls.size());
                                                }
                                            });
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                            }
                        });
                    }
                }
            }
        }).start();

    }
    /**
     * On a new thread, fetches the album's image URLs and starts one RequestManager download for
     * each into the external storage folder /a/<site name>/<folderName>. The site's album URL goes
     * with every request, and errors and failed downloads are dropped without telling the view.
     */
    public void downloadSig(final String albumUrl, final String folderName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> urls = downLoad_pic_urls(albumUrl);
                for(String picUrl:urls) {
                    try {
                        Log.i("texttt",picUrl);
                        String title=folderName;
                        // A null or empty folder name becomes "a".
                        if(title==null||title.length()==0)
                            title="a";
                        // Names each file by the current time in milliseconds and the image's place
                        // in the album, so two images saved within the same millisecond differ.
                        RequestManager.getInstance(iGenericListFragment.getPContext()).downLoadFileRef(picUrl, System.currentTimeMillis()+"_"+urls.indexOf(picUrl)+".jpg", Environment.getExternalStorageDirectory()+"/a/"+web.getWebname()+"/"+title, new ReqProgressCallBack<File>() {
                            @Override
                            public void onProgress(long total, long current) {

                            }

                            @Override
                            public void onReqSuccess(File result) {
                                Log.i("popoxx","下载完了");
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                            }
                        },web.getAlbumurl());
                    } catch (Exception e) {
                    }
                }


            }
        }).start();

    }
}
