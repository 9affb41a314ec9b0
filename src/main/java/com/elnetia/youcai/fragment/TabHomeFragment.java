/*
 * Builds the home tab: it looks up its views through the delegate, backs four RecyclerViews with
 * list fields, and fills them, the banner, the search hint, the seckill countdown and three
 * activity images from one home-data API call. bindEventListener creates the lists and adapters
 * and wires every listener before it fires the first request, so the response callback always
 * finds its adapters ready. Pull-to-refresh and the end of the countdown both call homeDataRequest
 * again, which clears and refills the same lists in place. Location fixes from
 * TencentLocationManager, started in onCreate and removed in onDestroy, fill the delivery-address
 * label, and the scroll listener shrinks and fades the header widgets as the page scrolls. The
 * fragment is registered on EventBus between onStart and onStop, posts BaseEvent 100 for category
 * clicks and BaseEvent 30 after a successful cart add.
 */
package com.elnetia.youcai.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.TextUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.BaseFragment;
import com.wman.sheep.widget.CustomerScrollView;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.MyHappyBeanActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.activity.home.ActiveActivity;
import com.elnetia.youcai.activity.home.ImagePagerActivity;
import com.elnetia.youcai.activity.home.MessageActivity;
import com.elnetia.youcai.activity.intime.InTimeActivity;
import com.elnetia.youcai.activity.search.KindSearchActivity;
import com.elnetia.youcai.adapter.base.OnItemClickedListener;
import com.elnetia.youcai.adapter.home.HomeActionAdapter;
import com.elnetia.youcai.adapter.home.HomeKindAdapter;
import com.elnetia.youcai.adapter.home.HomeRecommendAdapter;
import com.elnetia.youcai.adapter.home.HomeRobAdapter;
import com.elnetia.youcai.constant.ConsApp;
import com.elnetia.youcai.delegate.TabHomeFragmentDelegate;
import com.elnetia.youcai.entity.car.CarResponse;
import com.elnetia.youcai.entity.event.KindClickEvent;
import com.elnetia.youcai.entity.home.ActiveBean;
import com.elnetia.youcai.entity.home.BannerBean;
import com.elnetia.youcai.entity.home.HomeBean;
import com.elnetia.youcai.entity.home.HomeDataResponse;
import com.elnetia.youcai.entity.home.PromotionDataBean;
import com.elnetia.youcai.entity.home.intime.HomeIntimeBaseBean;
import com.elnetia.youcai.entity.home.intime.HomeIntimeBean;
import com.elnetia.youcai.utils.AnimatorUtils;
import com.elnetia.youcai.utils.ScreenUtil;
import com.elnetia.youcai.utils.SpfHelper;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.elnetia.youcai.widget.BannerImageHolderView;
import com.elnetia.youcai.widget.CountDownLimitView;
import com.elnetia.youcai.widget.dialog.LocationDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also implements View.OnClickListener because bindEventListener registers this fragment for seven
 * header and activity views, and onClick tells them apart by view id.
 */
