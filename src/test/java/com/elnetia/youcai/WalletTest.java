/*
 * Exercises the wallet screens under Robolectric: balance recharge and history, points sign-in,
 * ranking and history, coupons, and buying a membership. Each screen is reached from the mine tab
 * of MainActivity or opened directly. The helpers build state before a screen opens: mine and
 * fromMine tap an entry and follow its intent, while recharge and becomeMember create orders
 * through the app's API and mark them paid on the test server. payInWeChat completes an order a
 * screen has just placed. Lists are laid out with lay before their rows are counted, and texts
 * flattens visible text so whole rows compare as one string.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.activity.BalanceDetailsActivity;
import com.elnetia.youcai.activity.BalanceRechargeActivity;
import com.elnetia.youcai.activity.ConsumerDetailsActivity;
import com.elnetia.youcai.activity.CouponActivity;
import com.elnetia.youcai.activity.HappBeanDetailActivity;
import com.elnetia.youcai.activity.HappyBeanRankListActivity;
import com.elnetia.youcai.activity.MyHappyBeanActivity;
import com.elnetia.youcai.activity.RuleActivity;
import com.elnetia.youcai.activity.VipEquityActivity;
import com.elnetia.youcai.activity.VipOpenActivity;
import com.elnetia.youcai.entity.ConfirmOrderResponse;
import com.elnetia.youcai.entity.CouponListInfo;
import com.elnetia.youcai.entity.RequestCreateOrderBean;
import com.elnetia.youcai.entity.WxOrderResponse;
import com.elnetia.youcai.fragment.NotUseCouponFragment;
import com.elnetia.youcai.fragment.PastCouponFragment;
import com.elnetia.youcai.fragment.UseCouponFragment;
import com.google.gson.JsonArray;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.elnetia.youcai.utils.callback.StringCallback;
import com.wman.sheep.common.base.BaseEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/** Wallet, points, coupons and membership (jobs J145–J163), reached from the mine tab. */
public class WalletTest extends ShopTest {
    /**
     * Set only by mine(), so homeShown() works only after a mine or fromMine call earlier in the
     * same test.
     */
    private MainActivity mMain;

    /** Logs in, opens the mine tab and taps the view; returns the Intent it starts. */
    private Intent mine(Class<?> cls, int id) {
        login();
        // The mine tab is clicked and then settled, so its data has loaded before the entry view
        // is clicked.
        mMain = open(MainActivity.class);
        mMain.findViewById(R.id.rb_mine).performClick();
        settle();
        mMain.findViewById(id).performClick();
        Intent intent = started(mMain);
        // Fails at once if the entry opened a different screen than expected, before any
        // screen-specific check runs.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T fromMine(Class<T> cls, int id) {
        // The activity is opened with the exact intent the mine tab produced, so any extras it set
        // reach the screen.
        return open(cls, mine(cls, id));
    }

    private boolean homeShown() {
        // Tab 0 of the main activity is the home page; it is visible again when a screen sends the
        // user back to home.
        return tab(mMain, 0).isVisible();
    }

    private static Fragment page(FragmentActivity a, Class<?> cls) {
        // Returns the first attached fragment of the given class, or null if the pager has not
        // created it yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static <V extends View> V lay(V v) {
        // 1080 × 6000 px is tall enough for every row in these tests to be laid out, so
        // getChildCount equals the number of rows shown.
        return layout(v, 1080, 6000);
    }

    private static RecyclerView list(Activity a, int id) {
        return lay((RecyclerView) a.findViewById(id));
    }

    /** The shown texts under a view, joined by '|'. */
    private static String texts(View v) {
        // Views that are not VISIBLE add nothing, and neither do their children.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        } else if (v instanceof TextView) {
            // Empty TextViews are skipped. EditTexts and Buttons are TextViews too, so they are
            // read here and not searched further.
            return ((TextView) v).length() == 0 ? "" : ((TextView) v).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        // The loop condition also checks the type, so a plain view that is neither text nor group
        // returns "". For example, a cell with two labels "100" and "送15元券" yields "100|送15元券|".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static String month(int back) {
        // Calendar.add carries across years: back = 1 in January gives December of the previous
        // year. Locale.US keeps the digits ASCII, for example 2024-01 → 2023-12.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -back);
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(c.getTime());
    }

