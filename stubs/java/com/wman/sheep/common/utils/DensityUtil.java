package com.wman.sheep.common.utils;

import android.content.Context;

/**
 * Stand-in for the com.wman.sheep base library's DensityUtil (not served by any registry): dp to px and the
 * screen size in px.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
