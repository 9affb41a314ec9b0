package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.AdressListActivity;
import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.MyHappyBeanActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.activity.home.ActiveActivity;
import com.elnetia.youcai.activity.home.ImagePagerActivity;
import com.elnetia.youcai.activity.home.MessageActivity;
import com.elnetia.youcai.activity.intime.InTimeActivity;
import com.elnetia.youcai.activity.search.KindSearchActivity;
import com.elnetia.youcai.server.ShopServer;
import com.elnetia.youcai.utils.SpfHelper;
import com.elnetia.youcai.widget.dialog.LocationDialog;
import com.google.gson.JsonObject;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** J04-J12: the home tab, its location label and GPS notice. */
public class TabHomeFragmentTest extends TabTest {
    /**
     * The Robolectric application and its location service; their shadows grant permissions,
     * switch providers and deliver fixes.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    private View home() {
        // Assigns main, so started(main) and text(main, ...) refer to this instance.
        main = open(MainActivity.class);
        return tab(0).getView();
    }

    private String activityId(View tapped) {
        // Each call consumes the started intent, so successive calls see only their own tap.
        click(tapped);
        Intent intent = started(main);
        assertEquals(ActiveActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("activityId");
    }

    private View bannerPage(View home, int i) {
        // The banner's first child is its page container; laying it out creates the pages before
        // one is picked by index.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        lay(pager);
        return pager.getChildAt(i);
    }

    @Test
    public void homeFillsItsOtherPartsWithoutFlashSaleGoodsSlotsOrAThirdPromotion() {
        // Removes both flash-sale lists and the third promotion from the reply before the home
        // screen requests it.
        answer("/api/HomePage/HomePageDataAll", body -> {
            JsonObject data = body.getAsJsonObject("Data");
            data.getAsJsonObject("SecKillData").remove("CommodityStartDateList");
            data.getAsJsonObject("SecKillData").remove("CommodityData");
            data.getAsJsonArray("PromotionData").remove(2);
        });
        View home = home();
        // Without flash-sale goods the section is hidden, while the recommended list still shows
        // its 5 goods.
        assertEquals(View.GONE, home.findViewById(R.id.robLayout).getVisibility());
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.recommendRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void locationUpdatesStopWhenHomeIsDestroyed() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Setup registers a listener with the location service, and destroy must remove it.
        assertFalse(shadowOf(gps).getLocationUpdateListeners().isEmpty());
        controller.destroy();
        assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void wholeNumberPricesShowOnTheHomeCards() {
        // Every price in the home reply arrives as a whole number; wholePricesShown fails on any
        // card that shows decimals.
        answer("/api/HomePage/HomePageDataAll", ShopTest::wholePrices);
        View home = home();
        lay(home);
        // Checks 3 flash-sale cards and 5 recommended cards, each one; the zone list only needs at
        // least one card.
        assertEquals(3, wholePricesShown(home.findViewById(R.id.robRecyclerview)));
        assertTrue(wholePricesShown(home.findViewById(R.id.actionRecyclerView)) > 0);
        assertEquals(5, wholePricesShown(home.findViewById(R.id.recommendRecyclerView)));
    }

    @Test
    public void J04_pullToRefreshFillsHomeAfterAFailedLoad() throws Exception {
        int port = Integer.parseInt(server.getBaseUrl().replaceAll(".*:", ""));
        // Stopping first makes the home screen's first load fail, leaving the list empty.
        server.stop();
        View home = home();
        RecyclerView recommend = home.findViewById(R.id.recommendRecyclerView);
        assertEquals(0, recommend.getAdapter().getItemCount());
        server = ShopServer.start(port);
        // The pull to refresh must retry the load and fill both lists.
        refresh(home);
        assertEquals(5, recommend.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.robRecyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void locationFixShowsItsNameAndLeadsThePickupSearch() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address place = new Address(Locale.CHINA);
        place.setFeatureName("中心广场");
        // The geocoder shadow answers any lookup with this one place, so the fix's coordinates
        // only need to be valid.
        shadowOf(TencentLocationManager.getInstance(app).getGeocoder()).setFromLocation(Collections.singletonList(place));
        View home = home();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.45);
        shadowOf(gps).simulateLocation(fix);
        settle();
        // The label puts a prefix before the place's feature name, and the same name is stored in
        // preferences.
        assertEquals("送至:中心广场", text(home, R.id.locationAddress));
        assertEquals("中心广场", SpfHelper.getParam(app, "GPS_LOCATION_ADDRESS", ""));

        View stores = open(AdressListActivity.class).getWindow().getDecorView();
        // The store at the fix's place shows a distance of 0m in the pickup list.
        assertEquals("0m", text(row(stores, "中心广场店"), R.id.tv_distance));
    }

    @Test
    public void gpsOffShowsTheLocationNoticeOnce() {
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // An address stored earlier is what the label must show when GPS is off.
        SpfHelper.setParam(app, "GPS_LOCATION_ADDRESS", "阳光花园");
        View home = home();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof LocationDialog && notice.isShowing());
        // Refreshing while the notice is up must not open a second one.
        refresh(home);
        click(notice.findViewById(R.id.cancelBtn));
        // One second passes so the label update posted after cancelling has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("送至:阳光花园", text(home, R.id.locationAddress));
        refresh(home);
        // After the cancel and another refresh, only the first notice was ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void J05_searchUsesTheHintAsKeyword() {
        View home = home();
        String hint = ((TextView) home.findViewById(R.id.searchBtn)).getHint().toString();
        // The hint is one of these keywords; the assertion message prints it.
        assertTrue(hint, Arrays.asList("红富士苹果", "土鸡蛋", "东北大米").contains(hint));
        click(home.findViewById(R.id.searchBtn));
        Intent intent = started(main);
        assertEquals(KindSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(hint, intent.getStringExtra("keyWord"));
    }

    @Test
    public void J06_messages() {
        click(home().findViewById(R.id.msgBtn));
        assertEquals(MessageActivity.class.getName(), next());
    }

    @Test
    public void J07_moreFlashSalesCarryTheTimeSlots() {
        click(home().findViewById(R.id.moreBtn));
        Intent intent = started(main);
        assertEquals(InTimeActivity.class.getName(), intent.getComponent().getClassName());
        // The flash-sale time slots travel as a serializable list of 3.
        assertEquals(3, ((List<?>) intent.getSerializableExtra("inTimeDataList")).size());
    }

    @Test
    public void J08_activityPagesFromImagesZonesAndBanner() {
        View home = home();
        // Each of the three activity images carries its own id.
        assertEquals("1", activityId(home.findViewById(R.id.activeHotImg)));
        assertEquals("2", activityId(home.findViewById(R.id.activeCheapImg)));
        assertEquals("3", activityId(home.findViewById(R.id.activeOneBuyImg)));
        RecyclerView zones = home.findViewById(R.id.actionRecyclerView);
        // Laying out the zone list creates its rows. The second row's image opens activity 2, and
        // the first banner page opens activity 1.
        lay(zones);
        assertEquals("2", activityId(zones.getChildAt(1).findViewById(R.id.activeBannerImg)));
        assertEquals("1", activityId(bannerPage(home, 0)));
    }

    @Test
    public void J09_pictureBannerOpensItsPages() {
        click(bannerPage(home(), 1));
        Intent intent = started(main);
        assertEquals(ImagePagerActivity.class.getName(), intent.getComponent().getClassName());
        // The second banner page is a picture banner, opening the pager with its 2 image URLs.
        assertEquals(2, intent.getStringArrayListExtra("imageUrls").size());
    }

    @Test
    public void J10_categoryCellsOpenTheCategoryTabAndTheLastOneNeedsLogin() {
        View kinds = home().findViewById(R.id.kindRecycleView);
        click(row(kinds, "幸福豆"));
        // The last cell needs a login, so a guest is sent to LoginActivity; after login the same
        // cell opens MyHappyBeanActivity.
        assertEquals(LoginActivity.class.getName(), next());
        login();
        click(row(kinds, "幸福豆"));
        assertEquals(MyHappyBeanActivity.class.getName(), next());
        click(row(kinds, "时令水果"));
        // An ordinary category cell switches tabs instead of starting an activity.
        assertTrue(tab(1).isVisible() && tab(0).isHidden());
    }

    @Test
    public void J11_productCardsOpenTheProduct() {
        View home = home();
        click(row(home.findViewById(R.id.recommendRecyclerView), "土豆"));
        // Recommended and flash-sale cards both pass the product's id as shopId.
        assertEquals(3, started(main).getIntExtra("shopId", 0));
        click(row(home.findViewById(R.id.robRecyclerview), "进口香蕉"));
        Intent intent = started(main);
        assertEquals(ShopDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, intent.getIntExtra("shopId", 0));
    }

    @Test
    public void J12_quickAddFillsTheCart() {
        login();
        click(row(home().findViewById(R.id.recommendRecyclerView), "土豆").findViewById(R.id.buyCarImg));
        assertEquals("添加购物车成功", toast());
        // After the add, the cart tab's label shows the count.
        assertEquals("购物车(4)", text(main, R.id.rb_shop_car));
    }

    @Test
    public void flashSaleGoodsAreChargedTheFlashSalePrice() {
        login();
        click(row(home().findViewById(R.id.robRecyclerview), "进口香蕉").findViewById(R.id.buyCarImg));
        click(main.findViewById(R.id.rb_shop_car));
        // In the cart, the flash-sale product's SKU price is the flash-sale price.
        assertEquals("¥5.50", text(row(tab(2).getView().findViewById(R.id.ll_content), "进口香蕉"), R.id.tv_sku_price));
    }

    /** A card list drops a second cart tap within a second of real time: each gate is tried on its own list. */
    @Test
    public void guestsQuickAddingOnHomeOrCategoryGoToLogin() {
        View home = home();
        click(row(home.findViewById(R.id.recommendRecyclerView), "土豆").findViewById(R.id.buyCarImg));
        assertEquals(LoginActivity.class.getName(), next());
        click(row(home.findViewById(R.id.robRecyclerview), "进口香蕉").findViewById(R.id.buyCarImg));
        assertEquals(LoginActivity.class.getName(), next());
        click(row(tab(1).getView().findViewById(R.id.subKindRecycler), "菠菜").findViewById(R.id.buyCarImg));
        assertEquals(LoginActivity.class.getName(), next());
        // No add happened, so the cart label has no count.
        assertEquals("购物车", text(main, R.id.rb_shop_car));
    }
}
