/*
 * Shows the 幸福豆 rules page, whose content comes entirely from the layout, under a title bar with a
 * back button.
 */
package com.elnetia.youcai.activity;

import android.os.Bundle;
import android.view.View;

import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.R;

/**
 * 幸福豆规则说明
 */
public class RuleActivity extends BaseBackMVCActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_rule;
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("幸福豆规则说明");
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every click routed here, including the back button registered with this activity, closes the
     * screen.
     */
    @Override
    protected void onNoDoubleClick(View view) {
        finishAnimationActivity();
    }
}
