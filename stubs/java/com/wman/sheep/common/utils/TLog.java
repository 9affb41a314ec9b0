package com.wman.sheep.common.utils;

import android.util.Log;

/**
 * Stand-in for the com.wman.sheep base library's TLog (not served by any registry): debug and error logging.
 */
public class TLog {
    private static final String TAG = "TLog";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
