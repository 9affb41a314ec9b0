/*
 * Checks where the two buttons of each pay result screen lead. The success screen is reached the
 * full way: sign in, order one unit of SKU 901, mark order 1 paid on the test server, then answer
 * WeChat's pay callback with ERR_OK. The failure screen is opened directly with a message extra.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnetia.youcai.activity.OrderCenterActivity;
import com.elnetia.youcai.activity.OrderConfirmActivity;
import com.elnetia.youcai.activity.pay.PayFailActivity;
import com.elnetia.youcai.activity.pay.PaySuccessActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The pay result screens after placing an order (J86-J89). */
public class PayResultTest extends OrderShopTest {

    private PaySuccessActivity paid() {
        login();
        OrderConfirmActivity confirm = placeOrder(buyNow(901, 1));
        // Order 1 is marked paid on the server before the OK answer arrives, and the test expects
        // the confirm screen to go on to PaySuccessActivity.
        server.markPaid(1);
        weChatPays(BaseResp.ErrCode.ERR_OK, 50);
        return next(confirm, PaySuccessActivity.class);
    }

    private PayFailActivity failed() {
        return open(PayFailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayFailActivity.class)
                .putExtra("message", "东北大米库存不足"));
    }

    @Test
    public void J86_paidGoesToMyOrders() {
        PaySuccessActivity a = paid();
        tap(a.findViewById(R.id.goOrderBtn));
        Intent orders = started(a);
        assertEquals(OrderCenterActivity.class.getName(), orders.getComponent().getClassName());
        // Here the order centre opens without a tab choice, unlike the failed retry in J89, which
        // asks for tab 1.
        assertFalse(orders.hasExtra("current"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void J87_paidGoesBackHome() {
        PaySuccessActivity a = paid();
        tap(a.findViewById(R.id.goHomeBtn));
        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
        // Event code 90 must have been posted during the test.
        assertTrue(mPosted.contains(90));
        assertTrue(a.isFinishing());
    }

    @Test
    public void J88_failedGoesToMyOrders() {
        PayFailActivity a = failed();
        // The message passed in the extra is shown unchanged.
        assertEquals("东北大米库存不足", text(a, R.id.tv_message));
        tap(a.findViewById(R.id.goOrderBtn));
        assertEquals(OrderCenterActivity.class.getName(), started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void J89_failedRetryGoesToUnpaidOrders() {
        PayFailActivity a = failed();
        tap(a.findViewById(R.id.goHomeBtn));
        Intent orders = started(a);
        assertEquals(OrderCenterActivity.class.getName(), orders.getComponent().getClassName());
        // The default in getIntExtra is 0, so this passes only when the extra is present and set
        // to 1.
        assertEquals(1, orders.getIntExtra("current", 0));
    }
}
