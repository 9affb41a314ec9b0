package com.wman.sheep.common.imageloder.tranform;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Stand-in for the com.wman.sheep base library's GlideRoundTransformCenterCrop (not served by any registry):
 * centre crop, then corners rounded by the given radius in dp.
 */
public class GlideRoundTransformCenterCrop extends BitmapTransformation {
    private final int mRadius;

    public GlideRoundTransformCenterCrop(int radiusDp) {
        mRadius = (int) (Resources.getSystem().getDisplayMetrics().density * radiusDp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return mRadius > 0 ? TransformationUtils.roundedCorners(pool, bitmap, mRadius) : bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("GlideRoundTransformCenterCrop" + mRadius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformCenterCrop && ((GlideRoundTransformCenterCrop) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return 31 * mRadius + 7;
    }
}
