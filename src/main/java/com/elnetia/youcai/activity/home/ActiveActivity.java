/*
 * Shows one promotion: a single banner image, a two-column goods grid and a share button, all
 * filled from one server call keyed by the activityId extra. initView wires the views and the
 * adapter over an empty goodsList, then starts the request. Its callback refills mBannerlist and
 * goodsList and stores the share content the share button needs. The top bar fades in as the page
 * scrolls, and the banner turns only while the screen is resumed. Adding to the cart needs a
 * logged-in user and posts event 30 on success.
 */
package com.elnetia.youcai.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.gyf.barlibrary.ImmersionBar;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.StatusBarUtil;
import com.wman.sheep.common.utils.TextUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.wman.sheep.widget.CustomerScrollView;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.adapter.home.ActiveGoodsAdapter;
import com.elnetia.youcai.entity.car.CarResponse;
import com.elnetia.youcai.entity.home.BannerBean;
import com.elnetia.youcai.entity.home.active.HomeActiveBean;
import com.elnetia.youcai.entity.home.active.HomeActiveResponse;
import com.elnetia.youcai.entity.home.share.ShareBean;
import com.elnetia.youcai.utils.ScreenUtil;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.WxShareAndLoginUtils;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.elnetia.youcai.widget.BannerImageHolderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动页面
 */

public class ActiveActivity extends BaseBackMVCActivity {

    private CustomerScrollView customerSxcrollView;
    //轮播图
    private ConvenientBanner convenientBanner;
    private RelativeLayout topLayout;
    private View line;
    private ImageView backBtn, shareBtn;

    private RecyclerView goodsRecyclerView;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<HomeActiveBean.CommodityDataBean> goodsList;
    private ActiveGoodsAdapter activeGoodsAdapter;

    private List<BannerBean> mBannerlist;

    /**
     * Stays null until the activity data arrives; until then a share tap does nothing.
     */
    private ShareBean transmitContent;

    @Override
    public void onResume() {
        //开始轮播
        super.onResume();
        // The banner advances every 2800 ms while resumed; onPause stops it.
        convenientBanner.startTurning(2800);
    }

