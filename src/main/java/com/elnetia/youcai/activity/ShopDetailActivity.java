/*
 * Shows one product's detail page for the id passed as the "shopId" extra. A first request checks
 * whether the product has any comments, and its onAfter callback then loads the product details.
 * The comment result sets isAddComment, which initTab reads to build either three tabs or two, and
 * a ShopDetailAdapter sized by mTitles.length fills the RecyclerView. Tabs and scrolling follow
 * each other: picking a tab scrolls the list to that position, and scrolling moves the tab
 * indicator and swaps the title bar for the tab strip. The add-to-cart and buy buttons open a
 * bottom SKU dialog that either saves a cart line or hands a CartPay to OrderConfirmActivity, and
 * EventBus event 80 reloads the details.
 */
package com.elnetia.youcai.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.StatusBarUtil;
import com.wman.sheep.common.utils.TLog;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.interf.NoDoubleClickListener;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.wman.sheep.widget.dialog.CommonDialog;
import com.wman.sheep.widget.dialog.DialogViewHolder;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.ShopDetailAdapter;
import com.elnetia.youcai.entity.CommentBean;
import com.elnetia.youcai.entity.CommodityInfoResponse;
import com.elnetia.youcai.entity.ProductCommentResponse;
import com.elnetia.youcai.entity.RequestConfirmOrderBean;
import com.elnetia.youcai.entity.SkuUnitBean;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.WxShareAndLoginUtils;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Back-navigating activity with the base title bar hidden; most page state lives in the fields
 * below and is rebuilt by initTab on each details load.
 */
public class ShopDetailActivity extends BaseBackMVCActivity {
    private RecyclerView mRecyclerView;
    private TabLayout mTabLayout;
    /**
     * Only the comment request writes this, and initTab reads it. True means the first comment
     * page had at least one entry, so a 评论 tab is added; reloads through event 80 keep the first
     * value.
     */
    private boolean isAddComment;
    private String[] mTitles;
    /**
     * Action codes for showSkuUnitDialog; 1 saves a cart line, and any other value, such as 2,
     * goes to order confirmation.
     */
    private final int ACTION_ADD_SHOP_CAR = 1;
    private final int ACTION_BUY = 2;
    /**
     * Read from the "shopId" extra in initDate; it is 0 when the extra is missing.
     */
    private int mCommodityId;
    private View mLLTltleBar;
    private View mLLTab;
    /**
     * Last first-visible adapter position seen by the scroll listener, so the tab indicator is
     * only moved when that position changes.
     */
    private int mCurrentItem = 0;
    private LinearLayoutManager mManager;
    /**
     * Latest details response, null until the first details request returns; the dialog and share
     * paths check it before use.
     */
    private CommodityInfoResponse mCommodityInfoResponse;
    private ShopDetailAdapter mShopDetailAdapter;

