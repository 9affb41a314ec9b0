/*
 * Drives the product detail screen against the test server: tabs, the SKU dialog that add-to-cart
 * and buy-now both open, the promotion list, the recipe strip and the comment preview with likes
 * and images. skuDialog clicks a button, takes the newest dialog's decor view and taps a SKU row
 * by position, so later lookups search the dialog rather than the activity. Products are opened by
 * shopId; 99 is unknown, 4 is sold out, and 2 has fewer tabs. The last test drives the page's
 * lifecycle by hand to check that a like made on another screen shows after coming back.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.BrowseHistoryActivity;
import com.elnetia.youcai.activity.CommentDetailActivity;
import com.elnetia.youcai.activity.CommodityCommentListActivity;
import com.elnetia.youcai.activity.CommodityCookBookActivity;
import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.OrderConfirmActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.activity.home.ImagePagerActivity;
import com.elnetia.youcai.entity.CommentBean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J43-J52: the product page, its SKU dialog, recipes and comment preview. */
public class ShopDetailActivityTest extends GoodsTest {

    private static Intent intent(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("shopId", id);
    }

    private ShopDetailActivity product(int id) {
        return open(ShopDetailActivity.class, intent(id));
    }

    /** Opens the SKU dialog with the given button and picks the SKU at the given position. */
    private View skuDialog(ShopDetailActivity detail, int button, int sku) {
        click(detail.findViewById(button));
        // The decor view holds the dialog's content, which is not part of the activity's view
        // tree.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A SKU is chosen by its row position in the dialog's list.
        row(list(dialog, R.id.recyclerView), sku).performClick();
        return dialog;
    }

    @Test
    public void J43_tabsJumpBetweenGoodsCommentsAndDetails() {
        ShopDetailActivity detail = product(5);
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("评论", tabs.getTabAt(1).getText());
        RecyclerView rows = list(detail, R.id.recyclerView);
        tabs.getTabAt(1).select();
        // After the comments tab is selected, the list is laid out at 320 by 200 so its scroll
        // position can be read.
        layout(rows, 320, 200);
        // Selecting the comments tab scrolls the list so that row 1, the comment preview, comes
        // first.
        assertEquals(1, ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_tab).getVisibility());
        assertEquals("共1条评论", text(row(rows, 1), R.id.tv_comment_count));
        // Product 2 shows only two tabs.
        assertEquals(2, ((TabLayout) product(2).findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void J44_addChosenSkuAndQuantityToCart() {
        login();
        ShopDetailActivity detail = product(3);
        View dialog = skuDialog(detail, R.id.tv_add_shop_car, 1);
        assertEquals("约2.5kg", text(dialog, R.id.tv_sku_name));
        // Two taps raise the quantity from 1 to 3, so the cart grows from 3 to 6.
        dialog.findViewById(R.id.tv_add).performClick();
        dialog.findViewById(R.id.tv_add).performClick();
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("添加购物车成功", toast());
        assertEquals(3 + 3, cartCount());
    }

    @Test
    public void skuDialogKeepsQuantityInItsLimitsAndRefusesSoldOutAndOverStock() {
        ShopDetailActivity guest = product(3);
        click(guest.findViewById(R.id.tv_add_shop_car));
        assertEquals(LoginActivity.class.getName(), startedName(guest));
        login();
        ShopDetailActivity detail = product(3);
        View dialog = skuDialog(detail, R.id.tv_add_shop_car, 1);
        // Subtracting at quantity 1 is refused with a toast.
        dialog.findViewById(R.id.tv_subtract).performClick();
        assertEquals("最少选择一件商品...", toast());
        // Starting from 1, the first 99 taps reach 100 and the 100th is refused, so the number
        // stays at 100.
        for (int i = 0; i < 100; i++) {
            dialog.findViewById(R.id.tv_add).performClick();
        }
        assertEquals("最多选择100件商品", toast());
        assertEquals("100", text(dialog, R.id.tv_number));
        click(dialog.findViewById(R.id.tv_sure));
        // 100 is more than the stock, so nothing is added and the cart stays at 3.
        assertEquals("库存不足", toast());
        assertEquals(3, cartCount());

        ShopDetailActivity soldOut = product(4);
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.tv_sold_out).getVisibility());
        // The in-stock product's sold-out label stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_sold_out).getVisibility());
        dialog = skuDialog(soldOut, R.id.tv_add_shop_car, 0);
        assertEquals("售罄", text(dialog, R.id.tv_sure));
        // For a sold-out SKU the confirm button reads sold out and cannot be clicked.
        assertFalse(dialog.findViewById(R.id.tv_sure).isClickable());
    }