    @Override
    public void onPause() {
        //停止轮播
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is a base-class field; the adapter, layout manager and login intent below all
        // use it.
        mContext = this;
        // With fitsSystemWindows off, the content draws under the status bar, which is given dark
        // icons.
        StatusBarUtil.setRootViewFitsSystemWindows(ActiveActivity.this, false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();//黑字

    }

    @Override
    protected boolean isShowTitleBar() {
        // The base title bar is hidden because the page uses its own topLayout with back and share
        // buttons.
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_active;
    }

    @Override
    protected void initView() {
        getBaseTitleBar().setVisibility(View.GONE);
        topLayout = findViewById(R.id.topLayout);
        line = findViewById(R.id.line);
        customerSxcrollView = findViewById(R.id.customerSxcrollView);
        convenientBanner = findViewById(R.id.convenientBanner);
        backBtn = findViewById(R.id.backBtn);
        shareBtn = findViewById(R.id.shareBtn);
        setOnClickListener(this, R.id.backBtn);
        setOnClickListener(this, R.id.shareBtn);

        goodsRecyclerView = findViewById(R.id.goodsRecyclerView);
        mBannerlist = new ArrayList<>();

        goodsList = new ArrayList<>();
        activeGoodsAdapter = new ActiveGoodsAdapter(mContext, goodsList);
        // The grid has two columns. Nested scrolling is off so the grid moves with the outer
        // scroll view instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        goodsRecyclerView.setLayoutManager(layoutManager);
        goodsRecyclerView.setNestedScrollingEnabled(false);
        goodsRecyclerView.setAdapter(activeGoodsAdapter);

        activeGoodsAdapter.setOnItemClickFixListener(new ActiveGoodsAdapter.OnItemClickFixListener() {
            @Override
            public void onItemClick(int position) {//商品点击
                // The position indexes goodsList, the adapter's own list. Integer.valueOf expects
                // the commodity id string to be numeric.
                HomeActiveBean.CommodityDataBean goodsBean = goodsList.get(position);
                ShopDetailActivity.startAction(ActiveActivity.this, Integer.valueOf(goodsBean.getCommodityId()));

            }
            @Override
            public void addCar(View view, int position) {//加入购物车
                // A logged-out user is sent to the login screen and no cart request is made.
                if (!UserCacheUtil.isLogin()) {
                    startAnimationActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    HomeActiveBean.CommodityDataBean goodsBean = goodsList.get(position);
                    String commodityId = goodsBean.getCommodityId();
                    String skuUnitId = goodsBean.getSkuUnitId();
                    addCarRequest(commodityId, skuUnitId);
                }
            }
        });

        String activeId = getIntent().getStringExtra("activityId");//活动id
        // Without an activity id no request is made, and the banner and grid stay empty.
        if (!TextUtil.isEmpty(activeId)) {
            //请求活动列表
            getActiveDataRequest(activeId);
        }

        // mutate gives these views their own drawable state, so the alpha changes do not reach
        // other views sharing the same background. Both start fully transparent.
        topLayout.getBackground().mutate().setAlpha(0);
        line.getBackground().mutate().setAlpha(0);
        customerSxcrollView.setScrolListener(new CustomerScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The scroll offset is converted to dp, and the alpha is twice that below 128 dp.
                // For example, 50 dp gives 100 and 127 dp gives 254; from 128 dp on, both are
                // fully opaque at 255.
                scrollY = ScreenUtil.getDpByPx(scrollY, mContext);
                if (scrollY < 128) {
                    topLayout.getBackground().mutate().setAlpha(scrollY * 2);
                    line.getBackground().mutate().setAlpha(scrollY * 2);
                } else {
                    line.getBackground().mutate().setAlpha(255);
                    topLayout.getBackground().mutate().setAlpha(255);
                }

            }
        });
    }

    @Override
    protected void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.shareBtn://分享
                // A tap before the data has loaded is ignored.
                if (transmitContent == null) {
                    break;
                }
                String imgurl = transmitContent.getActiveRotationImg();
                String pageUrl = transmitContent.getLinkHomeUrl();
                // The share text, image and link all come from the transmitContent returned with
                // the activity data.
                WxShareAndLoginUtils.WxMiNiProgramShare(this, transmitContent.getActiveRotationContent(), imgurl, pageUrl);
                break;

        }
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initDate() {

    }

    //请求活动数据
    private void getActiveDataRequest(String activityId) {
        AppContext.getApi().getHomeActiveData(activityId, new JsonCallback(HomeActiveResponse.class) {
            @Override
            public void onSuccess(Object bean, Call call, okhttp3.Response response) {
                HomeActiveResponse activeResponse = (HomeActiveResponse) bean;
                if (activeResponse != null) {
                    if (activeResponse.getData() != null) {
                        HomeActiveBean actiData = activeResponse.getData();
                        String activityBannerSecond = actiData.getActivityBannerSecond();//活动banner图
                        transmitContent = actiData.getTransmitContent();//分享的内容
                        // Each response rebuilds the banner as a single page holding the
                        // activity's second banner image.
                        mBannerlist.clear();
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.setNewsImgs(activityBannerSecond);
                        mBannerlist.add(bannerBean);
                        setTopBannerView();
                        List<HomeActiveBean.CommodityDataBean> commodityData = actiData.getCommodityData();//商品数据
                        // The list is cleared before addAll, so a repeated response replaces the
                        // goods instead of appending to them.
                        goodsList.clear();
                        goodsList.addAll(commodityData);
                        activeGoodsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAfter(@Nullable Object t, @Nullable Exception e) {
                super.onAfter(t, e);
            }
        });
    }

    private void setTopBannerView() {
        // Pages are built from mBannerlist with centred indicators. Looping is off, so the single
        // image does not cycle.
        convenientBanner.setPages(new CBViewHolderCreator() {
                                      @Override
                                      public BannerImageHolderView createHolder(View itemView) {
                                          return new BannerImageHolderView(ActiveActivity.this, itemView);
                                      }

                                      @Override
                                      public int getLayoutId() {
                                          return R.layout.layout_imgview;
                                      }
                                  }, mBannerlist)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //设置是否可以循环
        convenientBanner.setCanLoop(false);

    }

    /**
     * 加入购物车
     *
     * @param mCommodityId
     * @param mSkuUnitId
     */
    private void addCarRequest(String mCommodityId, String mSkuUnitId) {
        // The request is sent only when a cached user exists, and it always adds a quantity of 1.
        if (UserCacheUtil.getUserInfo() != null) {
            int mUid = UserCacheUtil.getUserId();
            int num = 1;

            AppContext.getApi().addCarData(String.valueOf(mUid), mCommodityId, mSkuUnitId, num, new JsonCallback(CarResponse.class) {
                @Override
                public void onSuccess(Object bean, Call call, Response response) {
                    CarResponse goodsResponse = (CarResponse) bean;
                    if (goodsResponse.isIsSuccess()) {//添加成功
                        // Event 30 is posted on success, before the toast.
                        EventBus.getDefault().post(new BaseEvent(30));

                        ToastUtil.showTextToast("添加购物车成功");
                    } else {
                        ToastUtil.showTextToast(goodsResponse.getMessage());
                    }

                }

                @Override
                public void onAfter(@Nullable Object bean, @Nullable Exception e) {
                    super.onAfter(bean, e);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Errors show the exception's own message as the toast text.
                    ToastUtil.showTextToast(e.getMessage());
                }
            });
        }

    }
}
