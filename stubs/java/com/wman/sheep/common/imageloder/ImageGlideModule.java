package com.wman.sheep.common.imageloder;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Stand-in for the com.wman.sheep base library's Glide module (not served by any registry): Glide's
 * annotation processor generates GlideApp in this package from it.
 */
@GlideModule
public final class ImageGlideModule extends AppGlideModule {
}
