/*
 * Covers promotion screens against the test server. These are an activity page opened by id, the
 * flash-sale screen opened from the home tab with its time-slot bar and pager, and the redemption
 * goods list of a cart rule. Helpers find the list of the shown flash-sale page, read a slot's
 * selected state and build the redemption intent from a rule id, a satisfied flag and an activity
 * type. Slot changes are driven by tapping the bar, paging the ViewPager and posting a sticky slot
 * list on EventBus.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.RedemptionGoodsActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.activity.home.ActiveActivity;
import com.elnetia.youcai.activity.intime.InTimeActivity;
import com.elnetia.youcai.entity.home.intime.HomeIntimeBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** J70-J76: an activity page, the flash-sale slots and the gift or redemption goods of a cart rule. */
public class PromotionsTest extends GoodsTest {

    private ActiveActivity activity(String id) {
        // The id is passed as a string; "1" and "2" have goods on the test server, while "9" has
        // none (J72).
        return open(ActiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), ActiveActivity.class).putExtra("activityId", id));
    }

    /** The flash-sale screen, opened from the home tab's "more" button. */
    private InTimeActivity flashSale() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.moreBtn));
        // The sale screen is opened with the intent that MainActivity started, so it gets the slot
        // list under "inTimeDataList", which later tests read back.
        return open(InTimeActivity.class, started(main));
    }

    private RecyclerView currentGoods(InTimeActivity sale) {
        // Several slot fragments can be attached at once, so only the resumed one counts as shown.
        // Returns null when none is resumed.
        for (Fragment page : sale.getSupportFragmentManager().getFragments()) {
            if (page.isResumed()) {
                return list(page.getView(), R.id.recyclerView);
            }
        }
        return null;
    }

    private static boolean selected(RecyclerView bar, int slot) {
        // row lays the bar out first; the selected state is read from the rootLayout view inside
        // the slot's row.
        return row(bar, slot).findViewById(R.id.rootLayout).isSelected();
    }

    private RedemptionGoodsActivity redemption(String rule, int isSatisfy, int type) {
        // The satisfied flag and the type go as ints. redemption("", 0, 0) is used for the
        // missing-rule case.
        return open(RedemptionGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), RedemptionGoodsActivity.class)
                .putExtra("EXTRA_PROMOTION_RULE_ID", rule).putExtra("EXTRA_IS_SATISFY", isSatisfy).putExtra("EXTRA_ACTIVITY_TYPE", type));
    }

    @Test
    public void J70_openAProductOfTheActivity() {
        ActiveActivity active = activity("1");
        RecyclerView goods = list(active, R.id.goodsRecyclerView);
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("红富士苹果", text(row(goods, 1), R.id.robName));
        // Row 1 is the apple, and tapping it sends shopId 5 to the next screen.
        row(goods, 1).performClick();
        assertEquals(5, started(active).getIntExtra("shopId", 0));
    }

    @Test
    public void J71_quickAddFromTheActivity() {
        ActiveActivity guest = activity("1");
        click(row(list(guest, R.id.goodsRecyclerView), 2).findViewById(R.id.buyCarImg));
        // A guest's quick add opens login instead of adding anything.
        assertEquals(LoginActivity.class.getName(), startedName(guest));
        login();
        // A new activity screen is opened after login; the guest screen is not reused.
        click(row(list(activity("1"), R.id.goodsRecyclerView), 2).findViewById(R.id.buyCarImg));
        assertEquals("添加购物车成功", toast());
        // The signed-in cart starts at 3 units, and quick add adds one.
        assertEquals(3 + 1, cartCount());
    }

    @Test
    public void J72_shareFailsQuietlyWithoutWeChatAndUnknownActivityStaysEmpty() {
        ActiveActivity active = activity("2");
        click(active.findViewById(R.id.shareBtn));
        assertEquals("您还未安装微信客户端", toast());
        // With no WeChat nothing is started; only the toast appears.
        assertNull(started(active));

        ActiveActivity unknown = activity("9");
        assertEquals(0, list(unknown, R.id.goodsRecyclerView).getAdapter().getItemCount());
        click(unknown.findViewById(R.id.shareBtn));
        assertEquals("您还未安装微信客户端", toast());
    }

    @Test
    public void wholeNumberPricesShowOnActivityAndFlashSaleGoods() {
        // Both home endpoints are rewritten through ShopTest::wholePrices before any screen opens.
        answer("/api/HomePage/HomePageDataAll", ShopTest::wholePrices);
        answer("/api/HomePage/BannerPagePromotionData", ShopTest::wholePrices);
        // All three goods of activity 1 show whole-number prices.
        assertEquals(3, wholePricesShown(list(activity("1"), R.id.goodsRecyclerView)));
        assertTrue(wholePricesShown(currentGoods(flashSale())) > 0);
    }

    @Test
    public void J73_switchTimeSlotsByTapSwipeAndNewSlots() {
        InTimeActivity sale = flashSale();
        RecyclerView bar = list(sale, R.id.inTimeBarRecycler);
        ViewPager pages = sale.findViewById(R.id.viewpager);
        assertEquals(3, bar.getAdapter().getItemCount());
        assertTrue(selected(bar, 0));
        assertEquals("进口香蕉", text(row(currentGoods(sale), 0), R.id.robName));
        // Tapping slot 2 on the bar must move the pager to page 2 and select that slot.
        row(bar, 2).performClick();
        settle();
        assertEquals(2, pages.getCurrentItem());
        // The bar is looked up again instead of reusing the earlier reference.
        assertTrue(selected(list(sale, R.id.inTimeBarRecycler), 2));
        // Paging the other way must move the bar's selection with it.
        pages.setCurrentItem(1);
        settle();
        assertTrue(selected(list(sale, R.id.inTimeBarRecycler), 1));

        @SuppressWarnings("unchecked")
        List<HomeIntimeBean.CommodityStartDateListBean> slots = (List<HomeIntimeBean.CommodityStartDateListBean>)
                sale.getIntent().getSerializableExtra("inTimeDataList");
        // subList(1, 3) is slots 1 and 2, end exclusive. Posting them as a sticky list replaces
        // the screen's slots, so the bar and the pager both drop to 2.
        EventBus.getDefault().postSticky(new ArrayList<>(slots.subList(1, 3)));
        settle();
        bar = list(sale, R.id.inTimeBarRecycler);
        assertEquals(2, bar.getAdapter().getItemCount());
        assertEquals(2, pages.getAdapter().getCount());
        row(bar, 1).performClick();
        settle();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(selected(list(sale, R.id.inTimeBarRecycler), 1));
    }

    @Test
    public void countdownCountsWholeDaysIntoTheHours() {
        InTimeActivity sale = flashSale();
        @SuppressWarnings("unchecked")
        List<HomeIntimeBean.CommodityStartDateListBean> slots = (List<HomeIntimeBean.CommodityStartDateListBean>)
                sale.getIntent().getSerializableExtra("inTimeDataList");
        // The first slot ends 50 hours from now, written as yyyy-MM-dd HH:mm:ss. Locale.US keeps
        // the digits ASCII.
        slots.get(0).setEndDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 50 * 3600000L)));
        EventBus.getDefault().postSticky(new ArrayList<>(slots));
        settle();
        // By the time the countdown shows, a little under 50 hours remain. The two hour boxes read
        // 49, so the 2 whole days are folded into the hours.
        assertEquals("49", text(sale, R.id.hourOne) + text(sale, R.id.hourTwo));
    }

    @Test
    public void J74_openAFlashSaleProduct() {
        InTimeActivity sale = flashSale();
        row(currentGoods(sale), 1).performClick();
        Intent next = started(sale);
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("shopId", 0));
    }

    @Test
    public void J75_quickAddAFlashSaleProduct() {
        InTimeActivity guest = flashSale();
        click(row(currentGoods(guest), 0).findViewById(R.id.buyCarImg));
        assertEquals(LoginActivity.class.getName(), startedName(guest));
        login();
        // A new flash-sale screen is opened after login, as in J71.
        click(row(currentGoods(flashSale()), 0).findViewById(R.id.buyCarImg));
        assertEquals("添加购物车成功", toast());
        assertEquals(3 + 1, cartCount());
    }

    @Test
    public void J76_addRedemptionGoodsUntilSaturated() {
        login();
        // Four units of SKU 801 of product 8 go into the cart, which satisfies rule R2 and brings
        // the cart to 3 + 4.
        addToCart(8, 801, 4);
        RedemptionGoodsActivity goods = redemption("R2", 1, 11);
        RecyclerView rows = list(goods, R.id.recyclerView);
        assertEquals("换购", text(row(rows, 0), R.id.tv_gift));
        // One header row plus the rule's two goods.
        assertEquals(1 + 2, rows.getAdapter().getItemCount());
        // Row 1 shows the redemption price of ¥1.00.
        assertEquals("活动价 ¥1.00", text(row(rows, 1), R.id.tv_promotion_price));
        click(row(rows, 1).findViewById(R.id.iv_add_car));
        assertEquals("添加购物车成功", toast());
        rows = list(goods, R.id.recyclerView);
        // After adding, the row count stays the same but the add icon turns dark.
        assertEquals(1 + 2, rows.getAdapter().getItemCount());
        assertEquals(R.mipmap.gouwuche_dark, drawableId(row(rows, 1).findViewById(R.id.iv_add_car)));
        click(row(rows, 1).findViewById(R.id.iv_add_car));
        // The second tap on the dark icon adds nothing: the total stays at 3 from the start, 4
        // from addToCart and 1 redemption item.
        assertEquals(3 + 4 + 1, cartCount());
    }

    @Test
    public void unsatisfiedRuleListsItsGoodsAndMissingRuleCloses() {
        login();
        RedemptionGoodsActivity goods = redemption("R2", 0, 11);
        RecyclerView rows = list(goods, R.id.recyclerView);
        // Even with the rule unsatisfied, its goods are listed and can be added as normal goods.
        assertEquals(1 + 2, rows.getAdapter().getItemCount());
        assertEquals("猪里脊", text(row(rows, 1), R.id.tv_commodity_name));
        click(row(rows, 1).findViewById(R.id.iv_add_car));
        assertEquals(3 + 1, cartCount());

        // An empty rule id with type 0 makes the screen finish at once with the not-found toast.
        assertTrue(redemption("", 0, 0).isFinishing());
        assertEquals("找不到活动类型", toast());
    }
}
