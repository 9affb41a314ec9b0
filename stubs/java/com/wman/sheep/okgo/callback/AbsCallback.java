package com.wman.sheep.okgo.callback;

import com.wman.sheep.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for the com.wman.sheep base library's OkGo AbsCallback (not served by any registry): onBefore on
 * the calling thread, convertSuccess on a worker thread, then onSuccess or onError and finally onAfter on the
 * main thread.
 */
public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(T t, Exception e) {
    }
}
