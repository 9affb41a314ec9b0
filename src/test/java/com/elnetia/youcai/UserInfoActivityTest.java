/*
 * Covers the profile screen of the logged-in seed user, and the two-step flow that moves the
 * account to a new phone number. profile logs in and opens UserInfoActivity. save taps the
 * title-bar button and settles the queued requests. pick answers the avatar picker's request with
 * a LocalMedia whose crop path is the given file. Results are checked three ways: in the toast, in
 * UserCacheUtil's cached user, and by signing in again so that the server's stored record is read
 * back.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elnetia.youcai.activity.SettingPhoneActivity;
import com.elnetia.youcai.activity.UserInfoActivity;
import com.elnetia.youcai.activity.VerifyCodePhoneTwoActivity;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wman.sheep.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.Request;

/** J129-J136: the profile screen, and changing the bound phone from it. */
public class UserInfoActivityTest extends ShopTest {

    private UserInfoActivity profile() {
        login();
        return open(UserInfoActivity.class);
    }

    private void save(UserInfoActivity info) {
        info.findViewById(R.id.btn_right_1).performClick();
        // settle lets the save request and its callback finish before the test reads toasts or the
        // server.
        settle();
    }

    /** Picks the file as PictureSelector would hand it back (uncompressed, so its crop path). */
    private void pick(UserInfoActivity info, File image, int result) throws Exception {
        // The guards are reset so the head tap is not dropped when pick runs twice in one test.
        resetClickGuards();
        tap(info, R.id.rl_head);
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        // The picker request must use the code the screen later matches its result against.
        assertEquals(188, request.requestCode);
        LocalMedia media = new LocalMedia();
        media.setCutPath(image.getPath());
        // Only the crop path is set, and the reply is packed with PictureSelector's own
        // putIntentResult so it parses like a real picker result.
        shadowOf(info).receiveResult(request.intent, result, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
    }

    @Test
    public void J129_newAvatarIsUploadedAndSaved() throws Exception {
        UserInfoActivity info = profile();
        File image = new File(info.getCacheDir(), "head.png");
        // An 8 by 8 RGB PNG is written so the upload has real bytes to compare later.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        pick(info, image, Activity.RESULT_OK);
        save(info);
        assertEquals("修改成功", toast());
        String url = UserCacheUtil.getUserInfo().getHeadimgurl();
        // The new URL lies under /upload/ on the test server, and the signed-in record carries the
        // same URL. Downloading it returns exactly the bytes written, so the file survived the
        // round trip.
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/upload/"));
        assertEquals(url, signIn(PHONE, PASSWORD).getHeadimgurl());
        byte[] served = OkGo.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(image.toPath()), served);
    }

    @Test
    public void avatarCancelledOrRefusedLeavesTheOldOne() throws Exception {
        UserInfoActivity info = profile();
        String old = UserCacheUtil.getUserInfo().getHeadimgurl();
        File empty = new File(info.getCacheDir(), "empty.png");
        Files.write(empty.toPath(), new byte[0]);
        // A zero-byte file is picked twice. The cancelled pick does nothing, and the accepted one
        // is refused with a toast. The save after that keeps the old avatar on the server.
        pick(info, empty, Activity.RESULT_CANCELED);
        pick(info, empty, Activity.RESULT_OK);
        assertEquals("请选择图片", toast());
        save(info);
        assertEquals(old, signIn(PHONE, PASSWORD).getHeadimgurl());
    }

