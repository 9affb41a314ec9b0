/*
 * Presents six order-list tabs in a ViewPager, each an OrderAllListFragment created with a status
 * flag, with a MagicIndicator title bar kept in step with the pager. mTitle and the fragment list
 * are aligned by index: tab i shows title mTitle[i] and the fragment built with flag i - 1, so
 * "全部" gets -1. The intent extra "current" (default 0) chooses the starting tab, which
 * initMagicIndicator applies after both the pager and the indicator are set up. The pager adapter
 * never destroys pages, so every visited fragment keeps its view.
 */
package com.elnetia.youcai.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wman.sheep.interf.NoDoubleClickListener;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.fragment.OrderAllListFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OrderCenterActivity extends BaseBackMVCActivity {
    private MagicIndicator mIndicator;
    private ViewPager mVpContent;
    /**
     * Order must match the fragment list built in initViewPager; titles and pages are paired only
     * by position.
     */
    private final String[] mTitle = {"全部", "待付款", "待发货", "待自提", "待评价", "售后"};
    /**
     * Starting tab index, read from the intent in initView and applied at the end of
     * initMagicIndicator.
     */
    int CurrentItem = 0;

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("我的订单");
        isShowTopGradient(false);
        mIndicator = get(R.id.indicator);
        mVpContent = get(R.id.vp_content);
        // Read before the two setup calls because initMagicIndicator uses it.
        CurrentItem = getIntent().getIntExtra("current", 0);

        // The pager gets its adapter first, since binding the indicator and selecting the start
        // page both act on the pager's pages.
        initViewPager();
        initMagicIndicator();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();
        // Flag -1 is for the "all" tab; flags 0 to 4 follow the remaining titles in order.
        OrderAllListFragment allFlag = OrderAllListFragment.getInstance(-1);
        OrderAllListFragment payedFlag = OrderAllListFragment.getInstance(0);
        OrderAllListFragment sendFlag = OrderAllListFragment.getInstance(1);
        OrderAllListFragment takeFlag = OrderAllListFragment.getInstance(2);
        OrderAllListFragment judgeFlag = OrderAllListFragment.getInstance(3);
        OrderAllListFragment drawbackFlag = OrderAllListFragment.getInstance(4);
        mFragmentArrayList.add(allFlag);
        mFragmentArrayList.add(payedFlag);
        mFragmentArrayList.add(sendFlag);
        mFragmentArrayList.add(takeFlag);
        mFragmentArrayList.add(judgeFlag);
        mFragmentArrayList.add(drawbackFlag);
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager(), mFragmentArrayList);
        mVpContent.setAdapter(adapter);
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        CommonNavigator mNavigator = new CommonNavigator(this);
        // Adjust mode splits the bar width evenly among the six titles instead of letting them
        // scroll sideways.
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color blends from the normal to the selected color as the pager
                // scrolls between pages.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setPadding(UIUtil.dip2px(context, 5), 0, UIUtil.dip2px(context, 5), 0);
                titleView.setNormalColor(getResources().getColor(R.color.color333));
                titleView.setSelectedColor(getResources().getColor(R.color.indicatorColor));
                titleView.setText(mTitle[index]);
                // The captured index makes a tap on title i move the pager to page i.
                titleView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        mVpContent.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline width follows the width of the selected title's text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.indicatorColor));
                return linePagerIndicator;
            }
        });
        mIndicator.setNavigator(mNavigator);
        //将导航和ViewPager绑定在一起
        ViewPagerHelper.bind(mIndicator, mVpContent);
        mVpContent.setCurrentItem(CurrentItem);
        // Selecting the page the pager is already on, such as 0 at start, does not notify
        // listeners, so the indicator is told directly to highlight the starting tab.
        mIndicator.onPageSelected(CurrentItem);
    }

    @Override
    protected void initViewDate() {

    }
    /**
     * Serves fragments from a list built up front instead of creating them on demand.
     */
    private class TabsAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> mFragmentArrayList;

        public TabsAdapter(FragmentManager fm, ArrayList<Fragment> mFragmentArrayList) {
            super(fm);
            this.mFragmentArrayList = mFragmentArrayList;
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
         * Leaving this empty, without calling super, means pages scrolled away are never removed,
         * so each fragment stays attached after its first visit.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 页面不销毁
        }
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_center;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only the title bar's back button is registered here, and it closes the page with the
        // exit animation.
        switch (v.getId()) {
            default:
                finishAnimationActivity();
                break;
        }
    }
}
