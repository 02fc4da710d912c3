/*
 * Exercises the dropview list pieces on a bare Activity under Robolectric: LoadMoreAdapter's
 * end-of-list callback and footer, a staggered list with the footer off, a DropMenu built from an
 * adapter in code, MultipleAdapter's choice of delegate per item, the two linked lists of
 * DoubleRevListView, and SingleRevListView's click listener. Rows are number strings, and textRows
 * builds delegates that claim them by parity, so one list can mix two delegates predictably.
 */
package com.example.so.dropview;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.dropview.adapter.ItemViewDelegate;
import com.example.so.dropview.adapter.LoadMoreAdapter;
import com.example.so.dropview.adapter.MenuAdapter;
import com.example.so.dropview.adapter.MultipleAdapter;
import com.example.so.dropview.adapter.SimpleTextAdapter;
import com.example.so.dropview.source.DropMenu;
import com.example.so.dropview.view.DoubleRevListView;
import com.example.so.dropview.view.SingleRevListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.so.finalpicshow.TestUi.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** dropview's lists: load-more, multi-type and one-layout adapters, and the option list. */
@RunWith(RobolectricTestRunner.class)
public class DropViewListsTest {

    /**
     * Recreated before every test; it is the context for each view and the window that
     * setContentView and layout need.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }


    /**
     * Builds a delegate that claims an item when its integer value has the wanted parity and binds
     * "odd " or "even " plus the item into R.id.simple_string; for example "3" goes to the odd
     * delegate and shows "odd 3". Items must parse as integers, or isForViewType throws
     * NumberFormatException.
     */
    private static ItemViewDelegate<String> textRows(final int layout, final boolean odd) {
        return new ItemViewDelegate<String>() {
            @Override
            public int getItemViewLayoutId() {
                return layout;
            }

            @Override
            public boolean isForViewType(String item, int position) {
                return Integer.parseInt(item) % 2 == (odd ? 1 : 0);
            }

            @Override
            public void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.simple_string, (odd ? "odd " : "even ") + item);
            }
        };
    }

    /**
     * Gives "0" up to count - 1 as strings; a count of 0 gives an empty list.
     */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add("" + i);
        }
        return list;
    }

    @Test
    public void loadMoreAsksOnceAtTheEndAndShowsItsFooterUntilLoadingFinished() {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // A one-element array lets the anonymous adapter count calls while the captured variable
        // itself stays final.
        final int[] loads = {0};
        LoadMoreAdapter<String> adapter = new LoadMoreAdapter<String>(activity, rv) {
            @Override
            protected void onLoadMoreData() {
                loads[0]++;
            }

            @Override
            protected int getLoadMoreViewID() {
                return 0;
            }
        };
        adapter.addItemViewDelegate(textRows(R.layout.simple_string_layout, false));
        adapter.addItemViewDelegate(textRows(R.layout.simple_string_layout, true));
        adapter.setAll(numbers(60));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        layout(rv);
        // Sixty rows after the first layout must not ask for more before any scrolling.
        assertEquals(0, loads[0]);

        // Two scrolls, each followed by a layout, reach the end; the count must then be exactly
        // one, so reaching the end again does not ask twice.
        rv.scrollBy(0, 100000);
        layout(rv);
        rv.scrollBy(0, 100);
        layout(rv);
        assertEquals(1, loads[0]);
        assertTrue(adapter.isShowFooter());
        // The footer takes the position after the last item, 60 here, since the sixty items fill
        // positions 0 to 59.
        View footer = rv.findViewHolderForAdapterPosition(60).itemView;
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("获取资源", ((TextView) footer.findViewById(R.id.message)).getText().toString());

        // After setLoadingFinished the footer holder still sits at position 60 but is hidden with
        // GONE rather than removed.
        adapter.setLoadingFinished();
        layout(rv);
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(60).itemView.getVisibility());
    }

    @Test
    public void aStaggeredListWithoutFooterKeepsItsLastRowInOneColumn() {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        LoadMoreAdapter<String> adapter = new LoadMoreAdapter<String>(activity, rv) {
            @Override
            protected void onLoadMoreData() {
            }

            @Override
            protected int getLoadMoreViewID() {
                return 0;
            }
        };
        adapter.addItemViewDelegate(textRows(R.layout.simple_string_layout, false));
        adapter.addItemViewDelegate(textRows(R.layout.simple_string_layout, true));
        // With the footer turned off, the last item, at position 2, must not be stretched across
        // both columns.
        adapter.setmNotShowFooter(true);
        adapter.setAll(numbers(3));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        layout(rv);

        View last = rv.findViewHolderForAdapterPosition(2).itemView;
        assertFalse(((StaggeredGridLayoutManager.LayoutParams) last.getLayoutParams()).isFullSpan());
    }

    @Test
    public void aDropMenuMadeInCodeOpensATabsViewAfterATabWithoutOne() {
        DropMenu menu = new DropMenu(activity);
        final TextView second = new TextView(activity);
        menu.setMenuAdapter(new MenuAdapter() {
            @Override
            public View getView(int menuPosition, FrameLayout parentContainer) {
                // Tab 0 gets no view at all, so the test checks that a null from getView does not
                // stop tab 1's view from being shown.
                return menuPosition == 1 ? second : null;
            }

            @Override
            public int getMenuCount() {
                return 2;
            }

            @Override
            public String[] getMenuTitle() {
                return new String[]{"甲", "乙"};
            }

            @Override
            public int getBottomMargin(int position) {
                return 0;
            }
        });
        activity.setContentView(menu);
        layout(menu);

        menu.onClickForPos(1);
        assertEquals(View.VISIBLE, second.getVisibility());
    }

    @Test
    public void multipleAdapterBindsEachItemThroughTheDelegateThatClaimsIt() {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        MultipleAdapter<String> adapter = new MultipleAdapter<String>(activity) {
        };
        // Even numbers get simple_string_layout and odd ones simple_string_layout2, whose root is
        // an EditText, so the class of each row's root shows which delegate built it.
        adapter.addItemViewDelegate(textRows(R.layout.simple_string_layout, false));
        adapter.addItemViewDelegate(textRows(R.layout.simple_string_layout2, true));
        adapter.setAll(numbers(3));
        rv.setAdapter(adapter);
        layout(rv);

        View even = rv.findViewHolderForAdapterPosition(0).itemView;
        View odd = rv.findViewHolderForAdapterPosition(1).itemView;
        // The item views are cast to TextView directly, so in both layouts the root itself carries
        // the R.id.simple_string text.
        assertEquals("even 0", ((TextView) even).getText().toString());
        assertTrue(!(even instanceof EditText));
        assertEquals("odd 1", ((EditText) odd).getText().toString());
    }

    @Test
    public void oneLayoutAdapterKeepsItsOwnCopyAndRebindsAfterADelete() {
        DoubleRevListView lists = new DoubleRevListView(activity);
        List<String> mine = new ArrayList<>(Arrays.asList("a", "b", "c"));
        // setAll must copy: the caller's list is cleared right after, yet the upper list still
        // holds a, b and c.
        lists.getAdapter1().setAll(mine);
        mine.clear();
        layout(lists);
        RecyclerView upper = (RecyclerView) lists.getChildAt(0);

        // Clicking an upper row moves its item into adapter2: position 0 takes a, leaving [b, c];
        // the next click takes c, leaving [b] above and [a, c] below. The second click only
        // reaches c if the rows were rebound after the removal.
        upper.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(lists);
        // "c" now sits at position 1 and must answer for position 1
        upper.findViewHolderForAdapterPosition(1).itemView.performClick();
        layout(lists);

        assertEquals(Arrays.asList("b"), lists.getAdapter1().getList());
        assertEquals(Arrays.asList("a", "c"), lists.getAdapter2().getList());
    }

    @Test
    public void optionListReportsTheClickedItem() {
        final List<String> got = new ArrayList<>();
        // The builder calls chain on the returned list view; with three columns all three items
        // fit one row, and the listener gets the item text and its adapter position, so clicking
        // position 1 yields "page 2@1".
        SingleRevListView list = new SingleRevListView(activity)
                .adapter(new SimpleTextAdapter(new ArrayList<>(Arrays.asList("page 1", "page 2", "page 3")), activity, Color.BLACK))
                .layout(new GridLayoutManager(activity, 3))
                .onItemClickListenr((item, position) -> got.add(item + "@" + position));
        layout(list);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Arrays.asList("page 2@1"), got);
    }
}
