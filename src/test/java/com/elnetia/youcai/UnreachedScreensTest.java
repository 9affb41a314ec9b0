/*
 * Opens screens that no other screen starts and checks each one against what its own code does.
 * For the contact pick, a fake ContentProvider under the contacts authority answers every query
 * with two phone rows. The test then feeds AdressMangerActivity a cancelled pick result and an
 * accepted one, to see which fills the form. The other tests check tag colours, a list of ten
 * rows, ListActivity finishing early, and a banner pager built from image URLs on the test server.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnetia.youcai.activity.AdressMangerActivity;
import com.elnetia.youcai.activity.ListActivity;
import com.elnetia.youcai.activity.home.ActiveImgActivity;
import com.elnetia.youcai.activity.home.HomeLocationActivity;
import com.elnetia.youcai.entity.home.BannerBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Screens that nothing in the app starts: each does what its own code does (J164). */
public class UnreachedScreensTest extends ShopTest {

    /** The phone rows the contacts app would hand back for a picked contact. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever projection the form asks for, and each row gives the number
            // first and the name second. The uri, selection and order are ignored. The assertions
            // below show the form ends up with the second row, with its spaces, dashes and +86
            // prefix removed.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{"139 0013 9000", "李四"});
            rows.addRow(new Object[]{"+86 138-0013-8000", "张 小菜"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void J164_pickedContactFillsNameAndPhone() {
        // The fake is registered under com.android.contacts, the authority of the data URI the
        // result carries, so the form's query reaches it.
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        AdressMangerActivity form = open(AdressMangerActivity.class);
        tap(form, R.id.iv_concact);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick asks for the phone-number list type of the contacts provider, under request
        // code 100.
        assertEquals("vnd.android.cursor.dir/phone_v2", pick.intent.getType());
        Intent contact = new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/7"));
        // A cancelled result carrying the same data must leave the phone field empty; only
        // RESULT_OK is read.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_CANCELED, contact);
        assertEquals("", text(form, R.id.et_phone));
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, contact);
        assertEquals("张小菜", text(form, R.id.et_name));
        assertEquals("13800138000", text(form, R.id.et_phone));
    }

    @Test
    public void addressFormTagsAreExclusiveAndSaveDoesNothing() {
        AdressMangerActivity form = open(AdressMangerActivity.class);
        tap(form, R.id.tag_company);
        tap(form, R.id.tag_home);
        // Tapping company and then home leaves only home picked: white text on the picked tag and
        // black on the other.
        assertEquals(Color.WHITE, ((TextView) form.findViewById(R.id.tag_home)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) form.findViewById(R.id.tag_company)).getCurrentTextColor());
        tap(form, R.id.btn_save);
        // Neither save button finishes the screen.
        tap(form, R.id.btn_right_1);
        assertFalse(form.isFinishing());
    }

    @Test
    public void homeLocationShowsTenRowsThatDoNothing() {
        HomeLocationActivity location = open(HomeLocationActivity.class);
        RecyclerView rows = location.findViewById(R.id.addressRecyclerView);
        // measure(0, 0) passes UNSPECIFIED for both sides. The fixed 480 by 3000 layout then makes
        // the list create rows, so getChildAt(0) exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 3000);
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        // A row click starts nothing.
        assertNull(started(location));
        tap(location, R.id.btn_left_back);
        assertTrue(location.isFinishing());
    }

    @Test
    public void listActivityWithoutAKnownActionFinishes() {
        // With no EXTRA_ACTION at all, and with an unknown one, the activity is finishing by the
        // end of its start.
        assertTrue(open(ListActivity.class).isFinishing());
        Intent other = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class).putExtra(ListActivity.EXTRA_ACTION, "x");
        assertTrue(open(ListActivity.class, other).isFinishing());
    }

    @Test
    public void activeImgShowsEachImageOfTheBanner() {
        BannerBean banner = new BannerBean();
        // The image URLs point at the test server, so the banner loads from there.
        banner.setNewsContentsList(Arrays.asList(server.getBaseUrl() + "/img/a.png", server.getBaseUrl() + "/img/b.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveImgActivity.class).putExtra("bannerBean", banner);
        ActiveImgActivity images = open(ActiveImgActivity.class, intent);
        // find returns the ViewPager inside the banner view. Its adapter holds one page per URL,
        // two here.
        assertEquals(2, find(images.findViewById(R.id.convenientBanner), ViewPager.class, null).getAdapter().getCount());
        tap(images, R.id.shareBtn);
        // Share leaves the screen open, and only back finishes it.
        assertFalse(images.isFinishing());
        tap(images, R.id.backBtn);
        assertTrue(images.isFinishing());
    }
}
