/*
 * Provides a short press bounce for any view and two fly-to-cart animations. Both fly animations
 * use addBallView, which places a 40 dp round copy of the product image in the window's decor view
 * at the start view's window position. Each then sets an end point taken from its host activity
 * and starts CarImageMainView's curve animation. The host must be the matching activity type,
 * because the end point is read by casting.
 */
package com.elnetia.youcai.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.DensityUtil;
import com.elnetia.youcai.MainActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.search.KindSearchReultActivity;
import com.elnetia.youcai.widget.CarImageMainView;

/**
 * 点击缩放与加入购物车的飞入动画
 */
public class AnimatorUtils {

    public static void startAnimation(View v) {
        // Scales both axes down to 0.8 and back within 200 ms, so the view ends at normal size.
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.8f, 1f),
                ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.8f, 1f));
        animSet.setDuration(200);
        animSet.start();
    }

    /**
     * 商品图片从 startView 处飞到首页底部的购物车
     */
    public static void carGoodAnimation(Activity activity, View startView, String imgUrl, int type) {
        CarImageMainView ballView = addBallView(activity, startView, imgUrl);
        // activity must be a MainActivity; the end point is the top centre of its cart tab.
        ballView.setEndPosition(((MainActivity) activity).getShopCarPosition());
        ballView.startBeizerAnimation();
    }

    /**
     * 商品图片从 startView 处飞到搜索结果页的购物车角标
     */
    public static void searchCarGoodAnimation(Activity activity, View startView, String imgUrl) {
        CarImageMainView ballView = addBallView(activity, startView, imgUrl);
        // activity must be a KindSearchReultActivity, whose method takes the ball's layout params
        // to work out the end point.
        ballView.setEndPosition(((KindSearchReultActivity) activity).getCardMainPositionFix(ballView.getLayoutParams()));
        ballView.startBeizerAnimation();
    }

    private static CarImageMainView addBallView(Activity activity, View startView, String imgUrl) {
        // 40 dp converted to pixels for the current screen density.
        int size = DensityUtil.dip2px(activity, 40);
        CarImageMainView ballView = new CarImageMainView(activity);
        ImageLoader.getInstance().displayCircleImage(activity, imgUrl, ballView, R.mipmap.zhanweitu);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(ballView, new FrameLayout.LayoutParams(size, size));
        int[] location = new int[2];
        startView.getLocationInWindow(location);
        // The start is startView's top-left corner in window coordinates, the same space as the
        // end point from getShopCarPosition.
        ballView.setStartPosition(new Point(location[0], location[1]));
        return ballView;
    }
}
