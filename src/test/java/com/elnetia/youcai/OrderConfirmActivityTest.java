/*
 * Covers the checkout screen for single-item (buyNow) and cart orders. Points and door service
 * change the total, and coupons can be swapped in a dialog. The goods dialog lists what is bought,
 * and the pickup point chosen on the address list reaches the order and the pay-success screen.
 * Placing checks the pickup point, contact name and phone. Refused or cancelled payments lead to
 * the pay-fail screen or to the unpaid orders tab.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.AdressListActivity;
import com.elnetia.youcai.activity.OrderCenterActivity;
import com.elnetia.youcai.activity.OrderConfirmActivity;
import com.elnetia.youcai.activity.pay.PayFailActivity;
import com.elnetia.youcai.activity.pay.PaySuccessActivity;
import com.elnetia.youcai.entity.GetCounponInfo;
import com.elnetia.youcai.entity.UserOrderAddressBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.wman.sheep.common.base.BaseEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Checkout: points, door service, coupons, goods, pickup point and placing the order (J77-J82). */
public class OrderConfirmActivityTest extends OrderShopTest {

    private String total(OrderConfirmActivity a) {
        return text(a, R.id.tv_total_price);
    }

    @Test
    public void J77_usePointsLowersTotal() {
        login();
        OrderConfirmActivity a = open(OrderConfirmActivity.class, buyNow(901, 2));
        // The 300 points take ¥3.0 off: the total goes from ¥54.8 to 54.8 - 3.0 = ¥51.8.
        assertEquals("使用300幸福豆抵扣¥3.0", text(a, R.id.tv_youcai_bean));
        assertEquals("¥54.8", total(a));
        click(a.findViewById(R.id.switch_bean));
        assertEquals("¥51.8", total(a));
    }

    @Test
    public void J78_doorServiceAddsItsPrice() {
        login();
        OrderConfirmActivity a = open(OrderConfirmActivity.class, buyNow(901, 2));
        // The door service costs ¥3. Switching it on gives 54.8 + 3 = ¥57.8, and switching it off
        // restores ¥54.8.
        assertEquals("¥3", text(a, R.id.tv_service_price));
        click(a.findViewById(R.id.switch_service));
        assertEquals("¥57.8", total(a));
        click(a.findViewById(R.id.switch_service));
        assertEquals("¥54.8", total(a));
    }

    @Test
    public void J79_chooseAnotherCoupon() {
        login();
        // Claims coupon 4 for customer 1 before checkout, so that two coupons are usable.
        GetCounponInfo get = new GetCounponInfo();
        get.setCustomerId(1);
        get.setCouponIdList(Arrays.asList(4));
        // The answer isn't checked, but settle lets the claim finish before checkout opens.
        AppContext.getApi().getCoupon(get, ignored(BaseEntity.class));
        settle();
        OrderConfirmActivity a = open(OrderConfirmActivity.class, buyNow(901, 3));
        assertEquals("2张可用", text(a, R.id.tv_coupon));
        // Row 1 is the applied coupon, marked "已使用". Picking row 0 raises the total from ¥74.7 to
        // ¥84.7, so that coupon takes 10.0 less off.
        assertEquals("¥74.7", total(a));
        tap(a.findViewById(R.id.tv_coupon));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals("已使用", text(row(list, 1), R.id.tv_use_right_now));
        click(row(list, 0).findViewById(R.id.tv_use_right_now));
        assertEquals("¥84.7", total(a));
    }

    @Test
    public void J80_seeTheGoodsOfTheOrder() {
        login();
        // After this add, checkout shows two rows: "上海青" x2 and "红富士苹果".
        addToCart(5, 501, 1);
        OrderConfirmActivity a = open(OrderConfirmActivity.class);
        assertEquals("共2件商品", text(a, R.id.tv_commodity_count));
        tap(a.findViewById(R.id.tv_commodity_count));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(2, rows(list));
        assertEquals("上海青", text(row(list, 0), R.id.tv_commodity_name));
        assertEquals("x2", text(row(list, 0), R.id.tv_count));
        assertEquals("红富士苹果", text(row(list, 1), R.id.tv_commodity_name));
    }

