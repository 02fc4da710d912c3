/*
 * Shows the albums of one site, whose CusWeb settings come from the fragment's type argument, in
 * two views that swap visibility: a home grid of label sections (mScrollView) and a
 * pull-to-refresh paged list (mRecyclerView). CusFragmentPresenterImpl does the fetching and
 * answers through the contract methods, which append sections to the grid, replace the list or
 * append pages to it. currentState decides what refresh, load-more and back do: the home grid
 * comes first, picking a label switches to the normal list, and a search or the collection
 * replaces that list for a while, after which refresh restores it. Visited urls and per-row
 * caching progress live in fields that the list adapter reads on every bind. web must be set in
 * onCreateView before onViewCreated builds the presenter and initHomeView uses both.
 */
package com.example.so.finalpicshow.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.internal.NavigationMenu;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.dropview.adapter.ItemViewDelegate;
import com.example.so.dropview.adapter.LoadMoreAdapter;
import com.example.so.dropview.adapter.MultipleAdapter;
import com.example.so.dropview.listener.OnFilterDoneListener;
import com.example.so.dropview.source.DropMenu;
import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.bean.CollectBase;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ProgressBean;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.bean.StateDataBase;
import com.example.so.finalpicshow.mvp.contract.CusFragmentContract;
import com.example.so.finalpicshow.mvp.model.WebManager;
import com.example.so.finalpicshow.mvp.model.db.DBManager;
import com.example.so.finalpicshow.mvp.model.net.util.DialogShow;
import com.example.so.finalpicshow.mvp.model.net.util.HtmlStringUtil;
import com.example.so.finalpicshow.mvp.model.net.util.PageSelectDialogShow;
import com.example.so.finalpicshow.mvp.presenter.CusFragmentPresenterImpl;
import com.example.so.finalpicshow.mvp.ui.activities.MidDetailActivity;
import com.example.so.finalpicshow.mvp.ui.activities.OriginPlayerActivity;
import com.example.so.finalpicshow.mvp.ui.activities.lastversion.ManhuaChapterActivity;
import com.example.so.finalpicshow.mvp.ui.activities.lastversion.VideoDetaiActivity;
import com.example.so.finalpicshow.mvp.view.CusDropMenuAdapter;
import com.example.so.finalpicshow.mvp.view.recyclerview.OnRecycleViewScrollListener;
import com.example.so.finalpicshow.utils.DownloadManager;
import com.example.so.finalpicshow.utils.PrefUtils;
import com.example.so.finalpicshow.utils.progress.ProgressSubscriber;
import com.example.so.finalpicshow.utils.progress.SubscriberOnNextListenter;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for refresh, keys and the drop-down filter;
 * onKey only logs and returns false, so key events are never consumed here.
 */
public class CusFragment extends ThemeFragment implements SwipeRefreshLayout.OnRefreshListener, CusFragmentContract.View, View.OnKeyListener, OnFilterDoneListener {
    private static final int STATE_SEARCH = 3;
    private static final int STATE_COLLEC = 2;
    private static final int STATE_HOME = 4;
    private SwipeRefreshLayout swipeRefresh;

    private CusListAdapter mAdapter;
    private HomeListAdapter1 homeLIstAdapter;
    private FastScrollRecyclerView mRecyclerView;
    private RecyclerView mScrollView;

    /**
     * Read from the "type" argument and left at 0 when there are no arguments; it selects the
     * site, prefixes the preference keys "pager" and "labelid", tags collected items and is passed
     * to each started activity.
     */
    private int type;
    private CusFragmentPresenterImpl genericPresenter;

