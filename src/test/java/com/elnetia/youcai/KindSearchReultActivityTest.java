/*
 * Exercises the search results screen against the test server. It covers refining the keyword, the
 * sort orders, paging with pull gestures, opening a result and adding to the cart from a row. Rows
 * are always read through list(), which lays the list out and settles again, so they match the
 * current data. GOODS is the request path whose sent count shows whether a pull made a new
 * request.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.activity.search.KindSearchReultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J65-J69: search results, their sort orders, paging, and adding to the cart from them. */
public class KindSearchReultActivityTest extends GoodsTest {
    /**
     * Used both to count requests through sent() and to replace the server's answer in
     * wholeNumberPricesShowOnResults.
     */
    private static final String GOODS = "/api/CategoriesPage/GetCommodityListForHome";

    private KindSearchReultActivity results(String keyWord) {
        return open(KindSearchReultActivity.class, new Intent(RuntimeEnvironment.getApplication(), KindSearchReultActivity.class).putExtra("keyWord", keyWord));
    }

    /**
     * Calls list() on every read, so the list is laid out and settled again before the name is
     * read.
     */
    private String name(KindSearchReultActivity results, int position) {
        return text(row(list(results, R.id.resultRecycler), position), R.id.goodsName);
    }

    @Test
    public void J65_refineTheKeyword() {
        KindSearchReultActivity results = results("苹果");
        assertEquals(1, list(results, R.id.resultRecycler).getAdapter().getItemCount());
        assertEquals("红富士苹果", name(results, 0));
        ((EditText) results.findViewById(R.id.searchEdit)).setText("土 ");
        settle();
        assertEquals(2, list(results, R.id.resultRecycler).getAdapter().getItemCount());
        assertEquals("土鸡蛋", name(results, 1));
        ((EditText) results.findViewById(R.id.searchEdit)).setText("榴莲");
        settle();
        assertEquals(View.VISIBLE, results.findViewById(R.id.noResult).getVisibility());
        assertEquals(0, list(results, R.id.resultRecycler).getAdapter().getItemCount());
    }

    @Test
    public void J66_sortBySalesAndByPriceBothWays() {
        // An empty keyword lists all goods, which the sort checks then reorder.
        KindSearchReultActivity results = results("");
        click(results.findViewById(R.id.sellNum));
        assertEquals("土豆", name(results, 0));
        // Price sort cycles on each tap. The first tap selects the up arrow and puts "上海青" first.
        // The second selects the down arrow and puts "东北大米" first. The third puts "上海青" first
        // again.
        click(results.findViewById(R.id.priceLayout));
        assertTrue(results.findViewById(R.id.angleUpImg).isSelected());
        assertEquals("上海青", name(results, 0));
        click(results.findViewById(R.id.priceLayout));
        assertTrue(results.findViewById(R.id.angleDownImg).isSelected());
        assertEquals("东北大米", name(results, 0));
        click(results.findViewById(R.id.priceLayout));
        assertEquals("上海青", name(results, 0));
        // allTv goes back to the default order and clears the arrow selection.
        click(results.findViewById(R.id.allTv));
        assertFalse(results.findViewById(R.id.angleUpImg).isSelected());
        assertEquals("菠菜", name(results, 1));
    }

    @Test
    public void J67_refreshAndLoadMore() {
        KindSearchReultActivity results = results("");
        RecyclerView rows = list(results, R.id.resultRecycler);
        // The first request fills 10 rows.
        assertEquals(10, rows.getAdapter().getItemCount());
        click(results.findViewById(R.id.sellNum));
        // Pulling up at the end while sorted by sales leaves 10 rows and keeps noResult hidden and
        // the sales order in place.
        pull(rows, true);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, results.findViewById(R.id.noResult).getVisibility());
        assertEquals("土豆", name(results, 0));
        // The GOODS request count before the next pull. An equal count afterwards shows that the
        // pull sent no request.
        int sent = sent(GOODS);
        pull(rows, true);
        assertEquals(sent, sent(GOODS));
        // Pulling down refreshes to the same 10 rows in the same sales order.
        pull(rows, false);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("土豆", name(results, 0));
        ((EditText) results.findViewById(R.id.searchEdit)).setText("榴莲");
        settle();
        sent = sent(GOODS);
        pull(rows, true);
        assertEquals(sent, sent(GOODS));
    }

    @Test
    public void wholeNumberPricesShowOnResults() {
        // The GOODS answer is replaced before the screen opens, so all 10 rows get whole-number
        // prices.
        answer(GOODS, ShopTest::wholePrices);
        assertEquals(10, wholePricesShown(list(results(""), R.id.resultRecycler)));
    }

    @Test
    public void J68_openAResult() {
        KindSearchReultActivity results = results("鸡蛋");
        row(list(results, R.id.resultRecycler), 0).performClick();
        Intent next = started(results);
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first "鸡蛋" result opens ShopDetailActivity with shopId 8.
        assertEquals(8, next.getIntExtra("shopId", 0));
    }

    @Test
    public void J69_quickAddToCartUpdatesTheBadge() {
        // For a guest, the cart icon opens LoginActivity instead of adding the item.
        KindSearchReultActivity guest = results("土豆");
        click(row(list(guest, R.id.resultRecycler), 0).findViewById(R.id.buyCarImg));
        assertEquals(LoginActivity.class.getName(), startedName(guest));

        login();
        KindSearchReultActivity results = results("土豆");
        // Logged in, the badge starts at "3", and a successful add raises it to "4" together with
        // the "添加购物车成功" toast.
        assertEquals("3", text(results, R.id.tv_shop_cart_count));
        click(row(list(results, R.id.resultRecycler), 0).findViewById(R.id.buyCarImg));
        assertEquals("添加购物车成功", toast());
        assertEquals("4", text(results, R.id.tv_shop_cart_count));
        // The first "胡萝卜" row shows its cart icon disabled.
        assertFalse(row(list(results("胡萝卜"), R.id.resultRecycler), 0).findViewById(R.id.buyCarImg).isEnabled());
    }

    @Test
    public void badgeShows99PlusAboveNinetyNine() {
        login();
        // After addToCart(3, 301, 100), the badge shows the capped form "99+".
        addToCart(3, 301, 100);
        assertEquals("99+", text(results("土豆"), R.id.tv_shop_cart_count));
    }
}