    @Test
    public void J81_pickedPickupPointReachesTheOrder() {
        login();
        ActivityController<OrderConfirmActivity> c = launch(OrderConfirmActivity.class, buyNow(901, 1));
        OrderConfirmActivity a = c.get();
        tap(a.findViewById(R.id.rl_select_addr));
        Intent pick = started(a);
        // The Intent for picking a point carries the current pickup point's name and ROOM_ID 11.
        assertEquals("有菜·阳光花园店", pick.getStringExtra("COMPANY_NAME"));
        assertEquals(11, pick.getIntExtra("ROOM_ID", 0));
        // Checkout is paused and stopped while the address list is open, then restarted and
        // resumed so it shows the newly saved point.
        c.pause().stop();
        AdressListActivity list = open(AdressListActivity.class, pick);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Row 2 is "有菜·绿地小区店". It is confirmed in a dialog and then by btn_right_2, which closes
        // the list.
        tap(row(rv, 2));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        tap(list.findViewById(R.id.btn_right_2));
        assertTrue(list.isFinishing());
        c.restart().resume();
        assertEquals("有菜·绿地小区店", text(a, R.id.tv_addr));
        assertEquals("绿地小区东门 1号柜", text(a, R.id.tv_addr2));
        // The choice is also saved in UserCacheUtil with room 21.
        assertEquals(21, UserCacheUtil.getUserOrderAddress().getRoomId());

        // Paying carries the chosen store through to the pay-success screen.
        click(a.findViewById(R.id.tv_pay));
        server.markPaid(1);
        weChatPays(BaseResp.ErrCode.ERR_OK, 50);
        PaySuccessActivity done = next(a, PaySuccessActivity.class);
        assertEquals("有菜·绿地小区店", text(done, R.id.slfeGet));
    }

    @Test
    public void J82_placeOrderFromCartAndPay() {
        login();
        addToCart(5, 501, 1);
        // An Intent without buyNow extras checks out the cart.
        OrderConfirmActivity a = placeOrder(new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class));
        // Placing first shows the missing-WeChat toast. The server then marks the order paid, and
        // the ERR_OK result finishes checkout and opens pay-success.
        assertEquals("您还未安装微信客户端", toast());
        assertTrue(server.markPaid(1));
        weChatPays(BaseResp.ErrCode.ERR_OK, 50);
        assertTrue(a.isFinishing());
        PaySuccessActivity done = next(a, PaySuccessActivity.class);
        assertTrue(text(done, R.id.orderNum).startsWith("订单编号：YC"));
        // 15.70元 is the amount paid for this test's cart.
        assertEquals("15.70元", text(done, R.id.realPay));
        assertEquals("微信支付", text(done, R.id.payWay));
    }

    @Test
    public void placingChecksPointContactAndPhoneAndSendsTheShownStore() {
        // This account starts with no pickup point, so tv_no_addr shows and paying only toasts.
        loginAs("13700137000");
        OrderConfirmActivity a = open(OrderConfirmActivity.class, buyNow(901, 1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_addr).getVisibility());
        tap(a.findViewById(R.id.tv_pay));
        assertEquals("请选择收货地址...", toast());

        // Each entry holds a name, a phone and the expected toast. An empty name, then a
        // seven-digit phone, each block placing.
        String[][] contacts = {{"", "13700137000", "请输入提货人"}, {"菜菜子", "1370013", "请输入提货人手机号码"}};
        for (String[] c : contacts) {
            UserCacheUtil.setUserOrderAddress(new UserOrderAddressBean(2, 21, "有菜·绿地小区店", "绿地小区东门 1号柜", c[0], c[1]));
            a = open(OrderConfirmActivity.class, buyNow(901, 1));
            tap(a.findViewById(R.id.tv_pay));
            assertEquals(c[2], toast());
        }
        UserCacheUtil.setUserOrderAddress(new UserOrderAddressBean(2, 21, "有菜·绿地小区店", "绿地小区东门 1号柜", "菜菜子", "13700137000"));
        // With a full contact the order goes through, and pay-success shows the store that was
        // shown at checkout.
        a = placeOrder(buyNow(901, 1));
        server.markPaid(3);
        weChatPays(BaseResp.ErrCode.ERR_OK, 50);
        PaySuccessActivity done = next(a, PaySuccessActivity.class);
        assertEquals("有菜·绿地小区店", text(done, R.id.slfeGet));
    }

    @Test
    public void refusedOrderGoesToPayFailAndCancelledPayToUnpaidOrders() {
        login();
        // Opened before the other order is placed, with a quantity of 40. Placing it is refused
        // with "东北大米库存不足" and leads to PayFailActivity.
        OrderConfirmActivity late = open(OrderConfirmActivity.class, buyNow(901, 40));
        OrderConfirmActivity first = placeOrder(buyNow(901, 1));
        click(late.findViewById(R.id.tv_pay));
        PayFailActivity fail = next(late, PayFailActivity.class);
        assertEquals("东北大米库存不足", text(fail, R.id.tv_message));

        // The cancel result reaches the first order's screen. It shows "支付已取消", opens the order
        // center on tab 1 and finishes.
        weChatPays(BaseResp.ErrCode.ERR_USER_CANCEL, 50);
        assertEquals("支付已取消", toast());
        Intent unpaid = started(first);
        assertEquals(OrderCenterActivity.class.getName(), unpaid.getComponent().getClassName());
        assertEquals(1, unpaid.getIntExtra("current", 0));
        assertTrue(first.isFinishing());
    }
}
