/*
 * Base for tests of MainActivity's bottom tabs, built on ShopTest. show opens a fresh
 * MainActivity, taps one tab button and returns that tab fragment's view. tab and next then work
 * on the activity kept in main. The static helpers lay views out before searching them by shown
 * text, since a list only has rows once it is measured and laid out.
 */
package com.elnetia.youcai;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;

/** The main tabs as a user reaches them: MainActivity, a tab picked on the tab bar, rows found by their texts. */
public abstract class TabTest extends ShopTest {
    /**
     * The tab index used by show and tab follows this order: 0 home, 1 category, 2 cart, 3 mine.
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_category, R.id.rb_shop_car, R.id.rb_mine};
    /**
     * Set by show, or directly by tests that build MainActivity with a controller. tab and next
     * read it.
     */
    protected MainActivity main;

    protected Fragment tab(int i) {
        return tab(main, i);
    }

    /** Opens MainActivity and taps tab i on the tab bar. */
    protected View show(int i) {
        main = open(MainActivity.class);
        click(main.findViewById(TABS[i]));
        return tab(i).getView();
    }

    /** Taps a view over a second (1.1 s) after the last tap, as the cards drop a tap a second or less after the last. */
    @Override
    protected void click(View view) {
        // idleFor moves the main looper's clock forward 100 ms and runs whatever falls due, before
        // the superclass performs the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        super.click(view);
    }

    /** Measures and lays out the views under root, so that lists have their rows. */
    protected static void lay(View root) {
        // The width is exactly 1080 px while the height is unspecified, so the tree is measured at
        // its full content height rather than cut to one screen.
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** Lays the views under root out and returns those showing text. */
    protected static ArrayList<View> findAll(View root, String text) {
        lay(root);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so a
        // short name also matches longer texts that include it.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** The list row that shows text. */
    protected static View row(View root, String text) {
        // Takes the first match and climbs to the child sitting directly under a RecyclerView.
        // With no match, get(0) throws, and the match must lie inside a RecyclerView.
        View v = findAll(root, text).get(0);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    protected static boolean shows(View root, String text) {
        return !findAll(root, text).isEmpty();
    }

    protected void refresh(View root) {
        ((SmartRefreshLayout) root.findViewById(R.id.refreshlayout)).autoRefresh();
        settle();
    }

    /** The class of the activity started last, or null. */
    protected String next() {
        return startedName(main);
    }
}
