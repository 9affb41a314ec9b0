/*
 * Caches the signed-in user, the order address and the last location in SpfHelper, the first two
 * as Gson JSON strings. Login state is derived rather than stored: a non-zero CustomerId in the
 * cached user means logged in. Logging out therefore rewrites the bean with id 0 instead of
 * deleting it. Every getter reads storage again, so changes made through the setters show up at
 * once.
 */
package com.elnetia.youcai.utils;

import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.entity.UserOrderAddressBean;
import com.google.gson.Gson;

/**
 * The user is kept as JSON in SpfHelper. Only the server's login reply carries a CustomerId;
 * registration and password reset store a bean with the bound phone alone.
 */
public class UserCacheUtil {

    private static final String USER_INFO = "USER_INFO";
    private static final String USER_ORDER_ADDRESS = "USER_ORDER_ADDRESS";
    private static final String LATITUDE = "LATITUDE";
    private static final String LONGITUDE = "LONGITUDE";

    public static UserInfoBean getUserInfo() {
        // With nothing stored, Gson parses the empty default to null, so callers must expect a
        // null bean before the first save.
        return new Gson().fromJson(getString(USER_INFO), UserInfoBean.class);
    }

    public static void setUserInfo(UserInfoBean userInfo) {
        setString(USER_INFO, new Gson().toJson(userInfo));
    }

    public static int getUserId() {
        UserInfoBean userInfo = getUserInfo();
        // 0 means no logged-in user: either nothing is cached, or the bean's id was never set or
        // was cleared on logout.
        return userInfo == null ? 0 : userInfo.getCustomerId();
    }

    public static boolean isLogin() {
        return getUserId() != 0;
    }

    /**
     * Logging out drops the CustomerId but keeps the bound phone for the login screen.
     */
    public static void setLoginState(boolean login) {
        UserInfoBean userInfo = getUserInfo();
        // Passing true changes nothing; the logged-in state only comes from storing, through
        // setUserInfo, a bean that carries a CustomerId.
        if (!login && userInfo != null) {
            userInfo.setCustomerId(0);
            setUserInfo(userInfo);
        }
    }

    public static boolean isPlus() {
        UserInfoBean userInfo = getUserInfo();
        // Plus status is true only when getIsSenior() returns exactly 1; any other value, or no
        // cached user, gives false.
        return userInfo != null && userInfo.getIsSenior() == 1;
    }

    public static UserOrderAddressBean getUserOrderAddress() {
        return new Gson().fromJson(getString(USER_ORDER_ADDRESS), UserOrderAddressBean.class);
    }

    public static void setUserOrderAddress(UserOrderAddressBean address) {
        setString(USER_ORDER_ADDRESS, new Gson().toJson(address));
    }

    /**
     * Latitude and longitude are kept as raw strings and read as "" before they are first set.
     */
    public static String getLatitude() {
        return getString(LATITUDE);
    }

    public static void setLatitude(String latitude) {
        setString(LATITUDE, latitude);
    }

    public static String getLongitude() {
        return getString(LONGITUDE);
    }

    public static void setLongitude(String longitude) {
        setString(LONGITUDE, longitude);
    }

    private static String getString(String key) {
        // The empty-string default means an unset key reads as "" and not as null.
        return (String) SpfHelper.getParam(AppContext.getContext(), key, "");
    }

    private static void setString(String key, String value) {
        SpfHelper.setParam(AppContext.getContext(), key, value);
    }
}