    private boolean mIsText;//是否为文字模式
    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggerLayoutManager;
    protected static final int STATE_NORMAL = 1;
    protected int currentState = STATE_HOME;
    /**
     * Album urls the user has opened; loaded from Realm in onCreateView and grown by onWholeClick,
     * and the list adapter greys the title of any row whose url is in it.
     */
    private HashSet<String> BrowerHistory = new HashSet<>();
    /**
     * When false, visits are neither recorded nor shown, and the downloaded mark is not checked.
     */
    private boolean mShowState;
    private FabSpeedDial fab;
    /**
     * Holds the search text after URL encoding, kept so getMoreSearchPage can ask for later pages
     * of the same search.
     */
    private String labelid = "";
    private CusWeb web;
    /**
     * Caching progress keyed by adapter position, so it is cleared whenever the rows are replaced
     * or reloaded, or old bars would show on new rows.
     */
    private HashMap<Integer, ProgressBean> cache_positions = new HashMap<>();
    private int curPosition;
    /**
     * Created with the fragment, so it posts to the looper of the thread that creates the
     * fragment; used for the delayed redraws and load-more timeouts below.
     */
    private Handler mHandler = new Handler();
    private String curauthor_url;
    private Bitmap mBitmap;
    private boolean mHaveLoadData;
    private ImageView mImage;
    private WebView webView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
        // Sets the app-wide debug flag from preferences, defaulting to off.
        Constant.DEBUG = PrefUtils.getBoolean(getContext(), "DEBUG", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("testxxxxx", "onCreateView");
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_pic_list3, container, false);
        mScrollView = view.findViewById(R.id.homeContent);
        mRecyclerView = view.findViewById(R.id.fast_recview);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        // web is looked up by type as a string; the history query, the drop-down menu and later
        // the presenter all depend on it, so it has to come first.
        web = WebManager.getWebFromType("" + type);
        mShowState = PrefUtils.getBoolean(getContext(), "showState", true);
        if (mShowState) {
            // Only visits stored for this site's id are loaded, so each site's fragment greys only
            // its own albums.
            RealmResults<StateDataBase> findAll = Realm.getDefaultInstance().where(StateDataBase.class).equalTo("type", web.getId()).findAll();
            for (int i = 0; i < findAll.size(); i++) {
                BrowerHistory.add(findAll.get(i).getUrl());
            }
        }
        // The same layout manager instance is kept for the fragment's life; the layout toggle and
        // the restore in onRefresh only change its span count or scroll it.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mIsText = PrefUtils.getBoolean(getContext(), "mIsText", false);
        if (mIsText) {
            gridLayoutManager.setSpanCount(1);//纯文字模式一行显示一项
        } else {
            gridLayoutManager.setSpanCount(3);//一行显示3项
        }
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The load-more adapter is handed the RecyclerView so it can trigger onLoadMoreData when
        // the end is reached.
        mAdapter = new CusListAdapter(getContext(), mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);
        dropDownMenu = (DropMenu) view.findViewById(R.id.dropDownMenu);
        // Needs web and type already set, since the menu adapter is built from them and reports
        // picks back through onFilterDone.
        initFilterDropDownView();
        swipeRefresh.setOnRefreshListener(this);


        // Hidden again in onViewCreated because the home grid shows first; it becomes visible when
        // a list state is entered.
        fab = view.findViewById(R.id.fab2);

