/*
 * Shows a category browser: a column of first-grade categories with their second-grade nodes, a
 * banner strip, and a paged goods list for the selected node. fetchData loads the categories,
 * selects the first node and requests its goods, and also loads the banner images. A node click,
 * an event of type 100, pull-to-refresh and load-more all go through kindGoodsRequest, which
 * shares pageIndex, nodeId and listSize with them. The field nodeId is the selection a goods
 * response must still match to be applied. The callbacks fill the lists and adapters created in
 * bindEventListener, so that setup has to happen first, and the EventBus subscription lasts from
 * onStart to onStop.
 */
package com.elnetia.youcai.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.BaseFragment;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.activity.search.KindSearchActivity;
import com.elnetia.youcai.adapter.category.HomeMainKindAdapter;
import com.elnetia.youcai.adapter.category.HomeSubKindAdapter;
import com.elnetia.youcai.delegate.TabCategoryFragmentDelegate;
import com.elnetia.youcai.entity.car.CarResponse;
import com.elnetia.youcai.entity.event.KindClickEvent;
import com.elnetia.youcai.entity.home.BannerBean;
import com.elnetia.youcai.entity.kind.goods.KindBannerImgResponse;
import com.elnetia.youcai.entity.kind.goods.KindGoodsBean;
import com.elnetia.youcai.entity.kind.goods.KindGoodsResponse;
import com.elnetia.youcai.entity.kind.sort.KindFirstGradeBean;
import com.elnetia.youcai.entity.kind.sort.KindResponse;
import com.elnetia.youcai.entity.kind.sort.KindSecondGradeBean;
import com.elnetia.youcai.utils.AnimatorUtils;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.elnetia.youcai.widget.BannerImageHolderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabCategoryFragment extends BaseFragment<TabCategoryFragmentDelegate> implements View.OnClickListener {

    private Intent mIntent;
    private FragmentActivity mContext;
    private RecyclerView mainKindRecycler;
    private HomeMainKindAdapter mainKindAdapter;
    private ConvenientBanner convenientBanner;//顶部图片轮播条
    /**
     * Set only by a successful banner response and read by setTopBannerView, so it stays null
     * until such a response arrives.
     */
    private List<BannerBean> mBannerlist;
    private TextView searchBtn;
    private RecyclerView subKindRecycler;
    private SmartRefreshLayout refreshlayout;

    //用来存一级分类的集合
    private ArrayList<KindFirstGradeBean> mainKindList;

    //商品列表的适配器
    private HomeSubKindAdapter subKindAdapter;

    //用来存商品的集合
    private ArrayList<KindGoodsBean> subKindList;
    /**
     * pageIndex starts at 1. The load-more check compares the last page's size with pageSize.
     */
    private int pageIndex=1;
    /**
     * Sent as the page size, and also the threshold for paging: a page shorter than this, e.g. 7
     * items against 10, tells onLoadmore there is nothing more to fetch.
     */
    private int pageSize=10;
    private JsonCallback mJsonCallback;
    private LinearLayout searchLayout;
    //二级分类的节点id，用来请求商品列表
    private String nodeId;

    /**
     * Size of the last goods page, 0 when it came back empty. A failed response leaves it at its
     * previous value.
     */
    private int listSize;

    /**
     * Positions of the node chosen last by a click or an event, reused by refresh and load-more;
     * kindRequest leaves them at 0, which matches the first node it selects.
     */
    private int mMainPosition;
    private int mSubPosition;

    /**
     * Positions of the node whose goods response was last applied, set only when kindGoodsRequest
     * keeps an answer; both start at 0, and the click listener compares against these to skip
     * repeat requests.
     */
    private int requestedMainPosition;
    private int requestedSubPosition;

    @Override
    public void onResume() {
        super.onResume();
        // The banner pages by itself only between onResume and onPause; 2800 is the turning
        // interval in milliseconds.
        convenientBanner.startTurning(2800);
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    protected Class<TabCategoryFragmentDelegate> getDelegateClass() {
        return TabCategoryFragmentDelegate.class;
    }


    /**
     * Looks up the views from the delegate, sets up both lists as one-column grids over their own
     * ArrayLists, and installs the category, goods and refresh listeners; it sends no request
     * itself.
     */
    @Override
    protected void bindEventListener() {
        super.bindEventListener();
        mIntent=getActivity().getIntent();
        mContext=getActivity();
        searchLayout=mViewDelegate.get(R.id.searchLayout);
        searchBtn=mViewDelegate.get(R.id.searchBtn);
        mainKindRecycler=mViewDelegate.get(R.id.mainKindRecycler);
        convenientBanner=mViewDelegate.get(R.id.convenientBanner);
        refreshlayout=mViewDelegate.get(R.id.refreshlayout);
        subKindRecycler=mViewDelegate.get(R.id.subKindRecycler);
        searchLayout.setOnClickListener(this);
        // Created once here; kindRequest clears and refills this same list, so the adapter keeps a
        // valid reference.
        mainKindList = new ArrayList<>();

        mainKindAdapter = new HomeMainKindAdapter(mContext, mainKindList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        mainKindRecycler.setLayoutManager(manager);
        mainKindRecycler.setAdapter(mainKindAdapter);


        subKindList = new ArrayList<>();

        subKindAdapter = new HomeSubKindAdapter(mContext, subKindList);
        GridLayoutManager subManager = new GridLayoutManager(mContext, 1);
        subKindRecycler.setLayoutManager(subManager);
        subKindRecycler.setHasFixedSize(true);
        subKindRecycler.setNestedScrollingEnabled(false);
        subKindRecycler.setAdapter(subKindAdapter);

        mainKindAdapter.setOnItemClickListener(new HomeMainKindAdapter.OnItemClickListener() {
            @Override
            public void onclick(int mainPosition, int subPosition) {
                // Compares against the last loaded pair, not the last clicked one, so clicking
                // again on a node whose request has not yet succeeded sends it again.
                if (requestedMainPosition!=mainPosition||requestedSubPosition!=subPosition){

                    // Clears every select flag first, so only the new first-grade entry and node
                    // end up marked.
                    mainKindState();
                    KindFirstGradeBean firstGradeBean = mainKindList.get(mainPosition);
                    firstGradeBean.setSelect(true);
                    List<KindSecondGradeBean> pNodeList = firstGradeBean.getPNodeList();
                    KindSecondGradeBean secondGradeBean = pNodeList.get(subPosition);
                    secondGradeBean.setSelect(true);
                    nodeId = secondGradeBean.getNodeId();

                    mMainPosition=mainPosition;
                    mSubPosition=subPosition;
                    // A new node always starts at page 1, so its first response replaces the old
                    // goods instead of appending to them.
                    pageIndex=1;
                    kindGoodsRequest(nodeId,mainPosition,subPosition);
                    mainKindAdapter.notifyDataSetChanged();
                }

            }
        });

        subKindAdapter.setOnItemClickFixListener(new HomeSubKindAdapter.OnItemClickFixListener() {
            @Override
            public void onItemClick(int position) {
                KindGoodsBean kindGoodsBean = subKindList.get(position);
                // Opens goods detail with the commodityId string parsed as an int.
                ShopDetailActivity.startAction(getActivity(), Integer.valueOf(kindGoodsBean.getCommodityId()));
            }

            @Override
            public void addCar(View view, int position) {
                if(!UserCacheUtil.isLogin()){
                    // A logged-out user is sent to login and nothing is added.
                    startAnimationActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    KindGoodsBean kindGoodsBean = subKindList.get(position);
                    String id = kindGoodsBean.getCommodityId();
                    // The first SKU is always the one added, and the animation starts as soon as
                    // the request is sent, not when it succeeds.
                    KindGoodsBean.SkuListBean skuListBean = kindGoodsBean.getSkuList().get(0);
                    String skuUnitId = skuListBean.getSkuUnitId();
                    addCarRequest(id,skuUnitId);
                    AnimatorUtils.carGoodAnimation(getActivity(), view, kindGoodsBean.getCommodityImg(),0);
                }

            }
        });

        // Load-more runs only when the user pulls past the end of the list, not automatically on
        // reaching it.
        refreshlayout.setEnableAutoLoadmore(false);
        refreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Taking 10 as pageSize, a last page of 7 or 0 items closes the spinner without a
                // request, while exactly 10 asks for the next page.
                if (listSize<pageSize){
                    refreshLayout.finishLoadmore();
                }else {
                    // Incremented before the request; a failed request takes it back.
                    pageIndex++;
                    kindGoodsRequest(nodeId,mMainPosition,mSubPosition);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads page 1 of the current node, which kindGoodsRequest uses to clear and
                // refill the goods list.
                pageIndex=1;
                kindGoodsRequest(nodeId,mMainPosition,mSubPosition);
            }
        });
    }

    /**
     * Resets the select flag of every first-grade entry and each of its second-grade nodes;
     * callers then mark the new selection and notify the adapter.
     */
    private void mainKindState() {
        for (int i=0;i<mainKindList.size();i++){
            KindFirstGradeBean kindFirstGradeBean = mainKindList.get(i);
            kindFirstGradeBean.setSelect(false);
            List<KindSecondGradeBean> pNodeList = kindFirstGradeBean.getPNodeList();
            for (int x=0;x<pNodeList.size();x++){
                KindSecondGradeBean kindSecondGradeBean = pNodeList.get(x);
                kindSecondGradeBean.setSelect(false);
            }
        }
    }

    /**
     * Starts the category and banner requests independently; the goods request follows only from
     * the category response.
     */
    @Override
    public void fetchData() {
        super.fetchData();
        kindRequest();
        getKindBannerImgRequest();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.searchLayout:
                startActivity(new Intent(mContext, KindSearchActivity.class));

                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard keeps a repeated onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the fragment is stopped are therefore not received here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With entries, pages use BannerImageHolderView on layout_imgview. A single entry turns
     * looping off and sets no indicator, while two or more loop with the two indicator images. An
     * empty list hides the banner.
     */
    private void setTopBannerView(){
        if (mBannerlist.size()>0){
            convenientBanner.setVisibility(View.VISIBLE);
            //设置样式
            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public BannerImageHolderView createHolder(View itemView) {
                    return new BannerImageHolderView(getActivity(),itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.layout_imgview;
                }
            },mBannerlist)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置指示器的方向
            if (mBannerlist!=null){
                //设置点的数量，若只有一个则取消循环和设置点
                if (mBannerlist.size()==1){
                    convenientBanner.setCanLoop(false);//只有一个图片时，取消循环
                }else {
                    convenientBanner.setCanLoop(true);//大小个圆点
                    convenientBanner.setPageIndicator(new int[]{
                            R.mipmap.indicatpr_short, R.mipmap.indicatpr_long});
                }
            }
            //设置点击监听事件
            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        }else {
            convenientBanner.setVisibility(View.GONE);
        }

    }

    /**
     * Event type 100 carries a KindClickEvent. It selects the first-grade entry with that node id
     * and its first second-grade node, so a later refresh loads the new node.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event != null) {
            switch (event.getEventType()) {
                case 100:
                    KindClickEvent kindClickEvent = (KindClickEvent) event.getData();
                    if (kindClickEvent != null) {
                        mainKindState();
                        int clickedNodeId = kindClickEvent.getNodeId();
                        // Every entry whose node id matches is selected and requested with its
                        // first second-grade node. If none matches, mainKindState has already
                        // cleared all flags, so nothing stays selected and no request is sent.
                        for (int i=0;i<mainKindList.size();i++){
                            KindFirstGradeBean firstGradeBean = mainKindList.get(i);
                            if (clickedNodeId==firstGradeBean.getNodeId()){
                                firstGradeBean.setSelect(true);
                                List<KindSecondGradeBean> pNodeList = firstGradeBean.getPNodeList();
                                KindSecondGradeBean secondGradeBean = pNodeList.get(0);
                                secondGradeBean.setSelect(true);
                                mainKindAdapter.notifyDataSetChanged();
                                pageIndex=1;
                                // Set before the request so that its response passes the node
                                // check in kindGoodsRequest.
                                nodeId=  secondGradeBean.getNodeId();
                                mMainPosition=i;
                                mSubPosition=0;
                                kindGoodsRequest(secondGradeBean.getNodeId(),i,0);

                            }

                        }
                    }
                    break;
            }
        }
    }

    /**
     * On a non-empty response, replaces the category list, selects the first entry and its first
     * node, and requests that node's goods; an empty or failed response leaves the current
     * categories as they were.
     */
    private void kindRequest(){
        AppContext.getApi().getKindData(new JsonCallback(KindResponse.class) {
            @Override
            public void onSuccess(Object bean, Call call, Response response) {
                KindResponse kindResponse = (KindResponse) bean;
                if (kindResponse!=null&&kindResponse.getData()!=null&&kindResponse.getData().size()>0){
                    List<KindFirstGradeBean> kindList = kindResponse.getData();
                    mainKindList.clear();
                    mainKindList.addAll(kindList);
                    KindFirstGradeBean kindFirstGradeBean = mainKindList.get(0);
                    kindFirstGradeBean.setSelect(true);
                    List<KindSecondGradeBean> pNodeList = kindFirstGradeBean.getPNodeList();
                    KindSecondGradeBean secondGradeBean = pNodeList.get(0);
                    secondGradeBean.setSelect(true);
                    mainKindAdapter.notifyDataSetChanged();
                    nodeId=  secondGradeBean.getNodeId();
                    // Positions (0,0) match the default mMainPosition and mSubPosition, so a
                    // refresh after this targets the same node.
                    kindGoodsRequest(secondGradeBean.getNodeId(),0,0);
                }


            }

            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);
            }
        });
    }


    /**
     * Requests page pageIndex of pageSize goods for nodeId; mainPosition and subPosition are only
     * recorded if the answer is applied. pageIndex is read again when the answer arrives, and its
     * value then decides whether the list is cleared.
     */
    private void kindGoodsRequest(String nodeId,int mainPosition, int subPosition){

        AppContext.getApi().getKindGoodsData(0,"", nodeId, pageIndex, pageSize, new JsonCallback(KindGoodsResponse.class) {
            @Override
            public void onSuccess(Object bean, Call call, Response response) {
                // A late answer for a node that is no longer selected is dropped.
                if (!TextUtils.equals(nodeId, TabCategoryFragment.this.nodeId)) {
                    return;
                }
                // Recorded only for a kept response, so the click check compares against the node
                // whose goods are actually shown.
                requestedMainPosition=mainPosition;
                requestedSubPosition=subPosition;
                KindGoodsResponse kindGoodsResponse = (KindGoodsResponse) bean;
                // An empty page ends paging, and an empty first page clears the old goods.
                if (kindGoodsResponse!=null&&kindGoodsResponse.getData()!=null&&kindGoodsResponse.getData().size()>0){
                    List<KindGoodsBean> subList = kindGoodsResponse.getData();
                    // onLoadmore reads this: 10 items keep paging going, 4 stop it.
                    listSize=subList.size();
                    if (pageIndex==1){
                        subKindList.clear();
                    }
                    subKindList.addAll(subList);
                    subKindAdapter.notifyDataSetChanged();
                } else {
                    listSize=0;
                    if (pageIndex==1){
                        subKindList.clear();
                        subKindAdapter.notifyDataSetChanged();
                    }
                }


            }

            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);
                // A failed later page is asked for again by the next pull.
                if (e!=null&&pageIndex>1){
                    pageIndex--;
                }
                // Both finish calls run whichever gesture started the request, so any showing
                // spinner is closed; the null check skips them when refreshlayout was never set.
                if (refreshlayout!=null){
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadmore();
                }

            }
        });
    }

    /**
     * Adds quantity 1 of the given SKU to the cart of the cached user, and only when cached user
     * info exists. On success it posts BaseEvent(30) and shows a toast; a false success flag shows
     * the server message, and onError shows the exception message.
     */
    private void addCarRequest(String id,String skuUnitId){
        if (UserCacheUtil.getUserInfo()!=null){
            int userId = UserCacheUtil.getUserId();
            AppContext.getApi().addCarData(String.valueOf(userId), id, skuUnitId, 1, new JsonCallback(CarResponse.class) {
                @Override
                public void onSuccess(Object bean, Call call, Response response) {
                    CarResponse carResponse = (CarResponse) bean;
                    if (carResponse.isIsSuccess()){
                        EventBus.getDefault().post(new BaseEvent(30));
                        ToastUtil.showTextToast("添加购物车成功");
                    }else {
                        ToastUtil.showTextToast(carResponse.getMessage());
                    }

                }

                @Override
                public void onAfter(@Nullable Object o, @Nullable Exception e) {
                    super.onAfter(o, e);

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    ToastUtil.showTextToast(e.getMessage());
                }
            });
        }

    }

    /**
     * Asks for banner images with the fixed argument 16; only a non-null data list replaces
     * mBannerlist and rebuilds the banner, so a failed answer keeps the old banner.
     */
    private void getKindBannerImgRequest(){
        //从服务器获取广告图片地址
        AppContext.getApi().getKindBannerImgData(16,new JsonCallback(KindBannerImgResponse.class) {
            @Override
            public void onSuccess(Object bean, Call call, Response response) {
                KindBannerImgResponse kindBannerImgResponse = (KindBannerImgResponse) bean;

                if (kindBannerImgResponse!=null&&kindBannerImgResponse.getData()!=null){
                    mBannerlist = kindBannerImgResponse.getData();
                    setTopBannerView();
                }

            }

            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);

            }
        });
    }

    /**
     * On either hide or show, if no goods are loaded, the categories and banner are fetched again;
     * kindRequest then requests goods for the first node.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (subKindList.size()==0){
            kindRequest();
            getKindBannerImgRequest();
        }

    }
}
