/*
 * Tests the cart tab of the seed user, whose cart holds a promoted line and a sold-out line.
 * openCart logs in, adds one more line through addToCart and opens MainActivity on the cart tab,
 * keeping the tab's view in cart. content returns the list holder, shows and tap find a row by the
 * text it displays, and footer joins the checkout button and the total so one assertion covers
 * both the count and the sum. Each test taps ticks, quantity buttons, delete and manage controls,
 * then reads the toasts and footer they leave. A last test adds goods while MainActivity is
 * stopped.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnetia.youcai.activity.OrderConfirmActivity;
import com.elnetia.youcai.activity.RedemptionGoodsActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.activity.home.ActiveActivity;
import com.wman.sheep.common.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J19-J28: the cart of seed user 1 (上海青 x2 under a 满减 rule, 胡萝卜 sold out), its selection and quantity rules. */
public class TabShopCarFragmentTest extends TabTest {
    /**
     * Set by openCart, or directly from show(2). Every helper below reads it, so it must be set
     * before they are called.
     */
    private View cart;

    /** The cart with 土豆 x1 added. */
    private void openCart() {
        login();
        addToCart(3, 301, 1);
        cart = show(2);
    }

    private ViewGroup content() {
        return cart.findViewById(R.id.ll_content);
    }

    private boolean shows(String text) {
        return shows(content(), text);
    }

    private void tap(String item, int id) {
        click(row(content(), item).findViewById(id));
    }

    /**
     * Count and total together, e.g. "去结算(2) 合计：¥11.40".
     */
    private String footer() {
        return text(cart, R.id.btn_settlement) + " " + text(cart, R.id.tv_total_price);
    }

    @Test
    public void J19_tickingAnItemChangesTheCheckout() {
        openCart();
        // The count is of ticked lines, not units: the sold-out line is left out, so two lines
        // give 2. Unticking 土豆 drops the total from 11.40 to 5.80, a 5.60 share, and ticking it
        // again restores both figures.
        assertEquals("去结算(2) 合计：¥11.40", footer());
        tap("土豆", R.id.cb_check);
        assertEquals("去结算(1) 合计：¥5.80", footer());
        tap("土豆", R.id.cb_check);
        assertEquals("去结算(2) 合计：¥11.40", footer());
    }

    @Test
    public void J20_selectNoneAndAll() {
        openCart();
        TextView all = cart.findViewById(R.id.cb_all_check_shop_cart);
        // The select-all box toggles: the first tap clears every tick, giving 0 and ¥0.00, and the
        // second ticks the two buyable lines again.
        click(all);
        assertEquals("去结算(0) 合计：¥0.00", footer());
        click(all);
        assertEquals("去结算(2) 合计：¥11.40", footer());
    }

    @Test
    public void selectAllWorksAfterEveryItemWasUntickedByHand() {
        openCart();
        tap("上海青", R.id.cb_check);
        tap("土豆", R.id.cb_check);
        assertEquals("去结算(0) 合计：¥0.00", footer());
        // Select-all must tick everything even though only the rows, not the box itself, were
        // changed by hand.
        click(cart.findViewById(R.id.cb_all_check_shop_cart));
        assertEquals("去结算(2) 合计：¥11.40", footer());
    }

    @Test
    public void J21_plusAndMinusChangeTheQuantity() {
        openCart();
        tap("上海青", R.id.tv_add);
        assertEquals("添加成功", toast());
        assertEquals("3", text(row(content(), "上海青"), R.id.tv_number));
        // One more 上海青 raises the total from 11.40 to 14.30, so each extra unit adds 2.90.
        assertEquals("去结算(2) 合计：¥14.30", footer());
        tap("上海青", R.id.tv_subtract);
        assertEquals("修改成功", toast());
        assertEquals("2", text(row(content(), "上海青"), R.id.tv_number));
    }

    @Test
    public void quantityStopsAtTheStockAndMinusOnTheLastOneRemovesTheLine() {
        // Forty of this item are added before the cart opens. The + tap is then refused with a
        // stock toast and the number stays at 40.
        addToCart(9, 901, 40);
        openCart();
        tap("东北大米", R.id.tv_add);
        assertEquals("库存不足", toast());
        assertEquals("40", text(row(content(), "东北大米"), R.id.tv_number));
        // 土豆 holds a single unit, so minus removes the whole line instead of going down to 0.
        tap("土豆", R.id.tv_subtract);
        assertEquals("已移除", toast());
        assertFalse(shows("土豆"));
    }

    @Test
    public void J22_deleteOneItem() {
        openCart();
        tap("土豆", R.id.btnDelete);
        assertEquals("删除成功", toast());
        assertFalse(shows("土豆"));
        assertTrue(shows("上海青"));
    }

