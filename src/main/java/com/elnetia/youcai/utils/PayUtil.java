/*
 * Turns the server's prepay order JSON into a WeChat Pay request and hands it to the WeChat app.
 * The caller's eventType rides along as the request's extData, so the payment result screen can
 * post it back as an event. Nothing happens when WeChat is missing, because getWxApi then returns
 * null.
 */
package com.elnetia.youcai.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.elnetia.youcai.AppContext;

import java.util.Map;

/**
 * 微信支付：eventType 放在 extData 中随支付结果返回，由 WXPayEntryActivity 发出
 */
public class PayUtil {

    public void doWXPay(String payJson, int eventType) {
        IWXAPI api = WxShareAndLoginUtils.getWxApi(AppContext.getContext());
        if (api == null) {
            return;
        }
        // WxOrderBean 的 json
        Map<String, String> order = new Gson().fromJson(payJson, new TypeToken<Map<String, String>>() {
        }.getType());
        PayReq req = new PayReq();
        req.appId = order.get("appid");
        req.partnerId = order.get("partnerid");
        req.prepayId = order.get("prepayid");
        req.packageValue = order.get("package");
        req.nonceStr = order.get("noncestr");
        req.timeStamp = order.get("timestamp");
        req.sign = order.get("sign");
        // The event type is sent as text and parsed back with Integer.parseInt when the pay result
        // arrives.
        req.extData = String.valueOf(eventType);
        api.sendReq(req);
    }
}
