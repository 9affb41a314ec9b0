/*
 * Checks the full-screen image pager opened from a product page. It starts on the given index, its
 * page counter follows the ViewPager, and tapping an image closes it.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.activity.home.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** J61: full-screen images, swiped through. */
public class ImagePagerActivityTest extends GoodsTest {

    @Test
    public void J61_swipeThroughImagesAndTapToClose() {
        String base = server.getBaseUrl() + "/img/";
        ShopDetailActivity caller = open(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("shopId", 5));
        // Index 1 is zero-based, so the second of three images shows and the counter reads "2/3".
        ImagePagerActivity.startImagePagerActivity(caller, Arrays.asList(base + "c1.png", base + "c2.png", base + "c3.png"), 1);
        // started(caller) supplies the Intent the helper launched, so the pager opens as the app
        // would open it.
        ImagePagerActivity pager = open(ImagePagerActivity.class, started(caller));
        assertEquals("2/3", text(pager, R.id.tv_page_index));
        ViewPager images = pager.findViewById(R.id.vp_image);
        assertEquals(1, images.getCurrentItem());
        // Moving to the last page updates the counter to "3/3" without a settle.
        images.setCurrentItem(2);
        assertEquals("3/3", text(pager, R.id.tv_page_index));
        // getChildAt(0) is the first page view the ViewPager holds, not always the current page.
        // Tapping any of its images closes the pager.
        images.getChildAt(0).performClick();
        assertTrue(pager.isFinishing());
    }
}
