/*
 * Runs the sign-up screen, where a phone number, SMS code and password are checked in order on the
 * register tap and sent to the API only if the agreement box is ticked. Tapping the code button
 * asks the API to send a code and, on success, starts a 60-second countdown that the UI handler
 * drives by reposting itself once a second. Two clickable spans in the rule text open the
 * agreement screen. A successful registration caches a user record holding only the phone, then
 * closes the screen.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.utils.DensityUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.utils.TextTool;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends BaseBackMVCActivity {

    private EditText mEtPhone;
    private EditText mEtPassword;
    private EditText mEtSMSCode;
    private TextView mTvRule;
    private CheckBox mCbRule;
    private TextView mGetVerifyCode;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void handleUiMessage(Message msg) {
        if (msg.what == -1) {
            return;
        }
        // This is the countdown driver, where the value is the seconds left. For example, 60 shows
        // "重新获取60秒" and posts 59 one second later, and so on. When 0 arrives, 60 seconds after the
        // start, the button becomes clickable again with its retry label. A what of -1 is ignored.
        if (msg.what == 0) {
            mGetVerifyCode.setClickable(true);
            mGetVerifyCode.setText("重新获取验证码");
        } else {
            mGetVerifyCode.setClickable(false);
            mGetVerifyCode.setText("重新获取" + msg.what + "秒");
            // --msg.what passes the next lower count. The button stays unclickable meanwhile, so
            // no second code request can start during the countdown.
            mUiHandler.sendEmptyMessageDelayed(--msg.what, 1000);
        }
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initView() {
        isShowTopGradient(false);
        getBaseTitleBar().setLeftIcon1Button(R.mipmap.arrow_back, this);
        // The custom back icon gets an 18 dp left inset, converted to pixels for this device, and
        // the default back view is hidden so only one back control shows.
        getBaseTitleBar().btn_img_left_1.setPadding(DensityUtil.dip2px(mContext, 18), 0, 0, 0);
        getBaseTitleBar().left_back.setVisibility(View.GONE);
        mEtPhone = get(R.id.et_phone);
        mEtPassword = get(R.id.et_password);
        mEtSMSCode = get(R.id.et_verify_code);
        mTvRule = get(R.id.tv_rule);
        mCbRule = get(R.id.cb_rule);
        mGetVerifyCode = get(R.id.tv_get_verify_code);
        // Without LinkMovementMethod, the ClickableSpans built below would be drawn but would
        // never receive taps.
        mTvRule.setMovementMethod(LinkMovementMethod.getInstance());
        TextTool.getBuilder("", this).append("《用户协议》")
                .setClickSpan(useRule).append("与" +
                "").append("《隐私政策》").setClickSpan(privacy).into(mTvRule);
        setOnClickListener(this, R.id.tv_get_verify_code, R.id.tv_register);
    }

    @Override
    protected void initViewDate() {

    }

    /**
     * Drawn in the indicator color without underline; a tap opens the agreement screen with the
     * base class's animated transition.
     */
    ClickableSpan useRule = new ClickableSpan() {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.indicatorColor));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            startAnimationActivity(new Intent(mContext, UserProtocolActivity.class));
        }
    };
    /**
     * Styled and handled the same as useRule, opening UserProtocolActivity.
     */
    ClickableSpan privacy = new ClickableSpan() {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.indicatorColor));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            startAnimationActivity(new Intent(mContext, UserProtocolActivity.class));
        }
    };

    /**
     * All three getters trim, so input of only spaces counts as empty in the checks below.
     */
    private String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    private String getSMSCode() {
        return mEtSMSCode.getText().toString().trim();
    }

    private String getPassword() {
        return mEtPassword.getText().toString().trim();
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                // The trimmed text must pass RegexUtils.isMobileSimple, or no request is sent.
                if (!RegexUtils.isMobileSimple(getPhone())) {
                    ToastUtil.showTextToast("请输入手机号...");
                } else {
                    getRegisterCode(getPhone());
                }
                break;
            case R.id.tv_register:
                // Checks run in order and stop at the first failure: a valid phone, a code of at
                // least 4 characters, a password of at least 6, then the ticked agreement box.
                if (!RegexUtils.isMobileSimple(getPhone())) {
                    ToastUtil.showTextToast("请输入手机号...");
                } else if (StringUtils.isEmpty(getSMSCode()) || getSMSCode().length() < 4) {
                    ToastUtil.showTextToast("请输入验证码...");
                } else if (StringUtils.isEmpty(getPassword()) || getPassword().length() < 6) {
                    ToastUtil.showTextToast("请输入6-20位密码...");
                } else if (!mCbRule.isChecked()) {
                    ToastUtil.showTextToast("请先阅读幸福有菜用户协议和隐私政策!");
                } else {
                    registerUser(getPhone(), getSMSCode(), getPassword());
                }
                break;
            // Any other id, such as the title bar icon registered with this activity as listener,
            // closes the screen.
            default:
                finishAnimationActivity();
                break;
        }
    }

    private void getRegisterCode(String phone) {
        AppContext.getApi().getRegisterCode(phone, new JsonCallback(BaseEntity.class) {
            @Override
            public void onSuccess(Object bean, Call call, Response response) {
                BaseEntity entity = (BaseEntity) bean;
                if (entity.isIsSuccess()) {
                    ToastUtil.showTextToast(entity.getMessage());
                    // 60 starts the countdown handled in handleUiMessage.
                    mUiHandler.sendEmptyMessage(60);
                } else {
                    ToastUtil.showTextToast(entity.getMessage());
                }

            }
        });
    }

    private void registerUser(String phone, String code, String password) {
        AppContext.getApi().registerUser(phone, code, password, new JsonCallback(BaseEntity.class) {
            @Override
            public void onSuccess(Object bean, Call call, Response response) {
                BaseEntity entity = (BaseEntity) bean;

                // A null entity gets a generic failure toast, while a server refusal shows the
                // server's own message.
                if (entity != null) {
                    if (entity.isIsSuccess()) {
                        UserInfoBean userInfoBean = new UserInfoBean();
                        // The phone is read again from the field when the reply arrives, rather
                        // than taken from the phone argument.
                        userInfoBean.setBindPhone(getPhone());
                        UserCacheUtil.setUserInfo(userInfoBean);
                        ToastUtil.showTextToast("注册成功!");
                        RegisterActivity.this.finish();
                    } else {
                        ToastUtil.showTextToast(entity.getMessage());
                    }
                } else {
                    ToastUtil.showTextToast("注册失败!");
                }
            }
        });
    }
}
