package com.wman.sheep.common.imageloder;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.wman.sheep.common.imageloder.tranform.GlideRoundTransformCenterCrop;

/**
 * Stand-in for the com.wman.sheep base library's ImageLoader (not served by any registry): loads images
 * into views with Glide.
 */
public class ImageLoader {
    private static final ImageLoader sInstance = new ImageLoader();

    public static ImageLoader getInstance() {
        return sInstance;
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void displayCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }

    /** Centre-cropped with corners rounded by radius dp. */
    public void displayRoundImage(Context context, String url, ImageView imageView, int placeholder, int radius) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new GlideRoundTransformCenterCrop(radius)).into(imageView);
    }

    public void displayImageInResource(Context context, int resId, ImageView imageView, BitmapTransformation transformation) {
        Glide.with(context).load(resId).transform(transformation).into(imageView);
    }
}
