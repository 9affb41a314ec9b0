/*
 * Builds pop-in and pop-out animations for dialogs. Both scale about the view centre between 60%
 * and full size while fading, over 250 ms. The in animation grows from 0.6 to 1 with alpha from 0
 * to 1, and the out animation reverses both.
 */
package com.elnetia.youcai.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * 对话框弹出、收起动画
 */
public class AnimationLoader {

    public static AnimationSet getInAnimation(Context context) {
        return getAnimation(0.6f, 1f, 0f, 1f);
    }

    public static AnimationSet getOutAnimation(Context context) {
        return getAnimation(1f, 0.6f, 1f, 0f);
    }

    private static AnimationSet getAnimation(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        // true makes the scale and alpha parts share one interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(250);
        return set;
    }
}
