/*
 * Hands subclasses the raw response body as a String, read fully into memory in one step.
 */
package com.elnetia.youcai.utils.callback;

import com.wman.sheep.okgo.callback.AbsCallback;

import okhttp3.Response;

/**
 * 返回字符串
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