    /** Taps tv_date and picks the month `back` months before this one in the year/month picker. */
    private void pickMonth(Activity a, int back) {
        tap(a, R.id.tv_date);
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) d.findViewById(android.R.id.content);
        // The dialog content's first child holds the button bar at index 0 and the wheels at index
        // 1; the wheels are year, then month.
        ViewGroup bar = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -back);
        ((NumberPicker) wheels.getChildAt(0)).setValue(c.get(Calendar.YEAR));
        ((NumberPicker) wheels.getChildAt(1)).setValue(c.get(Calendar.MONTH) + 1);
        // The bar's third child confirms the choice, and settle() waits for the reload of that
        // month.
        bar.getChildAt(2).performClick();
        settle();
    }

    /** Pulls the list of the screen's fragment up past its end, which loads the next page. */
    private void pullUp(Activity a) {
        View refresh = lay(a.findViewById(R.id.refreshLayout));
        // All four events share one timestamp t as both down time and event time.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // A drag at x = 500 from y 3000 up to 1000 (2000 px upward), ending with ACTION_UP at the
        // last point, pulls the list past its end.
        int[] ys = {3000, 2500, 1000, 1000};
        for (int i = 0; i < 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 500, ys[i], 0));
        }
        settle();
    }

    /** Plays WeChat: the payment is made (server.markPaid), then WeChat answers the app's pay request (code 20). */
    private void payInWeChat() {
        // markPaid returns false when no order is waiting, as in J146 after the rejected inputs,
        // so this check also proves the screen placed an order.
        assertTrue(server.markPaid(1));
        // The result code 0 is the success case; the cancel test passes -2 instead.
        weChatPays(0, 20);
    }

    /** A paid recharge of preset rule `key`, made through the backend as the recharge screen makes it. */
    private void recharge(String key, double money) {
        // The reply is discarded through ignored(...); settle() lets the order reach the server
        // before it is marked paid.
        AppContext.getApi().customerRecharge(1, key, money, 0, ignored(WxOrderResponse.class));
        settle();
        assertTrue(server.markPaid(1));
    }

    // ---- balance ----

    @Test
    public void J145_chooseRechargeAmount() {
        BalanceRechargeActivity a = fromMine(BalanceRechargeActivity.class, R.id.ll_charge);
        RecyclerView grid = list(a, R.id.rv);
        // Three preset amounts, each with its bonus label, then the custom-amount cell, read in
        // grid order.
        assertEquals("100|送15元券|200|送30元券|500|送50元券|其他金额|", texts(grid));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_banner).getVisibility());
        // Cell 1 is the 200 preset. The grid is laid out again because selection rebinds the
        // cells.
        grid.getChildAt(1).performClick();
        lay(grid);
        // The selected cell's amount turns white (0xFFFFFFFF), while unselected cells keep green
        // 0xFF00C65D.
        assertEquals(0xFFFFFFFF, ((TextView) grid.getChildAt(1).findViewById(R.id.tv_money)).getCurrentTextColor());
        assertEquals(0xFF00C65D, ((TextView) grid.getChildAt(0).findViewById(R.id.tv_money)).getCurrentTextColor());
        click(a, R.id.btn_bind_phone);
        payInWeChat();
        BalanceDetailsActivity details = open(BalanceDetailsActivity.class);
        // The income line shows the one paid recharge, 200, with one decimal.
        assertEquals("收入: 200.0", text(details, R.id.tv_payin));
    }

    @Test
    public void J146_rechargeCustomAmount() {
        BalanceRechargeActivity a = fromMine(BalanceRechargeActivity.class, R.id.ll_charge);
        RecyclerView grid = list(a, R.id.rv);
        // Cell 3 is the custom-amount cell; selecting it shows its EditText.
        grid.getChildAt(3).performClick();
        lay(grid);
        EditText et = grid.getChildAt(3).findViewById(R.id.et);
        assertEquals(View.VISIBLE, et.getVisibility());
        // 99 is below the minimum of 100.
        et.setText("99");
        click(a, R.id.btn_bind_phone);
        assertEquals("输入的金额不能小于100", toast());
        // "." is not a number and gets the same minimum-amount toast.
        et.setText(".");
        click(a, R.id.btn_bind_phone);
        assertEquals("输入的金额不能小于100", toast());
        // Neither rejected input created an order, so there is nothing to mark paid.
        assertFalse(server.markPaid(1));

        et.setText("150");
        click(a, R.id.btn_bind_phone);
        // Robolectric has no WeChat, so this toast appears, yet the order was still created and
        // payInWeChat can complete it.
        assertEquals("您还未安装微信客户端", toast());
        payInWeChat();
        BalanceDetailsActivity details = open(BalanceDetailsActivity.class);
        RecyclerView rows = list(details, R.id.recyclerView);
        // The flattened rows are given as the failure message; the last row must end with the 150
        // recharge.
        assertTrue(texts(rows), texts(rows).endsWith("|150.0|"));
    }

    @Test
    public void J147_balanceByMonth() {
        // Two paid recharges this month: 100 + 200 = 300, shown as two rows and income 300.0.
        recharge("1", 100);
        recharge("2", 200);
        BalanceDetailsActivity a = fromMine(BalanceDetailsActivity.class, R.id.ll_balance);
        assertEquals(month(0), text(a, R.id.tv_date));
        assertEquals(2, list(a, R.id.recyclerView).getChildCount());
        assertEquals("收入: 300.0", text(a, R.id.tv_payin));
        pickMonth(a, 1);
        assertEquals(month(1), text(a, R.id.tv_date));
        // The previous month has no entries: zero rows, zero income and the empty view shown.
        assertEquals(0, list(a, R.id.recyclerView).getChildCount());
        assertEquals("收入: 0.0", text(a, R.id.tv_payin));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sheep_tv_empty).getVisibility());
    }

    @Test
    public void J148_pageBalanceEntries() {
        // 13 entries: the first page shows 12, and one pull-up loads the 13th.
        for (int i = 0; i < 13; i++) {
            recharge("1", 100);
        }
        BalanceDetailsActivity a = fromMine(BalanceDetailsActivity.class, R.id.ll_balance);
        assertEquals(12, list(a, R.id.recyclerView).getChildCount());
        pullUp(a);
        assertEquals(13, list(a, R.id.recyclerView).getChildCount());
        pullUp(a);
        // A second pull-up past the last page adds nothing and repeats no row.
        assertEquals(13, list(a, R.id.recyclerView).getChildCount());
    }

    @Test
    public void J149_spendingByMonth() {
        ConsumerDetailsActivity a = fromMine(ConsumerDetailsActivity.class, R.id.ll_total_cost);
        assertEquals(month(0), text(a, R.id.tv_date));
        RecyclerView rows = list(a, R.id.recyclerView);
        // The fixture holds two spendings this month, so the total must differ from zero.
        assertEquals(2, rows.getChildCount());
        assertFalse(text(a, R.id.tv_payout).equals("支出: 0.00"));
        pickMonth(a, 1);
        assertEquals(0, list(a, R.id.recyclerView).getChildCount());
        // Spending is shown with two decimals, unlike the one decimal of the balance and points
        // totals.
        assertEquals("支出: 0.00", text(a, R.id.tv_payout));
    }

    // ---- points ----

    @Test
    public void J150_dailySignIn() {
        MyHappyBeanActivity a = fromMine(MyHappyBeanActivity.class, R.id.ll_happy_bean);
        // The points total is read before signing in so the gain can be checked; for example 50
        // becomes 60.
        int point = Integer.parseInt(text(a, R.id.tv_point));
        assertEquals("签到领豆", text(a, R.id.tv_sign_in));
        // Seven day cells are shown.
        assertEquals(7, list(a, R.id.rv_sign_in).getChildCount());
        click(a, R.id.tv_sign_in);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("+10 幸福豆", ((TextView) d.findViewById(R.id.tv_happy_bean_get_count)).getText().toString());
        // Confirming the reward dialog updates the total, and the sign-in button turns into a
        // disabled "已签到" label.
        d.findViewById(R.id.tv_ensure).performClick();
        settle();
        assertEquals(String.valueOf(point + 10), text(a, R.id.tv_point));
        assertEquals("已签到", text(a, R.id.tv_sign_in));
        assertFalse(a.findViewById(R.id.tv_sign_in).isEnabled());
    }

    @Test
    public void J151_openRanking() {
        MyHappyBeanActivity a = fromMine(MyHappyBeanActivity.class, R.id.ll_happy_bean);
        tap(a, R.id.tv_rank);
        // next follows the intent a started and opens it as the ranking screen; the first row is
        // compared as rank, name and score.
        assertEquals("1|阿强|520|", texts(list(next(a, HappyBeanRankListActivity.class), R.id.recyclerView).getChildAt(0)));
    }

    @Test
    public void J152_openRules() {
        MyHappyBeanActivity a = fromMine(MyHappyBeanActivity.class, R.id.ll_happy_bean);
        tap(a, R.id.tv_rule);
        // The rules text is read from the whole window, so the title and first rule appear joined
        // by '|'.
        assertTrue(texts(next(a, RuleActivity.class).getWindow().getDecorView()).contains("幸福豆规则说明|1. 每日签到可获得幸福豆。"));
    }

    @Test
    public void J153_openPointsHistory() {
        MyHappyBeanActivity a = fromMine(MyHappyBeanActivity.class, R.id.ll_happy_bean);
        tap(a, R.id.tv_detail);
        assertEquals(2, list(next(a, HappBeanDetailActivity.class), R.id.recyclerView).getChildCount());
    }

    @Test
    public void J154_waysToEarn() {
        MyHappyBeanActivity a = fromMine(MyHappyBeanActivity.class, R.id.ll_happy_bean);
        RecyclerView ways = list(a, R.id.rv_link);
        // Three ways to earn points. Index 2 only shows a toast, and index 1 opens the membership
        // screen and closes this one.
        assertEquals(3, ways.getChildCount());
        ways.getChildAt(2).performClick();
        assertEquals("邀请好友", toast());
        ways.getChildAt(1).performClick();
        assertTrue(a.isFinishing());
        next(a, VipEquityActivity.class);

        // Opened directly, so home is not showing yet; mMain is still the main activity from the
        // fromMine call above.
        a = open(MyHappyBeanActivity.class);
        assertFalse(homeShown());
        // Way 0 closes this screen and switches the main activity to the home tab.
        list(a, R.id.rv_link).getChildAt(0).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertTrue(homeShown());

        // The edited reply drops the Link of way 1, so tapping it must leave the screen open
        // instead of navigating.
        answer("/api/Customer/GetSignInModelList", body -> body.getAsJsonObject("Data").getAsJsonArray("ObtainPointList")
                .get(1).getAsJsonObject().remove("Link"));
        a = open(MyHappyBeanActivity.class);
        list(a, R.id.rv_link).getChildAt(1).performClick();
        assertFalse(a.isFinishing());
    }

    @Test
    public void J155_pointsByMonth() {
        login();
        HappBeanDetailActivity a = open(HappBeanDetailActivity.class);
        RecyclerView rows = list(a, R.id.recyclerView);
        // The rows are given as the failure message; the first row must be a shopping-order entry.
        assertTrue(texts(rows), texts(rows).startsWith("购物订单|"));
        assertEquals(2, rows.getChildCount());
        // This month has points income but no points spending, so payout is 0.0.
        assertEquals("支出: 0.0", text(a, R.id.tv_payout));
        pickMonth(a, 1);
        assertEquals(month(1), text(a, R.id.tv_date));
        assertEquals(0, list(a, R.id.recyclerView).getChildCount());
        assertEquals("收入: 0.0", text(a, R.id.tv_payin));
    }

    @Test
    public void J156_switchRanking() {
        login();
        HappyBeanRankListActivity a = open(HappyBeanRankListActivity.class);
        // The default list shows three rows. The week view has one entry, the area view two and
        // the total view three, compared as rank and name pairs.
        assertEquals(3, list(a, R.id.recyclerView).getChildCount());
        click(a, R.id.tv_week);
        assertEquals("1|小菜|", names(list(a, R.id.recyclerView)));
        click(a, R.id.tv_area);
        assertEquals("1|阿强|2|小菜|", names(list(a, R.id.recyclerView)));
        click(a, R.id.tv_total);
        assertEquals("1|阿强|2|小菜|3|菜菜子|", names(list(a, R.id.recyclerView)));
    }

    /**
     * Reads tv_rank and tv_nmae from each laid-out row, appending '|' after each value.
     */
    private static String names(RecyclerView rows) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            s.append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_rank)).getText()).append('|')
                    .append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_nmae)).getText()).append('|');
        }
        return s.toString();
    }

    // ---- coupons ----

    /** Orders 8 x sku 201 with the customer's oldest unused coupon, as checkout sends it. */
    private void orderWithOldestCoupon() {
        // The order is built inside the coupon-list callback, because it needs a coupon id from
        // that reply.
        AppContext.getApi().getCouponList(1, new JsonCallback<CouponListInfo>(CouponListInfo.class) {
            @Override
            public void onSuccess(CouponListInfo c, Call call, Response r) {
                ConfirmOrderResponse.DataBean.CartPayBean line = new ConfirmOrderResponse.DataBean.CartPayBean();
                line.setSkuUnitId(201);
                line.setShopCartCount(8);
                RequestCreateOrderBean o = new RequestCreateOrderBean();
                o.setRdSession(1);
                o.setCompanyId(1);
                o.setRoomId(11);
                o.setReciveName("张小菜");
                o.setReviceMobile(PHONE);
                o.setCartPay(Collections.singletonList(line));
                // Takes the last unused coupon in the reply, so at least one unused coupon must
                // exist or get(-1) throws.
                o.setCCouponCustomerId(c.getData().getUnUsedCoupon().get(c.getData().getUnUsedCoupon().size() - 1).getCouponCustomerId());
                // The create-order reply is not checked; only the server-side effect on the coupon
                // lists matters.
                AppContext.getApi().createOrder(o, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }
                });
            }
        });
        settle();
    }

    @Test
    public void J157_switchCouponTab() {
        login();
        // The recharge and the order fill the unused and used tabs before the coupon screen opens.
        recharge("2", 200);
        orderWithOldestCoupon();
        CouponActivity a = fromMine(CouponActivity.class, R.id.ll_red_bag);
        View unused = page(a, NotUseCouponFragment.class).getView();
        // Unused coupons are read with lay, so two rows exist; the first is a recharge bonus
        // coupon.
        assertTrue(texts(lay(unused)).startsWith("15|充值赠券|充值赠券|满60元可用|有效期至"));
        assertEquals(2, ((RecyclerView) unused.findViewById(R.id.recyclerView)).getChildCount());
        find(a, "已使用").performClick();
        settle();
        View used = lay(page(a, UseCouponFragment.class).getView());
        // The used tab starts with the coupon the order consumed.
        assertTrue(texts(used).startsWith("5|新人专享券|新人专享券|满20元可用|有效期至"));
        find(a, "已过期").performClick();
        settle();
        // The expired tab shows only its empty-state text.
        assertEquals("暂无数据|", texts(lay(page(a, PastCouponFragment.class).getView())));
    }

    @Test
    public void J158_useUnusedCoupon() {
        CouponActivity a = fromMine(CouponActivity.class, R.id.ll_red_bag);
        RecyclerView rows = lay(page(a, NotUseCouponFragment.class).getView()).findViewById(R.id.recyclerView);
        // Using an unused coupon closes the screen and switches main to the home tab.
        rows.getChildAt(0).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertTrue(homeShown());
    }

    @Test
    public void aFullPageOfUnusedCouponsIsNotLoadedAgain() {
        answer("/api/CouponControllers/GetCouponCustomer", body -> {
            // Pads the unused list to 10 with deep copies of its first coupon, so the reply fills
            // exactly one page. The list must not be empty for get(0).
            JsonArray unused = body.getAsJsonObject("Data").getAsJsonArray("unUsedCoupon");
            while (unused.size() < 10) {
                unused.add(unused.get(0).deepCopy());
            }
        });
        CouponActivity a = fromMine(CouponActivity.class, R.id.ll_red_bag);
        pullUp(a);
        RecyclerView rows = page(a, NotUseCouponFragment.class).getView().findViewById(R.id.recyclerView);
        // A full first page must not trigger a repeat load on pull-up, so the adapter still holds
        // 10 items, not 20.
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    private static View find(Activity a, String text) {
        // find(View, String) searches the window's whole view tree for the view showing that text.
        return find(a.getWindow().getDecorView(), text);
    }

    // ---- membership ----

    private void becomeMember() {
        // Creates a membership order through the API and marks it paid, so the screens reload as a
        // member.
        AppContext.getApi().createMembershipDetails(1, 1, 1, ignored(WxOrderResponse.class));
        settle();
        assertTrue(server.markPaid(1));
    }

    private static String day(int offset) {
        // Adds offset whole days of 86,400,000 ms to now; day(30) is the date 30 days ahead in
        // yyyy-MM-dd.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L * offset));
    }

    @Test
    public void J159_openMembership() {
        VipEquityActivity a = fromMine(VipEquityActivity.class, R.id.ll_vip);
        // A non-member sees the open button, the monthly price, three benefit rows and two member
        // coupons.
        assertEquals("立即开通", text(a, R.id.tv_open));
        assertEquals("月卡只需15.00元", text(a, R.id.tv_price));
        assertEquals(3, list(a, R.id.rv_desc).getChildCount());
        assertEquals(2, list(a, R.id.rv).getChildCount());
        tap(a, R.id.open_vip);
        VipOpenActivity open = next(a, VipOpenActivity.class);
        assertEquals("当前未开通有菜会员", text(open, R.id.tv_status));
        // The open screen shows the non-member status and the current balance of 88.0 for balance
        // payment.
        assertEquals("余额支付（¥88.0)", text(open, R.id.tv_balance));
    }

    @Test
    public void J160_claimMemberCoupon() {
        VipEquityActivity a = fromMine(VipEquityActivity.class, R.id.ll_vip);
        list(a, R.id.rv).getChildAt(0).performClick();
        // Claiming a member coupon is refused until membership is bought.
        assertEquals("成为会员才能领取", toast());

        becomeMember();
        a = open(VipEquityActivity.class);
        assertEquals("立即续费", text(a, R.id.tv_open));
        RecyclerView coupons = list(a, R.id.rv);
        // After joining, the button reads renew and the first coupon can be claimed.
        assertEquals("立即领取", text(coupons.getChildAt(0), R.id.tv_use_right_now));
        coupons.getChildAt(0).performClick();
        settle();
        // The list is laid out again because claiming rebinds the row, which then offers to use
        // the coupon; row 1 is unchanged.
        assertEquals("去使用", text(lay(coupons).getChildAt(0), R.id.tv_use_right_now));
        assertEquals("立即领取", text(coupons.getChildAt(1), R.id.tv_use_right_now));
        // Tapping a claimed coupon closes the screen and goes home, and the coupon then heads the
        // unused list.
        coupons.getChildAt(0).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertTrue(homeShown());
        CouponActivity mine = open(CouponActivity.class);
        assertTrue(texts(lay(page(mine, NotUseCouponFragment.class).getView())).startsWith("10|会员专享券|"));
    }

    @Test
    public void J161_choosePlan() {
        VipEquityActivity e = fromMine(VipEquityActivity.class, R.id.ll_vip);
        tap(e, R.id.tv_open);
        VipOpenActivity a = next(e, VipOpenActivity.class);
        RecyclerView plans = list(a, R.id.rv);
        // The first plan row shows name, promotion, term, sale price and original price in that
        // order.
        assertEquals("月卡会员|限时立减5元|30天会员权益|¥15.0|¥20.0|", texts(plans.getChildAt(0)));
        assertEquals(3, plans.getChildCount());
        // Selecting plan 2 moves the check mark iv1 from row 0 to row 2.
        plans.getChildAt(2).performClick();
        lay(plans);
        assertEquals(View.GONE, plans.getChildAt(0).findViewById(R.id.iv1).getVisibility());
        assertEquals(View.VISIBLE, plans.getChildAt(2).findViewById(R.id.iv1).getVisibility());
        click(a, R.id.btn_pay);
        payInWeChat();
        // Plan 2 is paid through WeChat, and the expiry date then starts 365 days ahead.
        assertTrue(text(open(VipEquityActivity.class), R.id.tv_time).startsWith(day(365)));
    }

    @Test
    public void J162_choosePaymentMethod() {
        VipEquityActivity e = fromMine(VipEquityActivity.class, R.id.ll_vip);
        tap(e, R.id.open_vip);
        VipOpenActivity a = next(e, VipOpenActivity.class);
        // Switching to balance pay and back to WeChat still places a WeChat order, which the
        // server then has pending.
        tap(a, R.id.app_pay);
        tap(a, R.id.wechat_pay);
        click(a, R.id.btn_pay);
        assertEquals("您还未安装微信客户端", toast());
        assertTrue(server.markPaid(1));
    }

    @Test
    public void J163_payForMembership() {
        // A controller keeps the membership screen alive, so pause and resume can show its refresh
        // after the purchase.
        ActivityController<VipEquityActivity> equity = Robolectric.buildActivity(VipEquityActivity.class,
                mine(VipEquityActivity.class, R.id.ll_vip)).setup();
        settle();
        tap(equity.get(), R.id.open_vip);
        VipOpenActivity a = next(equity.get(), VipOpenActivity.class);
        tap(a, R.id.app_pay);
        click(a, R.id.btn_pay);
        assertEquals("开通成功", toast());
        assertTrue(a.isFinishing());
        equity.pause().resume();
        // Runs main-looper work delayed by up to 300 ms before settle() flushes the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        assertEquals("立即续费", text(equity.get(), R.id.tv_open));
        // The default plan is the monthly one, so expiry is 30 days ahead.
        assertTrue(text(equity.get(), R.id.tv_time).startsWith(day(30)));
        tap(equity.get(), R.id.open_vip);
        // Balance payment took the 15.00 monthly price from 88.0, leaving 73.0.
        assertEquals("余额支付（¥73.0)", text(next(equity.get(), VipOpenActivity.class), R.id.tv_balance));
    }

    // ---- rules and error paths ----

    @Test
    public void signInRefusedByServerShowsItsMessage() {
        MyHappyBeanActivity a = fromMine(MyHappyBeanActivity.class, R.id.ll_happy_bean);
        // Signs in through the API first, so the screen's own sign-in is refused by the server.
        AppContext.getApi().addCustomerPointHistoryByQd(1, "0", ignored(BaseEntity.class));
        settle();
        click(a, R.id.tv_sign_in);
        assertEquals("今日已签到", toast());
        // A refused sign-in shows the server's message and opens no reward dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void balancePaymentWithoutMoneyAsksToRecharge() {
        // This account has no balance, so balance payment is refused before any order is placed.
        loginAs("13900139000");
        VipEquityActivity e = open(VipEquityActivity.class);
        tap(e, R.id.open_vip);
        VipOpenActivity a = next(e, VipOpenActivity.class);
        tap(a, R.id.app_pay);
        tap(a, R.id.btn_pay);
        assertEquals("余额不足，请充值", toast());
    }

    @Test
    public void balanceBelowThePlanPriceIsRefusedByTheServer() {
        VipEquityActivity e = fromMine(VipEquityActivity.class, R.id.ll_vip);
        tap(e, R.id.open_vip);
        VipOpenActivity a = next(e, VipOpenActivity.class);
        // Plan 2 costs more than the 88.0 balance, so the server refuses balance payment.
        list(a, R.id.rv).getChildAt(2).performClick();
        tap(a, R.id.app_pay);
        click(a, R.id.btn_pay);
        assertEquals("账户余额不足", toast());
        assertFalse(a.isFinishing());
        // The refusal leaves no order to mark paid, and membership stays unopened.
        assertFalse(server.markPaid(1));
        assertEquals("立即开通", text(open(VipEquityActivity.class), R.id.tv_open));
    }

    @Test
    public void cancelledPaymentLeavesMembershipClosed() {
        VipEquityActivity e = fromMine(VipEquityActivity.class, R.id.ll_vip);
        tap(e, R.id.open_vip);
        VipOpenActivity a = next(e, VipOpenActivity.class);
        click(a, R.id.btn_pay);
        // Result code -2 is the cancelled case: a toast is shown, the screen stays, and no
        // membership is opened.
        weChatPays(-2, 20);
        assertEquals("支付已取消", toast());
        assertFalse(a.isFinishing());
        assertEquals("立即开通", text(open(VipEquityActivity.class), R.id.tv_open));
    }
}
