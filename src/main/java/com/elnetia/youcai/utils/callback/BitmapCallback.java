/*
 * Decodes the HTTP response body straight into a Bitmap for image downloads, leaving the result
 * handling to subclasses.
 */
package com.elnetia.youcai.utils.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wman.sheep.okgo.callback.AbsCallback;

import okhttp3.Response;

/**
 * 返回图片
 */
public abstract class BitmapCallback extends AbsCallback<Bitmap> {

    @Override
    public Bitmap convertSuccess(Response response) throws Exception {
        // decodeStream returns null rather than throwing when the bytes are not an image.
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