    @Test
    public void unknownProductOrOneWithoutSkusOffersNoSku() {
        login();
        ShopDetailActivity detail = product(99);
        assertEquals("获取商品详情失败...", toast());
        click(detail.findViewById(R.id.tv_shop_buy));
        assertEquals("正在准备数据，请稍后再试...", toast());
        // With no details loaded, buying only shows the waiting toast and opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // The SkuUnits array is removed from the detail response. The page still builds its three
        // tabs, but buying shows the same waiting toast.
        answer("/api/CategoriesPage/GetCommodityInfo", body -> body.getAsJsonObject("Data").remove("SkuUnits"));
        detail = product(5);
        assertEquals(3, ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabCount());
        click(detail.findViewById(R.id.tv_shop_buy));
        assertEquals("正在准备数据，请稍后再试...", toast());
    }

    @Test
    public void J45_buyNowOpensCheckoutWithSkuAndQuantity() {
        login();
        ShopDetailActivity detail = product(5);
        View dialog = skuDialog(detail, R.id.tv_shop_buy, 1);
        dialog.findViewById(R.id.tv_add).performClick();
        click(dialog.findViewById(R.id.tv_sure));
        Intent next = started(detail);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 of product 5 is SKU 502, and one tap makes the quantity 2. Gson writes the CartPay
        // fields in this exact form and order.
        assertEquals("{\"SkuUnitId\":502,\"ShopCartCount\":2}", new Gson().toJson(next.getSerializableExtra("CART_PAY")));
    }

