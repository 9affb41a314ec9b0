package com.wman.sheep.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the com.wman.sheep base library's ToastUtil (not served by any registry): short toasts over
 * the application context given once by the Application through init.
 */
public class ToastUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showTextToast(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
