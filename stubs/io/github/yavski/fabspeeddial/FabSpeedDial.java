/*
 * Stand-in for the fab-speed-dial library's FabSpeedDial (io.github.yavski), which no registry
 * serves: a round button that opens the menu named by its fabMenu attribute as a column of
 * buttons above it, and reports to its MenuListener.
 */
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.internal.NavigationMenu;
import android.support.v7.view.SupportMenuInflater;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FabSpeedDial extends LinearLayout {

    public interface MenuListener {
        boolean onPrepareMenu(NavigationMenu navigationMenu);

        boolean onMenuItemSelected(MenuItem menuItem);

        void onMenuClosed();
    }

    private final NavigationMenu mMenu;
    private final LinearLayout mItems;
    private MenuListener mMenuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        mMenu = new NavigationMenu(context);
        // Only the fabMenu attribute is read here. The library also reads others, such as
        // fabGravity and fabDrawable, which this stub ignores, and it always stacks the buttons at
        // the end edge.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        new SupportMenuInflater(context).inflate(ta.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0), mMenu);
        ta.recycle();
        mItems = new LinearLayout(context);
        mItems.setOrientation(VERTICAL);
        mItems.setGravity(Gravity.END);
        mItems.setVisibility(GONE);
        addView(mItems);
        // The main button is a rounded text label with a fixed caption, not the library's floating
        // action button with an icon. Opening and closing run with no animation.
        TextView fab = button("菜单", 0xFFE91E63);
        fab.setOnClickListener(v -> {
            if (mItems.getVisibility() == VISIBLE) {
                close();
            } else if (mMenuListener == null || mMenuListener.onPrepareMenu(mMenu)) {
                open();
            }
        });
        addView(fab);
    }

    public void setMenuListener(MenuListener menuListener) {
        mMenuListener = menuListener;
    }

    private void open() {
        mItems.removeAllViews();
        for (int i = 0; i < mMenu.size(); i++) {
            final MenuItem item = mMenu.getItem(i);
            if (item.isVisible()) {
                TextView button = button(item.getTitle(), 0xFF455A64);
                button.setOnClickListener(v -> {
                    if (mMenuListener != null) {
                        mMenuListener.onMenuItemSelected(item);
                    }
                    close();
                });
                mItems.addView(button);
            }
        }
        mItems.setVisibility(VISIBLE);
    }

    private void close() {
        mItems.setVisibility(GONE);
        if (mMenuListener != null) {
            mMenuListener.onMenuClosed();
        }
    }

    private TextView button(CharSequence text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(pad * 2);
        button.setBackground(background);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad / 2;
        button.setLayoutParams(lp);
        return button;
    }
}
