/*
 * Full-screen image viewer for a list of ReferImageUrl entries, shown either as a horizontal
 * ViewPager with one page per image or as a vertical zoomable RecyclerView with a SeekBar
 * scrubber. The chosen mode is kept in the "portrait" preference and applied by changeView.
 * onCreate sets up the window and toolbar, then initData reads the list and flags from the Intent
 * and calls initView, which feeds the same urls to both adapters. Unless mFromSD or NOTADD is set,
 * an RxBus subscription appends further lists to both adapters, and onDestroy ends it.
 * onBackPressed hands the on-screen index back as the "posit" extra with result code 300.
 */
package com.example.so.finalpicshow.mvp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.example.so.dropview.adapter.BaseAdapter;
import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.listener.CusViewPagerCallBack;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.view.GestureImageView;
import com.example.so.finalpicshow.mvp.view.viewpager.DepthPageTransformer;
import com.example.so.finalpicshow.mvp.view.viewpager.MyViewPager;
import com.example.so.finalpicshow.mvp.view.zoomableview.OnTapGestureListener;
import com.example.so.finalpicshow.mvp.view.zoomableview.ZoomableRecyclerView;
import com.example.so.finalpicshow.utils.PrefUtils;
import com.example.so.finalpicshow.utils.RxBus;
import com.example.so.finalpicshow.utils.StateBarUtil;
import com.example.so.finalpicshow.utils.okdownload.ReqProgressCallBack;
import com.example.so.finalpicshow.utils.okdownload.RequestManager;
import com.hitomi.tilibrary.loader.glide.GlideImageLoader;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.so.bottombar.BottomNavBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ShowPicDetail2Activity extends ThemedActivity implements BottomNavBar.OnitemClickListener{
    /**
     * Pager adapter for the horizontal mode. onItemClick and the page-change title listener read
     * its mlists to find the current image.
     */
    private DetailPIcAdapter mAdapter;
    @BindView(R.id.bottom_bar) View mBottomView;
    @BindView(R.id.bottom_bar2) View mBottomView2;
    @BindView(R.id.toolbar) Toolbar mTopView;
    @BindView(R.id.dummy_button)
    BottomNavBar mBottomNavBar;
    @BindView(R.id.changview)
    ImageButton mButton_chang;
    @BindView(R.id.photo_disp_horizontal) MyViewPager mViewPager;
    @BindView(R.id.scalerv)
    ZoomableRecyclerView mRecyclerView;
    @BindView(R.id.pro_pos) SeekBar mPro_pos;
    /**
     * Adapter for the vertical mode, filled from the same urls as mAdapter and appended to
     * alongside it by the RxBus subscription.
     */
    private RvAdapter mRvAdapter;
    private ArrayList<ReferImageUrl> urls;
    /**
     * True while the toolbar and the bottom bar of the current mode are shown. Every tap handler
     * flips it, and onWindowFocusChanged resets it to false.
     */
    private boolean mVisible;
    /**
     * Referer header sent with every pager image when skip is set, and passed on to the download
     * in save.
     */
    private String refer;
    /**
     * When true, images load without a Referer header, the title follows the file name,
     * downloading is turned off and no RxBus subscription is made.
     */
    private boolean mFromSD;
    /**
     * Read from the IMAGE_DOUBLE_SCALE preference with a default of 1, and handed to each pager
     * GestureImageView unless it is 0.
     */
    private float mDoubleScale;
    /**
     * When true, images load without a Referer header and no RxBus subscription is made, the same
     * as mFromSD.
     */
    private boolean NOTADD;
    private boolean isRefe;
    private int type;
    /**
     * Start index from the Intent, default 0. It positions the pager, the list, the scrubber and
     * the first changeView call.
     */
    private int genericposition;
    /**
     * True selects the vertical RecyclerView mode. It is read from and written to the "portrait"
     * preference, so the mode carries over to the next launch.
     */
    private boolean isPortraitMode;//横竖屏切换
    /**
     * True while the user drags the SeekBar, so the list's scroll listener does not overwrite the
     * progress being set by hand.
     */
    private boolean mFromUserScroll;
    /**
     * When true, every pager page sends the single refer header instead of each entry's own
     * getRefer value.
     */
    private boolean skip;//跳过
    /**
     * Only assigned when neither mFromSD nor NOTADD is set. onDestroy checks the same condition
     * before using it.
     */
    private Subscription subscription;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Each time the window regains focus, the system UI and all three bars are hidden again,
        // and mVisible is reset so the next tap shows them.
        if (hasFocus) {
            StateBarUtil.hideSystemUI(getWindow().getDecorView());
            mTopView.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
            mBottomView2.setVisibility(View.GONE);
            mVisible = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Explode enter transition is set only above API 19, with no return transition.
        if (Build.VERSION.SDK_INT > 19) {
            getWindow().setAllowEnterTransitionOverlap(true);
            Explode explode = new Explode();
            explode.setDuration(500);
            getWindow().setReturnTransition(null);
            getWindow().setEnterTransition(explode);
        }
       mDoubleScale =  PrefUtils.getfloat(this,"IMAGE_DOUBLE_SCALE",1);
        isPortraitMode = PrefUtils.getBoolean(this,"portrait",false);
        mTopView.setTitleTextAppearance(this, R.style.ToolbarTitle);
        mTopView.setNavigationIcon(R.mipmap.scale_back);
        setSupportActionBar(mTopView);
        mTopView.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Order matters because onItemClick switches on the index. 0 zooms in, 1 zooms out, 2
        // rotates, 3 downloads, 4 falls to the default branch that toggles the view mode, 5 shows
        // the resolution and 6 flips the screen orientation.
        List<Integer> mList = Arrays.asList(R.mipmap.scale_upup, R.mipmap.scale_down
                , R.mipmap.scale_rotate, R.mipmap.scale_download
                , R.mipmap.orientation, R.mipmap.scale_detail
                , R.mipmap.orientation);
        mBottomNavBar.setTitle(null, mList);
        StateBarUtil.hideSystemUI(getWindow().getDecorView());
        // Must follow setSupportActionBar, because initData sets the title through
        // getSupportActionBar().
        initData();
    }

    @Override
    protected int getResID() {
        return R.layout.activity_show_pic_detail;
    }

    private void initData() {
        NOTADD = getIntent().getBooleanExtra("NOTADD", false);
        urls = getIntent().getParcelableArrayListExtra("urls");
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);
        genericposition = getIntent().getIntExtra("genericposition", 0);
        type = getIntent().getIntExtra("type", 0);
        isRefe = getIntent().getBooleanExtra("isRefe", false);
        refer = getIntent().getStringExtra("Refer");
        mFromSD = getIntent().getBooleanExtra("fromSD", false);
        skip = getIntent().getBooleanExtra("skip", false);//是否跳过
        boolean overSize = getIntent().getBooleanExtra("overSize", false);
        // Without a list in the Intent, SD mode falls back to the shared Constant.ListIntent.
        // overSize swaps it in even when the Intent carried a list.
        if (mFromSD && urls == null) {
            urls = Constant.ListIntent;
        }
        if (overSize) {
            urls = Constant.ListIntent;
        }
        // initView reads urls, so the list has to be settled before this call.
        initView();
        if (!mFromSD && !NOTADD) {
            // Each CusViewPagerCallBack posted on RxBus is handled on the main thread. Its list is
            // appended to both adapters so the pager and the vertical list keep the same length.
            // Errors are only printed.
            subscription =   RxBus.getInstance().toObserverable(CusViewPagerCallBack.class).observeOn(AndroidSchedulers.mainThread()).subscribe(cusCallBack -> {
                Log.i("edseedd", "get: " + cusCallBack.getLists().size());
                mAdapter.addLists(cusCallBack.getLists());
                mAdapter.notifyDataSetChanged();
                mRvAdapter.addAll(cusCallBack.getLists());
            }, throwable -> {
                throwable.printStackTrace();
            });
        }
    }

    private void initView() {
        mAdapter = new DetailPIcAdapter(this);
        mAdapter.clearAll();
        mAdapter.setLists(urls);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        // Keeps up to two pages on each side of the current one instantiated, so their views stay
        // cached in mViews.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(genericposition);
        mBottomNavBar.setmOnitemClickListenr(this);
        if (mFromSD) {
            // In SD mode the title follows the selected page's file name, taken from the last path
            // segment. For example, "/sdcard/pics/a.jpg" gives "a.jpg".
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    getSupportActionBar().setTitle(new File(mAdapter.mlists.get(position).getImgUrl()).getName());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        /*初始化ScaleRecycleview*/

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRvAdapter = new RvAdapter();
        mRecyclerView.setAdapter(mRvAdapter);
        mRvAdapter.setAll(urls);
        // While the user is not dragging the scrubber, its progress follows the last visible row
        // and its max is the list size minus one. For example, 10 images give a max of 9.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!mFromUserScroll) {
                    int firstVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    mPro_pos.setProgress(firstVisibleItemPosition);
                    mPro_pos.setMax(mRvAdapter.getList().size()-1);
                }
            }
        });
        mRecyclerView.scrollToPosition(genericposition);
        mPro_pos.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user-made changes scroll the list. setProgress calls made from the scroll
                // listener arrive with fromUser false, so they cannot start a feedback loop.
                if (b) {
                    mRecyclerView.smoothScrollToPosition(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mFromUserScroll = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mFromUserScroll = false;
            }
        });

        mPro_pos.setProgress(genericposition);
        mPro_pos.setMax(mRvAdapter.getList().size()-1);

        // A tap on the vertical list toggles the bars in the same way as a tap on a pager image.
        // Only the bottom bar of the current mode is touched. When shown, the toolbar is padded by
        // the status-bar height so it sits below the status bar.
        mRecyclerView.setTapListenerListener(new OnTapGestureListener() {
            @Override
            public void onSingleTap(float x, float y) {
                if (mVisible) {
                    StateBarUtil.hideSystemUI(getWindow().getDecorView());
                    mTopView.setVisibility(View.GONE);
                    if (isPortraitMode){
                        mBottomView2.setVisibility(View.GONE);
                    }else {
                        mBottomView.setVisibility(View.GONE);
                    }
                } else {
                    StateBarUtil.showSystemUI(getWindow().getDecorView());
                    mTopView.setVisibility(View.VISIBLE);
                    if (isPortraitMode){
                        mBottomView2.setVisibility(View.VISIBLE);
                    }else {
                        mBottomView.setVisibility(View.VISIBLE);
                    }
                    mTopView.setPadding(0, StateBarUtil.getStatusBarHeight(ShowPicDetail2Activity.this), 0, 0);
                }
                mVisible = !mVisible;
            }

            @Override
            public void onLongPress(float x, float y) {

            }
        });
        /*随意变更左右上下滑动*/
        mButton_chang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the view that is showing before the mode flips: the
                // last visible row in vertical mode, or the pager's current item. changeView then
                // shows the other view at that same index.
                int curpos = isPortraitMode ? ((LinearLayoutManager) (mRecyclerView.getLayoutManager())).findLastVisibleItemPosition() : mViewPager.getCurrentItem();
                isPortraitMode = !isPortraitMode;
                PrefUtils.putBoolean(ShowPicDetail2Activity.this,"portrait", isPortraitMode);
                changeView(curpos);
            }
        });

        // Applies the saved mode at start, so a stored "portrait" of true opens straight into the
        // vertical list.
        changeView(genericposition);
    }

    @Override
    public void onItemClick(int position) {

        // Actions 0–2 and 5 act on the pager's primary page, set through setPrimaryItem, even
        // while the vertical list is showing.
        GestureImageView zoomImageView = (GestureImageView) mAdapter.getPrimaryItem().findViewById(R.id.image_large);
        switch (position) {
            case 0:
                zoomImageView.scale_up(true);
                break;
            case 1:
                zoomImageView.scale_up(false);
                break;
            case 2:
                zoomImageView.rotate();
                break;
            case 3:
                // Downloads the pager's current entry. In SD mode nothing is downloaded and no
                // toast is shown.
                if (!mFromSD) {
                    save(mAdapter.mlists.get(mViewPager.getCurrentItem()).getImgUrl());
                    Toast.makeText(this,"下载中",Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                // An image that has not loaded yet has no drawable and reports -1 for both sizes.
                int intrinsicWidth = zoomImageView.getDrawable() == null ? -1 : zoomImageView.getDrawable().getIntrinsicWidth();
                int intrinsicHeight = zoomImageView.getDrawable() == null ? -1 : zoomImageView.getDrawable().getIntrinsicHeight();
                Toast.makeText(this,"分辨率："+intrinsicWidth+"*"+intrinsicHeight,Toast.LENGTH_SHORT).show();
                break;
            case 6:
                // Requests the opposite of the current configuration's orientation. It then
                // refreshes the pager and asks the bottom bar to lay itself out again.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //切换为横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    //切换为竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                mAdapter.notifyDataSetChanged();
                mBottomNavBar.requestLayout();
                break;
            // Reached by index 4 and any other index outside 0–3, 5 and 6. It toggles the view
            // mode the same way as mButton_chang.
            default:
                int curpos = isPortraitMode ? ((LinearLayoutManager) (mRecyclerView.getLayoutManager())).findLastVisibleItemPosition() : mViewPager.getCurrentItem();
                isPortraitMode = !isPortraitMode;
                PrefUtils.putBoolean(this,"portrait", isPortraitMode);
                changeView(curpos);
                break;
        }
    }
    /**
     * Shows one of the two views at the given index. In vertical mode bottom_bar2 appears only if
     * the bars are currently visible. In pager mode bottom_bar is made visible whatever mVisible
     * is.
     */
    private void changeView(int position){
        if (isPortraitMode){
            mViewPager.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPosition(position);
            if (mVisible) {
                findViewById(R.id.bottom_bar2).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.bottom_bar).setVisibility(View.GONE);
            // Syncs the scrubber with the new position, since the list's scroll listener may not
            // fire before the next scroll.
            mPro_pos.setProgress(position);
            mPro_pos.setMax(mRvAdapter.getList().size()-1);
        }else {
            mViewPager.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mViewPager.setCurrentItem(position);
            findViewById(R.id.bottom_bar2).setVisibility(View.GONE);
            findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBackPressed() {
        // Reports the index on screen, read the same way as in the mode toggle, so the caller can
        // return to that image.
        int currentItem = isPortraitMode ? ((LinearLayoutManager) (mRecyclerView.getLayoutManager())).findLastVisibleItemPosition() : mViewPager.getCurrentItem();
        Intent intent = new Intent();
        intent.putExtra("posit", currentItem);
        setResult(300, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same condition under which initData created the subscription, so it is set whenever this
        // branch runs.
        if (!mFromSD && !NOTADD) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        setUI();
    }

    @Override
    public void setUI() {

    }

    /**
     * Saves to the "a" directory under external storage, in a file named after the current time in
     * milliseconds plus ".jpg", and passes refer along. All three callbacks are empty, so the only
     * feedback is the toast shown by onItemClick.
     */
    public void save(String urldown) {
                if (!mFromSD) {
                    RequestManager.getInstance(ShowPicDetail2Activity.this).
                            downLoadFileRef(urldown, System.currentTimeMillis() + ".jpg", Environment.getExternalStorageDirectory() + "/a", new ReqProgressCallBack<File>() {
                                @Override
                                public void onProgress(long total, long current) {

                                }

                                @Override
                                public void onReqSuccess(File result) {
                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                }
                            }, refer);
                }

    }

    /**
     * Row adapter for the vertical mode. Each row sends its own entry's Referer unless mFromSD or
     * NOTADD is set. Unlike the pager, it does not look at skip. The fast-scroll section name is
     * the position itself, e.g. "12".
     */
    class RvAdapter extends BaseAdapter<ReferImageUrl> implements FastScrollRecyclerView.SectionedAdapter {
        @Override
        public int getResLayout() {
            return R.layout.detail_image_layout4;
        }

        @Override
        protected void convert(BaseViewHolder holder, ReferImageUrl s, int position) {
            ImageView zoomImageView = (ImageView) holder.getViewFromID(R.id.image_large);
            try {
                if (!mFromSD && !NOTADD) {
                    GlideUrl cookie = new GlideUrl(s.getImgUrl(), new LazyHeaders.Builder()
                            .addHeader("Referer", s.getRefer()).build());
                    GlideImageLoader.with(zoomImageView.getContext()).loadGlideurlImage(cookie, zoomImageView, null);
                } else {
                    Glide.with(zoomImageView.getContext()).load(s.getImgUrl()).into(zoomImageView);
                }
            } catch (Exception e) {
                // A failure while building or starting the load is printed, and the row is left as
                // it is.
                e.printStackTrace();
            }
        }

        @Override
        public @NonNull
        String getSectionName(int position) {
            return String.valueOf(position);
        }
    }

    /**
     * Pager adapter that caches each page view in mViews by position. instantiateItem reuses a
     * cached view, and destroyItem drops it. mCurrentView tracks the page the pager treats as
     * primary.
     */
    class DetailPIcAdapter extends PagerAdapter {

        private Context context;
        /**
         * Holds only positions the pager currently has instantiated, because destroyItem removes
         * each entry.
         */
        protected SparseArray<View> mViews;
        private List<ReferImageUrl> mlists = new ArrayList<>();

        public DetailPIcAdapter(Context mContext) {
            this.context = mContext;
            mViews = new SparseArray<>();
        }

        /**
         * Copies the given entries into the adapter's own list, so later changes to that list
         * object do not reach the adapter.
         */
        public void setLists(List<ReferImageUrl> lists) {
            mlists.clear();
            mlists.addAll(lists);
            notifyDataSetChanged();
        }

        public void addLists(List<ReferImageUrl> lists) {
            if (lists != null) {
                mlists.addAll(lists);
                notifyDataSetChanged();
            }
        }

        public void getCurMessure() {
        }

        private View mCurrentView;
        private boolean mIsHidden ;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The object here is the one instantiateItem returned, which is the page's root view,
            // so getPrimaryItem gives the current page layout.
            mCurrentView = (View) object;
        }

        public View getPrimaryItem() {
            return mCurrentView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViews.get(position);
            if (view == null) {

                // Inflated without a parent and added to the container below.
                view = LayoutInflater.from(context).inflate(R.layout.detail_image_layout, null);
                GestureImageView zoomImageView = (GestureImageView) view.findViewById(R.id.image_large);
                // A stored scale of 0 leaves the GestureImageView's own double-tap scale in place.
                if (mDoubleScale != 0) {
                    zoomImageView.setDoubleScale(mDoubleScale);
                }
                // Same bar toggle as the vertical list's tap listener, so both modes behave alike.
                zoomImageView.setOnSingTapLister(new GestureImageView.OnSingTapLister() {
                    @Override
                    public void onSingTap() {
                        if (mVisible) {
                            StateBarUtil.hideSystemUI(getWindow().getDecorView());
                            mTopView.setVisibility(View.GONE);
                            if (isPortraitMode){
                                mBottomView2.setVisibility(View.GONE);
                            }else {
                                mBottomView.setVisibility(View.GONE);
                            }
                        } else {
                            StateBarUtil.showSystemUI(getWindow().getDecorView());
                            mTopView.setVisibility(View.VISIBLE);
                            if (isPortraitMode){
                                mBottomView2.setVisibility(View.VISIBLE);
                            }else {
                                mBottomView.setVisibility(View.VISIBLE);
                            }
                            mTopView.setPadding(0, StateBarUtil.getStatusBarHeight(ShowPicDetail2Activity.this), 0, 0);
                        }
                        mVisible = !mVisible;
                    }
                });
                try {
                    // Picks how to load: a plain load for mFromSD or NOTADD, the shared refer
                    // header when skip is set, and otherwise the entry's own Referer. Any
                    // exception is dropped without a trace.
                    if (mFromSD || NOTADD) {

                        Glide.with(context).load(mlists.get(position).getImgUrl()).into(zoomImageView);

                    } else {
                        if (skip){
                            GlideUrl cookie = new GlideUrl(mlists.get(position).getImgUrl(), new LazyHeaders.Builder()
                                    .addHeader("Referer", refer).build());
                            GlideImageLoader.with(context).loadGlideurlImage(cookie, zoomImageView, null);
                        }else {
                            GlideUrl cookie = new GlideUrl(mlists.get(position).getImgUrl(), new LazyHeaders.Builder()
                                    .addHeader("Referer", mlists.get(position).getRefer()).build());
                            GlideImageLoader.with(context).loadGlideurlImage(cookie, zoomImageView, null);
                        }
                    }
                } catch (Exception e) {
                }
                // Cached so that a position asked for again before destroyItem reuses the
                // already-loaded view.
                mViews.put(position, view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // The count follows mlists, so pages appended by addLists become reachable once
            // notifyDataSetChanged runs.
            return mlists == null ? 0 : mlists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity check is enough.
            return view == object;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.i("aei", "destroyItem: " + position);
            // Removes the cached view for the position, which is the same view the pager passes as
            // object.
            container.removeView(mViews.get(position));
            mViews.remove(position);
        }

        public void clearAll() {
            if (mlists != null) {
                mlists.clear();
                notifyDataSetChanged();
            }
        }


    }
}
