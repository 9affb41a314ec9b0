/*
 * Shows the account and security menu, where one row opens password change, another opens phone
 * code verification, and an image toggles between two icons. The toggle's state lives only in
 * isOpen, which starts false each time the screen is created and is not saved or sent anywhere in
 * this code.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.R;

public class SafeSettingActivity extends BaseBackMVCActivity {
    boolean isOpen;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("账号与安全");
        setOnClickListener(this,R.id.rl_password,R.id.rl_pay,R.id.iv_open);
        ivOpen= findViewById(R.id.iv_open);

    }

    ImageView ivOpen;
    @Override
    protected void initViewDate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()){
            case R.id.rl_password:
                startAnimationActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.rl_pay:
                startAnimationActivity(new Intent(this,VerifyCodePhoneActivity.class));
                break;
            // Each tap flips isOpen and swaps the icon to match, so true shows dindanyixuanzhe and
            // false shows dindanweixuanzhe.
            case R.id.iv_open:
                if (isOpen){
                    isOpen=false;
                    ivOpen.setImageResource(R.mipmap.dindanweixuanzhe);

                }else {
                    isOpen=true;
                    ivOpen.setImageResource(R.mipmap.dindanyixuanzhe);
                }
                break;
            // Remaining ids, such as the back button, close the screen.
            default:
                finishAnimationActivity();
                break;
        }
    }
}
