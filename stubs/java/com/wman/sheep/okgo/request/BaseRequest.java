package com.wman.sheep.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.wman.sheep.okgo.OkGo;
import com.wman.sheep.okgo.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the com.wman.sheep base library's OkGo request base (not served by any registry): sends the
 * request and hands the result to the callback on the main thread. The system property youcai.backend, when
 * set, sends requests for the app's backend and WeChat's API host to that base URL instead.
 */
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected String mUrl;
    private Object mTag;

    protected BaseRequest(String url) {
        mUrl = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        mTag = tag;
        return (R) this;
    }

    protected abstract Request.Builder buildRequest(HttpUrl url);

    public void execute(final AbsCallback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        callback.onBefore(this);
        Request request = buildRequest(backendUrl(HttpUrl.get(mUrl))).tag(mTag).build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(handler, callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T t = callback.convertSuccess(response);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(t, call, response);
                            callback.onAfter(t, null);
                        }
                    });
                } catch (Exception e) {
                    sendError(handler, callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendError(Handler handler, final AbsCallback<T> callback, final Call call, final Response response,
                           final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }

    private static HttpUrl backendUrl(HttpUrl url) {
        String backend = System.getProperty("youcai.backend");
        if (backend == null || !(url.host().equals("appapi.shop.example") || url.host().equals("api.weixin.qq.com"))) {
            return url;
        }
        String query = url.encodedQuery();
        return HttpUrl.get(backend.replaceAll("/+$", "") + url.encodedPath() + (query == null ? "" : "?" + query));
    }
}