    /**
     * Opens this page for one product id with a right-in, left-out slide transition.
     */
    public static void startAction(Activity activity, int shopId) {
        Intent intent = new Intent(activity, ShopDetailActivity.class);
        intent.putExtra("shopId", shopId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the base class sets up the layout, the root is set not to fit system windows so
        // content can run under the status bar. If a dark status bar theme can't be applied, a
        // fixed status bar color is used instead.
        super.onCreate(savedInstanceState);
        //设置状态栏为沉浸式
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置Activity状态栏主题
        if (!StatusBarUtil.setStatusBarDarkTheme((Activity) mContext, false)) {
            //不支持深色主题时使用默认色
            StatusBarUtil.setStatusBarColor((Activity) mContext, 0x55000000);
        }
    }

    @Override
    protected void initView() {
        mRecyclerView = get(R.id.recyclerView);
        mTabLayout = get(R.id.tab_layout);
        mLLTab = get(R.id.ll_tab);
        mLLTltleBar = get(R.id.ll_title_bar);
        // Each of these views is handled in onNoDoubleClick; the two back icons fall into its
        // default branch.
        setOnClickListener(this, R.id.iv_back, R.id.iv_back2, R.id.tv_add_shop_car, R.id.tv_shop_buy, R.id.tv_to_home, R.id.tv_sold_out,R.id.iv_share);
    }

    @Override
    protected void initDate() {
        // Must run before initViewDate, because both requests send this id.
        mCommodityId = getIntent().getIntExtra("shopId", 0);
    }

    @Override
    protected void initViewDate() {
        // Starts the two-step load: comments first, then details from the comment callback.
        getProductSkuCommentPaged();
    }

    /**
     * 获取当前商品的评论列表
     */
    private void getProductSkuCommentPaged() {
        // Asks for page 1 of comments; only whether that page is empty matters here.
        AppContext.getApi().getProductSkuCommentPaged(mCommodityId, UserCacheUtil.getUserId(), 1, new JsonCallback<ProductCommentResponse>(ProductCommentResponse.class) {
            @Override
            public void onSuccess(ProductCommentResponse productCommentResponse, Call call, Response response) {
                if (productCommentResponse.getData() != null && productCommentResponse.getData().size() > 0) {
                    CommentBean commentBean = productCommentResponse.getData().get(0);
                    if (commentBean.getCommentImagesList() != null) {
                        commentBean.getCommentImagesList().size();
                    }
                    // A single comment on the first page is enough to add the comment tab.
                    isAddComment = true;
                } else {
                    isAddComment = false;
                }
            }

            @Override
            public void onAfter(ProductCommentResponse productCommentResponse, Exception e) {
                super.onAfter(productCommentResponse, e);
                // Chained from onAfter, which receives both the result and any exception, rather
                // than from onSuccess. This keeps the details request from being tied to the
                // comment request's success path, and isAddComment is already set when initTab
                // reads it.
                getCommodityInfo();
            }
        });
    }

    /**
     * 获取商品详情
     */
    private void getCommodityInfo() {
        // The loading view is hidden in onAfter and also by the adapter's loadFinish callback.
        showLoadingView();
        AppContext.getApi().getCommodityInfo(UserCacheUtil.getUserId(), mCommodityId, new JsonCallback<CommodityInfoResponse>(CommodityInfoResponse.class) {
            @Override
            public void onSuccess(CommodityInfoResponse commodityInfoResponse, Call call, Response response) {
                mCommodityInfoResponse = commodityInfoResponse;
                // A null body, a false success flag or missing data all end in a toast, and the
                // page is left without tabs or an adapter.
                if (mCommodityInfoResponse != null && mCommodityInfoResponse.isIsSuccess() && mCommodityInfoResponse.getData() != null) {
                    initTab(mCommodityInfoResponse.getData());
                    // Browse history is recorded only for signed-in users, and it uses the
                    // commodity and node ids from the response, not mCommodityId.
                    if (UserCacheUtil.isLogin()){
                        addBrowsErecord(mCommodityInfoResponse.getData().getCommodityId(),mCommodityInfoResponse.getData().getNodeId());
                    }
                } else {
                    ToastUtil.showTextToast("获取商品详情失败...");
                }
            }

            @Override
            public void onAfter(CommodityInfoResponse commodityInfoResponse, Exception e) {
                super.onAfter(commodityInfoResponse, e);
                hideLoadingView();
            }
        });

    }
    private void addBrowsErecord(int commodityId,int nodeId) {
        // No failure handling here; only a successful save is logged.
        AppContext.getApi().addBrowsErecord(UserCacheUtil.getUserId(), commodityId,nodeId, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                if (baseEntity != null && baseEntity.isIsSuccess()) {
                    TLog.d("添加商品浏览记录成功");
                }
            }
        });
    }
    private void initTab(CommodityInfoResponse.DataBean dataBean) {
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        // initTab runs again on each event-80 reload, so old tabs, tab listeners and scroll
        // listeners are cleared first to keep them from stacking up.
        mTabLayout.removeAllTabs();
        mTabLayout.clearOnTabSelectedListeners();
        mRecyclerView.clearOnScrollListeners();
        // With comments, the three tabs sit at positions 0, 1 and 2. Without comments, two tabs
        // carry tags 0 and 2, but scrolling uses tab positions, so 详情 then scrolls to adapter
        // position 1. The tags are not read in this class.
        if (isAddComment) {
            mTitles = new String[]{"商品", "评论", "详情"};
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[0]).setTag(0));
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[1]).setTag(1));
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[2]).setTag(2));
        } else {
            mTitles = new String[]{"商品", "详情"};
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[0]).setTag(0));
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[1]).setTag(2));
        }
        // The item count given to the adapter equals the tab count, so each tab has one list
        // position to scroll to.
        mShopDetailAdapter = new ShopDetailAdapter(mContext, mRecyclerView, dataBean, mTitles.length);
        mShopDetailAdapter.setOnLoadFinishListener(new ShopDetailAdapter.OnLoadFinishListener() {
            @Override
            public void loadFinish() {
                hideLoadingView();
            }
        });
        mRecyclerView.setAdapter(mShopDetailAdapter);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("TAG", "onTabSelected: " + tab.getPosition());
                // Offset 0 brings the chosen section flush with the top of the list.
                mManager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.i("TAG", "onTabUnselected: " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i("TAG", "onTabReselected: " + tab.getPosition());
                // Reselecting does the same scroll, so tapping the current tab jumps back to the
                // start of its section.
                mManager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }
        });
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.indicatorColor));
        mTabLayout.setTabTextColors(Color.GRAY, ContextCompat.getColor(this, R.color.indicatorColor));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the first section. Once it scrolls off, so the first visible
                // position is greater than 0, the tab strip replaces the title bar and the
                // light-status-bar flag is set. Both switch back when position 0 is visible again.
                int currentTopItem = mManager.findFirstVisibleItemPosition();
                if (currentTopItem > 0){
                    mLLTab.setVisibility(View.VISIBLE);
                    mLLTltleBar.setVisibility(View.GONE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }else{
                    mLLTab.setVisibility(View.GONE);
                    mLLTltleBar.setVisibility(View.VISIBLE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                // Example: scrolling from the goods section into comments makes the first visible
                // position 1, so the indicator moves to tab 1 once and mCurrentItem becomes 1.
                // Later scroll events inside that section skip the call.
                if (mCurrentItem != currentTopItem) {
                    mTabLayout.setScrollPosition(currentTopItem, 0, true);
                    mCurrentItem = currentTopItem;
                }
            }
        });
        //判断当前商品是否售罄
        for (int i = 0; mCommodityInfoResponse.getData().getSkuUnits() != null && i < mCommodityInfoResponse.getData().getSkuUnits().size(); i++) {
            // The sold-out bar keeps its layout visibility unless some SKU has sale state 0; the
            // first such SKU hides it. A null or empty SKU list leaves the bar as it is.
            if (mCommodityInfoResponse.getData().getSkuUnits().get(i).getSaleState() == 0) {
                get(R.id.tv_sold_out).setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * 底部sku的dialog
     */
    private void showSkuUnitDialog(int action) {
        // Guests are sent to login instead of seeing the dialog.
        if (!UserCacheUtil.isLogin()) {
            startAnimationActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Needs loaded details with at least one SKU, because the dialog header and default choice
        // use SKU 0.
        if (mCommodityInfoResponse == null || mCommodityInfoResponse.getData() == null || mCommodityInfoResponse.getData().getSkuUnits() == null || mCommodityInfoResponse.getData().getSkuUnits().size() == 0) {
            ToastUtil.showTextToast("正在准备数据，请稍后再试...");
            return;
        }
        final List<SkuUnitBean> skuUnitBeans = mCommodityInfoResponse.getData().getSkuUnits();
        if (skuUnitBeans != null && skuUnitBeans.size() > 0) {
            //设置默认选中状态为第一项
            for (int i = 0; i < skuUnitBeans.size(); i++) {
                skuUnitBeans.get(i).setChecked(false);
            }
            // The checked flags live on the response's own SKU list, so every opening resets them
            // and starts from the first SKU, whatever was chosen last time.
            skuUnitBeans.get(0).setChecked(true);
            //展示dialog弹框
            new CommonDialog(mContext, R.layout.dialog_commodity_sku_unit) {
                @Override
                public void convert(final DialogViewHolder holder) {
                    // The quantity is kept only as this view's text; every handler below parses it
                    // back with Integer.valueOf.
                    final TextView tvSkuCount = holder.getView(R.id.tv_number);
                    final TextView tvSure = holder.getView(R.id.tv_sure);
                    holder.setOnClick(R.id.iv_close, new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            dismiss();
                        }
                    }).setOnClick(R.id.tv_sure, new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            //确认选中的规格
                            int skuUnitId = 0;
                            // If several SKUs were checked, the last one would win, and 0 is sent
                            // if none is. The reset before the dialog opens and the item click
                            // handler each leave exactly one checked.
                            for (int i = 0; i < skuUnitBeans.size(); i++) {
                                if (skuUnitBeans.get(i).isChecked()) {
                                    skuUnitId = skuUnitBeans.get(i).getSkuUnitId();
                                }
                            }
                            //保存 ：商品id，sku规格id，购买的数量
                            if (ACTION_ADD_SHOP_CAR == action) {//添加购物车
                                // The quantity text is saved as the cart count for the chosen SKU.
                                saveShoppingCart(mCommodityInfoResponse.getData().getCommodityId(), skuUnitId, Integer.valueOf(tvSkuCount.getText().toString()));
                            } else {//购买
                                //保存 ：sku规格id，购买的数量
                                RequestConfirmOrderBean.CartPay cartPay = new RequestConfirmOrderBean.CartPay();
                                // The buy path passes only the SKU id and quantity, with no
                                // commodity id, to OrderConfirmActivity in the "CART_PAY" extra.
                                cartPay.setSkuUnitId(skuUnitId);
                                cartPay.setShopCartCount(Integer.valueOf(tvSkuCount.getText().toString()));
                                Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                                intent.putExtra("CART_PAY", cartPay);
                                startAnimationActivity(intent);
                            }
                            dismiss();
                        }
                    }).setOnClick(R.id.tv_add, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int number = Integer.valueOf(tvSkuCount.getText().toString());
                            // Trace of the ceiling: at 99 the check fails and the count becomes
                            // 100. At 100 the check passes and the toast shows 100, so the count
                            // never goes above 100.
                            if (number > 99) {
                                ToastUtil.showTextToast("最多选择" + number + "件商品");
                            } else {
                                tvSkuCount.setText(String.valueOf(++number));
                            }
                        }
                    }).setOnClick(R.id.tv_subtract, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int number = Integer.valueOf(tvSkuCount.getText().toString());
                            // The floor is 1: at 1 a toast is shown and the count stays.
                            if (number <= 1) {
                                ToastUtil.showTextToast("最少选择一件商品...");
                            } else {
                                tvSkuCount.setText(String.valueOf(--number));
                            }
                        }
                    }).setUrlImageView(mContext, R.id.iv_commodity_image, skuUnitBeans.get(0).getImages())
                            .setText(R.id.tv_commodity_name, mCommodityInfoResponse.getData().getShortName())
                            .setText(R.id.tv_sku_name, skuUnitBeans.get(0).getSkuUnitName())
                            .setText(R.id.tv_sku_price, "¥" + skuUnitBeans.get(0).getSkuUnitPrice());
                    // The header fields set above start from SKU 0 to match the default choice,
                    // and item clicks update them.
                    RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                    // A chips layout wraps the SKU name tags onto several lines.
                    recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
                            .setScrollingEnabled(true).setOrientation(RecyclerView.VERTICAL).build());
                    //初始化tag标签的adapter
                    final BaseRecyclerAdapter<SkuUnitBean> adapter = new BaseRecyclerAdapter<SkuUnitBean>(recyclerView, skuUnitBeans, R.layout.item_text_tag) {
                        @Override
                        public void convert(RecyclerHolder holder, final SkuUnitBean item, int position) {
                            final TextView tvText = holder.getView(R.id.tv_text);
                            holder.setText(R.id.tv_text, item.getSkuUnitName());
                            // Binding the checked tag also sets the confirm button. Sale state 1
                            // makes it unclickable, grey and labelled 售罄, and any other state
                            // restores 确定. After each notifyDataSetChanged the button therefore
                            // follows the checked SKU.
                            if (item.isChecked()) {
                                tvText.setTextColor(Color.parseColor("#FFFFFF"));
                                tvText.setBackgroundResource(R.drawable.tag_checked_bg);
                                //判断当前的sku规格是否售罄
                                if (item.getSaleState() == 1) {
                                    tvSure.setClickable(false);
                                    tvSure.setBackgroundResource(R.drawable.shape_gray);
                                    tvSure.setText("售罄");
                                } else {
                                    tvSure.setClickable(true);
                                    tvSure.setText("确定");
                                    tvSure.setBackgroundResource(R.drawable.shape_green_rounded);
                                }
                            } else {
                                tvText.setTextColor(Color.parseColor("#333333"));
                                tvText.setBackgroundResource(R.drawable.tag_normal_bg);
                            }
                        }
                    };
                    recyclerView.setAdapter(adapter);
                    //设置sku点击事件
                    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SkuUnitBean>() {
                        @Override
                        public void onItemClick(View view, final SkuUnitBean item, final int position) {
                            //如果只有一个规格商品，则点击无效
                            if (skuUnitBeans.size() < 2) {
                                // With one SKU the choice can't change, so the click is ignored
                                // and the header and quantity keep their values.
                                return;
                            }
                            //设置商品规格的选中
                            for (int i = 0; i < skuUnitBeans.size(); i++) {
                                skuUnitBeans.get(i).setChecked(false);
                            }
                            skuUnitBeans.get(position).setChecked(true);
                            // Rebinds every tag, which redraws the checked styles and updates the
                            // confirm button for the new SKU.
                            adapter.notifyDataSetChanged();
                            holder.setUrlImageView(mContext, R.id.iv_commodity_image, skuUnitBeans.get(position).getImages())
                                    .setText(R.id.tv_sku_name, skuUnitBeans.get(position).getSkuUnitName())
                                    .setText(R.id.tv_sku_price, "¥" + skuUnitBeans.get(position).getSkuUnitPrice());
                            // Switching SKU resets the quantity to 1.
                            tvSkuCount.setText(String.valueOf(1));
                        }
                    });
                }
            }.setCanceledOnTouchOutside(false).fullWidth().fromBottom().showDialog();
        }
    }

    /**
     * 保存购物车
     *
     * @param commodityId 商品id
     * @param skuUnitId   规格id
     * @param shopCartCount 购买数量
     */
    private void saveShoppingCart(int commodityId, int skuUnitId, int shopCartCount) {
        // On success a toast is shown and event 30 is posted. On failure the server message is
        // shown, and a null body shows nothing.
        AppContext.getApi().addShopCart(UserCacheUtil.getUserId(), commodityId, skuUnitId, 1, shopCartCount, 0, "", 0, new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                if (baseEntity != null && baseEntity.isIsSuccess()) {
                    ToastUtil.showTextToast("添加购物车成功");
                    EventBus.getDefault().post(new BaseEvent(30));
                } else if (baseEntity != null) {
                    ToastUtil.showTextToast(baseEntity.getMessage());
                }
            }
        });
    }


    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // Tapping the sold-out bar has no action.
            case R.id.tv_sold_out://售罄
                break;
            case R.id.tv_add_shop_car://添加购物车
                showSkuUnitDialog(ACTION_ADD_SHOP_CAR);
                break;
            case R.id.tv_shop_buy://购买
                showSkuUnitDialog(ACTION_BUY);
                break;
            case R.id.tv_to_home://回到首页
                // Posts event 90 and closes any open BrowseHistoryActivity before finishing this
                // page.
                EventBus.getDefault().post(new BaseEvent(90));
                AppContext.getActivityManager().finishClass(BrowseHistoryActivity.class);
                finishAnimationActivity();
                break;
            case R.id.iv_share:
                // Uses the same readiness check as the SKU dialog, so sharing needs SKU data even
                // though only the name and image are sent.
                if (mCommodityInfoResponse==null || mCommodityInfoResponse.getData() == null || mCommodityInfoResponse.getData().getSkuUnits() == null || mCommodityInfoResponse.getData().getSkuUnits().size() == 0) {
                    ToastUtil.showTextToast("正在准备数据，请稍后再试...");
                    return;
                }
                String url = null;
                // The first product image becomes the share picture; with no images, null is
                // passed.
                if (mCommodityInfoResponse.getData().getCommodityImageArray() != null && mCommodityInfoResponse.getData().getCommodityImageArray().size()>0) {
                    url = mCommodityInfoResponse.getData().getCommodityImageArray().get(0);
                }
            WxShareAndLoginUtils.WxMiNiProgramShare(mContext, mCommodityInfoResponse.getData().getShortName(),url, null);
                break;
            default://返回
                // Reached by iv_back and iv_back2, which both just close the page.
                finishAnimationActivity();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps a repeated onStart from registering twice. Unregistering waits until
        // onDestroy, so events still arrive while the page is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event != null) {
            // Event 80 reloads only the details, which rebuilds the tabs and adapter through
            // initTab. The comment check is not rerun.
            if (80 == event.getEventType()) {
                getCommodityInfo();
            }
        }
    }
}
