/*
 * Shows the user's coupons under three tabs, unused, used and expired, each backed by its own
 * fragment in a ViewPager. A MagicIndicator tab bar is built from the title array and bound to the
 * pager, so tapping a title switches pages and swiping moves the indicator. The tab count comes
 * from title.length and the page count from the fragment list. Both are 3, and the titles and
 * fragments line up only because they are listed in the same order.
 */
package com.elnetia.youcai.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.fragment.NotUseCouponFragment;
import com.elnetia.youcai.fragment.PastCouponFragment;
import com.elnetia.youcai.fragment.UseCouponFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CouponActivity extends BaseBackMVCActivity {
    private MagicIndicator mIndicator;
    private ViewPager mVpContent;

    /**
     * The index order must match the fragments added in initViewPager: not-used, used, past.
     */
    private String[] title = new String[]{"未使用", "已使用", "已过期"};

    @Override
    protected int getLayoutID() {
        // Reuses the order center layout, which must provide the indicator and vp_content ids used
        // below.
        return R.layout.activity_order_center;
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("我的优惠券");
        isShowTopGradient(false);
        mIndicator = get(R.id.indicator);
        mVpContent = get(R.id.vp_content);
        // The pager gets its adapter before the indicator is built and bound to it.
        initViewPager();
        initMagicIndicator();
    }

    @Override
    protected void initDate() {

    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();
        mFragmentArrayList.add(new NotUseCouponFragment());
        mFragmentArrayList.add(new UseCouponFragment());
        mFragmentArrayList.add(new PastCouponFragment());

        mVpContent.setAdapter(new TabsAdapter(getSupportFragmentManager(), mFragmentArrayList));
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the bar instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color blends between the normal and selected colors as the pager
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.indicatorColor));
                simplePagerTitleView.setText(title[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final index captured for this title selects the matching page.
                        mVpContent.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.indicatorColor));
                return indicator;
            }
        });

        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the two stay in
        // step.
        ViewPagerHelper.bind(mIndicator, mVpContent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        finishAnimationActivity();

    }

    /**
     * Holds fragments created up front. getItem returns the same instance every time instead of
     * building a new one.
     */
    private class TabsAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> mFragmentArrayList;

        public TabsAdapter(FragmentManager fm, ArrayList<Fragment> fragmentArrayList) {
            super(fm);
            this.mFragmentArrayList = fragmentArrayList;
        }

        @Override
        public Fragment getItem(int position) {

            return mFragmentArrayList.get(position);
        }

        @Override
        public int getCount() {

            return mFragmentArrayList.size();

        }

        /**
         * The empty body means the superclass's removal of a page's fragment never runs, so each
         * page created stays in the fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
