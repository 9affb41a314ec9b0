/*
 * Stores and reads app settings in one private SharedPreferences file and handles only Boolean and
 * String values. The type of the value, or of the default, picks the typed accessor.
 */
package com.elnetia.youcai.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpfHelper {

    private static final String FILE_NAME = "youcai_spf";

    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any value that is not a Boolean is cast to String, so callers must pass a String or
            // null.
            editor.putString(key, (String) value);
        }
        // apply() updates the in-memory copy at once and writes to disk asynchronously, so a later
        // getParam in the same process already sees the new value.
        editor.apply();
    }

    /**
     * Returns a value of the default's type, never null for a non-null default.
     */
    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A default that is not a Boolean makes the key be read as a String.
        return sp.getString(key, (String) defaultValue);
    }
}
