/*
 * Tests the order list screen. It covers the status tabs, showing one page after recreation,
 * loading more with a pull, clearing an order's unread mark once it is opened, and paying an
 * unpaid order from the list. tab(current) builds the Intent that opens on a given tab index: 0
 * lists all orders and 1 the unpaid ones. Orders placed in a test add to the two the logged-in
 * user starts with.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.OrderCenterActivity;
import com.elnetia.youcai.activity.OrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My orders: status tabs, paging, opening and paying an order (J90-J93). */
public class OrderCenterActivityTest extends OrderShopTest {

    private static Intent tab(int current) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderCenterActivity.class).putExtra("current", current);
    }

    @Test
    public void J90_switchStatusTab() {
        login();
        OrderCenterActivity a = open(OrderCenterActivity.class);
        // The user starts with two orders on the first tab.
        assertEquals(2, rows(orders(a, 0)));
        // The tab titled "待发货" is page index 2.
        click(find(a.findViewById(R.id.indicator), "待发货"));
        RecyclerView list = orders(a, 2);
        assertEquals(1, rows(list));
        assertEquals("待发货", text(row(list, 0), R.id.tv_order_state));
    }

    @Test
    public void aRecreatedScreenStillListsAllOrders() {
        login();
        ActivityController<OrderCenterActivity> c = launch(OrderCenterActivity.class, tab(0));
        // recreate() rebuilds the activity and its fragments. Counting the pages whose menu is
        // visible checks that exactly one page is shown and that it still lists both orders.
        c.recreate();
        settle();
        int shown = 0;
        for (Fragment page : c.get().getSupportFragmentManager().getFragments()) {
            if (page.isMenuVisible()) {
                shown++;
                assertEquals(2, rows((RecyclerView) page.getView().findViewById(R.id.recyclerView)));
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void J91_pageThroughOrders() {
        login();
        // 11 new orders plus the 2 existing ones make 13. The first page shows 12, so the 13th
        // needs a load-more.
        for (int i = 0; i < 11; i++) {
            placeOrder(buyNow(1001, 1));
        }
        OrderCenterActivity a = open(OrderCenterActivity.class);
        RecyclerView list = orders(a, 0);
        assertEquals(12, rows(list));
        // The cast fails unless the list's parent is a SmartRefreshLayout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        long t = SystemClock.uptimeMillis();
        // The events go straight to onTouchEvent and drag from y 1000 to 0, an upward pull. All of
        // them share time t.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            refresh.onTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        settle();
        assertEquals(13, list.getAdapter().getItemCount());
        // The 13th row is a starting order in "待评价", not one of the newly placed orders.
        assertEquals("待评价", text(row(list, 12), R.id.tv_order_state));
    }

    @Test
    public void J92_openOrderClearsItsUnreadMark() {
        login();
        ActivityController<OrderCenterActivity> c = launch(OrderCenterActivity.class, tab(0));
        View first = row(orders(c.get(), 0), 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_read).getVisibility());
        // The controller lets the list be paused and stopped while the detail is open, then
        // restarted and resumed as a return would do.
        tap(first);
        c.pause().stop();
        next(c.get(), OrderDetailActivity.class).finish();
        c.restart().resume();
        settle();
        // Only the opened first order loses its unread mark. The second keeps it.
        assertEquals(View.GONE, row(orders(c.get(), 0), 0).findViewById(R.id.iv_read).getVisibility());
        assertEquals(View.VISIBLE, row(orders(c.get(), 0), 1).findViewById(R.id.iv_read).getVisibility());
    }

    @Test
    public void J93_payUnpaidOrderFromList() {
        login();
        placeOrder(buyNow(901, 1));
        placeOrder(buyNow(1001, 2));
        OrderCenterActivity a = open(OrderCenterActivity.class, tab(1));
        RecyclerView list = orders(a, 1);
        assertEquals(2, rows(list));
        // Once the server has the first order paid, tapping its pay button shows "订单已支付".
        server.markPaid(1);
        click(row(list, 0).findViewById(R.id.tv_right));
        assertEquals("订单已支付", toast());
        click(row(list, 1).findViewById(R.id.tv_right));
        // The second pay tap only gets the missing-WeChat toast. After the server marks it paid
        // and weChatPays delivers ERR_OK, the unpaid tab is empty.
        assertEquals("您还未安装微信客户端", toast());
        server.markPaid(1);
        weChatPays(BaseResp.ErrCode.ERR_OK, 60);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
