/*
 * Shows the bound phone number from the cached user info with its middle digits masked, asks the
 * api to text a code to it, and hands the typed code on to PayPasswordActivity. A successful send
 * starts a countdown on mUiHandler that handleUiMessage keeps running, once a second, until it
 * re-enables the resend button. The code is not checked on this screen; it only travels on as the
 * "code" extra.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.SendsmsResult;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

/***
 * 手机验证
 */
public class VerifyCodePhoneActivity extends BaseBackMVCActivity {
    TextView tv_phone;
    TextView tvVerify;


    EditText etCode;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("验证手机号");
        setOnClickListener(this, R.id.tv_get_verify_code, R.id.tv_next);

        etCode = findViewById(R.id.et_code);
        tvVerify = findViewById(R.id.tv_get_verify_code);
        tv_phone = findViewById(R.id.tv_phone);
        phone = UserCacheUtil.getUserInfo().getBindPhone();
        // Characters at indices 3 to 6 are replaced, so "13812345678" shows as "138****5678". A
        // number of 3 to 6 characters has everything from index 3 on replaced. One shorter than 3
        // characters makes replace throw StringIndexOutOfBoundsException.
        StringBuilder builder = new StringBuilder(phone);
        builder.replace(3, 7, "****");
        tv_phone.setText("验证手机号 " + builder.toString());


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
                //获取验证码
                AppContext.getApi().sendPaySms(phone, new JsonCallback<SendsmsResult>(SendsmsResult.class) {
                    @Override
                    public void onSuccess(SendsmsResult mineInfo, Call call, Response response) {
                        if (mineInfo != null) {
                            if (mineInfo.isIsSuccess()) {
                                ToastUtil.showTextToast(mineInfo.getMessage());
                                // The message's what value is the number of seconds left, so 60
                                // starts a 60-second countdown in handleUiMessage.
                                mUiHandler.sendEmptyMessage(60);
                            }else {
                                ToastUtil.showTextToast(mineInfo.getMessage());
                            }
                        }
                    }

                });
                break;
            case R.id.tv_next:
                String s = etCode.getText().toString();
                if(TextUtils.isEmpty(s)){
                    ToastUtil.showTextToast("请填写验证码");
                    return;
                }
                // The code is forwarded without checking. This screen then finishes, so going back
                // from the next screen skips it.
                Intent intent = new Intent(this,PayPasswordActivity.class);
                intent.putExtra("code",s);
                startAnimationActivity(intent);
                finishAnimationActivity();
                break;
            // Any other click routed here, such as the title bar back button that uses this
            // activity as its listener, closes the screen.
            default:
                finishAnimationActivity();
                break;
        }

    }

    @Override
    protected void handleUiMessage(Message msg) {
        // msg.what is the number of seconds left. A value of 0 makes the button clickable again,
        // and -1 is ignored. A positive value disables the button, shows the count and posts the
        // value minus one a second later, so 60 shows 60 down to 1 and then re-enables.
        if (msg.what == -1) {

        } else if (msg.what == 0) {
            tvVerify.setClickable(true);
            tvVerify.setText("重新获取验证码");

        } else {
            tvVerify.setClickable(false);
            tvVerify.setText("重新获取" + msg.what + "秒");
            mUiHandler.sendEmptyMessageDelayed(--msg.what, 1000);
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_verify_code_phone;
    }
}
