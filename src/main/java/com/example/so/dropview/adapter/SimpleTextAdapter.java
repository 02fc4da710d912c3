/*
 * Binds a list of strings into rows holding one text view, and reports a tap on that view to a
 * filter click listener with the string and its position. The flag given to the constructor fixes
 * which layout and holder class every row uses for the adapter's lifetime.
 */
package com.example.so.dropview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.so.dropview.R;
import com.example.so.dropview.listener.OnFilterItemClickListener;

import java.util.List;

/**
 * Shows a list of strings in one of two layouts chosen by isEditable; the editable layout is used
 * when isEditable is true.
 */
public class SimpleTextAdapter extends BaseBaseAdapter<String> {

    private boolean isEditable;
    private int textcolor;
    private OnFilterItemClickListener itemClickListenr;

    /**
     * This constructor leaves isEditable false, so the plain text layout is used.
     */
    public SimpleTextAdapter(List<String> list, Context context, int textcolor) {
        super(list, context);

        this.textcolor = textcolor;
    }

    public SimpleTextAdapter(List<String> list, Context context, boolean isEditable, int textcolor) {

        super(list, context);
        this.isEditable = isEditable;
        this.textcolor = textcolor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // isEditable decides both the layout and the holder class, and onBindViewHolder casts to the
        // same class, so the two must stay in step.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (isEditable) {
            // Inflating with a null parent means the root's XML layout params are not applied; the
            // RecyclerView assigns default ones.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_string_layout2, null);
            holder = new CusViewHolder1(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_string_layout4, null);
            holder = new CusViewHolder(view);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.i("ceshippp", "onBindViewHolder: " + position);
        if (isEditable) {
            CusViewHolder1 cusViewHolder1 = (CusViewHolder1) holder;
            // A new listener is attached on every bind and captures this bind's position, so a tap
            // reports the item the row was last bound to. A listener must be set through
            // setOnItemClickListenr before any row is tapped.
            cusViewHolder1.simple_string.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListenr.onItemClick(list.get(position), position);
                }
            });
            cusViewHolder1.simple_string.setText(list.get(position));
            cusViewHolder1.simple_string.setTextColor(textcolor);
        } else {
            CusViewHolder cusViewHolder = (CusViewHolder) holder;
            cusViewHolder.simple_string.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListenr.onItemClick(list.get(position), position);
                }
            });
            cusViewHolder.simple_string.setText(list.get(position));
            cusViewHolder.simple_string.setTextColor(textcolor);
        }

    }

    /**
     * Replaces any earlier listener; rows that are already bound also reach the new one, since
     * their click handlers read this field at tap time.
     */
    public void setOnItemClickListenr(OnFilterItemClickListener onFilterItemClickListener) {
        itemClickListenr = onFilterItemClickListener;


    }

    /**
     * Holder for the plain layout; simple_string is looked up once here, so binding avoids
     * repeated view searches.
     */
    public class CusViewHolder extends RecyclerView.ViewHolder {

        TextView simple_string;

        public CusViewHolder(View itemView) {
            super(itemView);
            simple_string = (TextView) itemView.findViewById(R.id.simple_string);
        }
    }

    public class CusViewHolder1 extends RecyclerView.ViewHolder {

        /**
         * In the isEditable layout, simple_string must be an EditText, or the cast fails.
         */
        EditText simple_string;

        public CusViewHolder1(View itemView) {
            super(itemView);
            simple_string = (EditText) itemView.findViewById(R.id.simple_string);
        }
    }
}
