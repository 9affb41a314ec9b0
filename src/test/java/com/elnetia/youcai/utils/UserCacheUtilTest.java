/*
 * Checks the login state that UserCacheUtil keeps under Robolectric. Storing a user with a
 * CustomerId logs in, and setLoginState(false) logs out while keeping the stored bean. Storing a
 * bean that has only a phone never logs in. It also checks that some entity getters return fixed
 * text when Gson parses JSON with a field missing or empty.
 */
package com.elnetia.youcai.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnetia.youcai.entity.CommentBean;
import com.elnetia.youcai.entity.LoginInfoResponse;
import com.elnetia.youcai.entity.ShopCartBean;
import com.elnetia.youcai.entity.UserInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login state the screens gate on, as login, logout, registration and password reset store the user. */
@RunWith(RobolectricTestRunner.class)
public class UserCacheUtilTest {

    /** What LoginActivity / VerifyCodeLoginActivity do with a successful login reply. */
    private void login() {
        // The reply carries CustomerId 42 and IsSenior 1, and isPlus is expected true after it is
        // stored.
        LoginInfoResponse reply = new Gson().fromJson("{\"IsSuccess\":true,\"Data\":"
                + "{\"CustomerId\":42,\"BindPhone\":\"13800000000\",\"IsSenior\":1}}", LoginInfoResponse.class);
        UserCacheUtil.setUserInfo(reply.getData());
    }

    @Test
    public void loginLogsInUntilLogout() {
        // Each Robolectric test starts with a fresh application, so nothing is cached yet.
        assertFalse(UserCacheUtil.isLogin());
        assertNull(UserCacheUtil.getUserInfo());
        login();
        assertTrue(UserCacheUtil.isLogin());
        assertEquals(42, UserCacheUtil.getUserId());
        assertTrue(UserCacheUtil.isPlus());

        UserCacheUtil.setLoginState(false);
        assertFalse(UserCacheUtil.isLogin());
        // After logout getUserId reports 0, even though the stored bean still holds 42.
        assertEquals(0, UserCacheUtil.getUserId());
        // the login screen still prefills the bound phone
        assertEquals("13800000000", UserCacheUtil.getUserInfo().getBindPhone());
    }

    @Test
    public void registrationAndPasswordResetDoNotLogIn() {
        // RegisterActivity: a new bean with the phone only
        UserInfoBean registered = new UserInfoBean();
        // A bean without a CustomerId is stored but does not count as logged in.
        registered.setBindPhone("13900000000");
        UserCacheUtil.setUserInfo(registered);
        assertFalse(UserCacheUtil.isLogin());

        // RebuildPasswordActivity after a logout: the cached bean gets the phone and is stored again
        login();
        UserCacheUtil.setLoginState(false);
        UserInfoBean reset = UserCacheUtil.getUserInfo();
        reset.setBindPhone("13900000000");
        // Storing the bean again after logout keeps the state logged out while saving the new
        // phone.
        UserCacheUtil.setUserInfo(reset);
        assertFalse(UserCacheUtil.isLogin());
        assertEquals("13900000000", UserCacheUtil.getUserInfo().getBindPhone());
    }

    @Test
    public void entityGettersFillEmptyText() {
        Gson gson = new Gson();
        // A missing nickname and an empty comment name both come back as fixed fallback text,
        // while a missing cart view type comes back as an empty string.
        assertEquals("未设置", gson.fromJson("{\"CustomerId\":1}", UserInfoBean.class).getNickname());
        assertEquals("鲜园回复", gson.fromJson("{\"nickName\":\"\"}", CommentBean.class).getNickName());
        assertEquals("", gson.fromJson("{}", ShopCartBean.class).getShopCarTypeView());
    }
}
