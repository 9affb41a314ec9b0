/*
 * Changes the login password of the cached user. The submit click checks the three trimmed fields
 * in order: the old password is present, both new entries are at least 6 characters, and the two
 * new entries are equal. Only then does it call rebuildPassWord with the user id from
 * UserCacheUtil. A forgotten old password leads to the password reset screen instead.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class ModifyPasswordActivity extends BaseBackMVCActivity {

    private EditText mEtOldPassword, mEtNewPassword, mEtNewPasswordAgain;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("修改登录密码");
        mEtOldPassword = get(R.id.et_old_password);
        mEtNewPassword = get(R.id.et_new_password);
        mEtNewPasswordAgain = get(R.id.et_new_password_again);

        setOnClickListener(this, R.id.tv_forget_old_password, R.id.tv_submit);
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initViewDate() {

    }

    private String getOldPassword() {
        return mEtOldPassword.getText().toString().trim();
    }

    private String getNewPassword() {
        return mEtNewPassword.getText().toString().trim();
    }

    private String getNewPasswordAgain() {
        return mEtNewPasswordAgain.getText().toString().trim();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_old_password:
                startAnimationActivity(new Intent(mContext, RebuildPasswordActivity.class));
                // Finishes this screen, so leaving the reset screen does not return to the change
                // form.
                finish();
                break;
            case R.id.tv_submit:
                if (StringUtils.isEmpty(getOldPassword())) {
                    ToastUtil.showTextToast("请输入旧密码...");
                    break;
                }
                // Length is counted after trimming, so "abc12" (5 characters) and "  abc12  " are
                // both rejected. Each failed check stops at its first toast.
                if (StringUtils.isEmpty(getNewPassword()) || getNewPassword().length() < 6 || StringUtils.isEmpty(getNewPasswordAgain()) || getNewPasswordAgain().length() < 6) {
                    ToastUtil.showTextToast("请输入6-20位新密码...");
                    break;
                }
                // Compared after trimming, so entries that differ only by surrounding spaces count
                // as equal.
                if (!getNewPassword().equals(getNewPasswordAgain())) {
                    ToastUtil.showTextToast("新密码不一致...");
                    break;
                }
                rebuildPassWord(getOldPassword(), getNewPassword());
                break;
            default:
                finishAnimationActivity();
                break;
        }
    }

    /**
     * 修改登录密码
     */
    private void rebuildPassWord(String oldPassWord, String newPassWord) {
        // No loading view is shown for this request. A null response does nothing, a failed one
        // shows the server's message and keeps the form open, and success closes the screen.
        AppContext.getApi().rebuildPassWord(UserCacheUtil.getUserId(), oldPassWord, newPassWord, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                if (baseEntity != null) {
                    if (baseEntity.isIsSuccess()) {
                        ToastUtil.showTextToast("修改密码成功!");
                        finish();
                    } else {
                        ToastUtil.showTextToast(baseEntity.getMessage());
                    }

                }
            }
        });
    }

}
