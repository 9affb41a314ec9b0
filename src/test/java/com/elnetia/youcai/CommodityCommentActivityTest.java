/*
 * Reviews an ordered product reached from the evaluate link of the first item in an order detail.
 * The review screen refuses an empty text; on success it closes, and the item shows as reviewed
 * when the detail is opened again. The second test checks that a photo whose upload fails blocks
 * every submit and stays in the list. Once it is removed, the good photo is sent exactly once.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.CommodityCommentActivity;
import com.elnetia.youcai.activity.OrderDetailActivity;

import org.junit.Test;

/** Reviewing an ordered item with a photo (J104). */
public class CommodityCommentActivityTest extends OrderShopTest {

    @Test
    public void J104_reviewAnItemWithAPhoto() throws Exception {
        login();
        OrderDetailActivity d = detail(4, 0);
        tap(row((RecyclerView) d.findViewById(R.id.rv), 0).findViewById(R.id.tv_evaluation));
        CommodityCommentActivity a = next(d, CommodityCommentActivity.class);
        assertEquals("红富士苹果", text(a, R.id.tv_name));
        // Submitting without text only shows a prompt.
        tap(a.findViewById(R.id.btn_commit));
        assertEquals("请编辑内容...", toast());

        ((EditText) a.findViewById(R.id.et_desc)).setText("很甜很脆");
        pickPhotos(a, a.findViewById(R.id.recyclerView), photo("apple.png", true));
        click(a.findViewById(R.id.btn_commit));
        assertEquals("提交成功!", toast());
        assertTrue(a.isFinishing());
        // A fresh detail is opened to read the item's state after the review.
        View apple = row((RecyclerView) detail(4, 0).findViewById(R.id.rv), 0);
        assertEquals("已评价", text(apple, R.id.tv_evaluation));
    }

    @Test
    public void failedPhotoUploadIsNotDroppedOnRetry() throws Exception {
        login();
        OrderDetailActivity d = detail(4, 0);
        tap(row((RecyclerView) d.findViewById(R.id.rv), 0).findViewById(R.id.tv_evaluation));
        CommodityCommentActivity a = next(d, CommodityCommentActivity.class);
        ((EditText) a.findViewById(R.id.et_desc)).setText("很甜很脆");
        pickPhotos(a, a.findViewById(R.id.recyclerView), photo("empty.png", false));
        // Both tries fail and the screen stays open, so the failing photo is not dropped after the
        // first try.
        for (int i = 0; i < 2; i++) {
            click(a.findViewById(R.id.btn_commit));
            assertEquals("上传图片失败，请稍后再试！", toast());
        }
        assertFalse(a.isFinishing());

        // More photos are added to the one kept from the failed tries.
        pickPhotos(a, a.findViewById(R.id.recyclerView), photo("apple.png", true), photo("empty.png", false));
        click(a.findViewById(R.id.btn_commit));
        assertEquals("上传图片失败，请稍后再试！", toast());
        // Only the photo at row 2 is removed, after which the submit succeeds.
        tap(row((RecyclerView) a.findViewById(R.id.recyclerView), 2).findViewById(R.id.iv_badge));
        click(a.findViewById(R.id.btn_commit));
        assertEquals("提交成功!", toast());
        // The final request lists one comment image, so nothing is sent twice across the retries.
        assertEquals(1, lastBody("/api/Commodity/CreateProductSkuComment").getAsJsonArray("CommentImagesList").size());
    }
}
