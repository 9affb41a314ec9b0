/*
 * Converts between dp and pixels with the display density, adding 0.5 before truncating so the
 * result rounds to nearest. At density 2.75, 10 dp gives 27.5 + 0.5, truncated to 28 px.
 */
package com.elnetia.youcai.utils;

import android.content.Context;

public class ScreenUtil {

    public static int getPxByDp(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDpByPx(int px, Context context) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
