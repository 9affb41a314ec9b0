/*
 * Second phone-verification screen: it takes the phone and an optional code from the starting
 * intent, shows the phone masked and prefills the code field. Get-code calls getCode and runs the
 * same 60-second countdown through mUiHandler and handleUiMessage. Next sends the phone, the
 * cached user id and the entered code to verifyPhone. On success it saves the phone as the bound
 * phone in the cached user info, posts BaseEvent 23 and closes.
 */
package com.elnetia.youcai.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.SendsmsResult;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/***
 * 手机验证
 */
public class VerifyCodePhoneTwoActivity extends BaseBackMVCActivity {
    TextView tv_phone;
    TextView tvVerify;


    EditText etCode;
    private String phone;
    private String code;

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
        // The phone extra must be present and at least 3 characters long for the masking below. A
        // missing code extra leaves the field empty, because TextView shows null text as empty.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        StringBuilder builder = new StringBuilder(phone);
        builder.replace(3, 7, "****");
        tv_phone.setText("验证手机号 " + builder.toString());
        etCode.setText(code);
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
                AppContext.getApi().getCode(phone, new JsonCallback<SendsmsResult>(SendsmsResult.class) {
                    @Override
                    public void onSuccess(SendsmsResult mineInfo, Call call, Response response) {
                        if (mineInfo != null) {
                            if (mineInfo.isIsSuccess()) {
                                ToastUtil.showTextToast(mineInfo.getMessage());
                                // 60 is the number of countdown seconds that handleUiMessage reads
                                // from what.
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
                // The user info is read once, before the request. On success this same object gets
                // the new phone and is written back to the cache.
                UserInfoBean infoBean = UserCacheUtil.getUserInfo();
                AppContext.getApi().verifyPhone(phone, UserCacheUtil.getUserId(), s, new JsonCallback<SendsmsResult>(SendsmsResult.class) {
                    @Override
                    public void onSuccess(SendsmsResult mineInfo, Call call, Response response) {
                        if (mineInfo != null) {
                            if (mineInfo.isIsSuccess()) {
                                infoBean.setBindPhone(phone);
                                UserCacheUtil.setUserInfo(infoBean);
                                // The event is posted only after the cache has been updated, so a
                                // subscriber that reads the cache sees the new bound phone.
                                EventBus.getDefault().post(new BaseEvent(23));
                                ToastUtil.showTextToast(mineInfo.getMessage());
                                // A plain finish is used here, unlike the animated close in the
                                // default branch.
                                finish();
                            }else {
                                ToastUtil.showTextToast(mineInfo.getMessage());
                            }
                        }
                    }

                });
                break;
            default:
                finishAnimationActivity();
                break;
        }

    }

    @Override
    protected void handleUiMessage(Message msg) {
        // msg.what is the number of seconds left. At 0 the button is re-enabled, and -1 is
        // ignored. Any positive value disables the button, shows the count and reposts the value
        // minus one after 1000 ms.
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
        return R.layout.activity_verify_code_phone2;
    }
}
