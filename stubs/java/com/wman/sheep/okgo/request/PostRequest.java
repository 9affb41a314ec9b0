package com.wman.sheep.okgo.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for the com.wman.sheep base library's OkGo PostRequest (not served by any registry): a POST with
 * a string body, a form body of params, or a multipart body of files.
 */
public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    private final Map<String, File> mFiles = new LinkedHashMap<>();
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private RequestBody mBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upString(String body, MediaType type) {
        mBody = RequestBody.create(type, body);
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, File file) {
        mFiles.put(key, file);
        return this;
    }

    @Override
    protected Request.Builder buildRequest(HttpUrl url) {
        RequestBody body = mBody;
        if (body == null && mFiles.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        } else if (body == null) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, File> entry : mFiles.entrySet()) {
                File file = entry.getValue();
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = builder.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
