/*
 * Reads the current screen width in pixels from the activity's display metrics.
 */
package com.elnetia.youcai.utils;

import android.app.Activity;

public class DensityUtil {

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
