/*
 * A scrollable panel holding two RecyclerViews: a one-column list of title strings and a
 * two-column grid of CusWeb sites. Both adapters are created in init. Clicks are not handled here
 * but forwarded to an IRequest. Tapping a title asks it to load that title's sites into the grid,
 * tapping a site asks it to open the site, and a long press on a site opens a dialog to add it to
 * or remove it from the collection. setRequest must be called before the user taps anything,
 * because each click handler calls the request object directly.
 */
package com.example.so.finalpicshow.mvp.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.example.so.dropview.adapter.BaseAdapter;
import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.dropview.listener.OnFilterItemClickListener;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.bean.CusWeb;


public class DoubleRevHorizontalListView extends NestedScrollView {

    private Adapter1 adapter1;
    private Adapter2 adapter2;
    private RecyclerView rev1;
    private RecyclerView rev2;
    private GridLayoutManager gridLayoutManager1;
    private GridLayoutManager gridLayoutManager2;
    private Context mContext;
    /**
     * Receiver for every click in both lists; it is null until setRequest is called.
     */
    private IRequest mRequst;
    private ItemTouchHelper itemTouchHelper;
    private boolean isMove;

    public void setRequest(IRequest requst) {
        this.mRequst = requst;
    }

    private boolean isEdid;

    public boolean isEdid() {
        return isEdid;
    }

    /**
     * Rebinds only the title list after the flag changes; the site grid is not refreshed.
     */
    public void setEdid(boolean edid) {
        isEdid = edid;
        adapter1.notifyDataSetChanged();
    }

    public DoubleRevHorizontalListView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public DoubleRevHorizontalListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.side_nav_bar);
        // Inflated without a parent and then added as this scroll view's only child, which
        // NestedScrollView requires.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_more2, null);
        addView(inflate);
        rev1 = inflate.findViewById(R.id.rev_1);
        rev2 = inflate.findViewById(R.id.rev_2);
        adapter1 = new Adapter1();
        adapter2 = new Adapter2();
        rev1.setAdapter(adapter1);
        rev2.setAdapter(adapter2);
        // One column for the titles and two for the site grid.
        gridLayoutManager1 = new GridLayoutManager(mContext, 1);
        gridLayoutManager2 = new GridLayoutManager(mContext, 2);
        rev1.setLayoutManager(gridLayoutManager1);
        rev2.setLayoutManager(gridLayoutManager2);
    }
    /**
     * Notifies the two built-in adapters, not any adapters passed in through adapter(...).
     */
    public void notifyDataSetChange(){
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }

    public BaseAdapter getAdapter1() {
        return adapter1;

    }
    public BaseAdapter getAdapter2() {
        return adapter2;
    }

    /**
     * Swaps the adapters shown in both lists, while getAdapter1, getAdapter2 and
     * notifyDataSetChange still work on the built-in ones.
     */
    public DoubleRevHorizontalListView adapter(RecyclerView.Adapter adapter1, RecyclerView.Adapter adapter2) {
        rev1.setAdapter(adapter1);
        rev2.setAdapter(adapter2);
        return this;
    }

    public interface IRequest {
        void requestAdapter2Data(String title, int position);

        void collect(CusWeb web, int position);

        void RemoveCollect(CusWeb web, int position);

        void jumpToWeb(CusWeb web);
    }

    /**
     * Ignores its argument and returns this, so the built-in grid layouts stay in effect.
     */
    public DoubleRevHorizontalListView layout(RecyclerView.LayoutManager layoutManager) {
        return this;
    }


    class Adapter1 extends BaseAdapter<String> {
        @Override
        protected int getResLayout() {
            return R.layout.simple_string_layout3;
        }

        @Override
        protected void convert(BaseViewHolder holder, String s, int position) {
            if (s != null) {
                holder.setText(R.id.simple_string, s);
                holder.setWholeOnClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped title and its position, so the IRequest can fill the
                        // site grid.
                        mRequst.requestAdapter2Data(s, position);
                    }
                });
            }
        }

}

    class Adapter2 extends BaseAdapter<CusWeb> {
        @Override
        protected int getResLayout() {
            return R.layout.simple_string_layout3;
        }

        @Override
        protected void convert(BaseViewHolder holder, final CusWeb s, int position) {
            if (s != null) {
                holder.setText(R.id.simple_string, s.getWebname());
                holder.setWholeOnClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("aeeffse", "onClick: " + position);
                        mRequst.jumpToWeb(s);
                        // Rebinds the whole grid after the IRequest has handled the jump.
                        notifyDataSetChanged();
                    }
                });
                holder.setWholeOnLongClick(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The dialog title shows the site's home URL.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("网站" + s.getHomeurl());
                        // The negative button calls collect and the positive button calls
                        // RemoveCollect, both with the site and its grid position.
                        builder.setNegativeButton("放入喜欢", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mRequst.collect(s, position);
                            }
                        });
                        builder.setPositiveButton("移出喜欢", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mRequst.RemoveCollect(s, position);
                            }
                        });
                        builder.show();
                        // Returning true consumes the long press, so a normal click is not also
                        // triggered.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Ignores the listener and returns this; item clicks go only to the IRequest.
     */
    public DoubleRevHorizontalListView onItemClickListenr(OnFilterItemClickListener itemClickListener) {
        return this;
    }
}
