package com.wman.sheep.okgo;

import com.wman.sheep.okgo.request.GetRequest;
import com.wman.sheep.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the com.wman.sheep base library's OkGo (not served by any registry): the entry point of the
 * app's HTTP requests, carried out with okhttp3.
 */
public class OkGo {
    private static OkHttpClient sClient;

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
