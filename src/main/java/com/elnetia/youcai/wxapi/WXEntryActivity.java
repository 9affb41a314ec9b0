/*
 * Receives results sent back by the WeChat SDK: onCreate hands the launching intent to
 * IWXAPI.handleIntent, which routes it to onReq or onResp. A successful login response carries a
 * code that is exchanged for an access token and openid, and then for user info. The user info is
 * posted on the default EventBus for other screens. Every response, whatever its type, ends the
 * activity with finish() without waiting for these requests.
 */
package com.elnetia.youcai.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.TLog;
import com.wman.sheep.common.utils.ToastUtil;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.entity.WxAccessTokenBean;
import com.elnetia.youcai.entity.WxUserInfoBean;
import com.elnetia.youcai.utils.WxShareAndLoginUtils;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Compared against resp.getType(); responses of this type are treated as login results and
     * cast to SendAuth.Resp.
     */
    public int WX_LOGIN = 1;


    private SendAuth.Resp resp;

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        iwxapi = WXAPIFactory.createWXAPI(this,WxShareAndLoginUtils.WX_APP_ID,true); // 微信appid
        // Passing this activity as the handler routes the parsed request or response to onReq or
        // onResp.
        iwxapi.handleIntent(getIntent(),this);

    }

    @Override
    public void onReq( BaseReq baseReq) {


    }

    @Override
    public void onResp(BaseResp resp) {
        if(resp.getType() == WX_LOGIN){
            this.resp = (SendAuth.Resp) resp;
            TLog.d("登陆回调的结果:" + this.resp.errCode);

            // Error codes other than these three fall through with no message and no request.
            switch ( this.resp .errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showTextToast( "获取授权失败...");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // The code from the login response starts a two-step request chain that
                    // continues in getWxAccessToken's callback.
                    getWxAccessToken(WxShareAndLoginUtils.WX_APP_ID,"YOUR_WX_APP_SECRET",this.resp.code);
                    break;
            }
        }else if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData =launchMiniProResp.extMsg; //对应JsApi navigateBackApplication中的extraData字段数
            TLog.d("App调起小程序:" + new Gson().toJson(this.resp));
        }
        // Called for every response type, so the activity closes right away. Results of the
        // requests started above reach the user only through toasts and the EventBus event, never
        // through this screen.
        finish();
    }

    /**
     * First step of the login chain: a non-null token bean passes its access token and openid to
     * getWxUserInfo, while a null bean ends the chain with a toast.
     */
    private void getWxAccessToken(String appid, String secret, String code){
        AppContext.getApi().getWxAccessToken(appid,secret,code,new JsonCallback(WxAccessTokenBean.class) {

            @Override
            public void onSuccess(Object bean, Call call, Response response) {
                WxAccessTokenBean tokenBean = (WxAccessTokenBean) bean;
                if(tokenBean != null){
                    getWxUserInfo(tokenBean.getAccess_token(),tokenBean.getOpenid());
                }else {
                    ToastUtil.showTextToast( "获取微信用户信息失败...");
                }


            }
        });
    }
    /**
     * Second step: a non-null user-info bean is wrapped in a BaseEvent with code 10 and posted on
     * the default EventBus, so subscribers must match that code; a null bean only shows a toast.
     */
    private void getWxUserInfo(String access_token, String openid){
        AppContext.getApi().getWxUserInfo(access_token,openid,new JsonCallback(WxUserInfoBean.class) {
            @Override
            public void onSuccess(Object bean, Call call, Response response) {
                WxUserInfoBean infoBean = (WxUserInfoBean)bean;
                if(infoBean != null){
                    EventBus.getDefault().post(new BaseEvent(10, bean));
                }else {
                    ToastUtil.showTextToast( "获取微信用户信息失败...");
                }


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
