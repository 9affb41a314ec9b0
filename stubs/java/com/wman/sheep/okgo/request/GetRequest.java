package com.wman.sheep.okgo.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for the com.wman.sheep base library's OkGo GetRequest (not served by any registry): a GET whose
 * params go into the query string.
 */
public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public GetRequest(String url) {
        super(url);
    }

    public GetRequest<T> params(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public GetRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public GetRequest<T> params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public GetRequest<T> params(Map<String, String> params) {
        mParams.putAll(params);
        return this;
    }

    @Override
    protected Request.Builder buildRequest(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(builder.build()).get();
    }
}
