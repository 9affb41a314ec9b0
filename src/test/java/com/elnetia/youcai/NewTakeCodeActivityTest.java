/*
 * Checks the pickup code screen for a logged-in user. With two paid orders it lists both codes and
 * both goods with their quantities. With none it shows the empty state, whose button posts event
 * 90 and closes the screen.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.NewTakeCodeActivity;

import org.junit.Test;

/** Pickup codes and the goods waiting at the pickup point (J106, J107). */
public class NewTakeCodeActivityTest extends OrderShopTest {

    @Test
    public void J106_seePickupCodesAndGoods() {
        login();
        placeOrder(buyNow(901, 1));
        placeOrder(buyNow(1001, 2));
        // Two calls to markPaid(1) follow the two placed orders, after which both codes and both
        // goods are listed.
        server.markPaid(1);
        server.markPaid(1);
        NewTakeCodeActivity a = open(NewTakeCodeActivity.class);
        RecyclerView codes = a.findViewById(R.id.rv_takecode);
        assertEquals(2, rows(codes));
        // A pickup code is exactly six digits.
        assertTrue(text(row(codes, 0), R.id.tv_tcode).matches("\\d{6}"));
        assertEquals("1号机", text(row(codes, 0), R.id.tv_cabinettxt));
        assertEquals("有菜·阳光花园店 阳光花园3号楼底商 1号柜", text(row(codes, 0), R.id.tv_adresscontent));
        RecyclerView goods = a.findViewById(R.id.rv_dish);
        assertEquals(2, rows(goods));
        // Row 1 shows the second order's quantity of 2 as "*2" after the price.
        assertEquals("¥9.9*2", text(row(goods, 1), R.id.tv_price));
    }

    @Test
    public void J107_noCodesGoShopping() {
        login();
        NewTakeCodeActivity a = open(NewTakeCodeActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_shop_car_empty).getVisibility());
        assertEquals("您暂时没有取货码", text(a, R.id.tv_desc));
        tap(a.findViewById(R.id.tv_goShop));
        // mPosted holds the posted event codes. 90 is the code that MainActivityTest shows brings
        // back the home tab.
        assertTrue(mPosted.contains(90));
        assertTrue(a.isFinishing());
    }
}
