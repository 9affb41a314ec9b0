/*
 * Checks the browsing history, which shows one row per day with that day's viewed products in a
 * nested list. history logs in and opens three product pages so they are recorded, then opens the
 * history; viewed reaches the inner list of the first day row. The tests cover opening a product,
 * edit mode with its checkboxes and delete footer, and deleting checked items, including
 * everything through the select-all box.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.BrowseHistoryActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J165-J167: the products the user viewed, grouped by day. */
public class BrowseHistoryActivityTest extends GoodsTest {

    /** Views products 5, 3 and 8, then opens the history. */
    private BrowseHistoryActivity history() {
        login();
        for (int id : new int[]{5, 3, 8}) {
            open(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("shopId", id));
        }
        return open(BrowseHistoryActivity.class);
    }

    private RecyclerView viewed(BrowseHistoryActivity history) {
        // The three views from the setup all land in the first day row, which holds every item.
        return list(row(list(history, R.id.recyclerView), 0), R.id.recyclerView);
    }

    @Test
    public void J165_openAViewedProduct() {
        BrowseHistoryActivity history = history();
        RecyclerView viewed = viewed(history);
        assertEquals(3, viewed.getAdapter().getItemCount());
        // Position 1 holds product 3, the second one viewed, as the shopId of the started intent
        // confirms.
        assertEquals("土豆", text(row(viewed, 1), R.id.tv_commodity_name));
        row(viewed, 1).performClick();
        assertEquals(3, started(history).getIntExtra("shopId", 0));
    }

    @Test
    public void J166_editModeShowsChecksAndFooter() {
        login();
        BrowseHistoryActivity empty = open(BrowseHistoryActivity.class);
        // With an empty history, edit mode is refused with a toast.
        click(empty.findViewById(R.id.btn_right_2));
        assertEquals("暂无数据...", toast());

        BrowseHistoryActivity history = history();
        click(history.findViewById(R.id.btn_right_2));
        assertEquals("完成", text(history, R.id.btn_right_2));
        assertEquals(View.VISIBLE, history.findViewById(R.id.btn_delete).getVisibility());
        View day = row(list(history, R.id.recyclerView), 0);
        // Checking the day box checks every item under it, shown here on the last one.
        day.findViewById(R.id.cb_check).performClick();
        CheckBox item = row(viewed(history), 2).findViewById(R.id.cb_check);
        assertEquals(View.VISIBLE, item.getVisibility());
        assertTrue(item.isChecked());
        click(history.findViewById(R.id.btn_right_2));
        assertEquals("编辑", text(history, R.id.btn_right_2));
        // Leaving edit mode hides the item checkboxes again.
        assertEquals(View.GONE, row(viewed(history), 2).findViewById(R.id.cb_check).getVisibility());
    }

    @Test
    public void J167_deleteCheckedOrAllViewedItems() {
        BrowseHistoryActivity history = history();
        click(history.findViewById(R.id.btn_right_2));
        // Delete with nothing checked only shows a prompt.
        click(history.findViewById(R.id.btn_delete));
        assertEquals("请选择...", toast());
        click(row(viewed(history), 0).findViewById(R.id.cb_check));
        click(history.findViewById(R.id.btn_delete));
        assertEquals("删除记录成功", toast());
        // Removing the first item leaves two, with product 3 now at the top.
        assertEquals(2, viewed(history).getAdapter().getItemCount());
        assertEquals("土豆", text(row(viewed(history), 0), R.id.tv_commodity_name));

        click(history.findViewById(R.id.btn_right_2));
        CheckBox all = history.findViewById(R.id.cb_all_check);
        all.setChecked(true);
        // Select all and then one item unchecked deletes the rest; of the two left, only the
        // unchecked one remains.
        click(row(viewed(history), 0).findViewById(R.id.cb_check));
        click(history.findViewById(R.id.btn_delete));
        assertEquals(1, viewed(history).getAdapter().getItemCount());
        assertEquals("土豆", text(row(viewed(history), 0), R.id.tv_commodity_name));

        click(history.findViewById(R.id.btn_right_2));
        // setChecked notifies its listener only on a change, so the box is cleared first to make
        // select-all fire again.
        all.setChecked(false);
        all.setChecked(true);
        click(history.findViewById(R.id.btn_delete));
        // Deleting the last item empties the outer list and shows the empty view.
        assertEquals(0, list(history, R.id.recyclerView).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.sheep_tv_empty).getVisibility());
    }
}
