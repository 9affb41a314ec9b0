/*
 * Drives the account screens end to end under Robolectric against the test server. Each test opens
 * a real activity, types into its fields and clicks, then checks the toast, the next started
 * activity and what UserCacheUtil reports. Validation is checked in the order the screens apply
 * it, one failing field at a time, before a final successful submit. WeChat is not installed here,
 * so the WeChat tests see the not-installed toast and then feed WXEntryActivity an auth response
 * directly, with the calling screen already paused and stopped.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.PhoneBindActivity;
import com.elnetia.youcai.activity.RebuildPasswordActivity;
import com.elnetia.youcai.activity.RegisterActivity;
import com.elnetia.youcai.activity.UserProtocolActivity;
import com.elnetia.youcai.activity.UserSettingActivity;
import com.elnetia.youcai.activity.VerifyCodeLoginActivity;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Scanner;

/** J108-J122: password, SMS and WeChat login, registration, password reset and phone binding. */
public class AccountTest extends ShopTest {
    /**
     * A number the server does not know, used for registration and phone binding; PHONE is the
     * registered one.
     */
    private static final String NEW_PHONE = "13600136000";

    /**
     * Sets the text directly, which still fires the view's text watchers the way typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void assertStarted(Class<?> cls, Activity a) {
        // Compares class names only, taking the component of the intent that started(a) returns.
        assertEquals(cls.getName(), started(a).getComponent().getClassName());
    }

    /** WeChat hands WXEntryActivity its answer to SendAuth, sent the way the SDK sends it. */
    private WXEntryActivity weChat(int errCode, String code) {
        // The code is what the app exchanges with the server for a login; a refused authorisation
        // comes with a null code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return weChatAnswers(resp, WXEntryActivity.class);
    }

    /** The login screen starts WeChat, which covers (stops) it while the user agrees. */
    private <T extends Activity> T weChatLogin(Class<T> screen, String code) {
        // setup() takes the screen through create, start and resume, so it is showing before the
        // click.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        click(controller.get(), R.id.iv_weixin);
        // The click still runs the WeChat helper, which only shows the not-installed toast here,
        // so the test plays WeChat's part itself.
        assertEquals("您还未安装微信客户端", toast());
        // Pausing and stopping first checks that the screen reacts to the answer even while
        // hidden.
        controller.pause().stop();
        weChat(BaseResp.ErrCode.ERR_OK, code);
        return controller.get();
    }

    /** A new WeChat user is logged in and sent on to bind a phone. */
    private PhoneBindActivity openPhoneBind() {
        LoginActivity login = weChatLogin(LoginActivity.class, "wxcode");
        // A WeChat user without a bound phone is sent to PhoneBindActivity, which is opened from
        // the intent the login screen started.
        return open(PhoneBindActivity.class, started(login));
    }

