/*
 * Builds a self-contained looping banner: a ViewPager that fills the frame, with a row of dot
 * indicators pinned to the bottom. setViewUrls rebuilds the dots and the adapter. An inflated page
 * count and a start in the middle let the user swipe either way. A self-reposting Runnable
 * advances one page every three seconds while the view is attached. Every page position maps to an
 * image by position modulo the URL count, and the same mapping picks the highlighted dot.
 */
package com.elnetia.youcai.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情顶部的自动轮播图，带页码圆点
 */
public class BannerLayout extends FrameLayout {

    private static final int SCROLL_DELAY = 3000;
    private ViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    private List<String> mUrls = new ArrayList<>();
    /**
     * Each run advances one page and posts itself again, so only one chain may be live; every
     * start path removes pending callbacks first.
     */
    private final Runnable mAutoScroll = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            postDelayed(this, SCROLL_DELAY);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = DensityUtil.dip2px(context, 10);
        addView(mIndicatorLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is recolored on each selection. With zero or one URL no dots exist and
                // the loop never runs, which also keeps position % mUrls.size() from dividing by
                // zero.
                for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
                    ((GradientDrawable) mIndicatorLayout.getChildAt(i).getBackground())
                            .setColor(i == position % mUrls.size() ? Color.parseColor("#2BB24C") : Color.WHITE);
                }
            }
        });
    }

    public void setViewUrls(List<String> urls) {
        // The old auto-scroll is stopped before the list changes, so a pending run cannot move the
        // old pager.
        removeCallbacks(mAutoScroll);
        // The caller's list is kept by reference, and a null list becomes an empty one.
        mUrls = urls == null ? new ArrayList<String>() : urls;
        mIndicatorLayout.removeAllViews();
        int size = DensityUtil.dip2px(getContext(), 6);
        // Dots are created only when there is more than one image. Each is a 6 dp oval with 3 dp
        // margins on either side, and the first starts highlighted.
        for (int i = 0; mUrls.size() > 1 && i < mUrls.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == 0 ? Color.parseColor("#2BB24C") : Color.WHITE);
            dot.setBackground(drawable);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mIndicatorLayout.addView(dot, lp);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            // With 3 URLs there are 3000 pages; one URL gives a single page and none gives an
            // empty pager.
            @Override
            public int getCount() {
                // 多于一张时用足够大的页数实现循环
                return mUrls.size() > 1 ? mUrls.size() * 1000 : mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // position % size maps any inflated page back to its image: with 3 URLs, page 1501
                // shows index 1.
                ImageLoader.getInstance().displayImage(getContext(), mUrls.get(position % mUrls.size()), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are plain ImageViews created for each position, so removing the view is
                // all the cleanup a page needs.
                container.removeView((View) object);
            }
        });
        // size * 500 is a multiple of size, so the pager opens on image 0 with dot 0 lit. With 3
        // URLs it starts at 1500, leaving 1500 pages to swipe back. With one URL the requested
        // item is past the only page, and ViewPager clamps it to 0.
        mViewPager.setCurrentItem(mUrls.size() * 500, false);
        startTurning();
    }

    private void startTurning() {
        removeCallbacks(mAutoScroll);
        // Auto-scroll needs more than one image and an attached view. When this is called before
        // attachment, onAttachedToWindow starts it later.
        if (mUrls.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoScroll, SCROLL_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The callback is removed on detach, so no run keeps moving a view that is off screen.
        removeCallbacks(mAutoScroll);
        super.onDetachedFromWindow();
    }
}