    @Test
    public void J23_manageModeDeletesTheMarkedItems() {
        openCart();
        TextView manage = cart.findViewById(R.id.tv_manager);
        click(manage);
        assertEquals("完成", manage.getText().toString());
        // performClick skips the looper idle that click does first, so this second tap lands right
        // after the previous one. It is dropped with the too-fast toast and the screen stays in
        // manage mode.
        manage.performClick();
        assertEquals("您点太快啦,我有点跟不上...", toast());
        // The delete button is searched inside ll_select_manager because the list also has a
        // btn_delete, the sold-out clear button that J24 uses.
        View delete = cart.findViewById(R.id.ll_select_manager).findViewById(R.id.btn_delete);
        click(delete);
        // Manage mode starts with no line marked, so the first delete only warns.
        assertEquals("请选择要删除的商品...", toast());
        tap("土豆", R.id.cb_check_manager);
        click(delete);
        assertEquals("删除成功", toast());
        assertFalse(shows("土豆"));
        assertTrue(shows("上海青"));
    }

    @Test
    public void J24_clearTheSoldOutItems() {
        openCart();
        assertTrue(shows("胡萝卜"));
        // The first btn_delete inside the list is the sold-out section's clear button, not the
        // manage-mode one.
        click(content().findViewById(R.id.btn_delete));
        assertEquals("清除成功", toast());
        assertFalse(shows("胡萝卜"));
        assertTrue(shows("土豆"));
    }

    @Test
    public void J25_promotionLinksOpenTheActivityOrTheGifts() {
        login();
        addToCart(5, 501, 4);
        cart = show(2);
        ViewGroup content = content();
        // lay makes the list create its rows, so getChildAt can return the two promotion headers
        // at the top.
        lay(content);
        View rule9 = content.getChildAt(0), rule7 = content.getChildAt(1);
        assertEquals("满减", text(rule7, R.id.tv_type));
        click(rule7.findViewById(R.id.tv_change));
        Intent intent = started(main);
        assertEquals(ActiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("activityId"));

        // The first header is the one whose link opens the gifts screen with activity type 9. Its
        // rule id and the met flag travel as extras.
        assertEquals("去满赠", text(rule9, R.id.tv_change));
        click(rule9.findViewById(R.id.tv_change));
        intent = started(main);
        assertEquals(RedemptionGoodsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("R1", intent.getStringExtra("EXTRA_PROMOTION_RULE_ID"));
        assertEquals(1, intent.getIntExtra("EXTRA_IS_SATISFY", 0));
        assertEquals(9, intent.getIntExtra("EXTRA_ACTIVITY_TYPE", 0));
    }

    @Test
    public void J26_openAnItem() {
        openCart();
        tap("上海青", R.id.item_content);
        Intent intent = started(main);
        assertEquals(ShopDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The row opens the goods detail with the item's shopId, which is 1 for 上海青.
        assertEquals(1, intent.getIntExtra("shopId", 0));
    }

    @Test
    public void J27_checkoutNeedsAChosenItem() {
        openCart();
        click(cart.findViewById(R.id.btn_settlement));
        Intent intent = started(main);
        assertEquals(OrderConfirmActivity.class.getName(), intent.getComponent().getClassName());
        // With the default ticks, the order screen opens with no extras at all, so the Intent
        // carries nothing about the chosen lines.
        assertNull(intent.getExtras());
        click(cart.findViewById(R.id.cb_all_check_shop_cart));
        click(cart.findViewById(R.id.btn_settlement));
        // Once select-all has cleared every tick, checkout only toasts, and started returns null.
        assertEquals("请选择要购买的商品...", toast());
        assertNull(started(main));
    }

    @Test
    public void J28_anEmptiedCartSendsTheUserShopping() {
        // There is no addToCart here, so the cart holds only 上海青 and the sold-out line. Deleting
        // the first and clearing the second empties it.
        login();
        cart = show(2);
        tap("上海青", R.id.btnDelete);
        click(content().findViewById(R.id.btn_delete));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_shop_car_empty).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.tv_manager).getVisibility());
        click(cart.findViewById(R.id.tv_goShop));
        // The go-shopping link switches MainActivity to the home tab and hides the cart fragment;
        // it does not start a new screen.
        assertTrue(tab(0).isVisible() && tab(2).isHidden());
    }

    @Test
    public void cartInViewShowsGoodsAddedWhileMainWasStopped() {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main.findViewById(R.id.rb_shop_car));
        cart = tab(2).getView();
        controller.pause().stop();
        // The line is added and event 30 is posted while MainActivity is stopped. The view kept
        // from before the stop must show the line once the activity has resumed and settle has
        // run.
        addToCart(3, 301, 1);
        EventBus.getDefault().post(new BaseEvent<>(30));
        controller.restart().resume();
        settle();
        assertTrue(shows("土豆"));
    }
}
