package com.wman.sheep.common.utils;

/**
 * Stand-in for the com.wman.sheep base library's TextUtil (not served by any registry).
 */
public class TextUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
