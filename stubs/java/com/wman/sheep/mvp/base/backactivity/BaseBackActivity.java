// Stands in for the com.wman.sheep base library's BaseBackActivity (not served by any registry): an MVP screen whose
// delegate sits under a title bar (when isShowTitleBar()) with a back button, and whose clicks are debounced
// into onNoDoubleClick.
package com.wman.sheep.mvp.base.backactivity;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.wman.sheep.R;
import com.wman.sheep.mvp.base.BaseActivity;
import com.wman.sheep.mvp.view.AppDelegate;
import com.wman.sheep.widget.BaseTitleBar;

public abstract class BaseBackActivity<T extends AppDelegate> extends BaseActivity<T> implements View.OnClickListener {
    private long mLastClickTime = -1000;

    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.sheep_activity_base);
        BaseTitleBar titleBar = findViewById(R.id.sheep_title_bar);
        titleBar.setLeftBackButton("", this);
        int visibility = isShowTitleBar() ? View.VISIBLE : View.GONE;
        titleBar.setVisibility(visibility);
        findViewById(R.id.sheep_top_gradient).setVisibility(visibility);
        ((ViewGroup) findViewById(R.id.sheep_content)).addView(view, 0);
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - mLastClickTime >= 500) {
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected void onNoDoubleClick(View v) {
    }

    public void finishAnimationActivity() {
        finish();
        overridePendingTransition(R.anim.sheep_in_from_left, R.anim.sheep_out_of_right);
    }
}
