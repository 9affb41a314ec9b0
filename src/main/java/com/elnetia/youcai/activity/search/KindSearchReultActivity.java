/*
 * Shows a paged, sortable list of goods that match a keyword, taken at start from the "keyWord"
 * intent extra, and lets the user open a good or add it to the cart. Every query goes through
 * kindGoodsRequest, which sends the keyword, sort mode and price direction along with the shared
 * pageIndex and pageSize fields. The text watcher, the three sort tabs, pull-to-refresh and
 * load-more differ only in how they set pageIndex, chooseStatus and statePrice before that call.
 * The response handler replaces searchList on page 1 and appends to it on later pages, and it
 * records listSize for the next load-more decision. A successful add-to-cart posts an event and
 * then refreshes the cart badge count.
 */
package com.elnetia.youcai.activity.search;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.TextUtil;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.adapter.search.SearchResultAdapter;
import com.elnetia.youcai.entity.ShopCartCountResponse;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.entity.car.CarResponse;
import com.elnetia.youcai.entity.kind.goods.KindGoodsBean;
import com.elnetia.youcai.entity.kind.goods.KindGoodsResponse;
import com.elnetia.youcai.entity.search.SearchResultResponse;
import com.elnetia.youcai.utils.AnimatorUtils;
import com.elnetia.youcai.utils.ScreenUtil;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class KindSearchReultActivity extends BaseBackMVCActivity implements View.OnClickListener {

    EditText searchEdit;
    LinearLayout noResult;
    TextView tv_shop_cart_count;
    TextView allTv;
    TextView sellNum;
    TextView price;
    private ImageView angleUpImg;
    private ImageView angleDownImg;

    LinearLayout priceLayout;

    SmartRefreshLayout refreshLayout;

    RecyclerView resultRecycler;

    // 状态 0:不根据条件默认查找  1：根据销售量 2:根据价格
    // 价格排序状态 -1:未选择 0:升序 1:降序
    private ArrayList<KindGoodsBean> searchList;
    /**
     * Built in initDate over searchList; each clear or addAll on searchList in the response
     * handler is followed by notifyDataSetChanged on this adapter.
     */
    private SearchResultAdapter searchResultAdapter;
    /**
     * Only sent to the server while chooseStatus is 2. The price tab moves it from -1 to 0, from 0
     * to 1 and from 1 back to 0, and the other two tabs reset it to -1.
     */
    private int statePrice = -1;
    /**
     * Starts at 0, which matches allTv being marked selected at the end of initDate; only the sort
     * tabs change it.
     */
    private int chooseStatus = 0;
    /**
     * Pages start at 1. Load-more is the only place it goes up, and a failed load-more takes it
     * back down.
     */
    private int pageIndex = 1;
    /**
     * Compared with listSize in onLoadmore: only a full page of 10 lets the next pull ask for page
     * pageIndex + 1.
     */
    private int pageSize = 10;
    /**
     * Size of the last page that came back, 0 when it was empty; load-more uses it to decide
     * whether more pages exist.
     */
    private int listSize;

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_kind_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The layout has its own back button, handled in onNoDoubleClick, so the base title bar is
        // hidden here as well as through isShowTitleBar.
        getBaseTitleBar().setVisibility(View.GONE);
        // The four views registered here are told apart by id in onNoDoubleClick.
        setOnClickListener(this, R.id.backBtn);
        setOnClickListener(this, R.id.allTv);
        setOnClickListener(this, R.id.sellNum);
        setOnClickListener(this, R.id.priceLayout);
        searchEdit = findViewById(R.id.searchEdit);
        noResult = findViewById(R.id.noResult);
        allTv = findViewById(R.id.allTv);
        sellNum = findViewById(R.id.sellNum);
        price = findViewById(R.id.price);
        angleUpImg = findViewById(R.id.angleUpImg);
        angleDownImg = findViewById(R.id.angleDownImg);
        priceLayout = findViewById(R.id.priceLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        resultRecycler = findViewById(R.id.resultRecycler);
        tv_shop_cart_count = findViewById(R.id.tv_shop_cart_count);
    }

    @Override
    protected void initDate() {
        mContext = this;
        String keyWord = getIntent().getStringExtra("keyWord");
        if (!TextUtil.isEmpty(keyWord)) {
            // The text is set before the TextWatcher is added further down, so filling in the
            // extra does not fire a second search.
            searchEdit.setText(keyWord);
            searchEdit.setSelection(keyWord.length());
        }
        // This first request sends the extra exactly as passed, without the trim and space removal
        // that the later requests apply.
        kindGoodsRequest(keyWord, chooseStatus, 0);
        getShopCartListCount();
        //searchResultAdapter响应
        searchList = new ArrayList<>();
        searchResultAdapter = new SearchResultAdapter(mContext, searchList);

        // A span count of 1 lays the results out as a single column.
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        resultRecycler.setLayoutManager(manager);
        resultRecycler.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickFixListener(new SearchResultAdapter.OnItemClickFixListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position is used directly as an index into searchList.
                KindGoodsBean bean = searchList.get(position);
                ShopDetailActivity.startAction(KindSearchReultActivity.this, Integer.valueOf(bean.getCommodityId()));
            }

            @Override
            public void addCar(View view, int position) {
                // A user who is not logged in is sent to the login screen and nothing is added.
                if (!UserCacheUtil.isLogin()) {
                    startAnimationActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // 加入到购物车
                KindGoodsBean bean = searchList.get(position);
                String commodityId = bean.getCommodityId();
                // Always adds the good's first SKU, so skuList must not be empty here.
                String skuUnitId = bean.getSkuList().get(0).getSkuUnitId();
                addCarRequest(commodityId, skuUnitId);
                // Plays the fly-to-cart animation from the tapped view using the good's image,
                // right after the request is sent.
                AnimatorUtils.searchCarGoodAnimation(KindSearchReultActivity.this, view, bean.getCommodityImg());
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 新关键词从第一页开始查找
                pageIndex = 1;
                // Each keystroke sends a new request. Empty text is sent as "", while other text
                // is trimmed and has every space removed, so " red apple " becomes "redapple". The
                // price direction is only passed when sorting by price, and 0 otherwise.
                if (TextUtil.isEmpty(s.toString())) {
                    if (chooseStatus == 2) {
                        kindGoodsRequest("", chooseStatus, statePrice);
                    } else {
                        kindGoodsRequest("", chooseStatus, 0);
                    }
                } else {
                    if (chooseStatus == 2) {
                        kindGoodsRequest(searchEdit.getText().toString().trim().replaceAll(" ", ""), chooseStatus, statePrice);
                    } else {
                        kindGoodsRequest(searchEdit.getText().toString().trim().replaceAll(" ", ""), chooseStatus, 0);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        allTv.setSelected(true); //默认点击全部
    }

    @Override
    protected void initViewDate() {
        // With auto load-more off, a new page is only asked for when the user pulls up.
        refreshLayout.setEnableAutoLoadmore(false);
        // 下拉刷新或上拉加载
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A page with fewer than pageSize items, or an empty one, is taken as the last
                // one, so no further page is asked for.
                if (listSize < pageSize) {
                    refreshLayout.finishLoadmore();
                } else {
                    // pageIndex is raised before the request because kindGoodsRequest reads it
                    // from the field; onError lowers it again if the page fails.
                    pageIndex = pageIndex + 1;
                    if (chooseStatus == 2) {
                        kindGoodsRequest(searchEdit.getText().toString().trim().replace(" ", ""), chooseStatus, statePrice);
                    } else {
                        kindGoodsRequest(searchEdit.getText().toString().trim().replace(" ", ""), chooseStatus, 0);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response handler replace the list instead of
                // appending to it.
                pageIndex = 1;
                if (chooseStatus == 2) {
                    kindGoodsRequest(searchEdit.getText().toString().trim().replace(" ", ""), chooseStatus, statePrice);
                } else {
                    kindGoodsRequest(searchEdit.getText().toString().trim().replace(" ", ""), chooseStatus, 0);
                }
            }
        });
    }

    @Override
    protected void onNoDoubleClick(View v) {
        // Computed once before the switch and shared by the three sort tabs; it is trimmed and
        // stripped of spaces in the same way as the refresh requests.
        String searchData = searchEdit.getText().toString().trim().replace(" ", "");
        switch (v.getId()) {
            case R.id.backBtn: // 返回
                closeKeyWord();
                finish();
                break;
            case R.id.allTv:// 全部
                AnimatorUtils.startAnimation(allTv);
                // The "all" and sales tabs clear the price direction and restart from page 1, so
                // the response replaces the list.
                chooseStatus = 0;
                statePrice = -1;
                pageIndex = 1;
                allTv.setSelected(true);
                sellNum.setSelected(false);
                price.setSelected(false);
                angleUpImg.setSelected(false);
                angleDownImg.setSelected(false);
                kindGoodsRequest(searchData, 0, 0);
                break;
            case R.id.sellNum:// 销量
                AnimatorUtils.startAnimation(sellNum);
                chooseStatus = 1;
                statePrice = -1;
                pageIndex = 1;
                allTv.setSelected(false);
                sellNum.setSelected(true);
                price.setSelected(false);
                angleUpImg.setSelected(false);
                angleDownImg.setSelected(false);
                kindGoodsRequest(searchData, 1, 0);
                break;
            case R.id.priceLayout:// 价格
                AnimatorUtils.startAnimation(priceLayout);
                chooseStatus = 2;
                pageIndex = 1;
                allTv.setSelected(false);
                sellNum.setSelected(false);
                price.setSelected(true);
                // The price tab cycles the direction: the first tap sorts ascending (0, up arrow),
                // the second descending (1, down arrow), and the third ascending again. This tab
                // never sets the value back to -1.
                if (statePrice == -1) {
                    statePrice = 0;
                    angleUpImg.setSelected(true);
                    angleDownImg.setSelected(false);
                } else if (statePrice == 0) {
                    statePrice = 1;
                    angleUpImg.setSelected(false);
                    angleDownImg.setSelected(true);
                } else if (statePrice == 1) {
                    statePrice = 0;
                    angleUpImg.setSelected(true);
                    angleDownImg.setSelected(false);
                }
                // The status sent here is the literal 2, matching the chooseStatus value just set.
                kindGoodsRequest(searchData, 2, statePrice);
                break;
            default:
                break;
        }
    }

    /**
     * 根据筛选条件查找商品数据
     *
     * @param status 状态0：不根据条件默认查找  1：根据销售量 2:根据价格
     * @param state  价格排序状态
     */
    private void kindGoodsRequest(String searchData, int status, int state) {
        // pageIndex and pageSize are read from the fields when the call is made, so callers must
        // set pageIndex before calling this method.
        AppContext.getApi().getGoodsAccordingCondit(searchData, status, state, pageIndex, pageSize, new JsonCallback(SearchResultResponse.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                // Both finish calls run whichever gesture started the request; they run again in
                // onError and in onAfter.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
                SearchResultResponse result = (SearchResultResponse) o;
                // 如果没有数据则显示没有商品提示，否则刷新recycler
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    noResult.setVisibility(View.GONE);
                    List<KindGoodsBean> gridList = result.getData();
                    // Remembered for onLoadmore. With pages of 10, 10 and then 4, the list grows
                    // to 10, 20 and 24 items, and the final listSize of 4 stops any further
                    // load-more.
                    listSize = gridList.size();
                    if (gridList != null && gridList.size() > 0) {
                        // Page 1 replaces the old results and later pages are appended.
                        if (pageIndex == 1) {
                            searchList.clear();
                        }
                        searchList.addAll(gridList);
                        searchResultAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page ends paging. An empty first page also clears the old results
                    // and shows the no-result hint; an empty later page leaves the list as it is.
                    listSize = 0;
                    if (pageIndex == 1) {
                        searchList.clear();
                        searchResultAdapter.notifyDataSetChanged();
                        noResult.setVisibility(View.VISIBLE);
                    }
                }
                // 保存关键词
                String keyWord = searchEdit.getText().toString().trim().replace(" ", "");
                if (!TextUtil.isEmpty(keyWord)) {
                    saveKeyWordRequest(keyWord);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed later page is asked for again by the next pull.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Ends whichever refresh or load-more indicator is still running, so the failed
                // gesture does not leave a spinner on screen.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);
                // Repeats the finish calls from onSuccess and onError.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * 保存关键词
     */
    private void saveKeyWordRequest(String searchData) {
        // Keywords are only saved when cached user info exists and has a non-zero customer id;
        // otherwise no request is sent.
        UserInfoBean userInfo = UserCacheUtil.getUserInfo();
        if (userInfo != null) {
            int customerId = userInfo.getCustomerId();
            if (customerId != 0) {
                AppContext.getApi().saveKeyWord(customerId, searchData, new JsonCallback(KindGoodsResponse.class) {
                    @Override
                    public void onSuccess(Object o, Call call, Response response) {
                        KindGoodsResponse result = (KindGoodsResponse) o;
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            result.getData();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable Object o, @Nullable Exception e) {
                        super.onAfter(o, e);
                    }
                });
            }
        }
    }

    /**
     * 添加购物车
     *
     * @param commodityId 商品id
     * @param skuUnitId   规格单位id
     */
    private void addCarRequest(final String commodityId, final String skuUnitId) {
        // Without cached user info no request is sent and no message is shown; addCar sends such
        // users to login before reaching this point.
        if (UserCacheUtil.getUserInfo() != null) {
            int userId = UserCacheUtil.getUserId();
            // The user id is sent as a string, and the quantity is always 1.
            AppContext.getApi().addCarData(String.valueOf(userId), commodityId, skuUnitId, 1, new JsonCallback(CarResponse.class) {
                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    CarResponse result = (CarResponse) o;
                    if (result.isIsSuccess()) {
                        // Posts a BaseEvent with code 30 on the default EventBus for any
                        // subscribers, then recounts the cart so the badge reflects the addition.
                        EventBus.getDefault().post(new BaseEvent(30));
                        ToastUtil.showTextToast("添加购物车成功");
                        getShopCartListCount();
                    } else {
                        // When the server reports failure, its message is shown to the user as a
                        // toast.
                        ToastUtil.showTextToast(result.getMessage());
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // A failed request shows the exception's message as a toast.
                    ToastUtil.showTextToast(e.getMessage());
                }

                @Override
                public void onAfter(@Nullable Object o, @Nullable Exception e) {
                    super.onAfter(o, e);
                }
            });
        }

    }

    /**
     * 更新导航购物车数量
     */
    private void getShopCartListCount() {
        // Called once from initDate and again after each successful add.
        AppContext.getApi().getShopCartListCount(UserCacheUtil.getUserId(), new JsonCallback(ShopCartCountResponse.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                ShopCartCountResponse result = (ShopCartCountResponse) o;
                // The badge is shown only for a successful response with a positive count; a zero
                // count, a failure or a null result hides it.
                if (result != null && result.isIsSuccess() && result.getData() > 0) {
                    tv_shop_cart_count.setVisibility(View.VISIBLE);
                    // Counts above 99 are capped, so 150 shows "99+" while 7 shows "7".
                    if (result.getData() > 99) {
                        tv_shop_cart_count.setText("99+");
                    } else {
                        tv_shop_cart_count.setText("" + result.getData());
                    }
                } else {
                    tv_shop_cart_count.setVisibility(View.GONE);
                }
            }
        });
    }

    // 计算购物车角标的位置
    public Point getCardMainPositionFix(ViewGroup.LayoutParams params) {
        // Needs params with explicit pixel sizes. The halves taken here are halved again below, so
        // each offset is a quarter of the size.
        int width = params.width / 2;
        int height = params.height / 2;
        // 计算购物车位置
        int widthLess = tv_shop_cart_count.getMeasuredWidth();
        // Measured sizes are 0 until the badge has been laid out.
        int heightLess = tv_shop_cart_count.getMeasuredHeight();
        int[] location = new int[2];
        // Gives the badge's top-left corner in window coordinates.
        tv_shop_cart_count.getLocationInWindow(location);
        Point point = new Point();
        // Worked example: with 80x80 params, a 20x20 badge at (300, 50) and 10dp equal to 30px, x
        // = 300 - 20 - 20 - 30 = 230.
        point.x = location[0] - width / 2 - widthLess - ScreenUtil.getPxByDp(10, mContext);
        // With the same example and 5dp equal to 15px, y = 50 - 20 - 20 + 15 = 25.
        point.y = location[1] - height / 2 - heightLess + ScreenUtil.getPxByDp(5, mContext);
        return point;
    }

}
