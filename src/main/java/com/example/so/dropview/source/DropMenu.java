/*
 * Stacks a tab header, a content view, a drop-down panel and a close button in a RelativeLayout,
 * and slides the panel in and out below the header as tabs are tapped. The header is a
 * DropHeaderMenu whose clicks arrive in onClickForPos; the panel is a FrameLayout whose child i is
 * the view for tab i, filled by setMenuAdapter or addPositionView. isShowing and lastPos record
 * which tab is open, and two animators, rebuilt on each measure pass from the panel's height, do
 * the sliding and switch visibility. The view must be measured before any tab is handled, since
 * the animators exist only after onMeasure.
 */
package com.example.so.dropview.source;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.example.so.dropview.R;
import com.example.so.dropview.adapter.MenuAdapter;
import com.example.so.dropview.util.DensityUtils;

public class DropMenu extends RelativeLayout{
    private FrameLayout mDropDownView;
    private DropHeaderMenu dropView;
    private int lastPos;
    private boolean isShowing = false;
    private Context mContext;
    private View mContentView;
    private ImageButton mImageButton;

    private ObjectAnimator mTranslateAnim;
    private ObjectAnimator mTranslateInAnim;
    private ObjectAnimator mTranslateOutAnim;
    private ObjectAnimator mAlphaAnim;

