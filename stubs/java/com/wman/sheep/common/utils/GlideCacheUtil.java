package com.wman.sheep.common.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Stand-in for the com.wman.sheep base library's GlideCacheUtil (not served by any registry): size and
 * clearing of Glide's image cache.
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil sInstance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return sInstance;
    }

    /** Size of the disk cache in MB, e.g. "1.25M"; "0M" when empty. */
    public String getCacheSize(Context context) {
        long size = sizeOf(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
        return new DecimalFormat("0.##").format(size / 1048576.0) + "M";
    }

    public void clearImageAllCache(final Context context) {
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    private long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
