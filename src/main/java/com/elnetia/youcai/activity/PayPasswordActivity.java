/*
 * Sets a payment password. The verification code arrives as the code extra and the bound phone
 * comes from the cached user info. Once the code-input widget reports a complete entry, all three
 * are sent to setPayPsw. A successful reply shows 设置成功 and closes the screen, while a failed one
 * shows the server message.
 */
package com.elnetia.youcai.activity;

import android.os.Bundle;
import android.view.View;

import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.SendsmsResult;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.elnetia.youcai.widget.VerificationCodeInput;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @描述 设置支付密码
 */
public class PayPasswordActivity extends BaseBackMVCActivity {

    /*密码输入框*/
    VerificationCodeInput verificationCodeInput;
    /**
     * Verification code from the launching intent, read in onCreate.
     */
    private String code;
    private String phone;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read after super.onCreate and used only when the input completes.
        code = getIntent().getStringExtra("code");
        phone = UserCacheUtil.getUserInfo().getBindPhone();
    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("设置支付密码");
        verificationCodeInput = findViewById(R.id.verificationCodeInput);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                AppContext.getApi().setPayPsw(phone, code, content, new JsonCallback<SendsmsResult>(SendsmsResult.class) {

                    @Override
                    public void onSuccess(SendsmsResult sendsmsResult, Call call, Response response) {
                        // A null reply is ignored without any message.
                        if (sendsmsResult != null) {
                            if (sendsmsResult.isIsSuccess()) {
                                ToastUtil.showTextToast("设置成功");
                                finishAnimationActivity();
                            } else {
                                ToastUtil.showTextToast(sendsmsResult.getMessage());
                            }
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onNoDoubleClick(View v) {
        // Title-bar back handler: any click closes the screen.
        v.getId();
        finishAnimationActivity();
    }
}
