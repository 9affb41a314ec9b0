/*
 * Offers phone and password login and WeChat login, with links to registration, password reset and
 * verification code login. Password login checks both fields and calls loginForApp directly.
 * WeChat login is started by the WeChat utility and continues only when event 10 reaches the
 * EventBus subscription, which passes the event data to loginForWeChat. The subscription is
 * registered in onStart and kept until onDestroy. A loading view is shown around each request and
 * hidden in its onAfter.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.DensityUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.MainActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.LoginInfoResponse;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.WxShareAndLoginUtils;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen for phone and password, which can also start WeChat login. Both paths store the
 * user, post event 11, open MainActivity (a WeChat user without a phone binds one first) and
 * close this screen.
 */
public class LoginActivity extends BaseBackMVCActivity {

    private EditText mEtPhone, mEtPassword;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fills the phone field from the cached user's bound phone on every resume. The field is
        // left unchanged when no user or no phone is cached.
        UserInfoBean userInfo = UserCacheUtil.getUserInfo();
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getBindPhone())) {
            // Skipped while the field is not yet bound.
            if (mEtPhone != null)
                mEtPhone.setText(userInfo.getBindPhone());
        }
    }

    @Override
    protected void initView() {
    	isShowTopGradient(false);
        // The title bar shows a close icon on the left in place of the back button, and a register
        // text button on the right whose click arrives as btn_right_2.
        getBaseTitleBar().setLeftIcon1Button(R.mipmap.cha, this);
        getBaseTitleBar().btn_img_left_1.setPadding(DensityUtil.dip2px(mContext,18),0,0,0);
        getBaseTitleBar().left_back.setVisibility(View.GONE);
        getBaseTitleBar().setRight2Button("注册", this);
        mEtPhone = get(R.id.et_phone);
        mEtPassword = get(R.id.et_password);
        setOnClickListener(this, R.id.tv_forget_password,R.id.iv_weixin, R.id.tv_login, R.id.tv_login_with_verify_code);
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initViewDate() {

    }

    private String getPhone() {
        // Both getters trim, so input made only of spaces counts as empty in the checks below.
        return mEtPhone.getText().toString().trim();
    }

    private String getPassword() {
        return mEtPassword.getText().toString().trim();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right_2:
                startAnimationActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                startAnimationActivity(new Intent(mContext, RebuildPasswordActivity.class));
                break;
            case R.id.tv_login:
                // The phone is checked before the password, so only the first missing field is
                // reported.
                if (StringUtils.isEmpty(getPhone())) {
                    ToastUtil.showTextToast("请输入帐号...");
                    break;
                }
                if (StringUtils.isEmpty(getPassword())) {
                    ToastUtil.showTextToast("请输入密码...");
                    break;
                }
                loginForApp(getPhone(),getPassword());
                break;
            case R.id.iv_weixin:
                WxShareAndLoginUtils.WxLogin(mContext);
                break;
            case R.id.tv_login_with_verify_code:
                // This screen is finished after starting verification code login, so going back
                // from there does not return here; register and password reset keep it on the
                // stack.
                startAnimationActivity(new Intent(this, VerifyCodeLoginActivity.class));
                finish();
                break;
            default:
                // Any other click, such as the title bar's left icon, closes the screen.
                finishAnimationActivity();
                break;
        }
    }

    /**
     * 登录帐号登录接口
     */
    private void loginForApp(String phone,String password) {
        showLoadingView();
        AppContext.getApi().loginForApp(phone,password, new JsonCallback<LoginInfoResponse>(LoginInfoResponse.class) {
            @Override
            public void onSuccess(LoginInfoResponse loginInfoResponse, Call call, Response response) {
                // A null response does nothing here; onAfter still hides the loading view.
                if (loginInfoResponse != null) {
                    if (loginInfoResponse.isIsSuccess() && loginInfoResponse.getData() != null) {
                        // The user is cached before event 11 is posted, so handlers that read
                        // UserCacheUtil see the new user.
                        UserCacheUtil.setUserInfo(loginInfoResponse.getData());
                        // 11: 登录成功事件
                        EventBus.getDefault().post(new BaseEvent(11));
                        startAnimationActivity(new Intent(LoginActivity.this.mContext, MainActivity.class));
                        finish();
                    } else {
                        ToastUtil.showTextToast(loginInfoResponse.getMessage());
                    }
                }
            }

            @Override
            public void onAfter(LoginInfoResponse t, Exception e) {
                super.onAfter(t, e);
                hideLoadingView();
            }
        });
    }

    /**
     * 微信登录接口
     */
    private void loginForWeChat(Object authData) {
        AppContext.getApi().loginForWeChat(authData, new JsonCallback<LoginInfoResponse>(LoginInfoResponse.class) {
            @Override
            public void onSuccess(LoginInfoResponse loginInfoResponse, Call call, Response response) {
                if (loginInfoResponse != null) {
                    if (loginInfoResponse.isIsSuccess() && loginInfoResponse.getData() != null) {
                        UserCacheUtil.setUserInfo(loginInfoResponse.getData());
                        // 11: 登录成功事件
                        EventBus.getDefault().post(new BaseEvent(11));
                        startAnimationActivity(new Intent(LoginActivity.this.mContext, StringUtils.isEmpty(loginInfoResponse.getData().getBindPhone()) ? PhoneBindActivity.class : MainActivity.class));
                        finish();
                    } else {
                        ToastUtil.showTextToast(loginInfoResponse.getMessage());
                    }
                }
            }

            @Override
            public void onAfter(LoginInfoResponse t, Exception e) {
                super.onAfter(t, e);
                // Hiding is delayed by 1000 ms, so the loading view stays up briefly after the
                // WeChat login call finishes, on failure as well as on success.
                mUiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingView();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts until onDestroy, so the WeChat authorisation event (10) also arrives while
        // WeChat covers this screen. The isRegistered checks stop a second register or unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 该类中的这种方法都会接收 EventBus类的post方法的参数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Any event type other than 10, including this screen's own event 11, is ignored here.
        if (null == event) return;
        // 根据标签，判断是否是想要的post请求数据（10: 微信授权成功）
        if (10 == event.getEventType()) {
            ToastUtil.showTextToast("微信授权成功，正在登录...");
            loginForWeChat(event.getData());
            // The onAfter of this request hides the loading view after a 1000 ms delay.
            showLoadingView();
        }
    }

}
