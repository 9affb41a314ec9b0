/*
 * Shows a flash-sale screen with a one-row horizontal bar of time slots above a ViewPager that has
 * one TabIntimeFragment per slot. Both are built from the slot list passed in the intent as
 * inTimeDataList. setPageData marks the first slot selected, starts the countdown from that slot's
 * end date and rebuilds the pages, giving each page its own slot's commodityData. Taps on the bar
 * and swipes in the pager both clear every select flag through initSelect and then set the flag at
 * the same index, which keeps bar and pager in step. While started, the activity is registered on
 * the default EventBus, and a posted slot list replaces the data and rebuilds the screen.
 */
package com.elnetia.youcai.activity.intime;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.base.OnItemClickedListener;
import com.elnetia.youcai.adapter.home.intime.InTimeBarAdapter;
import com.elnetia.youcai.adapter.pager.FragPagerAdapter;
import com.elnetia.youcai.entity.EmptyPro;
import com.elnetia.youcai.entity.home.intime.HomeIntimeBaseBean;
import com.elnetia.youcai.entity.home.intime.HomeIntimeBean;
import com.elnetia.youcai.fragment.TabHomeFragment;
import com.elnetia.youcai.fragment.intime.TabIntimeFragment;
import com.elnetia.youcai.widget.CountDownLimitView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InTimeActivity extends BaseBackMVCActivity {
    /**
     * These view fields are assigned only in initView and are null before it runs.
     */
    RecyclerView inTimeBarRecycler;
    CountDownLimitView countDownTime;
    ViewPager viewpager;

    //数据相关
    private List<HomeIntimeBean.CommodityStartDateListBean> inTimeDataList;//限时抢购上面的dada
    private List<Fragment> fragmentList;

    //inTime bar适配器
    private InTimeBarAdapter inTimeBarAdapter;
    private ArrayList<EmptyPro> inTimeBarList;
    private TabHomeFragment tabFragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_intime;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setCenterTitle("限时抢购");
        getBaseTitleBar().setLeftBackButton("", this);

        //资源id实例化
        inTimeBarRecycler = findViewById(R.id.inTimeBarRecycler);
        countDownTime = findViewById(R.id.countDownTime);
        viewpager = findViewById(R.id.viewpager);

        //初始化limitbar
        inTimeDataList = (List<HomeIntimeBean.CommodityStartDateListBean>) getIntent().getSerializableExtra("inTimeDataList");

        inTimeBarAdapter = new InTimeBarAdapter(mContext,inTimeDataList);
        // A span count of 1 with horizontal orientation lays the slots out as a single scrolling
        // row.
        GridLayoutManager manager = new GridLayoutManager(mContext,  1);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        inTimeBarRecycler.setLayoutManager(manager);
        inTimeBarRecycler.setAdapter(inTimeBarAdapter);

        inTimeBarAdapter.setOnItemClickListener(new OnItemClickedListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // For example, tapping slot 2 of 3 clears all three flags, sets slot 2, redraws
                // the bar and moves the pager to page 2. If the pager was on another page,
                // onPageSelected then repeats the same selection.
                initSelect();
                inTimeDataList.get(pos).setSelect(true);
                inTimeBarAdapter.notifyDataSetChanged();
                viewpager.setCurrentItem(pos);

            }
        });

        fragmentList = new ArrayList<>();
        setPageData();
    }

    /**
     * 设置pageViewData
     */
    private void setPageData(){
        // For a null or empty list nothing is rebuilt, so the pages and countdown from an earlier
        // call stay as they were.
        if (inTimeDataList!=null && inTimeDataList.size()>0){
            HomeIntimeBean.CommodityStartDateListBean bean = inTimeDataList.get(0);
            bean.setSelect(true);
            String endDate = bean.getEndDate();  //拿到第一个元素的endate作为countDownTime的初始值
            // The countdown is set only here and only from the first slot, so selecting another
            // slot leaves it unchanged.
            countDownTime.setTime(endDate);
            countDownTime.setTextViewBackGround(R.drawable.balck_back_no_stroke_2dp_shape);
            inTimeBarAdapter.notifyDataSetChanged();
            // Pages are rebuilt from scratch, one per slot and in list order, so page index i
            // always matches slot index i for the bar and pager listeners.
            fragmentList.clear();
            for (
                    int i = 0;
                    i < inTimeDataList.size();
                    i++) {
                List<HomeIntimeBaseBean> commodityData = inTimeDataList.get(i).getCommodityData();
                TabIntimeFragment fragment = new TabIntimeFragment();
                Bundle bundle = new Bundle();
                // The cast throws ClassCastException if a slot's commodity list is not
                // Serializable.
                bundle.putSerializable("commodityData", (Serializable) commodityData);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager(), fragmentList);
            viewpager.setAdapter(adapter);
            // This method runs again for every posted list, so without removing the old listeners
            // first each rebuild would add one more listener.
            viewpager.clearOnPageChangeListeners();
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    initSelect();
                    inTimeDataList.get(position).setSelect(true);
                    inTimeBarAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    /**
     * barList 选中初始化
     */
    private void initSelect() {
        // Every flag is cleared so that exactly one slot is selected once the caller sets its own.
        for (int i = 0; i < inTimeDataList.size(); i++) {
            inTimeDataList.get(i).setSelect(false);

        }
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
        }
    }




    /**
     * 接收传来的数据
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<HomeIntimeBean.CommodityStartDateListBean> data) {
        // Generics are erased, so EventBus matches on List alone, and any List posted on the
        // default bus while the activity is started arrives here. The screen is then rebuilt
        // starting from the first slot.
        inTimeDataList.clear();
        inTimeDataList.addAll(data);
        setPageData();
    }




    /**
     * EventBus注册当前页面
     */
    @Override
    public void onStart() {
        // The isRegistered guard is needed because EventBus throws when the same subscriber is
        // registered twice. Lists posted while the activity is stopped are missed, because onStop
        // unregisters it.
        super.onStart();
        //判断是否registered
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
