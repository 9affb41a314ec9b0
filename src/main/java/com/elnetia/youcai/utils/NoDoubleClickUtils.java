/*
 * Throttles clicks app-wide through one shared timestamp, so any tap within a second of the last
 * accepted tap counts as a double click.
 */
package com.elnetia.youcai.utils;

public class NoDoubleClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long mLastClickTime;

    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        // Rejected taps leave mLastClickTime unchanged, so the window runs from the last accepted
        // tap. With taps at 0, 600 and 1100 ms, the 1100 ms tap passes.
        if (time - mLastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }
}