    public DropMenu(Context context) {
        super(context);
        mContext = context;
        // Made in code there is no inflated content, so an empty one with id mContentView stands
        // under the header.
        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.mContentView);
        initView(content);
    }


    /**
     * Builds nothing yet, because the inflated children are not present until onFinishInflate.
     */
    public DropMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Field initializers run after super() and before the constructor body, so these default
     * titles are in place when initView builds the header; setTitles or setMenuAdapter replace
     * them.
     */
    private String[] titles = {"aaaa", "bbbb"};


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain a child with id mContentView; it is looked up before
        // initView clears all children and is then added back below the header.
        initView(findViewById(R.id.mContentView));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on every measure pass, so the animators use the panel height from the latest
        // layout; on the first pass the panel has not been laid out and getHeight is 0, so both
        // animators move from 0 to 0 until a later measure.
        initAnim();
    }

    private void initAnim() {
        mDropDownView.getTop();
        // Slides from one panel height above its place down to 0: for a panel 1500px tall it runs
        // from -1500 to 0 over 300 ms.
        mTranslateInAnim = ObjectAnimator.ofFloat(mDropDownView, "translationY", -(mDropDownView.getHeight()), 0f);
        mTranslateInAnim.setDuration(300);
        mTranslateInAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Both become visible as the slide starts, so the panel is seen for the whole
                // slide and the close button appears at once.
                mDropDownView.setVisibility(VISIBLE);
                mImageButton.setVisibility(VISIBLE);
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
        // The reverse path, 0 up to minus the height; unlike the in-animator, its start does not
        // touch visibility.
        mTranslateOutAnim = ObjectAnimator.ofFloat(mDropDownView, "translationY", 0f, -(mDropDownView.getHeight()));
        mTranslateOutAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only after the slide-out finishes, so the panel stays visible while it
                // moves, and not when a tab has opened the menu again meanwhile.
                if (!isShowing) {
                    mDropDownView.setVisibility(INVISIBLE);
                    mImageButton.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mTranslateOutAnim.setDuration(300);

    }


    private void initView(View mContentView) {
        // Clearing first detaches the content view found in onFinishInflate, so it can be added
        // again without still having a parent.
        removeAllViews();
        // headerView
        dropView = new DropHeaderMenu(mContext);
        dropView.setTitles(titles);
        // The BELOW rules for the content view and the panel refer to this id.
        dropView.setId(R.id.mDropView);
        dropView.setDropHeaderItemClickListener(new DropHeaderMenu.DropHeaderItemClickListener() {
            @Override
            public void onClickPos(View view, int pos) {
                onClickForPos(pos);
            }
        });
        addView(dropView);


        this.mContentView = mContentView;
        LayoutParams layoutParams_mContentView = new
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams_mContentView.addRule(RelativeLayout.BELOW,R.id.mDropView);
        // Added before the panel, so the panel, drawn later, covers the content while visible.
        addView(mContentView, layoutParams_mContentView);

        LayoutParams layoutParams_mDropDownView = new
                LayoutParams(-1, DensityUtils.dp2px(mContext, 500));
        layoutParams_mDropDownView.addRule(RelativeLayout.BELOW,R.id.mDropView);

        mDropDownView = new FrameLayout(mContext);
        mDropDownView.setBackgroundColor(mContext.getResources().getColor(R.color.dropdowncolor));
        mDropDownView.setId(R.id.mdropdownid);
        // Starts hidden; only the in-animator's start makes it visible.
        mDropDownView.setVisibility(INVISIBLE);
        addView(mDropDownView, layoutParams_mDropDownView);

        mImageButton = new ImageButton(mContext);
        mImageButton.setImageResource(R.drawable.cha);
        mImageButton.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams layoutParams_close = new
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Placed by layout right under the panel, so it follows the panel's fixed height but not
        // its translationY during a slide.
        layoutParams_close.addRule(RelativeLayout.BELOW, R.id.mdropdownid);
        layoutParams_close.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int dp2px = DensityUtils.dp2px(mContext, 10);
        layoutParams_close.setMargins(dp2px, dp2px, dp2px, dp2px);
        mImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mImageButton.setVisibility(INVISIBLE);
        addView(mImageButton, layoutParams_close);

    }

    /**
     * The content view gets the same color as the panel.
     */
    public void setDropDownViewBackgroudColor(int color) {
        mDropDownView.setBackgroundColor(color);
        mContentView.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        dropView.setTextColor(color);
    }



    /**
     * Three cases by isShowing and lastPos: closed, so child position is shown and slid in; open
     * on the same tab, so it is hidden and slid out; open on another tab, so the old child is
     * hidden, the new one shown and the slide-in replays from the top. Example: tap 1 opens child
     * 1 with lastPos 1, tap 0 swaps to child 0 and sets lastPos 0, tap 0 again closes. position
     * must have a panel child, as getChildAt returns null otherwise.
     */
    public void onClickForPos(int position) {

        if (!isShowing) {
            mDropDownView.getChildAt(position).setVisibility(VISIBLE);
            mTranslateInAnim.start();
            lastPos = position;
            isShowing = true;
            dropView.setIsShowing(position, isShowing);
            dropView.setPostiveIcon(position, true);
        } else {
            if (position == lastPos && isShowing) {
                // The child is hidden at once, so the panel slides out empty.
                mDropDownView.getChildAt(position).setVisibility(GONE);
                mTranslateOutAnim.start();
                // Set right after start; the end listener reads it later, sees false and hides the
                // panel.
                isShowing = false;
                dropView.setPostiveIcon(position, false);
                dropView.setIsShowing(position, isShowing);

            } else if (position != lastPos && isShowing) {
                // The old tab's arrow is reset to down before lastPos moves to the new tab.
                mDropDownView.getChildAt(lastPos).setVisibility(GONE);
                mDropDownView.getChildAt(position).setVisibility(VISIBLE);
                mTranslateInAnim.start();
                dropView.setIsShowing(lastPos, false);
                dropView.setPostiveIcon(lastPos, false);
                lastPos = position;
                isShowing = true;
                dropView.setIsShowing(position, isShowing);
                dropView.setPostiveIcon(position, true);
            }
        }


    }

    public void setTitles(String[] titles) {
        dropView.setTitles(titles);
        requestLayout();
    }

    /**
     * Titles and panel views come from one adapter, which keeps tab i and panel child i paired.
     * A null view leaves an empty panel child in its place.
     */
    public void setMenuAdapter(MenuAdapter menuAdapter) {
        // Titles are set first, rebuilding the header cells; the panel is then emptied and
        // refilled from index 0.
        setTitles(menuAdapter.getMenuTitle());
        mDropDownView.removeAllViews();
        for (int i = 0; i < menuAdapter.getMenuCount(); i++) {
            // The view that gets added comes from a second getView call, not from the one tested
            // here.
            if (menuAdapter.getView(i, mDropDownView) != null)
                setPositionView(i, menuAdapter.getView(i, mDropDownView));
            else
                setPositionView(i, new View(mContext));
        }
        requestLayout();
    }

    /**
     * Called from setMenuAdapter in index order on an emptied panel, so i matches the next free
     * slot as long as each call adds a view.
     */
    private void setPositionView(int i, View view) {

        if (view != null) {
            mDropDownView.addView(view, i);
            // Added hidden; onClickForPos shows one child at a time.
            view.setVisibility(GONE);

        }
    }

    /**
     * i must lie in 0 to the child count; inserting shifts later children up one, so inserting at
     * 0 into two children moves old child 0 to index 1 and tab 1 then opens it.
     */
    public void addPositionView(int i, View view) {
        if (view != null) {
            mDropDownView.addView(view, i);
            view.setVisibility(GONE);
            requestLayout();
        }
    }


    // to close drop down menu
    public void close() {
        // Hides every child rather than only lastPos, so any child left visible is reset.
        for (int i = 0; i < mDropDownView.getChildCount(); i++) {
            mDropDownView.getChildAt(i).setVisibility(GONE);
        }
        // Only the lastPos arrow is reset; a close while already closed still replays the
        // slide-out on the hidden panel.
        dropView.setPostiveIcon(lastPos, false);
        mTranslateOutAnim.start();
        isShowing = false;
    }

    public void setPostiveTitle(int positive, String title) {
        // positive is the tab index passed straight to the header.
        dropView.setPostiveTitle(positive, title);
    }

    public void setPostiveIcon(int positive, boolean isShowing) {
        dropView.setPostiveIcon(positive, isShowing);
    }

}
