/*
 * Receives WeChat Pay results and turns them into EventBus events for the screens waiting on a
 * payment. onCreate hands the launching intent to the SDK, which reports the result through
 * onResp. The WeChat SDK delivers pay results to this class name in a wxapi package, so both must
 * stay as they are.
 */
package com.elnetia.youcai.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.ToastUtil;
import com.elnetia.youcai.utils.WxShareAndLoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果：成功发出 PayUtil 传入的事件类型，取消或失败发出 70。
 * 不显示界面并立即关闭，下面等待结果的页面不会被停止。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent calls onResp during this call, so finishing right after it does not lose
        // the result.
        WXAPIFactory.createWXAPI(this, WxShareAndLoginUtils.WX_APP_ID, true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; other response types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // extData carries the event type that PayUtil wrote with String.valueOf, so
                // parsing it gives back the caller's int. A payment sent with eventType 5 posts
                // BaseEvent(5).
                EventBus.getDefault().post(new BaseEvent(Integer.parseInt(((PayResp) resp).extData)));
            } else {
                // Cancel and other errors differ only in the toast; both post the same failure
                // event.
                ToastUtil.showTextToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
                EventBus.getDefault().post(new BaseEvent(70));
            }
        }
    }
}
