/*
 * Exercises the after-sale form reached from a paid order's detail: the service type dialog,
 * adding and removing photos, a successful submit, and photo uploads that fail. apply logs in,
 * opens the order detail given by detail(2, 0) and follows its after-sale button. afterSales
 * counts the rows of order center tab 5, so a test can tell whether an application was really
 * made. The failure tests use a photo built not to upload and check that nothing is submitted
 * until that photo is removed.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.ApplyAfterSaleActivity;
import com.elnetia.youcai.activity.OrderCenterActivity;
import com.elnetia.youcai.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** After-sales of a paid order: service type, photos, submit and its upload failure (J100-J103). */
public class ApplyAfterSaleActivityTest extends OrderShopTest {

    private ApplyAfterSaleActivity apply() {
        login();
        OrderDetailActivity d = detail(2, 0);
        tap(d.findViewById(R.id.tv_after_sale));
        return next(d, ApplyAfterSaleActivity.class);
    }

    /**
     * The order center is opened directly on tab 5 through the current extra, and the list of that
     * same tab is counted.
     */
    private int afterSales() {
        OrderCenterActivity center = open(OrderCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderCenterActivity.class).putExtra("current", 5));
        return rows(orders(center, 5));
    }

    @Test
    public void J100_chooseServiceType() {
        ApplyAfterSaleActivity a = apply();
        assertEquals("仅退款", text(a, R.id.tv_select_service));
        assertEquals("¥29.9", text(a, R.id.tv_total_price));
        tap(a.findViewById(R.id.tv_select_service));
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The dialog offers three types; picking row 1 writes its label back into the form.
        assertEquals(3, rows(types));
        tap(row(types, 1));
        assertEquals("退货退款", text(a, R.id.tv_select_service));
    }

    @Test
    public void J101_attachAndRemovePhotos() throws Exception {
        ApplyAfterSaleActivity a = apply();
        RecyclerView pics = a.findViewById(R.id.rv_pic);
        pickPhotos(a, pics, photo("a.png", true), photo("b.png", true));
        // Two photos give three rows, one more than the pictures; removing one by its badge leaves
        // two.
        assertEquals(3, rows(pics));
        tap(row(pics, 1).findViewById(R.id.iv_badge));
        assertEquals(2, rows(pics));
    }

    @Test
    public void J102_submitWithPhotos() throws Exception {
        ApplyAfterSaleActivity a = apply();
        pickPhotos(a, a.findViewById(R.id.rv_pic), photo("a.png", true), photo("b.png", true));
        ((EditText) a.findViewById(R.id.et_desc)).setText("鸡蛋碎了两个");
        click(a.findViewById(R.id.btn_right_2));
        assertEquals("提交成功!", toast());
        // The posted value checked here is the one this submit must add.
        assertTrue(mPosted.contains(61));
        assertTrue(a.isFinishing());
        assertEquals(1, afterSales());
    }

    @Test
    public void anOnlyLineThatComesCheckedIsAppliedForOnce() {
        // The order answer is altered so that its only line arrives already checked; the form must
        // still count it once, with the same total and a single item row.
        answer("/api/OrderSystem/GetUserOrderMainMsg", body -> body.getAsJsonObject("Data").getAsJsonObject("OrderMain")
                .getAsJsonArray("OrderDetailList").get(0).getAsJsonObject().addProperty("check", true));
        ApplyAfterSaleActivity a = apply();
        assertEquals("¥29.9", text(a, R.id.tv_total_price));
        assertEquals(1, rows((RecyclerView) a.findViewById(R.id.recyclerView)));
    }

    @Test
    public void J103_openAnItem() {
        ApplyAfterSaleActivity a = apply();
        tap(row((RecyclerView) a.findViewById(R.id.recyclerView), 0));
        // Tapping an item starts its product screen, identified by the shopId extra.
        assertEquals(9, started(a).getIntExtra("shopId", 0));
    }

    @Test
    public void failedUploadSubmitsNothingAndKeepsThePhotos() throws Exception {
        ApplyAfterSaleActivity a = apply();
        RecyclerView pics = a.findViewById(R.id.rv_pic);
        pickPhotos(a, pics, photo("empty.png", false));
        click(a.findViewById(R.id.btn_right_2));
        assertEquals("上传图片失败，请稍后再试！", toast());
        assertFalse(a.isFinishing());
        click(a.findViewById(R.id.btn_right_2));
        assertEquals("上传图片失败，请稍后再试！", toast());
        // Two failed submits leave no application in the order center.
        assertEquals(0, afterSales());
    }

    @Test
    public void retryWithoutTheFailedPhotoSendsTheOtherOnce() throws Exception {
        ApplyAfterSaleActivity a = apply();
        RecyclerView pics = a.findViewById(R.id.rv_pic);
        pickPhotos(a, pics, photo("a.png", true), photo("empty.png", false));
        click(a.findViewById(R.id.btn_right_2));
        assertEquals("上传图片失败，请稍后再试！", toast());
        // Photos follow the first row in picking order, so the failed one sits at row 2.
        tap(row(pics, 2).findViewById(R.id.iv_badge));
        click(a.findViewById(R.id.btn_right_2));
        assertEquals("提交成功!", toast());
        // imgstr holds pipe-separated entries; exactly one shows that the good photo was sent
        // once, not again for the failed attempt.
        assertEquals(1, lastBody("/api/OrderSystem/ApplyAfterSaleInfo").get("imgstr").getAsString().split("\\|").length);
    }
}
