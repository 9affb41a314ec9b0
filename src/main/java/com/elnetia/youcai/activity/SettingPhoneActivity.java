/*
 * Handles the first step of changing the bound phone, where the user enters a new number, requests
 * an SMS code and types it in. The code button calls the API and, on success, starts a 60-second
 * countdown through the UI handler. The next button only checks that both fields are non-empty,
 * then passes phone and code to VerifyCodePhoneTwoActivity as extras.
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
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置手机号码
 */
public class SettingPhoneActivity extends BaseBackMVCActivity {
    TextView tvVerify,et_phone;
    EditText etCode;
    /**
     * Holds the phone text last read on either button tap. It is not trimmed, so surrounding
     * spaces are kept.
     */
    private String phone;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting_phone;
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("更换绑定手机号");
        setOnClickListener(this, R.id.tv_get_verify_code, R.id.tv_next);
        etCode = findViewById(R.id.et_code);
        tvVerify = findViewById(R.id.tv_get_verify_code);
        et_phone = findViewById(R.id.et_phone);
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                // Only emptiness is checked here, so any non-empty text is sent as the number.
                phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showTextToast("请输入手机号");
                    return;
                }
                AppContext.getApi().getCode(phone, new JsonCallback(SendsmsResult.class) {
                    @Override
                    public void onSuccess(Object bean, Call call, Response response) {
                        SendsmsResult result = (SendsmsResult) bean;
                        // A null result is dropped silently. A failed send shows the server's
                        // message and leaves the button usable.
                        if (result != null) {
                            if (result.isIsSuccess()) {
                                ToastUtil.showTextToast(result.getMessage());
                                mUiHandler.sendEmptyMessage(60);
                            } else {
                                ToastUtil.showTextToast(result.getMessage());
                            }
                        }

                    }
                });
                break;
            case R.id.tv_next:
                phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showTextToast("请输入手机号");
                    return;
                }

                // The code is not checked against the server here; it travels with the phone to
                // the next step.
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showTextToast("请填写验证码");
                    return;
                }
                Intent intent=new Intent(this,VerifyCodePhoneTwoActivity.class);
                // Extras are keyed "code" and "phone", and the receiving screen must read these
                // same keys.
                intent.putExtra("code", code);
                intent.putExtra("phone", phone);
                startAnimationActivity(intent);
                // Because this screen is finished, backing out of the next step skips over it.
                finish();
                break;
            default:
                finishAnimationActivity();
                break;
        }
    }

    @Override
    protected void handleUiMessage(Message msg) {
        if (msg.what == -1) {
            return;
        }
        // The value is the seconds left, reposted one lower every second until 0 re-enables the
        // button with its retry label. A what of -1 is ignored.
        if (msg.what == 0) {
            tvVerify.setClickable(true);
            tvVerify.setText("重新获取验证码");
        } else {
            tvVerify.setClickable(false);
            tvVerify.setText("重新获取" + msg.what + "秒");
            mUiHandler.sendEmptyMessageDelayed(--msg.what, 1000);
        }
    }
}
