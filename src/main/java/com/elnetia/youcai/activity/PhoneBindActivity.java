/*
 * Binds a phone number to the logged-in user with an SMS verification code. Typing a number
 * enables the code field once the number passes a simple mobile-number check. Tapping the code
 * link requests an SMS and starts a 60-second countdown driven by mUiHandler messages, whose what
 * field carries the seconds left. Submitting sends the number, the cached user id and the code. On
 * success the cached user info gets the new bind phone, MainActivity opens and this screen
 * finishes.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.MainActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.SendsmsResult;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class PhoneBindActivity extends BaseMVCActivity {

    private EditText mEtPhone;
    private EditText mEtVerifyCode;
    private UserInfoBean mUserInfoBean;
    private TextView mGetVerifyCode;

    @Override
    protected void handleUiMessage(Message msg) {
        // A message with what -1 is dropped, so the link text and clickability stay as they are.
        if (msg.what == -1) {
            return;
        }
        // When the count reaches zero the link becomes clickable again and shows its original
        // retry text.
        if (msg.what == 0) {
            mGetVerifyCode.setClickable(true);
            mGetVerifyCode.setText("重新获取验证码");
        } else {
            mGetVerifyCode.setClickable(false);
            mGetVerifyCode.setText("重新获取" + msg.what + "秒");
            // The pre-decrement updates the message and also passes the next count, so a message
            // with 60 shows 60 seconds and schedules 59 one second later. The 0 message sends
            // nothing, so the chain stops there.
            mUiHandler.sendEmptyMessageDelayed(--msg.what, 1000L);
        }


    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_bind_phone).setOnClickListener(this);
        mGetVerifyCode = findViewById(R.id.tv_get_verify_code);
        mGetVerifyCode.setOnClickListener(this);
        mEtPhone = findViewById(R.id.et_phone);
        mEtVerifyCode = findViewById(R.id.et_verify_code);
        // Keeps the code field enabled only while the raw phone text passes
        // RegexUtils.isMobileSimple, and any edit that breaks the pattern disables it again.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (RegexUtils.isMobileSimple(s.toString())) {
                    mEtVerifyCode.setEnabled(true);
                } else {
                    mEtVerifyCode.setEnabled(false);
                }

            }
        });
        mEtVerifyCode.setOnClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initDate() {
        mUserInfoBean = UserCacheUtil.getUserInfo();
    }

    @Override
    protected void initViewDate() {


    }

    /**
     * Both getters trim, so values are checked and sent without surrounding spaces.
     */
    private String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    private String getCode() {
        return mEtVerifyCode.getText().toString().trim();
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind_phone:
                // Checks stop at the first failure: an invalid number is reported before an empty
                // code, and the request goes out only when both pass.
                if (!RegexUtils.isMobileSimple(getPhone())) {
                    ToastUtil.showTextToast("请输入正确的手机号...");
                } else if (StringUtils.isEmpty(getCode())) {
                    ToastUtil.showTextToast("请输入短信验证码...");
                } else {
                    agnetBindPhone(getPhone(), getCode());
                }
                break;
            case R.id.tv_get_verify_code:
                if (!RegexUtils.isMobileSimple(getPhone())) {
                    ToastUtil.showTextToast("请输入正确的手机号...");
                } else {
                    getVerifyCode();
                }
                break;
            // The code field has this listener too, and its case does nothing, so tapping it
            // doesn't fall into the default branch that closes the screen.
            case R.id.et_verify_code:
                break;
            // Any other clicked view closes the screen.
            default:
                finishAnimationActivity();
                break;
        }
        super.onClick(v);
    }

    /**
     * 获取短信验证码
     */
    private void getVerifyCode() {
        AppContext.getApi().getCode(getPhone(), new JsonCallback<SendsmsResult>(SendsmsResult.class) {
            @Override
            public void onSuccess(SendsmsResult data, Call call, Response response) {
                // A null response is ignored, and no toast or countdown follows.
                if (null != data) {
                    if (data.isIsSuccess()) {
                        ToastUtil.showTextToast(data.getMessage());
                        // Only a successful send starts the countdown at 60. A refused one just
                        // shows the server message and leaves the link clickable.
                        mUiHandler.sendEmptyMessage(60);
                    } else {
                        ToastUtil.showTextToast(data.getMessage());
                    }
                }
            }

        });
    }

    /**
     * 代理商绑定手机号
     *
     * @param phone
     * @param code
     */
    private void agnetBindPhone(String phone, String code) {
        AppContext.getApi().verifyPhone(phone, UserCacheUtil.getUserId(), code, new JsonCallback<SendsmsResult>(SendsmsResult.class) {
            @Override
            public void onSuccess(SendsmsResult data, Call call, Response response) {
                if (null != data) {
                    if (data.isIsSuccess()) {
                        ToastUtil.showTextToast(data.getMessage());
                        UserInfoBean userInfo = UserCacheUtil.getUserInfo();
                        // The phone is read from the field again when the response arrives, rather
                        // than taken from the phone parameter that was sent.
                        userInfo.setBindPhone(getPhone());
                        UserCacheUtil.setUserInfo(userInfo);
                        // MainActivity is started before finish(), so it takes this screen's
                        // place.
                        startAnimationActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    } else {
                        ToastUtil.showTextToast(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Shows the exception's message after the superclass has done its own error
                // handling.
                ToastUtil.showTextToast(e.getMessage());
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super.onKeyDown, so the default key handling there is
        // skipped.
        return false;
    }
}
