/*
 * Logs the seed user in, opens MainActivity on its user-centre tab, and checks what that tab shows
 * and where each of its controls leads. Most tests go through opens, which taps every given view
 * of one user-centre view and asserts after each tap that the last started activity is the
 * expected screen. The order and dial tests read the started Intent instead, to check its extras,
 * action and data. One test stops MainActivity, logs a second account in through the API, posts
 * event 11, and checks that the view kept from before the stop shows the new nickname after
 * restart.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.elnetia.youcai.activity.BalanceDetailsActivity;
import com.elnetia.youcai.activity.BalanceRechargeActivity;
import com.elnetia.youcai.activity.BrowseHistoryActivity;
import com.elnetia.youcai.activity.ConsumerDetailsActivity;
import com.elnetia.youcai.activity.CouponActivity;
import com.elnetia.youcai.activity.FeedBackActivity;
import com.elnetia.youcai.activity.MyHappyBeanActivity;
import com.elnetia.youcai.activity.NewTakeCodeActivity;
import com.elnetia.youcai.activity.OrderCenterActivity;
import com.elnetia.youcai.activity.UserInfoActivity;
import com.elnetia.youcai.activity.UserSettingActivity;
import com.elnetia.youcai.activity.VipEquityActivity;
import com.elnetia.youcai.activity.home.MessageActivity;
import com.elnetia.youcai.entity.LoginInfoResponse;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.wman.sheep.common.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Call;
import okhttp3.Response;

/** J29-J42: the user centre ("我的") of seed user 1, who is not a member. */
public class TabOrderFragmentTest extends TabTest {

    private View mine() {
        // login runs before show, so the MainActivity that show opens already finds the user
        // logged in.
        login();
        return show(3);
    }

    /** Taps each view and checks that it opens the screen. */
    private void opens(Class<?> screen, int... ids) {
        // Every id is tapped on this one view, so a later tap sees whatever state the earlier taps
        // left behind.
        View mine = mine();
        for (int id : ids) {
            click(mine.findViewById(id));
            assertEquals(screen.getName(), next());
        }
    }

    @Test
    public void userCentreShowsTheAccountOfANonMember() {
        View mine = mine();
        // These values come from the seed user's data. The VIP badge is hidden and the plain
        // membership text is shown because the account is not a member, which UserCacheUtil.isPlus
        // confirms.
        assertEquals("88.00", text(mine, R.id.tv_balance));
        assertEquals("2", text(mine, R.id.tv_total_order_count));
        assertEquals("小菜", text(mine, R.id.tv_nick_name1));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_nick_name1).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.iv_vip).getVisibility());
        assertEquals("有菜会员    享三大专属权益", text(mine, R.id.vipContent));
        assertFalse(UserCacheUtil.isPlus());
    }

    @Test
    public void userCentreShowsWhoLoggedInWhileMainWasStopped() {
        // The user-centre view is captured while visible, and that same object is read after
        // restart. The test therefore needs the fragment to update its existing views, not build
        // new ones.
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main.findViewById(R.id.rb_mine));
        View mine = tab(3).getView();
        // pause().stop() puts MainActivity in the background before the other account logs in.
        controller.pause().stop();
        AppContext.getApi().loginForApp("13900139000", PASSWORD, new JsonCallback<LoginInfoResponse>(LoginInfoResponse.class) {
            @Override
            public void onSuccess(LoginInfoResponse response, Call call, Response r) {
                // The callback caches the new account and posts BaseEvent 11. The first settle
                // lets the request and this callback finish while the activity is still stopped.
                UserCacheUtil.setUserInfo(response.getData());
                EventBus.getDefault().post(new BaseEvent<>(11));
            }
        });
        settle();
        // restart().resume() brings the activity back, and the second settle runs whatever the
        // resume posted before the nickname is read.
        controller.restart().resume();
        settle();
        assertEquals("阿强", text(mine, R.id.tv_nick_name1));
    }

    @Test
    public void J29_editProfile() {
        opens(UserInfoActivity.class, R.id.iv_head_portrait, R.id.tv_nick_name);
    }

    @Test
    public void J30_messages() {
        opens(MessageActivity.class, R.id.iv_message);
    }

    @Test
    public void J31_browseHistory() {
        opens(BrowseHistoryActivity.class, R.id.ll_history);
    }

    @Test
    public void J32_settings() {
        opens(UserSettingActivity.class, R.id.iv_setting);
    }

    @Test
    public void J33_pickupCodes() {
        opens(NewTakeCodeActivity.class, R.id.ll_take_code);
    }

    @Test
    public void J34_pointsAndSignIn() {
        // Three different entry points, including the sign-in control, all lead to the same points
        // screen.
        opens(MyHappyBeanActivity.class, R.id.ll_bean, R.id.ll_happy_bean, R.id.signin);
    }

    @Test
    public void J35_recharge() {
        opens(BalanceRechargeActivity.class, R.id.ll_charge);
    }

    @Test
    public void J36_coupons() {
        opens(CouponActivity.class, R.id.ll_red_bag);
    }

    @Test
    public void J37_balanceDetails() {
        opens(BalanceDetailsActivity.class, R.id.ll_balance);
    }

    @Test
    public void J38_spendingDetails() {
        opens(ConsumerDetailsActivity.class, R.id.ll_total_cost);
    }

    @Test
    public void J39_membership() {
        opens(VipEquityActivity.class, R.id.iv_open_vip, R.id.ll_vip);
    }

    @Test
    public void J40_customerCentre() {
        opens(FeedBackActivity.class, R.id.ll_feed_back);
    }

    @Test
    public void J41_ordersAllAndByState() {
        View mine = mine();
        // Each id's position in this array is the value expected in the current extra, from 0 for
        // tv_all_order to 5 for ll_tuikuan.
        int[] ids = {R.id.tv_all_order, R.id.no_pay, R.id.ll_send, R.id.ll_get, R.id.ll_pingjia, R.id.ll_tuikuan};
        for (int current = 0; current < ids.length; current++) {
            click(mine.findViewById(ids[current]));
            // started returns the Intent MainActivity launched, so the target class and the extra
            // are read from it directly.
            Intent intent = started(main);
            assertEquals(OrderCenterActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(current, intent.getIntExtra("current", 0));
        }
    }

    @Test
    public void J42_callCustomerService() {
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; it does not
        // place the call itself.
        click(mine().findViewById(R.id.ll_contact_us));
        Intent intent = started(main);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:000-00000000", intent.getDataString());
    }
}
