/*
 * Resets a forgotten password by SMS. The code link checks the phone number and requests a reset
 * code. On success it starts the same 60-second countdown, with mUiHandler messages carrying the
 * seconds left. Confirming runs a chain of input checks, then sends the phone, the code and the
 * new password. On success the phone is written into the cached user info and the screen closes.
 */
package com.elnetia.youcai.activity;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class RebuildPasswordActivity extends BaseBackMVCActivity {

    private EditText mEtPhone;
    private EditText mEtSMSCode;
    private EditText mEtPassword;
    private EditText mEtPasswordAgain;
    private TextView mGetVerifyCode;

    @Override
    protected void handleUiMessage(Message msg) {
        // A what of -1 is ignored, and the link stays as it is.
        if (msg.what == -1) {
            return;
        }
        if (msg.what == 0) {
            mGetVerifyCode.setClickable(true);
            mGetVerifyCode.setText("重新获取验证码");
        } else {
            mGetVerifyCode.setClickable(false);
            mGetVerifyCode.setText("重新获取" + msg.what + "秒");
            // Shows the count, then schedules the count minus one a second later. So 60 runs
            // through 59, 58 and on down to 0, which re-enables the link and ends the chain.
            mUiHandler.sendEmptyMessageDelayed(--msg.what, 1000L);
        }


    }

    @Override
    protected void initView() {
        // Passes this activity as the title bar back button's click listener.
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("重置密码");
        mEtPhone = get(R.id.et_phone);
        mEtSMSCode = get(R.id.et_verify_code);
        mEtPassword = get(R.id.et_password);
        mEtPasswordAgain = get(R.id.et_password_again);
        mGetVerifyCode = get(R.id.tv_get_verify_code);
        // Only the code link and the confirm button are registered for clicks here.
        setOnClickListener(this, R.id.tv_get_verify_code, R.id.tv_sure_pswd);

    }

    /**
     * All four getters trim, so surrounding spaces are neither validated nor sent.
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

    private String getPasswordAgain() {
        return mEtPasswordAgain.getText().toString().trim();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_rebuild_password;
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initViewDate() {
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verify_code:
                if (!RegexUtils.isMobileSimple(getPhone())) {
                    ToastUtil.showTextToast("请输入手机号...");
                } else {
                    getRebuildPswdCode(getPhone());
                }
                break;
            case R.id.tv_sure_pswd:
                // The first failing check shows its toast and stops. The checks run in order: a
                // valid phone, a code of at least 4 characters, two passwords of at least 6
                // characters each, then that the two passwords are equal. For example, "abcde" and
                // "abcdef" fail on length before the equality check.
                if (!RegexUtils.isMobileSimple(getPhone())) {
                    ToastUtil.showTextToast("请输入手机号...");
                } else if (StringUtils.isEmpty(getSMSCode()) || getSMSCode().length() < 4) {
                    ToastUtil.showTextToast("请输入验证码...");
                } else if (StringUtils.isEmpty(getPassword()) || getPassword().length() < 6
                        || StringUtils.isEmpty(getPasswordAgain()) || getPasswordAgain().length() < 6) {
                    ToastUtil.showTextToast("请输入6-20位新密码...");
                } else if (!getPassword().equals(getPasswordAgain())) {
                    ToastUtil.showTextToast("新密码不一致...");
                } else {
                    rebuildPassWordBySms(getPhone(), getSMSCode(), getPassword());
                }
                break;
            // Any other view id closes the screen.
            default:
                finishAnimationActivity();
                break;
        }

    }

    /**
     * 重置密码获取验证码
     */
    private void getRebuildPswdCode(String phone) {
        AppContext.getApi().getRebuildPswdCode(phone, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity data, Call call, Response response) {
                if (data.isIsSuccess()) {
                    ToastUtil.showTextToast(data.getMessage());
                    // A successful code request starts the countdown at 60, while a refused one
                    // only shows the server message.
                    mUiHandler.sendEmptyMessage(60);
                } else {
                    ToastUtil.showTextToast(data.getMessage());
                }
            }

        });
    }

    /**
     * 重置密码
     */
    private void rebuildPassWordBySms(String phoneBumber, String code, String password) {
        AppContext.getApi().rebuildPassWordBySms(phoneBumber, code, password, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity data, Call call, Response response) {
                // A null response is ignored.
                if (data != null) {
                    if (data.isIsSuccess()) {
                        UserInfoBean userInfo = UserCacheUtil.getUserInfo();
                        // With no cached user, a fresh UserInfoBean is created so the phone can
                        // still be stored.
                        if (userInfo == null) {
                            userInfo = new UserInfoBean();
                        }
                        // The phone comes from the field at response time, not from the
                        // phoneBumber parameter.
                        userInfo.setBindPhone(getPhone());
                        UserCacheUtil.setUserInfo(userInfo);
                        ToastUtil.showTextToast("重置密码成功!");
                        finish();

                    } else {
                        ToastUtil.showTextToast(data.getMessage());
                    }
                }
            }

        });
    }
}