    @Test
    public void J46_shareFailsQuietlyWithoutWeChat() {
        ShopDetailActivity detail = product(5);
        click(detail.findViewById(R.id.iv_share));
        assertEquals("您还未安装微信客户端", toast());
        assertNull(started(detail));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void J47_homeClosesThePageAndTheBrowseHistory() {
        login();
        BrowseHistoryActivity history = open(BrowseHistoryActivity.class);
        ShopDetailActivity detail = product(5);
        // Going home closes both this page and the browse history opened before it.
        click(detail.findViewById(R.id.tv_to_home));
        assertTrue(detail.isFinishing());
        assertTrue(history.isFinishing());
    }

    @Test
    public void J48_moreIconListsEveryPromotion() {
        RecyclerView rows = list(product(1), R.id.recyclerView);
        // Product 1 has no extra promotions, so the more icon is hidden.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.iv_activity_rule_more).getVisibility());
        rows = list(product(5), R.id.recyclerView);
        assertEquals("今日爆款", text(row(rows, 0), R.id.tv_activity_rule2));
        click(row(rows, 0).findViewById(R.id.iv_activity_rule_more));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rules = list(dialog.getWindow().getDecorView(), R.id.recyclerView);
        // The dialog lists all three promotion rules of product 5.
        assertEquals(3, rules.getAdapter().getItemCount());
        assertEquals("特价专区", text(row(rules, 2), R.id.tv_text));
    }

    @Test
    public void J49_recipeStripOpensTheChosenRecipe() {
        // Product 6 has no recipes, so the recipe strip is hidden.
        assertEquals(View.GONE, row(list(product(6), R.id.recyclerView), 0).findViewById(R.id.rl_cookbook).getVisibility());
        ShopDetailActivity detail = product(10);
        RecyclerView recipes = list(row(list(detail, R.id.recyclerView), 0), R.id.rv_cookbook);
        assertEquals("土豆炖肉", text(row(recipes, 1), R.id.tv_name));
        row(recipes, 1).performClick();
        Intent next = started(detail);
        assertEquals(CommodityCookBookActivity.class.getName(), next.getComponent().getClassName());
        // The second recipe, at position 1, opens cookbook id 2.
        assertEquals(2, next.getIntExtra("mCookbookId", 0));
    }

    @Test
    public void J50_commentPreviewOpensDetailForMembersAndTheWholeList() {
        ShopDetailActivity guest = product(5);
        View preview = row(list(guest, R.id.recyclerView), 1);
        preview.findViewById(R.id.rl_content).performClick();
        // A guest's tap on the comment body opens nothing, but view-all still opens the full list
        // for product 5.
        assertNull(started(guest));
        click(preview.findViewById(R.id.tv_view_all));
        Intent all = started(guest);
        assertEquals(CommodityCommentListActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(5, all.getIntExtra("mCommodityId", 0));

        login();
        ShopDetailActivity member = product(5);
        row(list(member, R.id.recyclerView), 1).findViewById(R.id.rl_content).performClick();
        Intent detail = started(member);
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("很甜很脆，下次还买", ((CommentBean) detail.getSerializableExtra("CommentBean")).getCommentText());
    }

    @Test
    public void J51_likeAndUnlikeThePreviewedComment() {
        ShopDetailActivity guest = product(5);
        click(row(list(guest, R.id.recyclerView), 1).findViewById(R.id.iv_praise));
        assertEquals(LoginActivity.class.getName(), startedName(guest));

        login();
        View preview = row(list(product(5), R.id.recyclerView), 1);
        click(preview.findViewById(R.id.iv_praise));
        // The like count goes from 1 to 2 and the icon changes. A newly opened page also shows 2,
        // so the like was saved on the server.
        assertEquals("2", text(preview, R.id.tv_comment_zan));
        assertEquals(R.mipmap.yidianzan, drawableId(preview.findViewById(R.id.iv_praise)));
        assertEquals("2", text(row(list(product(5), R.id.recyclerView), 1), R.id.tv_comment_zan));
        // A second tap takes the like back and restores the count and icon.
        click(preview.findViewById(R.id.iv_praise));
        assertEquals("1", text(preview, R.id.tv_comment_zan));
        assertEquals(R.mipmap.weidianzan, drawableId(preview.findViewById(R.id.iv_praise)));
    }

    @Test
    public void J52_commentImageOpensThePager() {
        ShopDetailActivity detail = product(5);
        // The comment preview row holds its own image list, which uses the same id as the page
        // list and is looked up inside that row.
        RecyclerView images = list(row(list(detail, R.id.recyclerView), 1), R.id.recyclerView);
        row(images, 0).performClick();
        Intent next = started(detail);
        assertEquals(ImagePagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getStringArrayListExtra("imageUrls").size());
        // Image URLs are made absolute with the test server's base URL.
        assertTrue(next.getStringArrayListExtra("imageUrls").get(0).startsWith(server.getBaseUrl() + "/img/"));
        assertEquals(0, next.getIntExtra("position", -1));
    }

    @Test
    public void likeMadeInCommentDetailShowsWhenComingBack() {
        login();
        // The page is built with its own controller so the test can pause, stop and restart it by
        // hand.
        ActivityController<ShopDetailActivity> page = Robolectric.buildActivity(ShopDetailActivity.class, intent(5)).setup();
        settle();
        row(list(page.get(), R.id.recyclerView), 1).findViewById(R.id.rl_content).performClick();
        // Pausing and stopping is what happens when the comment detail screen covers the page.
        page.pause().stop();
        CommentDetailActivity comment = open(CommentDetailActivity.class, started(page.get()));
        click(comment.findViewById(R.id.ll_praise));
        comment.finish();
        // Restarting and resuming as on return must show the like made in comment detail: the
        // count goes from 1 to 2, and the three tabs are still there.
        page.restart().start().resume();
        settle();
        assertEquals(3, ((TabLayout) page.get().findViewById(R.id.tab_layout)).getTabCount());
        assertEquals("2", text(row(list(page.get(), R.id.recyclerView), 1), R.id.tv_comment_zan));
    }
}
