/*
 * Extends the multi-layout adapter with one extra footer row at the end, which shows a progress
 * view while more data loads. A scroll listener on the RecyclerView calls onLoadMore. That marks
 * the footer visible, rebinds the last row and asks the subclass for more data through
 * onLoadMoreData. The subclass ends the loading state by calling setLoadingFinished or addAll,
 * which hide the footer again and allow the next request. Span lookups and full-span layout params
 * make the footer fill the whole width in grid and staggered layouts.
 */
package com.example.so.dropview.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.so.dropview.R;
import com.example.so.dropview.util.ExStaggeredGridLayoutManager;

import java.util.List;

public abstract class LoadMoreAdapter<DATA> extends MultipleAdapter<DATA> {

    private boolean mLoadingMore = false;
    /**
     * True from a load request until setLoadingFinished or addAll; it both blocks repeated
     * requests and decides whether the footer row is visible.
     */
    private boolean mShowFooter;
    private boolean mHasFooter = false;
    /**
     * Delegate keys are 0, 1, 2 in registration order, so this footer type stays distinct from
     * them only while fewer than 23 delegates are registered.
     */
    public int FOOTER_VIEW_TYPE = 22;
    private RecyclerView mRecyclerView;
    private static final String TAG = "LoadMoreAdapter";
    /**
     * Tracks the same loading state as mShowFooter but is set only after onLoadMoreData returns;
     * isShowFooter reports this flag.
     */
    private boolean mShowing;
    private Handler mHandler = new Handler();
    /**
     * When true, the footer row is dropped from the count and load requests are ignored; the
     * setter below does not notify the adapter of the changed count.
     */
    private boolean mNotShowFooter;

    public void setmNotShowFooter(boolean mNotShowFooter) {
        this.mNotShowFooter = mNotShowFooter;
    }

    @Override
    public int getItemViewType(int position) {

        // The last row is the footer, e.g. five data items give rows 0 to 5 with the footer at 5;
        // every other row defers to the delegates.
        return position == getItemCount() - 1 && !mNotShowFooter ? FOOTER_VIEW_TYPE : super.getItemViewType(position);

    }

    @Override
    public int getItemCount() {
        return mNotShowFooter ? mdatas.size() : mdatas.size() + 1;
    }


    public LoadMoreAdapter(Context context, RecyclerView recyclerView) {
        super(context);

        this.mRecyclerView = recyclerView;
        // The layout manager must already be set on the RecyclerView here, because reset reads it;
        // call reset again if the layout manager is replaced later.
        initRecyclerView();
    }

    private void initRecyclerView() {
        //给RecyclerView添加滚动事件
        mRecyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {
            @Override
            public void onLoadMore() {
                // Ignoring calls while a load is pending keeps one scroll from triggering several
                // data requests.
                if (!mShowFooter && !mNotShowFooter) {
                    Log.i(TAG, "onLoadMore: ");
                    mShowFooter = true;
                    notifyItemChanged(getLoadMorePosition());
                    onLoadMoreData();
                    mShowing = true;
                }
            }
        });
        reset();
    }

    //重新设置一下spanSIze
    public void reset() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final int spanCount = gridLayoutManager.getSpanCount();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With spanCount 3 the footer spans all 3 columns while every data row takes
                    // 1.
                    return FOOTER_VIEW_TYPE == getItemViewType(position) ? spanCount : 1;
                }
            });
        } else if (layoutManager instanceof ExStaggeredGridLayoutManager) {
            ExStaggeredGridLayoutManager staggeredGridLayoutManager = (ExStaggeredGridLayoutManager) layoutManager;
            final int spanCount = staggeredGridLayoutManager.getSpanCount();
            Log.i("aeeaseee", "initRecyclerView: " + spanCount);
            staggeredGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return FOOTER_VIEW_TYPE == getItemViewType(position) ? spanCount : 1;
                }
            });
        }
    }

    //展示加载更多布局
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == FOOTER_VIEW_TYPE) {
            // 加入上拉加载更多 view
            int footerId = getLoadMoreViewID();
            // A zero id from the subclass falls back to the default progress layout.
            if (footerId == 0) {

                footerId = R.layout.cusprogressbar;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(footerId, parent, false);
            viewHolder = new FootViewHold(view);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }

        return viewHolder;
    }


    class FootViewHold extends RecyclerView.ViewHolder {

        public FootViewHold(View itemView) {
            super(itemView);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row always exists; when not loading it is bound as GONE instead of being
        // removed, so the item count stays stable.
        if (position == getLoadMorePosition() && !mNotShowFooter) {
            if (mShowFooter ) {
                holder.itemView.setVisibility(View.VISIBLE);
                // A custom footer layout must contain a TextView with the id message.
                TextView tv = (TextView) holder.itemView.findViewById(R.id.message);
                tv.setText("获取资源");
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        } else
            super.onBindViewHolder(holder,position);


    }


    private int getLoadMorePosition() {
        return getItemCount() - 1;
    }

    protected abstract void onLoadMoreData();

    protected abstract int getLoadMoreViewID();

    public boolean isShowFooter() {
        return mShowing;
    }

    public void setLoadingFinished() {
        // Notifies only when a load was in progress, avoiding a needless rebind of the footer.
        if (mShowFooter || mShowing) {

            mShowFooter = false;
            mShowing = false;
            notifyItemChanged(getLoadMorePosition());
        }

    }

    @Override
    public void addAll(List<DATA> list) {
        // The footer is hidden and rebound before the new items are handed to the base adapter.
        mShowFooter = false;
        mShowing = false;
        notifyItemChanged(getLoadMorePosition());

        super.addAll(list);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp1 = holder.itemView.getLayoutParams();
        // Needed for the plain staggered manager, which has no span lookup; the footer is forced
        // to full width, and every other row, recycled or not, takes one column.
        if (lp1 != null && lp1 instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) lp1;
            int position = holder.getLayoutPosition();
            lp.setFullSpan(position == getLoadMorePosition() && !mNotShowFooter);
        }
    }
}
