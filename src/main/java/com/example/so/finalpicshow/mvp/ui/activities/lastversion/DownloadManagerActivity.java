/*
 * Shows download tasks on two tabbed pages and lets the user pause or resume all downloads, reload
 * saved tasks, and delete selected ones. Page 0 lists waiting and executing tasks with selection
 * checkboxes, and page 1 lists completed tasks. DownloadManager supplies every task list;
 * MyViewPagerAdapter pulls them into one GalleryAdapter per page and keeps a URL-to-row map, so
 * onProgress, which the manager calls once onPostCreate registers the activity, can redraw one
 * visible row in place. Edit mode, the select-all flag and the SelectSet of chosen URLs are shared
 * between the toolbar handlers and the row checkboxes, and onDestroy undoes the registration.
 */
package com.example.so.finalpicshow.mvp.ui.activities.lastversion;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.so.dropview.adapter.BaseAdapter;
import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.bean.ProgressBean;
import com.example.so.finalpicshow.mvp.ui.activities.ThemedActivity;
import com.example.so.finalpicshow.utils.DownloadManager;
import com.example.so.finalpicshow.utils.StateBarUtil;
import com.example.so.finalpicshow.utils.progress.ProgressSubscriber;
import com.example.so.finalpicshow.utils.progress.SubscriberOnNextListenter;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadManagerActivity extends ThemedActivity implements DownloadManager.ProgressInterface {
    @BindView(R.id.fast_recview)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.stop)
    ImageView mStopButom;
    @BindView(R.id.edit)
    ImageView mEditButom;
    @BindView(R.id.iv_load_history)
    ImageView mLoadHistory;
    @BindView(R.id.tv_stopAndResume)
    TextView tv_stopAndResume;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tool0)
    LinearLayout tool0;
    @BindView(R.id.tool1)
    LinearLayout tool1;

    /**
     * isEdit decides whether page-0 rows show checkboxes and which toolbar is visible; isAllSelect
     * tracks the select-all toggle and picks its icon.
     */
    private boolean isEdit, isAllSelect;
    //当前界面暂停的状态
    private boolean isStop;
    /**
     * Created while the activity is constructed, so posted tasks run on the main thread, which
     * onProgress needs because it touches views.
     */
    private Handler mHandler = new Handler();
    private MyViewPagerAdapter mAdapter;
    private Toolbar toolbar;

    /**
     * URLs chosen in edit mode; the row checkboxes and select write it, convert reads it to
     * restore check state, and doDelete passes it to the manager.
     */
    public Set<String> SelectSet = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StateBarUtil.trasientStatusBar1(this.getWindow());
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {

        // Starting from the manager's state keeps the pause toggle in step with downloads that
        // were already paused when the screen opened.
        isStop = DownloadManager.getInstance().isStop();
        Log.i("aeeexxsee", "initView: " + isStop);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.scale_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getSupportActionBar().setTitle("图库");

        mAdapter = new MyViewPagerAdapter(this);
        mViewPager.setAdapter(mAdapter);
        // There are only two pages, so a limit of 6 keeps both pages and their adapters alive, and
        // mAdapterSparseArray entries 0 and 1 stay filled for notifyPositionChange and onProgress.
        mViewPager.setOffscreenPageLimit(6);
        mTabLayout.setupWithViewPager(mViewPager);
        initTool0();
        initTool1();

    }


    /**
     * Select-all copies every URL currently listed on page 0 into SelectSet, and deselect empties
     * it. The refresh afterwards lets convert read SelectSet again when rows are bound.
     */
    private void select(boolean isAllSelect) {
        if (isAllSelect) {
            for (ProgressBean p : mAdapter.getAdapterSparseArray().get(0).getList()) {
                SelectSet.add(p.getUrl());
            }
        } else {
            SelectSet.clear();
        }
        mAdapter.notifyPositionChange();
    }

    /**
     * Removes each selected task's stored row from Realm, one transaction per URL, then asks the
     * manager to drop the same URLs and reloads both pages.
     */
    private void doDelete() {
        Realm deleteRealm = Realm.getDefaultInstance();
        for (String url : SelectSet) {
            deleteRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        // findFirst gives null when no row has that URL; the resulting exception
                        // is caught and printed, so the loop carries on with the next URL.
                        ProgressBean  results = realm.where(ProgressBean.class).equalTo("url",url).findFirst();
                        results.deleteFromRealm();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
        // Closed only after the loop, because every transaction runs on this same instance.
        deleteRealm.close();
        DownloadManager.getInstance().deleteSelect(SelectSet);
        mAdapter.notifyPositionChange();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registered here, after onCreate has built the adapter that onProgress reads.
        DownloadManager.getInstance().setProgressInterface(this);

    }

    @Override
    protected int getResID() {
        return R.layout.activity_downloadmanagerr;
    }

    @Override
    public void onProgress(final String key, final ProgressBean progressBean) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (mAdapter.getURL2POS() != null && mAdapter.getURL2POS().get(key) != null) {
                    final int position = mAdapter.getURL2POS().get(key);
                    Log.i("weeeff", position + "onProgress: " + progressBean.getCurSize() + "/" + progressBean.getTotalSize());
                    if (mAdapter.getGrids().get(0).findFirstVisibleItemPosition() <= position && position <= mAdapter.getGrids().get(0).findLastVisibleItemPosition()) {
                        // Errors while redrawing are only logged, and the row stays as it was
                        // until it is bound again.
                        try {
                            View view = mAdapter.getAdapterSparseArray().get(0).getItemViews().get(position);
                            ProgressBar progressBar = view.findViewById(R.id.progress);
                            TextView subtextView = view.findViewById(R.id.subtitle);

                            progressBar.setMax(progressBean.getTotalSize());
                            progressBar.setProgress(progressBean.getCurSize());
                            subtextView.setText(progressBean.getCurSize() + "/" + progressBean.getTotalSize());

                        } catch (Exception e) {
                            Log.i("efffffaa", "" + position);
                            Log.i("efffffaa", e.getMessage());
                        }
                    }
                    // A finished task has to move from page 0 to page 1, so both lists are rebuilt
                    // instead of just this row.
                    if (progressBean.isCompleted()) {
                        mAdapter.notifyPositionChange();
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the manager from posting updates to an activity that is going away.
        DownloadManager.getInstance().setProgressInterface(null);
        // The extra cleanup runs only when this screen is left with downloads paused.
        if (isStop) {
            DownloadManager.getInstance().clearStateWhenExitUI();
            
        }
    }

    private void initTool0() {
        // The toggle's label and icon start from the manager's paused state.
        if (DownloadManager.getInstance().isStop()) {
            tv_stopAndResume.setText("恢复");
            mStopButom.setImageResource(R.mipmap.resume);
        } else {
            tv_stopAndResume.setText("暂停");
            mStopButom.setImageResource(R.mipmap.stop);
        }


        findViewById(R.id.layout_stopandresume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isStop and the manager are flipped together, so the next tap does the opposite
                // action.
                isStop = !isStop;
                if (isStop) {
                    DownloadManager.getInstance().stopAll();
                    tv_stopAndResume.setText("恢复");
                    mStopButom.setImageResource(R.mipmap.resume);

                } else {
                    DownloadManager.getInstance().resumeAll();
                    tv_stopAndResume.setText("暂停");
                    mStopButom.setImageResource(R.mipmap.stop);
                }
            }
        });
        findViewById(R.id.layout_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only entering edit mode is handled here; the return button in initTool1 is what
                // clears isEdit and swaps the toolbars back.
                isEdit = !isEdit;

                if (isEdit) {
                    mAdapter.notifyPositionChange();
                    showBottomSheet();
                }
            }
        });


        findViewById(R.id.layout_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ProgressSubscriber wraps the listener, whose next refreshes the pages once the
                // reload below has emitted.
                Subscriber<Object> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListenter() {
                    @Override
                    public <T> void next(T t) {
                        mAdapter.notifyPositionChange();
                    }
                }, DownloadManagerActivity.this);

                // Move the saved tasks out of Realm and back into the download queue
                Observable.create(subscriber1 -> {
                    Realm ioRealm = Realm.getDefaultInstance();
                    RealmResults<ProgressBean> job = ioRealm.where(ProgressBean.class).findAll();
                    // The rows are copied into plain objects because the instance is closed below
                    // and the copies are used after that.
                    List<ProgressBean> progressBeans = ioRealm.copyFromRealm(job);
                    Log.i("vvarrqq", "onClick: " + job.size());

                    // Every stored ProgressBean row is deleted in one transaction; the copies made
                    // above are not affected.
                    ioRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.delete(ProgressBean.class);
                        }
                    });
                    ioRealm.close();

                    for (int i = 0; i < progressBeans.size(); i++) {
                        ProgressBean progressBean = progressBeans.get(i);
                        DownloadManager.getInstance().putTask(progressBean);
                    }
                    // A single item is emitted after all tasks are queued, and observeOn delivers
                    // it on the main thread, where the adapter may be touched.
                    subscriber1.onNext(new Object());
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
            }
        });
    }

    private void initTool1() {
        findViewById(R.id.layout_seletall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, applies it to SelectSet and then sets the matching icon.
                isAllSelect = !isAllSelect;
                select(isAllSelect);
                if (isAllSelect) {
                    ((ImageView) findViewById(R.id.seletall)).setImageResource(R.mipmap.selectall_tool);
                } else {
                    ((ImageView) findViewById(R.id.seletall)).setImageResource(R.mipmap.noselect_tool);

                }
            }
        });
        findViewById(R.id.layout_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDelete();
            }
        });
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return leaves edit mode: it resets both flags and the select-all icon, brings
                // back the normal toolbar, and refreshes so the checkboxes are hidden.
                isEdit = false;
                isAllSelect = false;
                ((ImageView) findViewById(R.id.seletall)).setImageResource(R.mipmap.noselect_tool);
                showBottomSheet();
                mAdapter.notifyPositionChange();

            }
        });

    }

    /**
     * Exactly one of the two toolbars is visible: tool1 with the edit actions in edit mode, tool0
     * otherwise.
     */
    private void showBottomSheet() {
        if (isEdit) {
            tool0.setVisibility(View.GONE);
            tool1.setVisibility(View.VISIBLE);
        } else {
            tool0.setVisibility(View.VISIBLE);
            tool1.setVisibility(View.GONE);
        }
    }

    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * These are keyed by page position: the inflated page view, its GalleryAdapter and its
         * GridLayoutManager. URL2POS maps a task URL to its row index on page 0.
         */
        protected SparseArray<View> mViews;
        public SparseArray<GalleryAdapter> mAdapterSparseArray;
        public SparseArray<GridLayoutManager> mGrids;
        private Context context;
        private List<String> lists;
        public HashMap<String, Integer> URL2POS = new HashMap<>();

        public HashMap<String, Integer> getURL2POS() {
            return URL2POS;
        }

        public MyViewPagerAdapter(Context context) {
            this.context = context;
            this.mViews = new SparseArray<>();
            mAdapterSparseArray = new SparseArray<>();
            mGrids = new SparseArray<>();
        }

        /**
         * Reloads both pages from the manager. When nothing is waiting, page 0 shows only the
         * executing tasks; otherwise it gets the waiting tasks, with the executing ones added from
         * position 0. URL2POS is then refilled from the list, so a three-row list maps its URLs to
         * 0, 1 and 2. Entries are only overwritten, so a URL that is no longer listed keeps its
         * old index. Both pages must be instantiated first, since get(0) and get(1) are used
         * without a check.
         */
        public void notifyPositionChange() {
            List<ProgressBean> waitTask = DownloadManager.getInstance().getWaitTask();
            List<ProgressBean> executingTask = DownloadManager.getInstance().getExecutingTask();
            if (waitTask.size() == 0) {
                mAdapterSparseArray.get(0).setAll(executingTask);
            } else {

                mAdapterSparseArray.get(0).setAll(waitTask);
                mAdapterSparseArray.get(0).addAllFromPos(0, executingTask);

            }

            for (int i = 0; i < mAdapterSparseArray.get(0).getList().size(); i++) {

                URL2POS.put(mAdapterSparseArray.get(0).getList().get(i).getUrl(), i);
            }
            List<ProgressBean> completedlist = DownloadManager.getInstance().getCompletedTask();
            mAdapterSparseArray.get(1).setAll(completedlist);
        }

        /**
         * Each position's view is inflated once and reused, but every call makes a fresh layout
         * manager and adapter and replaces the stored pair, so later lookups reach the pair now on
         * screen. Page 0's adapter is built with checkboxes enabled and filled the same way as in
         * notifyPositionChange; page 1 gets the completed tasks.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = mViews.get(position);
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item, null);
                mViews.put(position, view);
            }
            container.addView(view);
            FastScrollRecyclerView fastScrollRecyclerView = view.findViewById(R.id.recyclerview);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
            fastScrollRecyclerView.setLayoutManager(gridLayoutManager);
            GalleryAdapter mGalleryAdapter;
            if (position == 0) {
                mGalleryAdapter = new GalleryAdapter(true);

            } else {
                mGalleryAdapter = new GalleryAdapter(false);
            }
            mAdapterSparseArray.put(position, mGalleryAdapter);
            mGrids.put(position, gridLayoutManager);
            fastScrollRecyclerView.setAdapter(mGalleryAdapter);

            if (position == 0) {

                List<ProgressBean> waitTask = DownloadManager.getInstance().getWaitTask();
                List<ProgressBean> executingTask = DownloadManager.getInstance().getExecutingTask();

                mGalleryAdapter.setAll(waitTask);
                mGalleryAdapter.addAllFromPos(0, executingTask);
                Log.i("dwasfff", "instantiateItem: " + mGalleryAdapter.getList().size());
                for (int i = 0; i < mGalleryAdapter.getList().size(); i++) {

                    URL2POS.put(mGalleryAdapter.getList().get(i).getUrl(), i);
                }

            } else if (position == 1) {
                List<ProgressBean> completedlist = DownloadManager.getInstance().getCompletedTask();
                mGalleryAdapter.setAll(completedlist);
            }
            return view;
        }

        @Override
        public int getCount() {
            // Two pages: unfinished tasks at position 0 and completed tasks at position 1.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in mViews, so a later instantiateItem for the same position reuses
            // it.
            container.removeView(mViews.get(position));
        }

        public SparseArray<GalleryAdapter> getAdapterSparseArray() {
            return mAdapterSparseArray;
        }

        public SparseArray<GridLayoutManager> getGrids() {
            return mGrids;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "未完成" : position == 1 ? "已完成" : position == 2 ? "图库" : null;
        }
    }

    class GalleryAdapter extends BaseAdapter<ProgressBean> implements FastScrollRecyclerView.SectionedAdapter {
        /**
         * Maps an adapter position to the row view last bound there; onProgress reads it to update
         * a row without rebinding.
         */
        private HashMap<Integer, View> itemViews = new HashMap<>();
        private boolean isUnfinished;

        public GalleryAdapter(boolean isUnfinished) {
            this.isUnfinished = isUnfinished;
        }

        @Override
        protected int getResLayout() {
            return R.layout.item_download_progress;
        }

        @Override
        protected void convert(BaseViewHolder holder, ProgressBean progressBean, final int position) {
            TextView textView = (TextView) holder.getViewFromID(R.id.title);
            final ProgressBar progressbar = (ProgressBar) holder.getViewFromID(R.id.progress);
            textView.setText(progressBean.getTitle());
            if (progressBean.getTotalSize() != 0) {
                holder.setText(R.id.subtitle, progressBean.getCurSize() + "/" + progressBean.getTotalSize());
                progressbar.setMax(progressBean.getTotalSize());
                progressbar.setProgress(progressBean.getCurSize());
            } else {
                holder.setText(R.id.subtitle, progressBean.getCurSize() + "/" + progressBean.getTotalSize());
                progressbar.setProgress(0);
            }
            itemViews.put(position, holder.itemView);
            // Only the unfinished page has selectable rows; the checkbox is shown only in edit
            // mode, and its checked state comes from SelectSet.
            if (isUnfinished) {
                final CheckBox checkbox = (CheckBox) holder.getViewFromID(R.id.checkbox);
                if (isEdit) {
                    checkbox.setVisibility(View.VISIBLE);
                } else {
                    checkbox.setVisibility(View.GONE);
                }

                // A recycled box's old listener is dropped before its state is set, so it cannot
                // add or remove the previous row's URL; later taps go through the new listener.
                checkbox.setOnCheckedChangeListener(null);
                checkbox.setChecked(SelectSet.contains(progressBean.getUrl()));
                // The listener captures this row's task, so toggling the box adds or removes that
                // task's URL in SelectSet.
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            SelectSet.add(progressBean.getUrl());
                        } else {
                            SelectSet.remove(progressBean.getUrl());
                        }
                    }
                });
            }

        }

        public HashMap<Integer, View> getItemViews() {
            return itemViews;
        }

        @NonNull
        @Override
        public String getSectionName(int position) {
            // The fast-scroll bubble shows the row index, for example 5 for the sixth row.
            return String.valueOf(position);
        }
    }

}
