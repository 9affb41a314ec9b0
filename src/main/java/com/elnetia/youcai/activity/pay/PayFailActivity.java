/*
 * Shows a failed-payment screen with no title bar, an optional error text taken from the message
 * extra, and three buttons that each close this screen. The order and home buttons both open
 * OrderCenterActivity, and the home button also adds the extra current set to 1.
 */
package com.elnetia.youcai.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.wman.sheep.common.utils.StatusBarUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.OrderCenterActivity;

public class PayFailActivity extends BaseBackMVCActivity {
    private ImmersionBar immersionBar;
    Button goOrderBtn;
    Button goHomeBtn;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_fail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setVisibility(View.GONE);
        setOnClickListener(this, R.id.backBtn);
        setOnClickListener(this, R.id.goOrderBtn);
        setOnClickListener(this, R.id.goHomeBtn);
        goOrderBtn = findViewById(R.id.goOrderBtn);
        goHomeBtn = findViewById(R.id.goHomeBtn);

        // If the extra is missing or empty, the layout's own text stays in tv_message.
        String errMsg = getIntent().getStringExtra("message");
        if(!StringUtils.isEmpty(errMsg)){
            ((TextView)get(R.id.tv_message)).setText(errMsg);
        }
    }

    @Override
    protected void initDate() {
        // Turns off fits-system-windows on the root view and switches the status bar to dark icons
        // through ImmersionBar.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        immersionBar=ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true,0.2f).init();
    }

    @Override
    protected void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.goOrderBtn:
                startAnimationActivity(new Intent(this, OrderCenterActivity.class));
                // Calling finish after each launch removes this screen from the back stack, so
                // pressing back on the next screen does not return here.
                finish();
                break;
            case R.id.goHomeBtn:
                Intent intent = new Intent(mContext, OrderCenterActivity.class);
                intent.putExtra("current", 1);
                startAnimationActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

}
