/*
 * Login screen that supports a phone-plus-SMS-code flow and a WeChat flow. Asking for a code calls
 * the SMS API, and on success starts a 60-second countdown driven by the UI handler's message
 * codes. SMS login stores the returned user in UserCacheUtil, posts event 11 and opens
 * MainActivity. WeChat login starts outside this screen, and its authorization data comes back as
 * event 10. That event triggers loginForWeChat, which routes to PhoneBindActivity when the account
 * has no bound phone.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.common.base.BaseEntity;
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

public class VerifyCodeLoginActivity extends BaseBackMVCActivity {

  private EditText mEtPhone;
  private EditText mEtCode;
  private TextView mGetVerifyCode;

  /**
   * Countdown for the code button, with msg.what as the seconds left. 60 shows "重新获取60秒" and
   * queues 59 one second later, and so on. When 1 queues 0, the button becomes clickable again
   * with its reset label.
   */
  @Override
  protected void handleUiMessage(Message msg) {
    // A code of -1 is ignored.
    if (msg.what == -1) {
      return;
    }
    if (msg.what == 0) {
      mGetVerifyCode.setClickable(true);
      mGetVerifyCode.setText("重新获取验证码");
      return;
    }
    mGetVerifyCode.setClickable(false);
    mGetVerifyCode.setText("重新获取" + msg.what + "秒");
    mUiHandler.sendEmptyMessageDelayed(--msg.what, 1000);
  }

  @Override
  protected void initView() {
    isShowTopGradient(false);
    getBaseTitleBar().setLeftIcon1Button(R.mipmap.cha, this);
    // Indents the close icon by 18 dp, converted to pixels.
    getBaseTitleBar().btn_img_left_1.setPadding(DensityUtil.dip2px(mContext, 18), 0, 0, 0);
    getBaseTitleBar().left_back.setVisibility(View.GONE);
    getBaseTitleBar().setRight2Button("注册", this);
    mEtPhone = get(R.id.et_phone);
    mEtCode = get(R.id.et_verify_code);
    mGetVerifyCode = get(R.id.tv_get_verify_code);
    setOnClickListener(this, R.id.tv_login, R.id.iv_weixin, R.id.tv_get_verify_code);
  }

  @Override
  protected void initDate() {
    // Pre-fills the phone field from a previously cached user, if there is one.
    UserInfoBean userInfoBean = UserCacheUtil.getUserInfo();
    if (userInfoBean != null && !StringUtils.isEmpty(userInfoBean.getBindPhone())) {
      mEtPhone.setText(userInfoBean.getBindPhone());
    }
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_verify_code_login;
  }

  @Override
  protected void initViewDate() {
  }

  private String getPhone() {
    return mEtPhone.getText().toString().trim();
  }

  private String getCode() {
    return mEtCode.getText().toString().trim();
  }

  @Override
  public void onNoDoubleClick(View v) {
    switch (v.getId()) {
      case R.id.btn_right_2:
        startAnimationActivity(new Intent(mContext, RegisterActivity.class));
        break;
      case R.id.iv_weixin:
        // The result does not come back here directly; it arrives through onMessageEvent as event
        // 10.
        WxShareAndLoginUtils.WxLogin(mContext);
        break;
      case R.id.tv_get_verify_code:
        // The phone must pass the simple mobile-number check before a code is requested.
        if (!RegexUtils.isMobileSimple(getPhone())) {
          ToastUtil.showTextToast("请输入手机号...");
          break;
        }
        loginSendSms(getPhone());
        break;
      case R.id.tv_login:
        if (!RegexUtils.isMobileSimple(getPhone())) {
          ToastUtil.showTextToast("请输入手机号...");
          break;
        }
        // The code must be at least 4 characters after trimming.
        if (StringUtils.isEmpty(getCode()) || getCode().length() < 4) {
          ToastUtil.showTextToast("请输入验证码...");
          break;
        }
        loginForSms(getPhone(), getCode());
        break;
      default:
        finishAnimationActivity();
        break;
    }
  }

  private void loginSendSms(String phone) {
    AppContext.getApi().loginSendSms(
        phone,
        new JsonCallback<BaseEntity>(BaseEntity.class) {
          @Override
          public void onSuccess(BaseEntity output, Call call,
                                Response response) {
            if (output.isIsSuccess()) {
              ToastUtil.showTextToast(output.getMessage());
              // Starts the countdown at 60 seconds. A failed request only shows the server's
              // message, so the button stays clickable.
              mUiHandler.sendEmptyMessage(60);
            } else {
              ToastUtil.showTextToast(output.getMessage());
            }
          }
        });
  }

  private void loginForSms(String phone, String smsCode) {
    // The loading view is hidden in onAfter.
    showLoadingView();
    AppContext.getApi().loginForSms(
        phone,
        smsCode,
        new JsonCallback<LoginInfoResponse>(
            LoginInfoResponse.class) {
          @Override
          public void onSuccess(LoginInfoResponse output, Call call,
                                Response response) {
            if (output != null) {
              if (output.isIsSuccess() && output.getData() != null) {
                //设置信息登录状态
                UserCacheUtil.setUserInfo(output.getData());
                // Event 11 lets open screens refresh from the cache. Then MainActivity opens and
                // this screen is finished.
                EventBus.getDefault().post(
                    new BaseEvent(11));
                startAnimationActivity(new Intent(mContext,
                    MainActivity.class));
                finish();
              } else {
                ToastUtil.showTextToast(output.getMessage());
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
   * Receives the payload carried by event 10.
   */
  private void loginForWeChat(Object data) {
    AppContext.getApi().loginForWeChat(
        data,
        new JsonCallback<LoginInfoResponse>(
            LoginInfoResponse.class) {
          @Override
          public void onSuccess(LoginInfoResponse output, Call call,
                                Response response) {
            if (output != null) {
              if (output.isIsSuccess() && output.getData() != null) {
                //设置信息登录状态
                UserCacheUtil.setUserInfo(output.getData());
                EventBus.getDefault().post(
                    new BaseEvent(11));
                startAnimationActivity(new Intent(mContext,
                    StringUtils.isEmpty(output.getData().getBindPhone()) ? PhoneBindActivity.class : MainActivity.class));
                finish();
              } else {
                ToastUtil.showTextToast(output.getMessage());
              }
            }
          }

          @Override
          public void onAfter(LoginInfoResponse t, Exception e) {
            super.onAfter(t, e);
            // Unlike the SMS flow, the loading view is hidden one second after the request ends.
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
    // Registered until onDestroy, so event 10 also reaches this screen while WeChat covers it.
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

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(BaseEvent event) {
    if (event != null) {
      // The WeChat request is issued first, and the loading view is shown right after it on the
      // main thread.
      if (10 == event.getEventType()) {
        ToastUtil.showTextToast("微信授权成功，正在登录...");
        loginForWeChat(event.getData());
        showLoadingView();
      }
    }
  }
}
