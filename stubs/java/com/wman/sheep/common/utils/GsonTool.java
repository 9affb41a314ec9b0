package com.wman.sheep.common.utils;

import com.google.gson.Gson;

/**
 * Stand-in for the com.wman.sheep base library's GsonTool (not served by any registry).
 */
public class GsonTool {

    public static <T> T parseOneFromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
