// Stands in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.ConvenientBanner), not served by any registry:
// a ViewPager of holder-made pages with an image indicator row, auto turning and item clicks.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private List<T> mDatas;
    private int[] mIndicatorIds;
    private boolean mCanLoop = true;
    private boolean mTurning;
    private long mTurningTime;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int count = mDatas == null ? 0 : mDatas.size();
            int next = mViewPager.getCurrentItem() + 1;
            if (count > 1 && (mCanLoop || next < count)) {
                mViewPager.setCurrentItem(next % count);
            }
            postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(mIndicator, lp);
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public ConvenientBanner setPages(final CBViewHolderCreator holderCreator, final List<T> datas) {
        mDatas = datas;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is the real number of pages, so swipes stop at the first and last
                // page, and auto turning wraps by jumping back to page 0. The library's looping
                // banner instead lets pages run on endlessly when looping is on.
                return mDatas == null ? 0 : mDatas.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(holderCreator.getLayoutId(), container, false);
                Holder<T> holder = holderCreator.createHolder(view);
                holder.updateUI(mDatas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        if (mIndicatorIds != null) {
            setPageIndicator(mIndicatorIds);
        }
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        mIndicator.removeAllViews();
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; mDatas != null && i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(pad, 0, pad, 0);
            mIndicator.addView(dot);
        }
        showIndicator(mViewPager.getCurrentItem());
        return this;
    }

    private void showIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(mIndicatorIds[i == position ? 1 : 0]);
        }
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        mIndicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        mTurning = true;
        mTurningTime = autoTurningTime;
        postDelayed(mTurnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mTurnTask);
        } else if (mTurning && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            postDelayed(mTurnTask, mTurningTime);
        }
        return super.dispatchTouchEvent(ev);
    }
}