    @Test
    public void J130_J132_sexAndNicknameAreSaved() {
        UserInfoActivity info = profile();
        assertEquals("女", text(info, R.id.tv_sex));
        tap(info, R.id.rl_sex);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The seed user starts as 女. Picker value 1 shows 男, which the server stores as sex 0
        // below, while an unchanged 女 reads back as 1.
        find(picker, NumberPicker.class, null).setValue(1);
        find(picker, TextView.class, "确定").performClick();
        assertEquals("男", text(info, R.id.tv_sex));
        ((EditText) info.findViewById(R.id.tv_name)).setText("大菜");
        // With this test registered on EventBus while it saves, mEvent holds the posted event
        // code, expected to be 11. The test unregisters straight after.
        EventBus.getDefault().register(this);
        save(info);
        EventBus.getDefault().unregister(this);
        assertEquals("修改成功", toast());
        assertEquals(11, mEvent);
        assertTrue(info.isFinishing());
        assertEquals("大菜", UserCacheUtil.getUserInfo().getNickname());
        UserInfoBean user = signIn(PHONE, PASSWORD);
        assertEquals("大菜", user.getNickname());
        assertEquals(0, user.getSex());
        // A profile save leaves the bound phone as it was.
        assertEquals(PHONE, user.getBindPhone());
    }

    @Test
    public void emptyNicknameKeepsTheOldOneAndAGuestIsRefused() {
        UserInfoActivity info = profile();
        ((EditText) info.findViewById(R.id.tv_name)).setText("");
        // An empty nickname is saved without clearing the old one, and sex stays at the stored 1.
        save(info);
        assertEquals("小菜", signIn(PHONE, PASSWORD).getNickname());
        assertEquals(1, signIn(PHONE, PASSWORD).getSex());

        // With the login flag cleared, the save is refused with a toast and the screen stays open.
        UserCacheUtil.setLoginState(false);
        UserInfoActivity guest = open(UserInfoActivity.class);
        save(guest);
        assertEquals("修改失败", toast());
        assertFalse(guest.isFinishing());
    }

    @Test
    public void J131_J133_J134_J135_J136_changeTheBoundPhone() {
        UserInfoActivity info = profile();
        tap(info, R.id.rl_phone);
        // SettingPhoneActivity is opened from the Intent the profile screen started.
        SettingPhoneActivity setting = open(SettingPhoneActivity.class, started(info));
        tap(setting, R.id.tv_get_verify_code);
        assertEquals("请输入手机号", toast());
        TextView phone = setting.findViewById(R.id.et_phone);
        // The code button rejects an empty number, then a 7-digit one, before it sends. After
        // sending, its label counts down from 60 seconds.
        phone.setText("1360013");
        click(setting, R.id.tv_get_verify_code);
        assertEquals("请输入正确的手机号", toast());
        phone.setText("13600136000");
        click(setting, R.id.tv_get_verify_code);
        assertEquals("验证码已发送", toast());
        assertEquals("重新获取60秒", text(setting, R.id.tv_get_verify_code));
        tap(setting, R.id.tv_next);
        assertEquals("请填写验证码", toast());
        ((TextView) setting.findViewById(R.id.et_code)).setText(server.smsCode("13600136000"));
        tap(setting, R.id.tv_next);
        Intent next = started(setting);
        assertTrue(setting.isFinishing());

        VerifyCodePhoneTwoActivity verify = open(VerifyCodePhoneTwoActivity.class, next);
        // The new number is shown masked, keeping its first three and last four digits.
        assertEquals("验证手机号 136****6000", text(verify, R.id.tv_phone));
        String first = server.smsCode("13600136000");
        // The verify screen arrives with the first code already filled in. Requesting another code
        // makes that one stale, so next fails until the latest code is typed.
        assertEquals(first, text(verify, R.id.et_code));
        click(verify, R.id.tv_get_verify_code);
        click(verify, R.id.tv_next);
        assertEquals("验证码错误", toast());
        ((TextView) verify.findViewById(R.id.et_code)).setText(server.smsCode("13600136000"));
        click(verify, R.id.tv_next);
        assertEquals("绑定成功", toast());
        assertTrue(verify.isFinishing());
        // The cache and the server both move to the new number: signing in with it returns the
        // same account, and the old number no longer signs in.
        assertEquals("13600136000", UserCacheUtil.getUserInfo().getBindPhone());
        assertEquals("小菜", signIn("13600136000", PASSWORD).getNickname());
        assertNull(signIn(PHONE, PASSWORD));
    }
}
