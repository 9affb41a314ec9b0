/*
 * Parses each response body with Gson into the class given at construction, and turns an empty
 * result into an error.
 */
package com.elnetia.youcai.utils.callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.wman.sheep.okgo.callback.AbsCallback;

import okhttp3.Response;

/**
 * 将返回的json解析成clazz对象
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Class<T> mClazz;

    public JsonCallback(Class<T> clazz) {
        this.mClazz = clazz;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        // body().string() reads the whole body once. Gson returns null for an empty body, and the
        // check below turns that into a JsonParseException, so an empty reply counts as a failure.
        T t = new Gson().fromJson(response.body().string(), mClazz);
        if (t == null) {
            throw new JsonParseException("返回数据为空");
        }
        return t;
    }
}
