/*
 * Wraps the WeChat SDK for three jobs: getting a registered API handle, starting OAuth login, and
 * sharing a mini-program card to a chat. Every entry point goes through getWxApi, which shows a
 * toast and returns null when WeChat is not installed, so callers stop there. Sharing can download
 * a thumbnail first and then sends the card from the download callback. Answers to login and
 * payment come back later through separate entry activities, not here.
 */
package com.elnetia.youcai.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wman.sheep.common.utils.TextUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.utils.callback.BitmapCallback;

import java.io.ByteArrayOutputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 微信登录与小程序分享
 */
public class WxShareAndLoginUtils {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID"; // 微信appid
    private static final String WX_MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID"; // 小程序原始id

    /**
     * 未安装微信时提示并返回 null
     */
    public static IWXAPI getWxApi(Context context) {
        // A new SDK handle is created on each call; registerApp runs only after the install check
        // passes.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showTextToast("您还未安装微信客户端");
            return null;
        }
        api.registerApp(WX_APP_ID);
        return api;
    }

    public static void WxLogin(Context context) {
        IWXAPI api = getWxApi(context);
        if (api != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state value goes to WeChat and comes back in the auth response. The
            // snsapi_userinfo scope asks for access to the user's profile.
            req.state = "youcai_login";
            api.sendReq(req);
        }
    }

    public static void WxMiNiProgramShare(Context context, final String title, String imgUrl, final String pagePath) {
        final IWXAPI api = getWxApi(context);
        if (api == null) {
            return;
        }
        // Without an image URL the card is sent at once with no thumbnail.
        if (TextUtil.isEmpty(imgUrl)) {
            sendMiniProgram(api, title, pagePath, null);
            return;
        }
        // The card is sent from onSuccess only, so with a thumbnail URL nothing is shared until
        // the download succeeds.
        AppContext.getApi().downloadImage(imgUrl, new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap, Call call, Response response) {
                sendMiniProgram(api, title, pagePath, bitmap);
            }
        });
    }

    private static void sendMiniProgram(IWXAPI api, String title, String pagePath, Bitmap thumb) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        // webpageUrl is the fallback page WeChat opens where the mini program cannot be shown.
        miniProgram.webpageUrl = "http://appapi.shop.example";
        miniProgram.userName = WX_MINI_PROGRAM_ID;
        miniProgram.path = pagePath;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is scaled to 300x240 and JPEG-compressed at quality 80, which keeps
            // thumbData small.
            Bitmap.createScaledBitmap(thumb, 300, 240, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        // WXSceneSession shares to a single chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
