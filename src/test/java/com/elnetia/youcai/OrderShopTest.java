/*
 * Shared base for the order tests: it records every BaseEvent posted on the default EventBus while
 * a test runs, opens screens through Robolectric and destroys them afterwards. It also offers
 * helpers that lay out list rows, open an order centre tab and an order's detail, build a buy-now
 * checkout intent, place an order, and answer the gallery with photos. listen registers before
 * each test and closeScreens unregisters and destroys every controller that launch recorded.
 * Because open is routed through launch, any screen opened with open is cleaned up.
 */
package com.elnetia.youcai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnetia.youcai.activity.OrderCenterActivity;
import com.elnetia.youcai.activity.OrderConfirmActivity;
import com.elnetia.youcai.activity.OrderDetailActivity;
import com.elnetia.youcai.entity.RequestConfirmOrderBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wman.sheep.common.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** Checkout and order tests: WeChat's pay answer, list rows, and ways to order through the app. */
public abstract class OrderShopTest extends ShopTest {
    /**
     * Base64 text that photo decodes and writes as the file body when a real image is wanted;
     * nothing is read from disk.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    /**
     * Controllers of every screen opened through launch, in opening order, so closeScreens can
     * destroy each one after the test.
     */
    private final List<ActivityController<?>> mScreens = new ArrayList<>();
    /** The codes of the events posted during the test. */
    protected final List<Integer> mPosted = new ArrayList<>();

    @Before
    public void listen() {
        // The test instance itself subscribes, so onPosted sees every BaseEvent; closeScreens must
        // unregister it or the default bus keeps this instance across tests.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onPosted(BaseEvent event) {
        // Only the type code is kept, so assertions can check which events fired and how often,
        // but not their payloads.
        mPosted.add(event.getEventType());
    }

    /** Screens stay subscribed to EventBus until destroyed, so each test destroys the ones it opened. */
    @After
    public void closeScreens() {
        EventBus.getDefault().unregister(this);
        // Destroying each controller runs the screens' own teardown, which unsubscribes them from
        // the bus before the next test starts.
        for (ActivityController<?> c : mScreens) {
            c.destroy();
        }
    }

    protected <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        // setup takes the activity to resumed. The controller is recorded before settle, so the
        // screen is still destroyed after the test even if settling throws.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        mScreens.add(c);
        settle();
        return c;
    }

    @Override
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Sending open through launch makes screens that subclasses open with open tracked for
        // destruction as well.
        return launch(cls, intent).get();
    }

    /** Lays the list out and returns its i-th row. */
    protected static View row(RecyclerView rv, int i) {
        // The width is exactly 480 px, and the height spec 0 is UNSPECIFIED. Layout then gives
        // 8000 px of height, so rows far below the first screenful are bound as children and
        // getChildAt can reach them. It returns null when i is past the laid-out children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 480, 8000);
        return rv.getChildAt(i);
    }

    protected static int rows(RecyclerView rv) {
        // Counts laid-out child views rather than adapter items, after the same 480 by 8000
        // layout.
        row(rv, 0);
        return rv.getChildCount();
    }

    /** The order list shown on tab i of the order centre. */
    protected static RecyclerView orders(OrderCenterActivity center, int i) {
        ViewPager pager = center.findViewById(R.id.vp_content);
        // The tab fragment must already have a view; if getView returns null the lookup throws.
        Fragment tab = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
        return tab.getView().findViewById(R.id.recyclerView);
    }

    /** Opens tab i of the order centre and the detail of its row-th order, as a tap on that row does. */
    protected OrderDetailActivity detail(int i, int row) {
        // The "current" extra opens the centre on tab i, so the list that orders reads belongs to
        // the shown tab.
        OrderCenterActivity center = open(OrderCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderCenterActivity.class).putExtra("current", i));
        tap(row(orders(center, i), row));
        return next(center, OrderDetailActivity.class);
    }

    protected static Intent buyNow(int sku, int count) {
        // The bean carries only the SKU id and count, so buyNow(901, 1) asks for one unit of SKU
        // 901. "CART_PAY" is the same key that ShopDetailActivityTest sees buy now send.
        RequestConfirmOrderBean.CartPay pay = new RequestConfirmOrderBean.CartPay();
        pay.setSkuUnitId(sku);
        pay.setShopCartCount(count);
        return new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtra("CART_PAY", pay);
    }

    /** Buys now at the default pickup point and leaves the order unpaid (WeChat is not installed). */
    protected OrderConfirmActivity placeOrder(Intent intent) {
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, intent);
        // Clicking tv_pay submits the order but delivers no payment, so PayResultTest marks the
        // order paid and answers the pay callback itself.
        click(confirm.findViewById(R.id.tv_pay));
        return confirm;
    }

    /** A small PNG (or an empty file) in a temp folder, as the gallery hands it over. */
    protected static LocalMedia photo(String name, boolean real) throws IOException {
        // A fresh temp folder on every call keeps two photos with the same name from overwriting
        // each other.
        File file = new File(Files.createTempDirectory("photos").toFile(), name);
        // When real is false the file has zero bytes but keeps the same name, path and image/png
        // type.
        Files.write(file.toPath(), real ? Base64.getDecoder().decode(PNG) : new byte[0]);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }

    /** Taps the add slot of the photo strip and answers the gallery with these photos. */
    protected static void pickPhotos(Activity a, RecyclerView strip, LocalMedia... photos) {
        resetClickGuards();
        // Row 0 of the strip is tapped as the add slot.
        tap(row(strip, 0));
        // Throws if the tap started no activity for result. Otherwise the gallery's own intent is
        // answered with RESULT_OK and PictureSelector's result extras, as if these photos had been
        // picked.
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(photos))));
    }
}