public class TabHomeFragment extends BaseFragment<TabHomeFragmentDelegate> implements View
        .OnClickListener {

    /**
     * Set from getActivity in bindEventListener and used as the Context for the adapters, intents
     * and image loading.
     */
    private FragmentActivity mContext;
    private Intent mIntent;

    private View line;
    private RelativeLayout topLayout;
    /**
     * Pages come from mBannerlist in setTopBannerView, and auto-turning runs only between onResume
     * and onPause.
     */
    private ConvenientBanner convenientBanner;
    private RelativeLayout robLayout;
    /**
     * Counts down to the end date of the first seckill item, and its finish callback reloads the
     * whole page.
     */
    private CountDownLimitView countDownTime;
    private TextView moreBtn;
    private ImageView activeHotImg;
    private ImageView activeOneBuyImg;
    private ImageView activeCheapImg;
    private SmartRefreshLayout refreshlayout;
    /**
     * Reports the vertical scroll offset that drives the header alpha and the shrinking location
     * widgets.
     */
    private CustomerScrollView customerSxcrollView;
    private LinearLayout topBarLayout;
    private ImageView locationBtn;
    private TextView locationAddress;
    private TextView searchBtn;
    private ImageView msgBtn;
    private RecyclerView kindRecycleView;
    private RecyclerView robRecyclerview;
    private RecyclerView actionRecyclerView;
    private RecyclerView recommendRecyclerView;

    private HomeKindAdapter homeKindAdapter;
    private HomeRobAdapter homeRobAdapter;
    private HomeActionAdapter homeActionAdapter;
    private HomeRecommendAdapter homeRecommendAdapter;

    /**
     * These four lists are handed to their adapters once and then cleared and refilled in place,
     * so each adapter keeps the same list reference across refreshes.
     */
    private ArrayList<HomeBean.NodeFirstListBean> kindList;
    private ArrayList<HomeIntimeBaseBean> robList;
    private ArrayList<PromotionDataBean> activeList;
    private ArrayList<HomeBean.RecommendDataBean> recommendList;
    /**
     * Replaced by the list from each response rather than refilled, and the banner click handler
     * reads the item at the clicked position from it.
     */
    private List<BannerBean> mBannerlist;
    /**
     * Passed to InTimeActivity when moreBtn is clicked and posted as a sticky event, and it stays
     * null until a response with seckill data arrives.
     */
    private List<HomeIntimeBean.CommodityStartDateListBean> commodityStartDateList;
    /**
     * These three ids stay null until a response has at least three promotionData entries, and
     * onClick sends whatever value they hold at click time.
     */
    private String hotActivityId;
    private String cheapActivityId;
    private String oneActivityId;

    /**
     * Holds the platform broadcast action sent when location providers change.
     */
    private String GPS_ACTION = LocationManager.PROVIDERS_CHANGED_ACTION;
    /**
     * The runnable below calls restart on this client and then reposts itself.
     */
    public LocationClient mLocationClient = null;

    private MyLocationListener myListener;
    /**
     * Built once in observeWifiSwitch and reused by onStatusUpdate, so a re-request keeps the same
     * interval and cache settings.
     */
    private TencentLocationRequest request;
    private TencentLocationManager locationManager;
    private MyTencentLocationListener myTencentLocationListener;
    /**
     * Place name from the latest location fix, or the saved address after the GPS dialog. While it
     * is empty, the scroll listener keeps the address label at zero size.
     */
    private String locationStreet;

    /**
     * Created in onCreate and shown from the home-data callback only when GPS is off and it is not
     * already showing.
     */
    private LocationDialog locationDialog;

    private Handler handler;
    /**
     * Each run restarts the location client and reposts itself after 10 * 60 * 1000 = 600000 ms,
     * ten minutes, so it repeats until the handler drops it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mLocationClient.restart();
            handler.postDelayed(this, 10 * 60 * 1000);
        }
    };

    /**
     * Start at 120 dp by 30 dp converted to px, the scroll listener shrinks them, and both
     * location paths apply them to the address label so it matches the current scroll state.
     */
    private int withValue, heightValue; //定位控件宽高

    @Override
    protected Class<TabHomeFragmentDelegate> getDelegateClass() {
        return TabHomeFragmentDelegate.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeWifiSwitch();
        locationDialog = new LocationDialog(getActivity());
        withValue = ScreenUtil.getPxByDp(120, getActivity());
        heightValue = ScreenUtil.getPxByDp(30, getActivity());
    }

    /**
     * Registers myTencentLocationListener with a request whose interval is 1000 * 60 * 60 =
     * 3600000 ms, one hour, and whose cache use is turned off. onDestroy removes the same
     * listener.
     */
    private void observeWifiSwitch() {

        myTencentLocationListener = new MyTencentLocationListener();
        request = TencentLocationRequest.create();
        request.setInterval(1000 * 60 * 60);
        request.setAllowCache(false);

        locationManager = TencentLocationManager.getInstance(getActivity());
        //发起定位请求
        locationManager.requestLocationUpdates(request, myTencentLocationListener);

    }

    @Override
    protected void bindEventListener() {
        super.bindEventListener();
        mContext = getActivity();
        mIntent = getActivity().getIntent();
        topLayout = mViewDelegate.get(R.id.topLayout);
        refreshlayout = mViewDelegate.get(R.id.refreshlayout);
        topBarLayout = mViewDelegate.get(R.id.topBarLayout);
        line = mViewDelegate.get(R.id.line);
        locationBtn = mViewDelegate.get(R.id.locationBtn);
        locationAddress = mViewDelegate.get(R.id.locationAddress);
        searchBtn = mViewDelegate.get(R.id.searchBtn);
        msgBtn = mViewDelegate.get(R.id.msgBtn);

        convenientBanner = mViewDelegate.get(R.id.convenientBanner);
        robLayout = mViewDelegate.get(R.id.robLayout);
        countDownTime = mViewDelegate.get(R.id.countDownTime);
        moreBtn = mViewDelegate.get(R.id.moreBtn);
        activeHotImg = mViewDelegate.get(R.id.activeHotImg);
        activeOneBuyImg = mViewDelegate.get(R.id.activeOneBuyImg);
        activeCheapImg = mViewDelegate.get(R.id.activeCheapImg);
        customerSxcrollView = mViewDelegate.get(R.id.customerSxcrollView);
        kindRecycleView = mViewDelegate.get(R.id.kindRecycleView);
        robRecyclerview = mViewDelegate.get(R.id.robRecyclerview);
        actionRecyclerView = mViewDelegate.get(R.id.actionRecyclerView);
        recommendRecyclerView = mViewDelegate.get(R.id.recommendRecyclerView);
        // Only pull-to-refresh is active here, since the page has no paged loading.
        refreshlayout.setEnableLoadmore(false);

        //首页五个分类
        kindList = new ArrayList<>();
        homeKindAdapter = new HomeKindAdapter(mContext, kindList);
        // Five columns give one row for the five category cells, and the click handler treats the
        // last cell as the happy-bean entry.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        kindRecycleView.setLayoutManager(manager);
        kindRecycleView.setAdapter(homeKindAdapter);

        //即刻抢购
        robList = new ArrayList<>();
        homeRobAdapter = new HomeRobAdapter(mContext, robList);
        // A single-span grid set to horizontal lays the items out in one row that scrolls
        // sideways.
        GridLayoutManager robManager = new GridLayoutManager(mContext, 1);
        robRecyclerview.setLayoutManager(robManager);
        robManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // With nested scrolling off, vertical drags go to the outer scroll view, so the header
        // effects keep tracking them.
        robRecyclerview.setNestedScrollingEnabled(false);
        robRecyclerview.setAdapter(homeRobAdapter);

        //活动专区
        activeList = new ArrayList<>();
        homeActionAdapter = new HomeActionAdapter(mContext, activeList);
        GridLayoutManager actionManager = new GridLayoutManager(mContext, 1);
        actionRecyclerView.setNestedScrollingEnabled(false);
        actionRecyclerView.setLayoutManager(actionManager);
        actionRecyclerView.setAdapter(homeActionAdapter);

        //美蔬推荐
        recommendList = new ArrayList<>();
        homeRecommendAdapter = new HomeRecommendAdapter(mContext, recommendList);
        // Two columns for the recommendation grid.
        GridLayoutManager recommendManager = new GridLayoutManager(mContext, 2);
        recommendRecyclerView.setLayoutManager(recommendManager);
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.setAdapter(homeRecommendAdapter);

        //点击事件
        mViewDelegate.setOnClickListener(this, R.id.searchBtn, R.id.locationBtn, R.id.msgBtn,
                R.id.moreBtn, R.id.activeHotImg, R.id.activeOneBuyImg, R.id.activeCheapImg);
        //倒计时
        countDownTime.setTimerFinishListener(new CountDownLimitView.TimerFinishListener() {
            @Override
            public void finish() {
                homeDataRequest(); //刷新首页数据
            }
        });

        homeKindAdapter.setOnItemClickListener(new OnItemClickedListener() {
            @Override
            public void onItemClick(View view, int postition) {

                // The last position opens the happy-bean page, and only for a logged-in user. Any
                // other position posts BaseEvent 100 carrying the position and that category's
                // nodeId. Example: with five items, position 4 opens the bean page and positions 0
                // to 3 post the event.
                if (postition == kindList.size() - 1) {
                    if (!UserCacheUtil.isLogin()) {
                        startAnimationActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    //我的幸福豆
                    startAnimationActivity(new Intent(getContext(), MyHappyBeanActivity.class));
                } else {
                    HomeBean.NodeFirstListBean nodeFirstListBean = kindList.get(postition);
                    BaseEvent event = new BaseEvent(100);
                    KindClickEvent kindClickEvent = new KindClickEvent();
                    kindClickEvent.setPosition(postition);
                    kindClickEvent.setNodeId(nodeFirstListBean.getNodeId());
                    event.setData(kindClickEvent);
                    EventBus.getDefault().post(event);
                }
            }
        });

        homeRobAdapter.setOnItemClickFixListener(new HomeRobAdapter.OnItemClickFixListener() {
            @Override
            public void onItemClick(int position) {
                // The commodity id is a String parsed with Integer.valueOf, which throws
                // NumberFormatException for a non-numeric value.
                HomeIntimeBaseBean bean = robList.get(position);
                ShopDetailActivity.startAction(getActivity(),
                        Integer.valueOf(bean.getCommodityId()));
            }

            @Override
            public void addCar(View view, int position) {
                // Without a login the user is sent to LoginActivity and no request or animation
                // happens. With a login the cart request and the ball animation start together,
                // without waiting for the server reply.
                if (!UserCacheUtil.isLogin()) {
                    startAnimationActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                HomeIntimeBaseBean homeIntimeBaseBean = robList.get(position);
                String c_id = homeIntimeBaseBean.getCommodityId();
                String s_id = homeIntimeBaseBean.getSkuUnitId();
                addCarRequest(c_id, s_id);  //添加购物车请求
                //购物车小球动画
                AnimatorUtils.carGoodAnimation(getActivity(), view, homeIntimeBaseBean.getCommodityImgFirst(), 0);
            }
        });

        homeActionAdapter.setOnItemClickFixListener(new HomeActionAdapter.OnItemClickFixListener() {
            @Override
            public void onImgItemClick(int position) {
                // Opens ActiveActivity with the tapped activity's id.
                PromotionDataBean promotionDataBean = activeList.get(position);
                Intent intent = new Intent(mContext, ActiveActivity.class);
                intent.putExtra("activityId", promotionDataBean.getActivityId());
                startActivity(intent);
            }

            @Override
            public void onSubItemClick(int topIndex, int position) {
                // topIndex picks the activity in activeList, and position picks the commodity
                // inside that activity's getCommodityData list.
                PromotionDataBean promotionDataBean = activeList.get(topIndex);
                ActiveBean activeBean = promotionDataBean.getCommodityData().get(position);
                ShopDetailActivity.startAction(getActivity(),
                        Integer.valueOf(activeBean.getCommodityId()));
            }

            @Override
            public void addCar(View view, int topIndex, int position) {
                // Same login gate as the seckill cart button, and the ids come from the nested
                // commodity.
                if (!UserCacheUtil.isLogin()) {
                    startAnimationActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                PromotionDataBean promotionDataBean = activeList.get(topIndex);
                ActiveBean activeBean = promotionDataBean.getCommodityData().get(position);
                String c_id = activeBean.getCommodityId();
                String s_id = activeBean.getSkuUnitId();
                addCarRequest(c_id, s_id);  //添加购物车请求

                //购物车小球动画
                AnimatorUtils.carGoodAnimation(getActivity(), view, activeBean.getCommodityImgFirst(), 0);
            }
        });


        homeRecommendAdapter.setOnItemClickFixListener(new HomeRecommendAdapter.OnItemClickFixListener() {
            @Override
            public void onItemClick(int position) {
                HomeBean.RecommendDataBean bean = recommendList.get(position);
                ShopDetailActivity.startAction(getActivity(),
                        Integer.valueOf(bean.getCommodityId()));
            }

            @Override
            public void addCar(View view, int position) {
                // Same login gate, and the ids come from the recommendation item. The animation is
                // called with 1 here, where the other two cart buttons pass 0.
                if (!UserCacheUtil.isLogin()) {
                    startAnimationActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                HomeBean.RecommendDataBean bean = recommendList.get(position);
                String c_id = bean.getCommodityId();
                String s_id = bean.getSkuUnitId();
                addCarRequest(c_id, s_id);  //添加购物车请求

                //购物车小球动画
                AnimatorUtils.carGoodAnimation(getActivity(), view, bean.getCommodityImgFirst(), 1);
            }
        });

        // The header starts fully transparent. mutate gives these views their own drawable state,
        // so the alpha change does not reach other views that share the same background drawable.
        topBarLayout.getBackground().mutate().setAlpha(0);
        line.getBackground().mutate().setAlpha(0);
        //如果顶部HeadView中view的大小改变了，这个大小也要相应改变
        int imgFixSize = ScreenUtil.getPxByDp(40, getActivity());
        int bannerWithSize = ScreenUtil.getPxByDp(120, getActivity());
        int bannerHeightSize = ScreenUtil.getPxByDp(30, getActivity());
        //scrollView滑动距离
        customerSxcrollView.setScrolListener(new CustomerScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Scroll pixels are converted with getDpByPx, and alpha is that value doubled.
                // Values 0 to 127 give alpha 0 to 254, so 50 gives 100, and from 128 on the header
                // is fully opaque at 255.
                int num = ScreenUtil.getDpByPx(scrollY, getActivity());
                if (num < 128) {
                    topBarLayout.getBackground().mutate().setAlpha(num * 2);   //设置透明度
                    line.getBackground().mutate().setAlpha(num * 2);   //设置透明度
                } else {
                    line.getBackground().mutate().setAlpha(255);   //设置透明度
                    topBarLayout.getBackground().mutate().setAlpha(255);//完全不透明
                }
                // The search box background switches from white to grey once the scroll value
                // reaches 60.
                if (num < 60) {
                    searchBtn.setBackground(getResources().getDrawable(R.drawable.white_back_no_stroke_20dp_shape));
                } else {
                    searchBtn.setBackground(getResources().getDrawable(R.drawable.grey_back_no_stroke_20dp_shape));
                }

                // Both icons shrink by one unit for each unit scrolled and collapse to zero once
                // the scroll value reaches imgFixSize. Example: with imgFixSize 120 and a scroll
                // value of 30, both icons become 90 square.
                if (num >= 0 && num < imgFixSize) {
                    setViewSize(locationBtn, 1, imgFixSize - num);
                    setViewSize(msgBtn, 4, imgFixSize - num);
                } else {
                    setViewSize(locationBtn, 1, 0);
                    setViewSize(msgBtn, 4, 0);
                }

                // The label loses 3 units of width and 1 of height per unit scrolled and collapses
                // once the scroll value reaches bannerHeightSize. Example: with 360 by 90 and a
                // scroll value of 20, it becomes 300 by 70. withValue and heightValue follow the
                // same numbers even while no street is known, so a later fix appears at the
                // current scrolled size.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationAddress.getLayoutParams();
                if (num < bannerHeightSize) {
                    if (!TextUtil.isEmpty(locationStreet)) {
                        layoutParams.width = bannerWithSize - num * 3;//(大小调整)
                        layoutParams.height = bannerHeightSize - num;//(大小调整)
                    } else {
                        layoutParams.width = 0;//(大小调整)
                        layoutParams.height = 0;//(大小调整)
                    }
                    withValue = bannerWithSize - num * 3;//(大小调整)
                    heightValue = bannerHeightSize - num;//(大小调整)
                } else {
                    layoutParams.width = 0;//(大小调整)
                    layoutParams.height = 0;//(大小调整)
                    withValue = 0;
                    heightValue = 0;
                }
                locationAddress.setLayoutParams(layoutParams);
            }
        });

        // A pull reloads the page, and onAfter in homeDataRequest ends the refresh animation
        // whether the call succeeds or fails.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                homeDataRequest();
            }
        });

        // Only onStateChanged does anything: topLayout is hidden once the drag reaches
        // ReleaseToRefresh and shown again when the state returns to None.
        refreshlayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int height, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int height, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                if (newState == RefreshState.ReleaseToRefresh) {
                    topLayout.setVisibility(View.GONE);
                }
                if (newState == RefreshState.None) {
                    topLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // First load, issued after all adapters and listeners exist.
        homeDataRequest();
    }

    /**
     * Gives the view a square size in px. The cast requires the view's parent to be a
     * LinearLayout, otherwise getLayoutParams returns another type and the cast throws
     * ClassCastException.
     */
    private void setViewSize(View view, int index, int size) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        //注意:布局里的margin会对其进行重加
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Rebinds the banner pages on every response. With one banner, looping is turned off and no
     * indicator images are set. With more than one, looping and the two indicator images are set.
     * With a null list, neither branch runs.
     */
    private void setTopBannerView() {
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public BannerImageHolderView createHolder(View itemView) {
                        return new BannerImageHolderView(getActivity(), itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.layout_imgview;
                    }
                }, mBannerlist)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        if (null != mBannerlist) {

            if (mBannerlist.size() == 1) {
                convenientBanner.setCanLoop(false);
            } else {
                convenientBanner.setCanLoop(true);
                convenientBanner.setPageIndicator(new int[]{R.mipmap.indicatpr_short, R.mipmap.indicatpr_long});
            }
        }

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Banners with data type 9 open ActiveActivity with an activity id taken from the
                // url. Any other type opens the image pager on that banner's news contents,
                // starting at index 0.
                BannerBean bean = mBannerlist.get(position);
                if (bean != null) {
                    if (bean.getDataType() == 9) {
                        if (!TextUtil.isEmpty(bean.getUrl())) {
                            Intent intent = new Intent(mContext, ActiveActivity.class);
                            String url = bean.getUrl();
                            if (!TextUtil.isEmpty(url)) {
                                if (url.contains("id=")) {
                                    // The id is the text after the first "id=". For "x?id=42",
                                    // split gives ["x?", "42"], so the extra is "42". A url ending
                                    // in "id=" splits to one element, because split drops trailing
                                    // empty strings, so nothing opens.
                                    String[] split = bean.getUrl().split("id=");
                                    if (split != null && split.length > 1 && null != split[1]) {
                                        intent.putExtra("activityId", split[1]);
                                        startActivity(intent);
                                    }
                                } else {
                                    // A url without "id=" is passed whole as the activity id.
                                    intent.putExtra("activityId", url);
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        //图片专区
                        ImagePagerActivity.startImagePagerActivity(mContext,
                                bean.getNewsContentsList(), 0);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(2800);
    }

    @Override
    public void onClick(View v) {
        // The search button sends the current hint, which is the random default from the last
        // response, as the keyWord extra. The activity images send ids that are still null before
        // any response with three promotions.
        switch (v.getId()) {
            case R.id.searchBtn:
                if (searchBtn.getHint() != null && searchBtn.getHint() != null) {
                    Intent intent = new Intent(mContext, KindSearchActivity.class);
                    String hintStr = searchBtn.getHint().toString();
                    intent.putExtra("keyWord", hintStr);
                    startActivity(intent);
                }
                break;
            case R.id.msgBtn:
                AnimatorUtils.startAnimation(msgBtn);
                startActivity(new Intent(mContext, MessageActivity.class));
                break;

            case R.id.moreBtn:
                AnimatorUtils.startAnimation(moreBtn);
                Intent intent = new Intent(mContext, InTimeActivity.class);
                // commodityStartDateList is cast to Serializable for the extra, and it is null if
                // no seckill data has arrived yet.
                intent.putExtra("inTimeDataList", (Serializable) commodityStartDateList);
                startActivity(intent);
                break;

            case R.id.activeHotImg:
                Intent intent1 = new Intent(mContext, ActiveActivity.class);
                intent1.putExtra("activityId", hotActivityId);
                startActivity(intent1);
                break;
            case R.id.activeCheapImg:
                Intent intent2 = new Intent(mContext, ActiveActivity.class);
                intent2.putExtra("activityId", cheapActivityId);
                startActivity(intent2);
                break;
            case R.id.activeOneBuyImg:
                Intent intent3 = new Intent(mContext, ActiveActivity.class);
                intent3.putExtra("activityId", oneActivityId);
                startActivity(intent3);
                break;

            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the registration check guards
        // repeated onStart calls. onStop undoes the registration.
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

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * On success it may first prompt for GPS, then unpacks the HomeBean into the search hint,
     * seckill section, banner, categories, top activity images, activity list and recommendations.
     * onAfter ends the pull-to-refresh. The GPS prompt appears only when AppContext.mIsOpen is
     * false, the device runs API 23 or higher, the GPS provider is disabled and the dialog is not
     * already visible.
     */
    private void homeDataRequest() {
        AppContext.getApi().getHomeData(new JsonCallback(HomeDataResponse.class) {
            @Override
            public void onSuccess(Object bean, Call call, Response response) {
                if (!AppContext.mIsOpen) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        LocationManager locationManager
                                = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if (!isOpen && !locationDialog.isShowing()) {
                            locationDialog.show();

                            locationDialog.setItemClick(new LocationDialog.ItemClick() {
                                @Override
                                public void itemClick() {
                                    // After the dialog item is tapped, it waits 1000 ms, then
                                    // reads the address saved under GPS_LOCATION_ADDRESS and shows
                                    // it at the label size current at that moment.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            locationStreet = (String) SpfHelper.getParam(getActivity(), ConsApp.GPS_LOCATION_ADDRESS, "");
                                            locationAddress.setText("送至:" + locationStreet);
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationAddress.getLayoutParams();
                                            layoutParams.width = withValue;//(大小调整)
                                            layoutParams.height = heightValue;//(大小调整)
                                            locationAddress.setLayoutParams(layoutParams);
                                        }
                                    }, 1000);
                                }
                            });
                        }
                    }
                }
                // If the response or its data is null, nothing is updated and every section keeps
                // its previous content.
                HomeDataResponse homeDataResponse = (HomeDataResponse) bean;
                if (null != homeDataResponse) {
                    if (null != homeDataResponse.getData()) {
                        HomeBean homeBean = homeDataResponse.getData();
                        //获取轮播图
                        mBannerlist = homeBean.getNewsList();
                        //五个一级分类
                        List<HomeBean.NodeFirstListBean> nodeFirstList = homeBean.getNodeFirstList();
                        //限时优选
                        List<PromotionDataBean> promotionData = homeBean.getPromotionData();
                        //活动专区
                        List<PromotionDataBean> promotionDataList = homeBean.getPromotionDataList();
                        //美蔬推荐
                        List<HomeBean.RecommendDataBean> recommendData = homeBean.getRecommendData();
                        //秒杀抢购
                        HomeIntimeBean secKillData = homeBean.getSecKillData();
                        //搜索框默认提示词，随机取一个
                        List<String> searchDefault = homeBean.getSearchDefault();
                        if (null != searchDefault && searchDefault.size() > 0) {
                            // Math.random() * size truncates to an index from 0 to size - 1. For
                            // example, size 3 and a random value of 0.7 give 2.1, which becomes 2.
                            String hintStr = searchDefault.get((int) (Math.random() * searchDefault.size()));
                            searchBtn.setHint(hintStr);
                        }

                        if (null != secKillData) {
                            commodityStartDateList = secKillData.getCommodityStartDateList();
                            // The list is posted as a sticky event, so subscribers that register
                            // later still receive the latest start-date list. A missing list is
                            // not posted.
                            if (null != commodityStartDateList) {
                                EventBus.getDefault().postSticky(commodityStartDateList);
                            }
                            List<HomeIntimeBaseBean> commodityData = secKillData.getCommodityData();
                            // The countdown uses only the first item's end date. An empty or
                            // missing item list hides the section.
                            if (null != commodityData && commodityData.size() > 0) {
                                robLayout.setVisibility(View.VISIBLE);
                                String endDate = commodityData.get(0).getEndDate();
                                countDownTime.setTime(endDate);
                                countDownTime.setTextViewBackGround(R.drawable.green_back_no_stroke_2dp_shape);
                            } else {
                                robLayout.setVisibility(View.GONE);
                            }
                            // robList is cleared even when the new list is null, so stale items
                            // never stay on screen.
                            robList.clear();
                            if (null != commodityData) {
                                robList.addAll(commodityData);
                            }
                            homeRobAdapter.notifyDataSetChanged();
                        } else {
                            //没开启秒杀活动 隐藏秒杀模块
                            robLayout.setVisibility(View.GONE);
                        }
                        // Runs after mBannerlist has been replaced, so the banner and its click
                        // handler read the new list.
                        setTopBannerView();

                        kindList.clear();
                        // addAll needs a non-null nodeFirstList, since it is added without a
                        // check, unlike the seckill items.
                        kindList.addAll(nodeFirstList);
                        homeKindAdapter.notifyDataSetChanged();
                        //顶部三个活动图片
                        // They are set only when promotionData holds at least three entries. Index
                        // 0 supplies the hot image, index 1 the cheap image and index 2 the one-buy
                        // image, and each also supplies the activity id that onClick sends.
                        if (null != promotionData && promotionData.size() >= 3) {
                            String activityBannerFirstHot = promotionData.get(0).getActivityBannerFirst();
                            hotActivityId = promotionData.get(0).getActivityId();
                            String activityBannerFirstCheap = promotionData.get(1).getActivityBannerFirst();
                            cheapActivityId = promotionData.get(1).getActivityId();
                            String activityBannerFirstOneBuy = promotionData.get(2).getActivityBannerFirst();
                            oneActivityId = promotionData.get(2).getActivityId();

                            ImageLoader.getInstance().displayRoundImage(mContext, activityBannerFirstHot, activeHotImg
                                    , R.mipmap.zhanweitu, 3);
                            ImageLoader.getInstance().displayRoundImage(mContext, activityBannerFirstCheap, activeCheapImg
                                    , R.mipmap.zhanweitu, 3);
                            ImageLoader.getInstance().displayRoundImage(mContext, activityBannerFirstOneBuy, activeOneBuyImg
                                    , R.mipmap.zhanweitu, 3);
                        }

                        // promotionDataList and recommendData are added the same way and must also
                        // be non-null.
                        activeList.clear();
                        activeList.addAll(promotionDataList);
                        homeActionAdapter.notifyDataSetChanged();

                        recommendList.clear();
                        recommendList.addAll(recommendData);
                        homeRecommendAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);
                if (null != refreshlayout)
                    refreshlayout.finishRefresh();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {

    }


    /**
     * Sends a quantity of 1 for the commodity and sku only when cached user info exists, otherwise
     * nothing happens. Success posts BaseEvent 30 and shows a toast. A server refusal shows the
     * server's message, and a network error shows the exception message.
     */
    private void addCarRequest(String c_id, String s_id) {
        if (null != UserCacheUtil.getUserInfo()) {
            int userId = UserCacheUtil.getUserId();
            AppContext.getApi().addCarData(String.valueOf(userId), c_id, s_id, 1,
                    new JsonCallback(CarResponse.class) {
                        @Override
                        public void onSuccess(Object bean, Call call, Response response) {
                            CarResponse carResponse = (CarResponse) bean;
                            if (carResponse.isIsSuccess()) {
                                EventBus.getDefault().post(new BaseEvent(30));
                                ToastUtil.showTextToast("添加购物车成功");
                            } else {
                                ToastUtil.showTextToast(carResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtil.showTextToast(e.getMessage());
                        }

                        @Override
                        public void onAfter(@Nullable Object o, @Nullable Exception e) {
                            super.onAfter(o, e);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(myTencentLocationListener);
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
        }

    }

    /**
     * Acts only on ERROR_OK. A non-empty place name sets the label text, applies the current
     * scrolled size and saves the name under GPS_LOCATION_ADDRESS, the key the GPS dialog path
     * reads back. An empty name collapses the label. Latitude and longitude are stored as strings
     * in UserCacheUtil either way.
     */
    private class MyTencentLocationListener implements TencentLocationListener {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            //定位SDK回调
            if (error == TencentLocation.ERROR_OK) {
                //设置街道定位数据
                locationStreet = tencentLocation.getName();
                if (!TextUtil.isEmpty(locationStreet)) {
                    locationAddress.setText("送至:" + locationStreet);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationAddress.getLayoutParams();
                    // At full scroll withValue and heightValue are 0, so a fix arriving then
                    // leaves the label hidden until the user scrolls back up.
                    layoutParams.width = withValue;//(大小调整)
                    layoutParams.height = heightValue;//(大小调整)
                    locationAddress.setLayoutParams(layoutParams);
                    SpfHelper.setParam(getActivity(), ConsApp.GPS_LOCATION_ADDRESS, locationStreet);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationAddress.getLayoutParams();
                    layoutParams.width = 0;//(大小调整)
                    layoutParams.height = 0;//(大小调整)
                    locationAddress.setLayoutParams(layoutParams);
                }

                String latitude = String.valueOf(tencentLocation.getLatitude());
                String longitude = String.valueOf(tencentLocation.getLongitude());
                UserCacheUtil.setLatitude(latitude);
                UserCacheUtil.setLongitude(longitude);
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            //GPS状态变为可用时重新请求定位
            if (name.equals("gps")) {
                if (status == 0) {
                    locationManager.requestLocationUpdates(request, myTencentLocationListener);
                }
            }
        }
    }
}
