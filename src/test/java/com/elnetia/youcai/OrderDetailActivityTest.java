/*
 * Tests the order detail screen, opened with detail(…) for each test's order. It covers paying
 * from the detail, expanding the item list, opening and reviewing an item, choosing items for
 * after-sales and dialing customer service. It also checks which parts show before and after
 * payment.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.ApplyAfterSaleActivity;
import com.elnetia.youcai.activity.CommodityCommentActivity;
import com.elnetia.youcai.activity.OrderConfirmActivity;
import com.elnetia.youcai.activity.OrderDetailActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.entity.OrdeDetail;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The order detail: pay, items, review, after-sales and the service phone (J94-J99), and how it follows the order state. */
public class OrderDetailActivityTest extends OrderShopTest {

    @Test
    public void J94_payFromDetail() {
        login();
        placeOrder(buyNow(901, 1));
        // The newly placed order is unpaid, so the right button reads "去付款".
        OrderDetailActivity d = detail(1, 0);
        assertEquals("去付款", text(d, R.id.tv_right));
        click(d.findViewById(R.id.tv_right));
        // The first tap only gets the missing-WeChat toast. After the server marks the order paid,
        // the ERR_OK result shows "付款成功!" and closes the detail.
        assertEquals("您还未安装微信客户端", toast());
        server.markPaid(1);
        weChatPays(BaseResp.ErrCode.ERR_OK, 60);
        assertEquals("付款成功!", toast());
        assertTrue(d.isFinishing());
    }

    @Test
    public void J95_showAllItems() {
        login();
        // After these three adds the order holds four kinds of goods. The detail lists three rows
        // until tv_more_commodity is tapped, and then all four.
        addToCart(5, 501, 1);
        addToCart(6, 601, 1);
        addToCart(8, 801, 1);
        placeOrder(new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class));
        OrderDetailActivity d = detail(1, 0);
        RecyclerView items = d.findViewById(R.id.rv);
        assertEquals(3, rows(items));
        assertEquals("共4种商品", text(d, R.id.tv_more_commodity));
        tap(d.findViewById(R.id.tv_more_commodity));
        assertEquals(4, rows(items));
    }

    @Test
    public void J96_openAnItem() {
        login();
        OrderDetailActivity d = detail(0, 0);
        tap(row((RecyclerView) d.findViewById(R.id.rv), 0));
        Intent item = started(d);
        assertEquals(ShopDetailActivity.class.getName(), item.getComponent().getClassName());
        // This order's first item opens ShopDetailActivity with shopId 9.
        assertEquals(9, item.getIntExtra("shopId", 0));
    }

    @Test
    public void J97_reviewAnItem() {
        login();
        OrderDetailActivity d = detail(4, 0);
        View egg = row((RecyclerView) d.findViewById(R.id.rv), 1);
        // Row 1's review button opens CommodityCommentActivity for "土鸡蛋" and closes the detail.
        tap(egg.findViewById(R.id.tv_evaluation));
        CommodityCommentActivity review = next(d, CommodityCommentActivity.class);
        assertEquals("土鸡蛋", text(review, R.id.tv_name));
        assertTrue(d.isFinishing());
    }

    @Test
    public void J98_requestAfterSales() {
        login();
        OrderDetailActivity one = detail(2, 0);
        // An order with a single item hides the select-all box and sends that one item in the
        // "OrdeDetail" extra.
        assertEquals(View.GONE, one.findViewById(R.id.cb_all_check).getVisibility());
        tap(one.findViewById(R.id.tv_after_sale));
        OrdeDetail.DataBean claim = (OrdeDetail.DataBean) started(one).getSerializableExtra("OrdeDetail");
        assertEquals(1, claim.getOrderMain().getOrderDetailList().size());

        OrderDetailActivity two = detail(4, 0);
        tap(two.findViewById(R.id.tv_after_sale));
        // With several items, after-sales needs at least one of them checked. Checking row 1
        // passes one item, totalling ¥27.6, to ApplyAfterSaleActivity.
        assertEquals("请选择要售后的商品...", toast());
        tap(row((RecyclerView) two.findViewById(R.id.rv), 1).findViewById(R.id.cb_check));
        tap(two.findViewById(R.id.tv_after_sale));
        ApplyAfterSaleActivity apply = next(two, ApplyAfterSaleActivity.class);
        assertEquals(1, rows((RecyclerView) apply.findViewById(R.id.recyclerView)));
        assertEquals("¥27.6", text(apply, R.id.tv_total_price));
    }

    @Test
    public void J99_callCustomerService() {
        login();
        OrderDetailActivity d = detail(0, 0);
        // The dial Intent uses the shown number with a "tel:" prefix. ACTION_DIAL only opens the
        // dialler.
        assertEquals("有菜客服: 400-800-1234", text(d, R.id.tv_customer_service));
        tap(d.findViewById(R.id.iv_phone));
        Intent dial = started(d);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void detailFollowsTheOrderState() {
        login();
        placeOrder(buyNow(901, 1));
        OrderDetailActivity unpaid = detail(1, 0);
        // Unpaid: the status reads "未支付", the tips show, and the pickup code and after-sales stay
        // hidden.
        assertEquals("未支付", text(unpaid, R.id.tv_status));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_tips).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_code_num).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.ll_after_sale).getVisibility());

        // Once paid, the order waits for pickup. A six-digit code shows, the pay bar and tips
        // hide, after-sales shows, and the first item offers no review.
        server.markPaid(1);
        OrderDetailActivity ready = detail(3, 0);
        assertEquals("待自提", text(ready, R.id.tv_status));
        assertEquals(View.GONE, ready.findViewById(R.id.tv_tips).getVisibility());
        assertTrue(text(ready, R.id.tv_code_num).matches("\\d{6}"));
        assertEquals(View.GONE, ready.findViewById(R.id.rl_pay).getVisibility());
        assertEquals(View.VISIBLE, ready.findViewById(R.id.ll_after_sale).getVisibility());
        assertEquals(View.GONE, row((RecyclerView) ready.findViewById(R.id.rv), 0).findViewById(R.id.tv_evaluation).getVisibility());
    }
}
