/*
 * Hosts a fragment chosen by the "action" intent extra inside R.id.content_frame. Both
 * isShowTitleBar and initData read the extra, and each closes the screen when it is missing. Only
 * "shop_list" keeps the title bar and goes on to the fragment transaction. Any other value closes
 * the screen in initData.
 */
package com.elnetia.youcai.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.delegate.ListFrameDelegate;

public class ListActivity extends BaseBackActivity<ListFrameDelegate> {
    /**
     * Intent extra key whose string value selects the screen's content.
     */
    public static final String EXTRA_ACTION = "action";

    private FragmentTransaction mTrans;
    private Fragment fragment;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected boolean isShowTitleBar() {
        // Read here separately from initData, so both switches must accept the same values.
        String action = getIntent().getStringExtra(EXTRA_ACTION);
        if (action == null){
            finishAnimationActivity();
            return false;
        }

        switch (action) {
            case "shop_list":
                return true;
            default:
                return false;
        }
    }

    @Override
    protected Class<ListFrameDelegate> getDelegateClass() {
        return ListFrameDelegate.class;
    }

    @Override
    protected void bindEventListener() {
    }

    @Override
    protected void initData() {
        String action = getIntent().getStringExtra(EXTRA_ACTION);
        if (action == null){
            finishAnimationActivity();
            return;
        }

        mTrans = getSupportFragmentManager().beginTransaction();
        // The default branch returns before add and commit, so an unknown action leaves the
        // transaction uncommitted.
        switch (action) {
            case "shop_list":
                break;
            default:
                finishAnimationActivity();
                return;
        }
        mTrans.add(R.id.content_frame, fragment);
        mTrans.commit();
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Every click finishes the screen with an animation.
        switch (v.getId()){
            default:
                finishAnimationActivity();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
