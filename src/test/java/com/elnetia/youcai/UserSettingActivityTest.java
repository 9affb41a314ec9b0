/*
 * Drives the user settings screen and the feedback screen under Robolectric and checks their
 * views, the intents they start, their toasts and the cached user. Each test logs in first,
 * through settings() or login(), except the one that checks the server's refusal. Every tap is
 * followed by started(s), which reads the intent that tap launched. Screens reached that way are
 * opened with open(...) on that same intent. Actions answered by a request are flushed with
 * settle() before their toast is read. EventBus registration wraps only the logout tap whose
 * posted event is under test.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnetia.youcai.activity.AdressListActivity;
import com.elnetia.youcai.activity.FeedBackActivity;
import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.SafeSettingActivity;
import com.elnetia.youcai.activity.UserInfoActivity;
import com.elnetia.youcai.activity.UserSettingActivity;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.wman.sheep.common.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** J123-J128 (the settings hub) and J144 (feedback). */
public class UserSettingActivityTest extends ShopTest {

    /**
     * The login has to happen before the activity is opened, because the tests read the name and
     * phone rows as soon as the screen appears.
     */
    private UserSettingActivity settings() {
        login();
        return open(UserSettingActivity.class);
    }

    @Test
    public void J123_J124_J125_rowsOpenProfileAddressesAndSecurity() {
        UserSettingActivity s = settings();
        // The name and phone come from the fixture account that login() stores.
        assertEquals("小菜", text(s, R.id.tv_name));
        assertEquals(PHONE, text(s, R.id.tv_phone));
        // Tap and started(s) alternate, so each started(s) reads only the intent from the tap just
        // before it.
        tap(s, R.id.login_type);
        assertEquals(UserInfoActivity.class.getName(), started(s).getComponent().getClassName());
        tap(s, R.id.rl_pay);
        assertEquals(SafeSettingActivity.class.getName(), started(s).getComponent().getClassName());
        tap(s, R.id.tv_adress);
        Intent addresses = started(s);
        // The address row passes no extras, so the list below opens the same way a plain browse
        // opens it.
        assertNull(addresses.getExtras());
        AdressListActivity list = open(AdressListActivity.class, addresses);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // measure(0, 0) passes MeasureSpec UNSPECIFIED, and the explicit layout gives the list
        // 3000 px of height; without both steps the RecyclerView creates no rows and the count
        // label may not be bound yet.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 3000);
        // The pattern accepts only a positive count with no leading zero: 3 or 12 pass, while 0 or
        // 03 fail.
        assertTrue(text(list, R.id.tv_count).matches("附近[1-9]\\d*个自提点"));
        // Right after opening, before any row is picked, the room label is expected to be blank.
        assertEquals("", text(list, R.id.tv_room_name));
    }

    @Test
    public void J126_clearImageCache() throws Exception {
        // Glide is torn down so that the instance the screen builds starts fresh and measures the
        // cache file written below.
        Glide.tearDown();
        // image_manager_disk_cache is Glide's default internal disk cache directory, so the
        // settings screen counts this file as cached images.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        // 300 × 1024 = 307200 bytes, and 307200 / 1048576 ≈ 0.293 MB, which is shown with two
        // decimals as 0.29M.
        Files.write(new File(dir, "a.0").toPath(), new byte[300 * 1024]);
        UserSettingActivity s = settings();
        assertEquals("0.29M", text(s, R.id.tv_cashnum));
        tap(s, R.id.rl_clear);
        assertEquals("已清除缓存0.29M", toast());
        assertEquals("0M", text(s, R.id.tv_cashnum));
        // The file may still exist when the tap returns, so this loop polls every 10 ms for up to
        // 200 rounds (about 2 s) before the final check.
        for (int i = 0; i < 200 && new File(dir, "a.0").exists(); i++) {
            Thread.sleep(10);
        }
        assertFalse(new File(dir, "a.0").exists());
    }

    @Test
    public void J127_rateOpensStoreListing() {
        UserSettingActivity s = settings();
        tap(s, R.id.rl_evaluation);
        Intent market = started(s);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The rating row opens the store listing by a market: URI that carries the app's package
        // id.
        assertEquals("market://details?id=com.elnetia.youcai", market.getDataString());
        tap(s, R.id.rl_about);
        // The about row starts no activity and leaves the settings screen open.
        assertNull(started(s));
        assertFalse(s.isFinishing());
    }

    @Test
    public void J128_logoutKeepsPhoneAndOpensLogin() {
        UserSettingActivity s = settings();
        // Registering only around the tap means this test receives just the event that logout
        // posts; mEvent is expected to hold its code, 90.
        EventBus.getDefault().register(this);
        tap(s, R.id.to_out);
        EventBus.getDefault().unregister(this);
        assertEquals(90, mEvent);
        assertFalse(UserCacheUtil.isLogin());
        // Logout clears the login state but keeps the cached bean, so the bound phone survives for
        // the login screen.
        assertEquals(PHONE, UserCacheUtil.getUserInfo().getBindPhone());
        assertEquals(LoginActivity.class.getName(), started(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void event11WhileTheProfileCoversItReloadsNameAndPhone() {
        login();
        // The controller is built directly instead of through open() so the test can drive the
        // lifecycle itself; pause and stop stand for the profile screen covering settings.
        ActivityController<UserSettingActivity> c = Robolectric.buildActivity(UserSettingActivity.class).setup();
        c.pause().stop();
        UserInfoBean user = UserCacheUtil.getUserInfo();
        user.setNickname("大菜");
        user.setBindPhone("13600136000");
        UserCacheUtil.setUserInfo(user);
        // Event 11 arrives while the screen is stopped, after the cached user has changed. The
        // labels checked after restart and resume must show the new nickname and phone.
        EventBus.getDefault().post(new BaseEvent(11));
        c.restart().resume();
        assertEquals("大菜", text(c.get(), R.id.tv_name));
        assertEquals("13600136000", text(c.get(), R.id.tv_phone));
        // Destroying the controller ends the activity's lifecycle inside this test.
        c.destroy();
    }

    @Test
    public void J144_feedbackIsSentAndClosesTheScreen() {
        login();
        FeedBackActivity f = open(FeedBackActivity.class);
        // The submit control is the title bar's right2 text, not a view inside the layout.
        TextView submit = f.getBaseTitleBar().right2;
        ((TextView) f.findViewById(R.id.et_content)).setText("  ");
        // Content made only of spaces counts as empty and is refused with a toast; no request is
        // sent, so no settle() is needed.
        submit.performClick();
        assertEquals("请填写反馈内容...", toast());
        ((TextView) f.findViewById(R.id.et_content)).setText("菜很新鲜");
        submit.performClick();
        // settle() lets the feedback request finish, so the success toast and finish() have
        // happened before the checks.
        settle();
        assertEquals("提交成功，感谢您的反馈", toast());
        assertTrue(f.isFinishing());
    }

    @Test
    public void feedbackRefusedByTheServerKeepsTheText() {
        // No login happens here, so the server refuses the request.
        FeedBackActivity f = open(FeedBackActivity.class);
        ((TextView) f.findViewById(R.id.et_content)).setText("菜很新鲜");
        f.getBaseTitleBar().right2.performClick();
        settle();
        // The screen shows the server's "log in first" message, stays open and keeps the typed
        // text; only the back button closes it.
        assertEquals("请先登录", toast());
        assertFalse(f.isFinishing());
        assertEquals("菜很新鲜", text(f, R.id.et_content));
        tap(f, R.id.btn_left_back);
        assertTrue(f.isFinishing());
    }
}
