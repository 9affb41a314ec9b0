package com.wman.sheep.interf;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the com.wman.sheep base library's NoDoubleClickListener (not served by any registry): a click
 * within a second of the last accepted one is ignored.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long mLastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
