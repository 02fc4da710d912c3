/*
 * Shows search results as two stacked screens: a three-column grid of boards and, sliding in from
 * the right over it, a two-column staggered grid of one board's pictures. Both adapters page
 * through fragment_loremoreData, which picks the next board page or the pictures after lastPinID
 * from curState. Results come back through updateView with a layout code from 1 to 4. curState
 * changes only in the two slide animators' start callbacks, so the mode flips as soon as a
 * transition begins. The keyword is read in onCreateView, so refresh and paging need the view
 * created first.
 */
package com.example.so.finalpicshow.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.helper.GsonUtil;

import com.bumptech.glide.Glide;
import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.dropview.adapter.HeaderAndFooterRecyclerViewAdapter;
import com.example.so.dropview.adapter.ItemViewDelegate;
import com.example.so.dropview.adapter.LoadMoreAdapter;
import com.example.so.dropview.util.DensityUtils;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.bean.ProgressBean;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.bean.huaban.PinsMainEntity;
import com.example.so.finalpicshow.mvp.bean.huaban.search.PinsBoardEntity;
import com.example.so.finalpicshow.mvp.contract.HuaBanContract;
import com.example.so.finalpicshow.mvp.model.net.api.NetRequest;
import com.example.so.finalpicshow.mvp.presenter.HuaBanPresenterImpl;
import com.example.so.finalpicshow.mvp.ui.activities.ShowPicDetail2Activity;
import com.example.so.finalpicshow.utils.DownloadManager;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HuaBanFragment extends Fragment implements HuaBanContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key holding the search keyword.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private GridLayoutManager gridLayoutManager;
    private GridLayoutManager gridLayoutManager_pic;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
    private FastScrollRecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Pin id of the last item in the latest picture page, taken before filtering;
     * getBoard_Pic_more uses it to fetch the pictures that follow.
     */
    String lastPinID;
    HuaBanContract.Presenter mPresenter;
    private HuaBanListAdapter mHuaBanListAdapter;
    private HuaBanListAdapter_pic mHuaBanListAdapter_pic;
    private RecyclerView mRecyclerView_pic;
    private SwipeRefreshLayout swipeRefresh_pic;
    private StaggeredGridLayoutManager stagger;
    private ObjectAnimator DIS_anim;
    private ObjectAnimator DisDispItemSelec;
    private int widthPixels;
    private View subView;
    private FastScroller fastScroller;
    /**
     * curState is only ever assigned one of these two objects, so the == checks elsewhere compare
     * the same Integer instances.
     */
    private Integer BoardState = 1;
    private Integer PicState = 2;
    private Integer curState = BoardState;
    private TextView boardtitle;
    /**
     * Board page number: onRefresh resets it to 1, and fragment_loremoreData increments it before
     * each further board request.
     */
    private int curPage = 1;
    private String mKeywore;

    public HuaBanFragment() {
        // The presenter exists before any view; updateView reaches the adapters and refresh
        // layouts, so results must not arrive before onCreateView has run.
        mPresenter = new HuaBanPresenterImpl(this);
    }

    /**
     * The keyword goes into the arguments under ARG_SECTION_NUMBER; onCreateView calls getString
     * on getArguments(), which is null when the bare constructor is used.
     */
    public static HuaBanFragment newInstance(String keyword) {
        HuaBanFragment fragment = new HuaBanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_NUMBER, keyword);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_huaban, container, false);
        mRecyclerView = (FastScrollRecyclerView) rootView.findViewById(R.id.show_list);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        // Boards use a plain three-column vertical grid; pictures use their own list and layout
        // manager below.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mHuaBanListAdapter = new HuaBanListAdapter(getContext(), mRecyclerView);
        mRecyclerView.setAdapter(mHuaBanListAdapter);

        mRecyclerView_pic = (RecyclerView) rootView.findViewById(R.id.show_list_pic);
        swipeRefresh_pic = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout_pic);
        fastScroller=(FastScroller)rootView.findViewById(R.id.fastscroll);
        // Pictures go in two staggered columns so cells can differ in height; the fast scroller is
        // attached to this list only.
        stagger = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView_pic.setLayoutManager(stagger);
        mHuaBanListAdapter_pic = new HuaBanListAdapter_pic(getContext(), mRecyclerView_pic);
        mRecyclerView_pic.setAdapter(mHuaBanListAdapter_pic);
        fastScroller.setRecyclerView(mRecyclerView_pic);

        boardtitle = (TextView) rootView.findViewById(R.id.boardtitle);

        subView = rootView.findViewById(R.id.subview);
        mKeywore=getArguments().getString(ARG_SECTION_NUMBER);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Builds the slide animators before the first load, because updateView case 2 starts
        // DIS_anim through showSubView.
        getWindowWidth();
        // Calling onRefresh directly does not show the pull indicator, so the spinner is switched
        // on by hand first.
        swipeRefresh.setRefreshing(true);
        onRefresh();

    }

    /**
     * Called from both adapters' onLoadMoreData. curState holds one of the two states, so at most
     * one branch runs. Boards load the next page only while the board adapter's isShowFooter() is
     * false. Pictures are requested only while the board list is not refreshing.
     */
    public void fragment_loremoreData() {
        if (curState==BoardState&&!mHuaBanListAdapter.isShowFooter()) {
            curPage++;
            mPresenter.getList(curPage,mKeywore);
        }
        if (curState==PicState&&!swipeRefresh.isRefreshing()) {
            mPresenter.getBoard_Pic_more(lastPinID);
        }

    }

    /**
     * Layout codes: 1 replaces the boards, 3 appends boards, 2 replaces the pictures and slides
     * the picture screen in, 4 appends pictures. Every code ends by clearing both spinners.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateView(int lay, List list) {
        switch (lay) {
            case 1:
                mHuaBanListAdapter.setAll(list);
                break;

            case 2:

                // An empty first page shows a toast and stays on the board screen, leaving
                // lastPinID and the picture list as they were.
                if (list == null || list.size() == 0) {
                    Log.i("aeddddddddd", "updateView: 没有图片");
                    Toast.makeText(getActivity(), "没有图片", Toast.LENGTH_LONG).show();
                } else {
                    Log.i("aeddddddddd", "updateView: ");
                    // Pull-to-refresh is turned off on the picture layer while a board's pictures
                    // are shown.
                    swipeRefresh_pic.setEnabled(false);
                    String s = GsonUtil.toJson(list);
                    Log.i("gson", s);
                    List<PinsMainEntity> newList = new ArrayList<>();
                    // Pins whose file key equals the fixed key are dropped. Example: 5 pins with
                    // the third matching gives 4 shown, while lastPinID still comes from the
                    // fifth.
                    for (int i = 0; i < list.size(); i++) {
                        PinsMainEntity pin = (PinsMainEntity) list.get(i);
                        if (pin.getFile().getKey().equals("a984209da4c5fa95ddfddce21e21d2a5584287c344d0-XPwmIt")) {
                            continue;
                        }
                        newList.add(pin);
                    }
                    // Read from the unfiltered list, so paging continues after the last fetched
                    // pin even when that pin was dropped.
                    lastPinID = ((PinsMainEntity) list.get(list.size() - 1)).getPin_id();
                    mHuaBanListAdapter_pic.setAll(newList);
                    // The slide-in's start callback switches curState to PicState, hides the board
                    // list and scrolls the pictures to the top.
                    showSubView();
                }
                break;
            case 3:

                mHuaBanListAdapter.addAll(list);
                break;

            case 4:

                //去掉无用图片
                List<PinsMainEntity> newList = new ArrayList<>();
                // Same filter as case 2; the pins are appended instead of replacing the list, and
                // the screen does not slide again.
                for (int i = 0; i < list.size(); i++) {
                    PinsMainEntity pin = (PinsMainEntity) list.get(i);
                    if (pin.getFile().getKey().equals("a984209da4c5fa95ddfddce21e21d2a5584287c344d0-XPwmIt")) {
                        continue;
                    }
                    newList.add(pin);
                }
                lastPinID = ((PinsMainEntity) list.get(list.size() - 1)).getPin_id();
                mHuaBanListAdapter_pic.addAll(newList);
                break;


        }
        swipeRefresh.setRefreshing(false);
        swipeRefresh_pic.setRefreshing(false);
    }

    /**
     * Picture adapter. Each cell's height follows the picture's own aspect ratio, so the staggered
     * columns keep image proportions. The fast scroller takes its bubble text from
     * getSectionTitle.
     */
    public class HuaBanListAdapter_pic extends LoadMoreAdapter<PinsMainEntity> implements SectionTitleProvider{
        private int itemWidth;

        public HuaBanListAdapter_pic(Context context, RecyclerView mRecyclerView) {
            super(context, mRecyclerView);
            // Column width is (screen width - 8dp) / 2; e.g. 1080px at density 3 gives (1080 - 24)
            // / 2 = 528px.
            itemWidth = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(HuaBanFragment.this.getContext(), 8 * 1f)) / 2;

            addItemViewDelegate(new ItemViewDelegate<PinsMainEntity>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.item_chapter_list;
                }

                @Override
                public boolean isForViewType(PinsMainEntity item, int position) {
                    return true;
                }

                @Override
                public void convert(BaseViewHolder holder, PinsMainEntity picDescription, final int position) {
                    // Thumbnail URL is IMAGE_ROOT followed by the file key and the "_fw320sf"
                    // suffix; the detail screen below uses "_fw658".
                    String url_img = String.format(NetRequest.IMAGE_ROOT + "%s_fw320sf", picDescription.getFile().getKey());
                    TextView title = (TextView) holder.getViewFromID(R.id.beauty_text);
                    if (TextUtils.isEmpty(picDescription.getRaw_text())) {
                        title.setVisibility(View.GONE);
                    } else {
                        title.setVisibility(View.VISIBLE);
                        title.setText(picDescription.getRaw_text());
                    }
                    ImageView imageView = (ImageView) holder.getViewFromID(R.id.thumbnail_image);
                    int width = itemWidth;
                    int pic_width = picDescription.getFile().getWidth();
                    int pic_height = picDescription.getFile().getHeight();
                    // Example: a 600x900 picture gives ratio 1.5, and a 528px column gives a
                    // 792px-high cell.
                    double ratio = pic_height * 1D / pic_width;
                    int height = (int) (width * ratio);
                    Log.i("aedddd", position + "convert: " + ratio);
                    Log.i("aedddd", position + "convert: " + width + ":" + height);
                    // The height is set before Glide loads, so the cell reserves its final size
                    // and the staggered layout does not jump.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(HuaBanFragment.this.getContext()).load(url_img).fitCenter().into(imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On each tap this builds the full-size URL of every loaded pin, with
                            // a fixed refer value, and opens the detail screen at the tapped
                            // position with request code 23.
                            Intent intent = new Intent();
                            intent.setClass(HuaBanFragment.this.getContext(), ShowPicDetail2Activity.class);
                            intent.putExtra("NOTADD", true);
                            intent.putExtra("genericposition", position);
                            intent.putExtra("Refer", "http://www.huaban.com");
                            ArrayList<ReferImageUrl> referImageUrls = new ArrayList<>();
                            String referss = "http://www.huaban.com";
                            for (int k = 0; k < getList().size(); k++) {
                                String url_img = String.format(NetRequest.IMAGE_ROOT + "%s_fw658", getList().get(k).getFile().getKey());
                                ReferImageUrl referImageUrl = new ReferImageUrl();
                                referImageUrl.setImgUrl(url_img);
                                referImageUrl.setRefer(referss);
                                referImageUrls.add(referImageUrl);
                            }
                            intent.putParcelableArrayListExtra("urls", referImageUrls);
                            startActivityForResult(intent, 23);
                        }
                    });

                }
            });
        }

        @Override
        protected void onLoadMoreData() {
            fragment_loremoreData();
        }

        @Override
        protected int getLoadMoreViewID() {
            return R.layout.cusprogressbar;
        }

        @Override
        public String getSectionTitle(int position) {
            return String.valueOf(position);
        }
    }


    /**
     * Board adapter. Each cell is a fixed 200dp cover taken from the board's first pin. A tap
     * loads that board's pictures; a long press offers to queue the whole board for download.
     */
    public class HuaBanListAdapter extends LoadMoreAdapter<PinsBoardEntity> {


        public HuaBanListAdapter(Context context, RecyclerView mRecyclerView) {
            super(context, mRecyclerView);
            ItemViewDelegate<PinsBoardEntity> pikchurDelegate = new ItemViewDelegate<PinsBoardEntity>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.item_chapter_list;

                }

                @Override
                public boolean isForViewType(PinsBoardEntity item, int position) {
                    return true;
                }

                @Override
                public void convert(BaseViewHolder holder, final PinsBoardEntity item, int position) {
                    // A board with no pins keeps url_img null, and that null is what Glide
                    // receives.
                    String url_img = null;
                    if (item.getPins() != null && item.getPins().size() > 0) {

                        url_img = String.format(NetRequest.IMAGE_ROOT + "%s_fw320sf", item.getPins().get(0).getFile().getKey());
                    }
                    ImageView imageView = (ImageView) holder.getViewFromID(R.id.thumbnail_image);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(HuaBanFragment.this.getContext(), 200f)));
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The title is set before the request, so it is already in place when
                            // updateView case 2 slides the picture screen in.
                            boardtitle.setText("(" + item.getPin_count() + "张)画板：" + item.getTitle());
                            mPresenter.getBoard_Pic("" + item.getBoard_id());
                        }
                    });
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The dialog only has a confirm button; closing it any other way
                            // queues nothing.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                            builder.setTitle("下载本图集");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The task holds the board id, the title, a board page URL
                                    // built from the id and setIshuaban(true), and goes to the
                                    // shared DownloadManager instance.
                                    ProgressBean progressBean = new ProgressBean();
                                    progressBean.setBoardId("" + item.getBoard_id());
                                    progressBean.setIshuaban(true);
                                    progressBean.setTitle(item.getTitle());
                                    String s = "http://huaban.com/boards/" + item.getBoard_id() + "/";
                                    progressBean.setUrl(s);
                                    DownloadManager.getInstance().putTask(progressBean);
                                }
                            });
                            builder.show();
                            // Returning true consumes the long press, so the tap listener does not
                            // also load the board.
                            return true;
                        }
                    });

                    TextView title = (TextView) holder.getViewFromID(R.id.beauty_text);
                    title.setText(item.getTitle() + "(" + item.getPin_count() + "张)");
                    Glide.with(HuaBanFragment.this.getContext()).load(url_img).centerCrop().into(imageView);
                }
            };
            addItemViewDelegate(pikchurDelegate);
        }

        @Override
        protected void onLoadMoreData() {
            fragment_loremoreData();
        }

        @Override
        protected int getLoadMoreViewID() {
            return R.layout.cusprogressbar;
        }
    }

    /**
     * An overload taking only a position, not the framework onActivityResult; it scrolls the
     * picture list to the given item.
     */
    public void onActivityResult(int position) {
        mRecyclerView_pic.scrollToPosition(position);

    }

    /**
     * Returns true when back was handled by sliding the picture screen away; in board mode it
     * returns false, so the caller handles back itself.
     */
    public boolean onBackPress() {
        boolean b = false;
        Log.i("aeddddddddd", "onBackPresscurState: " + curState);
        if (curState == PicState) {
            showMainView();
            b = true;
        }
        return b;
    }

    @Override
    public void onRefresh() {
        // Only boards reload, starting again from page 1; the result replaces the list through
        // updateView code 1.
        if (curState==BoardState){
            curPage = 1;
            mPresenter.getList(curPage,mKeywore);
        }else {
            // In picture mode there is nothing to reload, so the spinner is simply stopped.
            swipeRefresh_pic.setRefreshing(false);
        }

    }

    private void showSubView() {
        DIS_anim.start();
    }

    private void showMainView() {
        DisDispItemSelec.start();
    }

    /**
     * The screen width becomes the slide distance for both animators.
     */
    void getWindowWidth() {
        widthPixels = getResources().getDisplayMetrics().widthPixels;
        initAnim();
    }

    void initAnim() {
        // DIS_anim moves the picture layer from one screen width to the right onto the screen (0);
        // DisDispItemSelec moves it back out.
        DIS_anim = ObjectAnimator.ofFloat(swipeRefresh_pic, View.TRANSLATION_X, widthPixels, 0);
        DisDispItemSelec = ObjectAnimator.ofFloat(swipeRefresh_pic, View.TRANSLATION_X, 0, widthPixels);
        DIS_anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Mode and visibility change at the start, so paging and back presses act as
                // picture mode during the slide.
                curState = PicState;
                swipeRefresh.setVisibility(View.GONE);
                subView.setVisibility(View.VISIBLE);
                mRecyclerView_pic.scrollToPosition(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        DisDispItemSelec.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The board list becomes visible at the start so it shows under the sliding layer;
                // subView is hidden only at the end.
                curState = BoardState;
                swipeRefresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                subView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