    private void sendCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_get_verify_code);
        assertEquals("验证码已发送", toast());
        // A sent code starts a 60-second countdown on the same button.
        assertEquals("重新获取60秒", text(a, R.id.tv_get_verify_code));
    }

    @Test
    public void J108_loginWithPasswordUntilLogout() {
        // Checks run account first, then password, then credentials, and a wrong password must
        // leave the user logged out.
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login);
        assertEquals("请输入帐号...", toast());
        type(login, R.id.et_phone, "13900139000");
        click(login, R.id.tv_login);
        assertEquals("请输入密码...", toast());
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        assertEquals("密码错误", toast());
        assertFalse(UserCacheUtil.isLogin());
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        // A successful login moves to MainActivity and closes the login screen; 13900139000 is
        // customer 2.
        assertStarted(MainActivity.class, login);
        assertTrue(login.isFinishing());
        assertEquals(2, UserCacheUtil.getUserId());

        UserSettingActivity setting = open(UserSettingActivity.class);
        click(setting, R.id.to_out);
        // Logging out clears the login but keeps the phone, which the login screen fills back in.
        assertFalse(UserCacheUtil.isLogin());
        assertStarted(LoginActivity.class, setting);
        login = open(LoginActivity.class);
        assertEquals("13900139000", text(login, R.id.et_phone));
        type(login, R.id.et_phone, "13700137000");
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        // Logging in with another account replaces the cached user, here with customer 3.
        assertEquals(3, UserCacheUtil.getUserId());
        assertNoPasswordInUrls();
    }

    @Test
    public void J109_weChatLoginReachesStoppedLoginScreen() {
        // The login screen was stopped when the answer arrived, yet it still finishes and moves on
        // to phone binding, and the cached user has a generated WeChat nickname.
        LoginActivity login = weChatLogin(LoginActivity.class, "wxcode");
        assertTrue(login.isFinishing());
        assertStarted(PhoneBindActivity.class, login);
        assertTrue(UserCacheUtil.isLogin());
        assertTrue(UserCacheUtil.getUserInfo().getNickname().startsWith("微信用户"));
    }

    @Test
    public void J110_registerFromBothLoginScreens() {
        LoginActivity login = open(LoginActivity.class);
        // Both login screens reach registration through the same R.id.btn_right_2 button.
        click(login, R.id.btn_right_2);
        assertStarted(RegisterActivity.class, login);
        VerifyCodeLoginActivity sms = open(VerifyCodeLoginActivity.class);
        click(sms, R.id.btn_right_2);
        assertStarted(RegisterActivity.class, sms);
    }

    @Test
    public void J111_forgotPassword() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        assertStarted(RebuildPasswordActivity.class, login);
    }

    @Test
    public void J112_switchToSmsLogin() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_with_verify_code);
        assertStarted(VerifyCodeLoginActivity.class, login);
        assertTrue(login.isFinishing());
    }

    @Test
    public void J113_getLoginSmsCode() {
        VerifyCodeLoginActivity sms = open(VerifyCodeLoginActivity.class);
        // A 10-digit number fails the format check before any request. An unregistered number is
        // refused, and no code is generated for it.
        type(sms, R.id.et_phone, "1380013800");
        click(sms, R.id.tv_get_verify_code);
        assertEquals("请输入手机号...", toast());
        type(sms, R.id.et_phone, NEW_PHONE);
        click(sms, R.id.tv_get_verify_code);
        assertEquals("该手机号未注册", toast());
        assertNull(server.smsCode(NEW_PHONE));
        sendCode(sms, PHONE);
        // The button stays disabled during the countdown.
        assertFalse(sms.findViewById(R.id.tv_get_verify_code).isClickable());
        // Advancing the main looper by 61 s runs the whole 60 s countdown, after which the button
        // text is reset and it is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", text(sms, R.id.tv_get_verify_code));
        assertTrue(sms.findViewById(R.id.tv_get_verify_code).isClickable());
    }

    @Test
    public void J114_loginWithSmsCode() {
        VerifyCodeLoginActivity sms = open(VerifyCodeLoginActivity.class);
        sendCode(sms, PHONE);
        // A 3-digit code gets the same prompt as an empty one. A wrong 4-digit code is rejected as
        // wrong. Only the issued code logs PHONE in, as customer 1.
        type(sms, R.id.et_verify_code, "123");
        click(sms, R.id.tv_login);
        assertEquals("请输入验证码...", toast());
        type(sms, R.id.et_verify_code, "0000");
        click(sms, R.id.tv_login);
        assertEquals("验证码错误", toast());
        type(sms, R.id.et_verify_code, server.smsCode(PHONE));
        click(sms, R.id.tv_login);
        assertStarted(MainActivity.class, sms);
        assertEquals(1, UserCacheUtil.getUserId());
    }

    @Test
    public void J115_getRegisterCode() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_phone, PHONE);
        click(register, R.id.tv_get_verify_code);
        // Registration is the reverse of SMS login: a registered number is refused and a new one
        // gets a code.
        assertEquals("该手机号已注册", toast());
        sendCode(register, NEW_PHONE);
    }

    @Test
    public void J116_registerThenLogIn() {
        RegisterActivity register = open(RegisterActivity.class);
        sendCode(register, NEW_PHONE);
        // Checks run password length (6-20), then the agreement box, and only then the code, so
        // the wrong code is reported last.
        type(register, R.id.et_verify_code, "0000");
        type(register, R.id.et_password, "abc12");
        click(register, R.id.tv_register);
        assertEquals("请输入6-20位密码...", toast());
        type(register, R.id.et_password, "abc123");
        click(register, R.id.tv_register);
        assertEquals("请先阅读幸福有菜用户协议和隐私政策!", toast());
        ((CheckBox) register.findViewById(R.id.cb_rule)).setChecked(true);
        click(register, R.id.tv_register);
        assertEquals("验证码错误", toast());
        type(register, R.id.et_verify_code, server.smsCode(NEW_PHONE));
        click(register, R.id.tv_register);
        assertEquals("注册成功!", toast());
        assertTrue(register.isFinishing());
        // Registration stores only the phone, so the user is not logged in yet, but the login
        // screen comes up filled with the new number.
        assertFalse(UserCacheUtil.isLogin());

        LoginActivity login = open(LoginActivity.class);
        assertEquals(NEW_PHONE, text(login, R.id.et_phone));
        type(login, R.id.et_password, "abc123");
        click(login, R.id.tv_login);
        assertStarted(MainActivity.class, login);
        assertTrue(UserCacheUtil.isLogin());
        assertNoPasswordInUrls();
    }

    @Test
    public void J117_agreementLinksShowTheBundledPage() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        TextView rule = register.findViewById(R.id.tv_rule);
        // The agreement text carries two links, and each opens UserProtocolActivity showing the
        // same bundled HTML file.
        ClickableSpan[] links = ((Spanned) rule.getText()).getSpans(0, rule.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(rule);
            UserProtocolActivity page = open(UserProtocolActivity.class, started(register));
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals("file:///android_asset/youcai_user_protocol.html", url);
            String html = new Scanner(page.getAssets().open(url.substring(22)), "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("用户协议") && html.contains("隐私政策"));
        }
    }

    @Test
    public void J118_getResetCode() {
        RebuildPasswordActivity reset = open(RebuildPasswordActivity.class);
        // Reset needs a registered number, the opposite of registration.
        type(reset, R.id.et_phone, NEW_PHONE);
        click(reset, R.id.tv_get_verify_code);
        assertEquals("该手机号未注册", toast());
        sendCode(reset, PHONE);
    }

    @Test
    public void J119_resetPasswordThenLogIn() {
        RebuildPasswordActivity reset = open(RebuildPasswordActivity.class);
        sendCode(reset, PHONE);
        type(reset, R.id.et_verify_code, server.smsCode(PHONE));
        type(reset, R.id.et_password, "abc123");
        // The confirmation is checked for length first, so "abc12" gets the length message before
        // any match check, and "abc124" then fails the match.
        type(reset, R.id.et_password_again, "abc12");
        click(reset, R.id.tv_sure_pswd);
        assertEquals("请输入6-20位新密码...", toast());
        type(reset, R.id.et_password_again, "abc124");
        click(reset, R.id.tv_sure_pswd);
        assertEquals("新密码不一致...", toast());
        type(reset, R.id.et_password_again, "abc123");
        click(reset, R.id.tv_sure_pswd);
        assertEquals("重置密码成功!", toast());
        assertTrue(reset.isFinishing());

        LoginActivity login = open(LoginActivity.class);
        assertEquals(PHONE, text(login, R.id.et_phone));
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        // After the reset the old PASSWORD is rejected and the new password logs in customer 1.
        assertEquals("密码错误", toast());
        type(login, R.id.et_password, "abc123");
        click(login, R.id.tv_login);
        assertEquals(1, UserCacheUtil.getUserId());
        assertNoPasswordInUrls();
    }

    @Test
    public void J120_weChatAuthorisationReachesStoppedSmsLogin() {
        // A cancelled authorisation with no login screen behind it shows a toast, closes
        // WXEntryActivity and caches no login.
        WXEntryActivity entry = weChat(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("获取授权失败...", toast());
        assertTrue(entry.isFinishing());
        assertFalse(UserCacheUtil.isLogin());

        // The SMS login screen handles the WeChat answer the same way the password screen does.
        VerifyCodeLoginActivity sms = weChatLogin(VerifyCodeLoginActivity.class, "wxcode2");
        assertTrue(sms.isFinishing());
        assertStarted(PhoneBindActivity.class, sms);
        assertTrue(UserCacheUtil.isLogin());
    }

    @Test
    public void J121_getBindCode() {
        PhoneBindActivity bind = openPhoneBind();
        // Binding checks the number before any request: 9 digits get the format message, and no
        // code is issued.
        type(bind, R.id.et_phone, "136001360");
        click(bind, R.id.tv_get_verify_code);
        assertEquals("请输入正确的手机号...", toast());
        assertNull(server.smsCode("136001360"));
        sendCode(bind, NEW_PHONE);
    }

    @Test
    public void J122_bindPhone() {
        PhoneBindActivity bind = openPhoneBind();
        sendCode(bind, NEW_PHONE);
        // Tapping the code field alone must not close the screen.
        tap(bind, R.id.et_verify_code);
        assertFalse(bind.isFinishing());
        click(bind, R.id.btn_bind_phone);
        assertEquals("请输入短信验证码...", toast());
        // Binding checks for an empty code, then a wrong one, then accepts the issued code.
        // Success stores the new bound phone in the cached user and moves to MainActivity.
        type(bind, R.id.et_verify_code, "0000");
        click(bind, R.id.btn_bind_phone);
        assertEquals("验证码错误", toast());
        type(bind, R.id.et_verify_code, server.smsCode(NEW_PHONE));
        click(bind, R.id.btn_bind_phone);
        assertEquals("绑定成功", toast());
        assertStarted(MainActivity.class, bind);
        assertTrue(bind.isFinishing());
        assertEquals(NEW_PHONE, UserCacheUtil.getUserInfo().getBindPhone());
    }
}