        return view;
    }
    /**
     * Scroll position of the normal list saved before a search or collection replaces it, and used
     * by onRefresh to return there.
     */
    private int firstVisibleItemPosition;
    private int offset;

    /**
     * Load-more works only in the normal and search states, and only while the adapter's
     * isShowFooter reports false; in the home and collection states nothing is requested.
     */
    public void fragment_lore_more() {
        switch (currentState) {
            case STATE_NORMAL:
                Log.i("aeeeer2", "fragment_lore_more: " + mAdapter.isShowFooter());
                if (!mAdapter.isShowFooter()) {
                    Log.i("aeeeer2", "fragment_lore_more: ");
                    genericPresenter.loreMoreData();
                }
                break;
            case STATE_SEARCH:
                if (!mAdapter.isShowFooter()) {
                    genericPresenter.getMoreSearchPage(labelid);
                }
                break;
        }
    }

    private CusDropMenuAdapter mDropMenuAdapter;

    private void initFilterDropDownView() {
        // Four columns; onFilterDone receives the column index, so 0 is the page, 1 the label, 2
        // the site and 3 debug, which has no case of its own there and only refreshes.
        String headers[] = new String[]{"页数", "标签", "原网站", "调试"};
        dropDownMenu.setTitles(headers);
        Log.i("aeeseeew", "initFilterDropDownView: ");
        mDropMenuAdapter = new CusDropMenuAdapter(getContext(), headers, this, type, web);
        dropDownMenu.setMenuAdapter(mDropMenuAdapter);


    }

    private DropMenu dropDownMenu;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, after web exists, and before initHomeView, which asks it for the first
        // label sections.
        genericPresenter = new CusFragmentPresenterImpl(this, type, web);


        fab.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                List<PicDescription> last_albumses_list;
                switch (menuItem.getItemId()) {
                    // A new adapter is built so that every row is inflated again with the layout
                    // that mIsText now selects; the local last_albumses_list here is not the field
                    // of the same name, it only carries the current items over.
                    case R.id.action_layoutchange:
                        mIsText = !mIsText;
                        PrefUtils.putBoolean(getContext(), "mIsText", mIsText);
                        last_albumses_list = mAdapter.getList();
                        mAdapter = new CusListAdapter(getContext(), mRecyclerView);
                        if (mIsText) {
                            gridLayoutManager.setSpanCount(1);//纯文字模式一行显示一项
                        } else {
                            gridLayoutManager.setSpanCount(3);//一行显示3项
                        }
                        mAdapter.reset();
                        mAdapter.setAll(last_albumses_list);
                        mRecyclerView.setAdapter(mAdapter);

                        break;
                    case R.id.action_load_page:
                        // Both page numbers are parsed as integers; any failure, such as an empty
                        // or non-numeric field, is caught and shown as a toast instead of loading.
                        new PageSelectDialogShow(getContext()) {
                            @Override
                            protected void OKAction(String from, String to) {
                                try {
                                    int toPage = Integer.parseInt(to);
                                    int fromPage = Integer.parseInt(from);

                                    genericPresenter.loreMoreData(fromPage, toPage);
                                } catch (Exception e) {
                                    Toast.makeText(CusFragment.this.getContext(), "加载页码错误", Toast.LENGTH_LONG).show();
                                }

                            }
                        };
                        break;
                    case R.id.action_downloading:
                        genericPresenter.download(getGenericAlbumses_list());
                        break;
                    // Turns on caching and starts it over all rows shown now, from 0 to the
                    // current size; pages that arrive later are cached from
                    // addGenericAlbumses_list while the flag stays on.
                    case R.id.action_cache:
                        genericPresenter.setFlag_startCache(true);
                        int lastSize = 0;
                        cacheIng(lastSize, getGenericAlbumses_list().size());
                        break;
                    case R.id.action_cache_stop:
                        // Only clears the flag; the delayed check in addGenericAlbumses_list reads
                        // it, so no further pages are queued for caching.
                        genericPresenter.setFlag_startCache(false);
                        break;
                    case R.id.action_searching:
                        new DialogShow(getContext()) {
                            @Override
                            protected void OKAction(String s) {
                                try {
                                    // The text is encoded with the site's own charset and kept in
                                    // labelid for later pages; in the search url pattern {0}
                                    // becomes page 1 and {1} the encoded text.
                                    labelid = URLEncoder.encode(s, web.getCharset());

                                    String targetUrl = MessageFormat.format(web.getSearchurl(), 1, labelid);

                                    mRecyclerView.scrollToPosition(0);

                                    genericPresenter.getSearchPage(targetUrl);
                                    // setGenericAlbumses_list reads currentState when the results
                                    // arrive, and the search state sends them down the branch that
                                    // saves the normal list before replacing it.
                                    currentState = STATE_SEARCH;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };


                        break;
                    case R.id.action_collect:
                        // The state is set before the list so that setGenericAlbumses_list saves
                        // the normal list and scroll position before showing the collected items.
                        currentState = STATE_COLLEC;
                        setGenericAlbumses_list((ArrayList<PicDescription>) DBManager.getCollectFromDB(type));
                        break;
                }
                return false;
            }

            @Override
            public void onMenuClosed() {
            }
        });

        // The fab belongs to the list view, which starts hidden behind the home grid.
        fab.setVisibility(View.GONE);

        initHomeView();
    }

    @Override
    public void onRefresh() {
        // Any refresh first stops caching and drops saved progress, since the rows are about to
        // change, and marks the normal list as no longer saved.
        swipeRefresh.setRefreshing(true);
        genericPresenter.setFlag_startCache(false);
        cache_positions.clear();
        mNormalListSaved = false;
        switch (currentState) {
            case STATE_NORMAL:
                currentState = STATE_NORMAL;
                mRecyclerView.scrollToPosition(0);
                // In the normal state a refresh fetches again from the network; the presenter
                // answers through setGenericAlbumses_list, which stops the spinner.
                genericPresenter.getHomePage();
                break;
            case STATE_SEARCH:
                currentState = STATE_NORMAL;
                // Leaving a search or the collection needs no network: the saved normal list and
                // its scroll position are put back and the spinner is stopped here.
                mAdapter.setAll(last_albumses_list);

                gridLayoutManager.scrollToPositionWithOffset(firstVisibleItemPosition, offset);

                swipeRefresh.setRefreshing(false);
                break;
            case STATE_COLLEC:
                currentState = STATE_NORMAL;
                mAdapter.setAll(last_albumses_list);
                gridLayoutManager.scrollToPositionWithOffset(firstVisibleItemPosition, offset);

                swipeRefresh.setRefreshing(false);
                break;
        }

    }

    /**
     * A copy of the normal list's items taken in setGenericAlbumses_list; it is filled through
     * clear and addAll, so it stays the same object for the fragment's life.
     */
    ArrayList<PicDescription> last_albumses_list = new ArrayList<>();
    /** Whether last_albumses_list holds the normal list that a search or collection replaced. */
    private boolean mNormalListSaved;

    /**
     * Records the visit, then opens the album by the site's media kind: "manhua" opens the chapter
     * screen, "video" the video detail screen, a null media first preloads the image urls and then
     * opens the detail screen, and any other value opens nothing.
     */
    public void onWholeClick(final int position) {
        if (mShowState) {
            final StateDataBase stateDataBase = new StateDataBase();
            stateDataBase.setType(web.getId());
            stateDataBase.setUrl(mAdapter.getList().get(position).getAlbum_url());
            // Each click stores a new Realm row even for a url seen before; the in-memory HashSet
            // ignores the duplicate.
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(stateDataBase);
                }
            });

            BrowerHistory.add(mAdapter.getList().get(position).getAlbum_url());
            // Redraws the row so its title turns grey at once.
            mAdapter.notifyItemChanged(position);
        }
        if (web.getMedia() != null) {
            if (web.getMedia().equals("manhua")) {

                Intent intent = new Intent();
                intent.putExtra("url", mAdapter.getList().get(position).getAlbum_url());
                intent.putExtra("thumbnail", mAdapter.getList().get(position).getThumbnail_image());
                intent.putExtra("type", type);
                intent.putExtra("title", getGenericAlbumses_list().get(position).getTitle());
                intent.setClass(getContext(), ManhuaChapterActivity.class);
                startActivity(intent);
            } else if (web.getMedia().equals("video")) {
                Intent intent = new Intent();
                intent.setClass(getContext(), VideoDetaiActivity.class);
                intent.putExtra("url", mAdapter.getList().get(position).getAlbum_url());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        } else {


            final Intent intent = new Intent();
            intent.setClass(getContext(), MidDetailActivity.class);
            // The detail screen only starts once the preload delivers its list of ReferImageUrl;
            // the intent is built inside next so it carries those urls.
            SubscriberOnNextListenter subscriberOnNextListenter = new SubscriberOnNextListenter() {

                @Override
                public <T> void next(T t) {
                    Log.i("adfggeatttt", "next: ");
                    intent.putExtra("urls", (ArrayList<ReferImageUrl>) t);
                    intent.putExtra("title", getGenericAlbumses_list().get(position).getTitle());
                    intent.putExtra("type", type);
                    intent.putExtra("Refer", web.getAlbumurl());
                    intent.putExtra("thumbail", getGenericAlbumses_list().get(position).getThumbnail_image());
                    intent.putExtra("isRefe", true);
                    intent.putExtra("url", mAdapter.getList().get(position).getAlbum_url());
                    startActivity(intent);
                }
            };
            // ProgressSubscriber takes the listener and the context; next is called with the
            // preloaded urls.
            ProgressSubscriber<ArrayList<ReferImageUrl>> progressSubscriber = new ProgressSubscriber<>(subscriberOnNextListenter, getContext());
            try {
                genericPresenter.preLoad_pic_urls_startOtherActivity(mAdapter.getList().get(position).getAlbum_url(), progressSubscriber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For sites with a media kind, the first preloaded url is opened in an outside app; for image
     * sites the album is queued as a background download instead.
     */
    public void onOverflowClick(final int position) {
        if (web.getMedia() != null) {
            Intent intent = new Intent();
            SubscriberOnNextListenter subscriberOnNextListenter = new SubscriberOnNextListenter() {
                @Override
                public <T> void next(T t) {
                    // Urls starting with "xfplay" go to a fixed activity of one outside player
                    // package, every other url to a fixed package of an outside download app;
                    // startActivity is given that explicit target.
                    boolean xfplay = ((ArrayList<ReferImageUrl>) t).get(0).getImgUrl().startsWith("xfplay");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((ArrayList<ReferImageUrl>) t).get(0).getImgUrl()));
                    if (xfplay) {
                        intent.setClassName("com.xfplay.phone", "com.xfplay.play.gui.MainActivity");
                    } else {
                        intent.setPackage("com.xunlei.downloadprovider");
                    }
                    startActivity(intent);
                }
            };
            ProgressSubscriber<ArrayList<ReferImageUrl>> subscriber = new ProgressSubscriber<>(subscriberOnNextListenter, getContext());
            genericPresenter.preLoad_pic_urls_startOtherActivity(mAdapter.getList().get(position).getAlbum_url(), subscriber);
        } else {
            // The task gets the album url, title and site, which DownloadManager uses to run the
            // download in the background.
            DownloadManager.getInstance().putTask(new ProgressBean(getGenericAlbumses_list().get(position).getAlbum_url(), getGenericAlbumses_list().get(position).getTitle(), web));
            Toast.makeText(getContext(), "后台下载", Toast.LENGTH_SHORT).show();
            if (mShowState) {
                // After 3 seconds the row is redrawn so that convert can check again for the album
                // folder and grey the download icon if it now exists.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemChanged(position);
                    }
                }, 3000);
            }
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.i("daseee", "onKey: " + keyCode);
        return false;
    }

    @Override
    public void setRefreshing(boolean b) {
        swipeRefresh.setRefreshing(b);
    }

    @Override
    public void addGenericAlbumses_list(ArrayList<PicDescription> albumses_list) {
        Log.i("aeeeer", "addGenericAlbumses_list: jinlaile");
        // Null or empty pages add nothing and only show a short notice; the custom Snackbar
        // duration is 300 ms.
        if (albumses_list != null && !albumses_list.isEmpty()) {
            // Taken before adding, so caching starts at the first new row: with 30 rows shown and
            // 20 arriving, lastSize is 30 and cacheIng(30, 50) runs.
            final int lastSize = getGenericAlbumses_list().size();
            Log.i("aeeeer", "addGenericAlbumses_list: " + albumses_list.size());
            mAdapter.addAll(albumses_list);
            // Checked 700 ms later, so caching started or stopped in the meantime is honored; the
            // size read then includes the new rows.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("weetttx", "" + genericPresenter.isFlag_startCache() + lastSize);
                    if (genericPresenter.isFlag_startCache()) {
                        Log.i("weetttx", "" + genericPresenter.isFlag_startCache() + getGenericAlbumses_list().size());
                        cacheIng(lastSize, getGenericAlbumses_list().size());
                    }
                }
            }, 700);
        } else {

            Snackbar.make(mRecyclerView, "数据为空", 300).show();
        }
    }


    @Override
    public void setGenericAlbumses_list(ArrayList<PicDescription> albumses_list) {
        // Each answer stops the spinner, whether or not the list changes.
        swipeRefresh.setRefreshing(false);

        switch (currentState) {
            case STATE_NORMAL:
                // An empty result keeps the current rows and only shows a notice; in STATE_HOME no
                // case matches and the list is left as it is.
                if (!albumses_list.isEmpty()) {
                    Log.i("aeeeer", "setGenericAlbumses_list: " + albumses_list.size());
                    mAdapter.setAll(albumses_list);
                } else {
                    Snackbar.make(mRecyclerView, "没数据", 300).show();
                }
                break;
            case STATE_COLLEC:
            case STATE_SEARCH:
                // Before a search or collection list replaces the normal list, the scroll position
                // and the current items are saved, once: a second search keeps the normal list.
                // onRefresh restores them when leaving that state.
                if (!mNormalListSaved) {
                    firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    // the list may be empty, then no item view exists to take the offset from
                    View firstVisibleView = gridLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    offset = firstVisibleView != null ? firstVisibleView.getTop() : 0;

                    last_albumses_list.clear();
                    last_albumses_list.addAll(mAdapter.getList());
                    mNormalListSaved = true;
                }
                // The caching progress is kept by position, so it does not belong to the new rows.
                genericPresenter.setFlag_startCache(false);
                cache_positions.clear();
                mAdapter.setAll(albumses_list);

                break;
        }
    }


    @Override
    public ArrayList<PicDescription> getGenericAlbumses_list() {
        return (ArrayList<PicDescription>) mAdapter.getList();
    }

    @Override
    public Context getPContext() {
        return getContext();
    }

    @Override
    public void onFilterDone(int position, int labelPosition) {
        int homePager = Integer.parseInt(web.getHomepager());
        switch (position) {
            case 0:
                // The stored page is the entry index plus the site's first page number: with
                // homePager "1", picking the third entry (index 2) stores "3" under type + "pager"
                // and shows it as the column title.
                PrefUtils.putString(getContext(), type + "pager", (labelPosition + homePager) + "");
                dropDownMenu.setPostiveTitle(position, "第" + (labelPosition + homePager) + "页");
                break;
            case 1:
                // Labels and their ids are parallel ";"-separated lists, so the same index picks
                // matching pairs; this local labelid hides the search field of that name, which
                // stays unchanged.
                String label = web.getLabel().split(";")[labelPosition];
                String labelid = web.getLabelid().split(";")[labelPosition];

                labelid = HtmlStringUtil.removeSpace(labelid);

                label = HtmlStringUtil.removeSpace(label);
                dropDownMenu.setPostiveTitle(position, label);
                PrefUtils.putString(getContext(), type + "labelid", labelid);
                currentState = STATE_NORMAL;
                // A new label means the normal list will be reloaded, so any saved list must not
                // be kept.
                mNormalListSaved = false;
                mScrollView.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.VISIBLE);
                fab.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDropMenuAdapter.loadUrl();

                break;
        }
        // Each pick, including column 3, ends with a refresh in the current state and closes the
        // menu.
        onRefresh();
        dropDownMenu.close();

    }

    /**
     * Split once in initHomeView from the same ";"-separated settings as the drop-down, and read
     * in pairs by index by the home load-more.
     */
    private String[] idlables;
    private String[] lables;

    @Override
    public void setUI() {

    }


    /**
     * Builds the home grid of label sections, each a header row followed by six items, which is
     * why the span lookup and both view delegates test position % 7.
     */
    private void initHomeView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // every 7th item is a full-width label header
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position % 7 == 0 ? 3 : 1;
            }
        });
        mScrollView.setLayoutManager(gridLayoutManager);
        homeLIstAdapter = new HomeListAdapter1(getContext());

        mScrollView.setAdapter(homeLIstAdapter);
        idlables = web.getLabelid().split(";");
        lables = web.getLabel().split(";");

        // Sites with a webview setting load one label first and one more per load-more; others
        // load the first three and then three more each time. With 8 labels and no webview: 0, 1
        // and 2 first, then 3, 4 and 5, then 6 and 7, then nothing.
        if (web.getWebview() != null) {
            String labelid = HtmlStringUtil.removeSpace(idlables[0]);
            String label = HtmlStringUtil.removeSpace(lables[0]);
            genericPresenter.getAllDispPage(labelid, label);
        } else {
            for (int i = 0; i < 3; i++) {
                if (i < idlables.length && i < lables.length) {
                    String labelid = HtmlStringUtil.removeSpace(idlables[i]);
                    String label = HtmlStringUtil.removeSpace(lables[i]);
                    genericPresenter.getAllDispPage(labelid, label);
                }
            }
        }

        mScrollView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // isLoadHome blocks more requests while a batch is pending; the non-webview path
                // clears it on request and addHomeGenericAlbumses_list sets it again when a
                // section arrives.
                if (isLoadHome) {
                    if (web.getWebview() != null) {
                        if (cui_webView < idlables.length && cui_webView < lables.length) {
                            String labelid = HtmlStringUtil.removeSpace(idlables[cui_webView]);
                            String label = HtmlStringUtil.removeSpace(lables[cui_webView]);
                            genericPresenter.getAllDispPage(labelid, label);
                            cui_webView++;
                        }
                    } else {
                        for (int i = 0; i < 3; i++) {
                            if (curi < idlables.length && curi < lables.length) {
                                isLoadHome = false;
                                String labelid = HtmlStringUtil.removeSpace(idlables[curi]);

                                String label = HtmlStringUtil.removeSpace(lables[curi]);
                                genericPresenter.getAllDispPage(labelid, label);
                                curi++;
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Index of the next label to request: curi starts after the first three for the batch path,
     * cui_webView after the first one for the webview path.
     */
    private int curi = 3;
    private boolean isLoadHome = true;
    private int cui_webView = 1;

    @Override
    public void addHomeGenericAlbumses_list(final ArrayList<PicDescription> albumses_list, String layble, String labelid) {

        // The header item carries the label id in album_url and the label in title; the text
        // delegate reads them back when the header is tapped.
        ArrayList<PicDescription> header = new ArrayList<>();
        PicDescription p = new PicDescription();
        p.setAlbum_url(labelid);
        p.setTitle(layble);
        header.add(p);

        // An empty or null result adds no section, so the positions of later sections stay on the
        // 7-row rhythm.
        if (albumses_list == null || albumses_list.size() == 0) {

        } else if (albumses_list.size() < 6) {
            int itemCount = homeLIstAdapter.getItemCount();
            homeLIstAdapter.addAll(header);
            homeLIstAdapter.addAll(albumses_list);
            // pad the section to 6 items by repeating the first one
            for (int i = albumses_list.size(); i < 6; i++) {
                homeLIstAdapter.addAll(albumses_list.subList(0, 1));

            }

            homeLIstAdapter.notifyItemRangeInserted(itemCount, 7);
        } else {
            int itemCount = homeLIstAdapter.getItemCount();
            homeLIstAdapter.addAll(header);
            // Longer results are cut to their first 6 items so that each section stays 7 rows.
            homeLIstAdapter.addAll(albumses_list.subList(0, 6));
            homeLIstAdapter.notifyItemRangeInserted(itemCount, 7);
        }

        // Set in every case, empty results included, so load-more can ask for the next labels.
        isLoadHome = true;
    }

    /**
     * Returns true when it handled back by switching from any list state to the home grid, leaving
     * the list contents in the adapter; returns false in the home state so the caller handles back
     * itself.
     */
    public boolean onBackPress() {
        if (currentState != STATE_HOME) {
            mScrollView.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            currentState = STATE_HOME;
            mNormalListSaved = false;
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        Log.i("testxxxxx", "onDestroy: " + web.getWebname());
        super.onDestroy();
    }

    /**
     * The presenter caches rows of the current list from fromPos to endPos and reports each step
     * through cache_callback.
     */
    public void cacheIng(final int fromPos, int endPos) {

        genericPresenter.download_cache(fromPos, endPos, getGenericAlbumses_list(), new ICache() {
            @Override
            public void cache_callback(final int position, int cur, int size) {

                Log.i("adxxxx", "cache_callback: " + position + ":" + cur);
                // Progress is saved even when the row is off screen; only rows with a view holder
                // are updated at once, and convert restores the rest from cache_positions when
                // they are bound.
                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForLayoutPosition(position);
                ProgressBean progressBean = new ProgressBean();
                progressBean.setPosition(position);
                progressBean.setCurSize(size);
                // cur counts from zero, so the first finished step shows 1 of size.
                progressBean.setCurPosition(cur + 1);
                cache_positions.put(position, progressBean);
                if (viewHolder != null) {
                    final ProgressBar progressBar = (ProgressBar) viewHolder.itemView.findViewById(R.id.progressBar);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setMax(size);
                    progressBar.setProgress(cur + 1);
                }
            }
        });
    }


    /**
     * position is the adapter position of the row being cached, cur the zero-based step and size
     * the step count used as the bar's maximum.
     */
    public interface ICache {
        void cache_callback(int postione, int cur, int size);
    }

    /**
     * Reads the fragment's mIsText, web, BrowerHistory and cache_positions on each bind, so
     * changing them and notifying the adapter changes the rows.
     */
    class CusListAdapter extends LoadMoreAdapter<PicDescription> {


        public CusListAdapter(Context context, RecyclerView recyclerView) {
            super(context, recyclerView);

            addItemViewDelegate(new ItemViewDelegate<PicDescription>() {
                @Override
                public int getItemViewLayoutId() {
                    // Chosen when rows are inflated, which is why the layout toggle builds a new
                    // adapter.
                    return !mIsText ? R.layout.pic_list_item4 : R.layout.pic_list_item5;
                }

                @Override
                public void convert(BaseViewHolder holder, final PicDescription picDescription, final int position) {
                    Log.i("xdeeeeeeeeee", "onFastScrollStart: " + position);
                    ((TextView) holder.getViewFromID(R.id.pic_title)).setText(picDescription.getTitle());
                    ((TextView) holder.getViewFromID(R.id.pic_title)).setTextColor(Color.WHITE);
                    ((ImageButton) holder.getViewFromID(R.id.down)).setImageResource(R.drawable.menu_donwload);
                    // toggles the item in the collection
                    holder.getViewFromID(R.id.pic_nums).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The lookup is by url alone, across all types; if any row matches,
                            // all matching rows are deleted, otherwise one row is added with this
                            // fragment's type.
                            final RealmResults<CollectBase> findAll = Realm.getDefaultInstance().where(CollectBase.class).equalTo("url", picDescription.getAlbum_url()).findAll();
                            if (findAll.size() == 0) {
                                final CollectBase coleectBase = new CollectBase();
                                coleectBase.setType(type);
                                coleectBase.setTitle(picDescription.getTitle());
                                coleectBase.setUrl(picDescription.getAlbum_url());
                                coleectBase.setThumbnail(picDescription.getThumbnail_image());
                                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealm(coleectBase);
                                    }
                                });
                                Toast.makeText(CusFragment.this.getContext(), "已收藏", Toast.LENGTH_SHORT).show();
                            } else {
                                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        findAll.deleteAllFromRealm();
                                    }
                                });
                                Toast.makeText(CusFragment.this.getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                    if (mShowState) {
                        // A folder named after the site and the album title under external storage
                        // marks the album as downloaded.
                        String filedir = Environment.getExternalStorageDirectory() + "/a/" + web.getWebname() + "/" + picDescription.getTitle();
                        File file = new File(filedir);
                        if (file.exists()) {
                            ((ImageButton) holder.getViewFromID(R.id.down)).setImageResource(R.drawable.down_grey);
                        }

                        if (BrowerHistory.contains(picDescription.getAlbum_url())) {
                            ((TextView) holder.getViewFromID(R.id.pic_title)).setTextColor(Color.GRAY);
                        }
                    }
                    GlideUrl glideUrl;
                    // The Referer sent with each thumbnail is either the item's own Referer or,
                    // when the site sets skiprefer or the item has none, the site's album url.
                    if (web.getSkiprefer() == null && picDescription.getRefer() != null) {
                        glideUrl = new GlideUrl(picDescription.getThumbnail_image(), new LazyHeaders.Builder()
                                .addHeader("Referer", picDescription.getRefer())
                                .build());
                    } else {
                        glideUrl = new GlideUrl(picDescription.getThumbnail_image(), new LazyHeaders.Builder()
                                .addHeader("Referer", web.getAlbumurl())
                                .build());
                    }
                    // With the Glide 3 API used here, asBitmap plus RESULT caching keeps the
                    // decoded and resized image on disk.
                    Glide.with(CusFragment.this.getContext()).load(glideUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).animate(R.anim.fade_in).into((ImageView) holder.getViewFromID(R.id.thumbnail_image));
                    // position is the one this row was bound with; the click handlers index the
                    // adapter's list with it.
                    holder.setWholeOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onWholeClick(position);
                        }
                    });
                    holder.getViewFromID(R.id.down).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onOverflowClick(position);
                        }
                    });
                    final ProgressBar progressBar = (ProgressBar) holder.getViewFromID(R.id.progressBar);
                    // Rows are recycled, so the bar is reset on every bind and shown again only
                    // when cache_positions holds progress for this position.
                    progressBar.setMax(0);
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.INVISIBLE);
                    if (cache_positions.containsKey(position)) {

                        progressBar.setVisibility(View.VISIBLE);

                        ProgressBean progressBean = cache_positions.get(position);
                        progressBar.setMax(progressBean.getCurSize());
                        progressBar.setProgress(progressBean.getCurPosition());

                    }
                }


                @Override
                public boolean isForViewType(PicDescription item, int position) {
                    return true;
                }
            });
        }

        @Override
        protected void onLoadMoreData() {
            Log.i("aeeeer2", "onLoadMoreData: " + currentState);
            fragment_lore_more();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setLoadingFinished();
                }
            }, 5000);
        }

        @Override
        protected int getLoadMoreViewID() {
            return R.layout.cusprogressbar;
        }
    }

    /**
     * Two delegates split rows by position % 7, the same rule as the span lookup in initHomeView
     * and the 7-row sections built in addHomeGenericAlbumses_list.
     */
    class HomeListAdapter1 extends MultipleAdapter<PicDescription> {
        public HomeListAdapter1(Context context) {
            super(context);
            addItemViewDelegate(new ItemViewDelegate<PicDescription>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.pic_list_item_img;
                }

                @Override
                public void convert(BaseViewHolder holder, final PicDescription item, final int position) {
                    final ImageView img = (ImageView) holder.getViewFromID(R.id.imge_thumb);
                    TextView textView = (TextView) holder.getViewFromID(R.id.text);
                    textView.setText(item.getTitle());
                    Log.i("seeerrr", position + "convert: " + item.getThumbnail_image());
                    String thumbnail_image = item.getThumbnail_image();
                    // Uses the same Referer rule as the list rows; without web or its album url
                    // the plain url is loaded, and a null thumbnail loads nothing.
                    if (thumbnail_image != null) {
                        GlideUrl glideUrl;
                        if (web != null && web.getAlbumurl() != null) {
                            if (web.getSkiprefer() != null || item.getRefer() == null) {
                                glideUrl = new GlideUrl(thumbnail_image, new LazyHeaders.Builder()
                                        .addHeader("Referer", web.getAlbumurl())
                                        .build());
                            } else {
                                glideUrl = new GlideUrl(thumbnail_image, new LazyHeaders.Builder()
                                        .addHeader("Referer", item.getRefer())
                                        .build());
                            }
                            Glide.with(img.getContext()).load(glideUrl).into(img);
                        } else {
                            Glide.with(img.getContext()).load(thumbnail_image).into(img);

                        }
                    }
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens items the same way as onWholeClick, except that video goes
                            // straight to the player with the first preloaded url as "path"; taps
                            // here record no visit.
                            if (web.getMedia() != null) {
                                if (web.getMedia().equals("manhua")) {

                                    Intent intent = new Intent();
                                    intent.putExtra("url", item.getAlbum_url());
                                    intent.putExtra("thumbnail", item.getThumbnail_image());
                                    intent.putExtra("type", type);
                                    intent.putExtra("title", item.getTitle());
                                    intent.setClass(CusFragment.this.getContext(), ManhuaChapterActivity.class);
                                    startActivity(intent);
                                } else if (web.getMedia().equals("video")) {
                                    final Intent intent = new Intent();
                                    intent.setClass(CusFragment.this.getContext(), OriginPlayerActivity.class);
                                    ProgressSubscriber<ArrayList<ReferImageUrl>> progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListenter() {
                                        @Override
                                        public <T> void next(T t) {
                                            intent.putExtra("path", ((ArrayList<ReferImageUrl>) t).get(0).getImgUrl());
                                            startActivity(intent);
                                        }
                                    }, CusFragment.this.getContext());
                                    genericPresenter.preLoad_pic_urls_startOtherActivity(item.getAlbum_url(), progressSubscriber);
                                }
                            } else {

                                final Intent intent = new Intent();
                                intent.setClass(CusFragment.this.getContext(), MidDetailActivity.class);
                                ProgressSubscriber<ArrayList<ReferImageUrl>> progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListenter() {
                                    @Override
                                    public <T> void next(T t) {
                                        intent.putExtra("urls", (ArrayList<ReferImageUrl>) t);
                                        intent.putExtra("title", item.getTitle());
                                        intent.putExtra("type", type);
                                        intent.putExtra("Refer", web.getAlbumurl());
                                        intent.putExtra("thumbail", item.getThumbnail_image());
                                        intent.putExtra("isRefe", true);
                                        intent.putExtra("url", item.getAlbum_url());
                                        startActivity(intent);
                                    }
                                }, CusFragment.this.getContext());
                                genericPresenter.preLoad_pic_urls_startOtherActivity(item.getAlbum_url(), progressSubscriber);
                            }

                        }
                    });
                }

                @Override
                public boolean isForViewType(PicDescription item, int position) {
                    return position % 7 != 0;
                }
            });
            addItemViewDelegate(new ItemViewDelegate<PicDescription>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.pic_list_item_text;
                }

                @Override
                public void convert(BaseViewHolder holder, final PicDescription item, final int position) {
                    TextView title = (TextView) holder.getViewFromID(R.id.title);
                    // Title and "more" text take the inverse of the theme's background color so
                    // they stay readable on it.
                    title.setTextColor(getInvertedColor(getBackgroundColor()));
                    TextView more = (TextView) holder.getViewFromID(R.id.more);
                    more.setTextColor(getInvertedColor(getBackgroundColor()));
                    title.setText(item.getTitle());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a header switches to the normal list for that label: the
                            // label id from album_url is stored under type + "labelid" and
                            // onRefresh fetches it through getHomePage.
                            mScrollView.setVisibility(View.GONE);
                            swipeRefresh.setVisibility(View.VISIBLE);
                            fab.setVisibility(View.VISIBLE);
                            currentState = STATE_NORMAL;
                            dropDownMenu.setPostiveTitle(1, item.getTitle());
                            PrefUtils.putString(CusFragment.this.getContext(), type + "labelid", item.getAlbum_url());
                            onRefresh();
                        }
                    });
                }

                @Override
                public boolean isForViewType(PicDescription item, int position) {
                    return position % 7 == 0;
                }
            });
        }
    }

}
