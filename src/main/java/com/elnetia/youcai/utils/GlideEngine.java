/*
 * Adapts Glide to the image-engine interface that PictureSelector calls when it draws previews,
 * folder covers and grid cells. Every method starts a Glide load bound to the given context.
 * Folder and grid thumbnails are center-cropped to fill their cells, while previews keep Glide's
 * default fit.
 */
package com.elnetia.youcai.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 2.7 opens its gallery only with an image engine; this one draws with Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // The long-image view and the completion callback are ignored here: long images take the
        // plain ImageView path and the callback is never invoked.
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
