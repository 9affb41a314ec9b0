/*
 * Shows the user's pickup codes and a list of goods, fetched by two requests that initDate starts
 * one after the other without waiting. A single loading view is shown before both and hidden in
 * each request's onAfter, so it disappears when the first of the two finishes. The views the
 * callbacks fill are found in initView, and an empty pickup-code list swaps the scrolling content
 * for the shared empty layout. The go-shopping button posts BaseEvent(90) and closes the page,
 * while any other registered click simply finishes it.
 */
package com.elnetia.youcai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.wman.sheep.widget.CustomerScrollView;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.CodeInfo;
import com.elnetia.youcai.entity.GoodsList;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.elnetia.youcai.widget.RecyclerViewScrollView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NewTakeCodeActivity extends BaseBackMVCActivity {
    /**
     * Assigned in initView and read by the request callbacks, so the lookups must have run before
     * any response arrives.
     */
    RecyclerViewScrollView rv_takecode, rv_dish;
    CustomerScrollView scroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        // Passing this as the listener routes the back button into onNoDoubleClick's default
        // branch.
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("取货码");
        rv_takecode = findViewById(R.id.rv_takecode);
        rv_dish = findViewById(R.id.rv_dish);
        rv_takecode.setLayoutManager(new LinearLayoutManager(this));
        rv_dish.setLayoutManager(new LinearLayoutManager(this));
        scroll = findViewById(R.id.scroll);
        setOnClickListener(this, R.id.tv_goShop);

    }

    @Override
    protected void initViewDate() {

    }


    @Override
    protected void initDate() {
        // Shown once for both requests; either onAfter hides it.
        showLoadingView();
        AppContext.getApi().getPickUpCodes(UserCacheUtil.getUserId(), new JsonCallback<CodeInfo>(CodeInfo.class) {
            @Override
            public void onSuccess(CodeInfo codeInfo, Call call, Response response) {
                if (codeInfo != null && codeInfo.isIsSuccess()) {
                    // Only the first element of data is listed: with three entries, just entry 0's
                    // orderDetails appear.
                    if (codeInfo.getData().size() > 0) {
                        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<CodeInfo.DataBean.OrderDetailsBean>(rv_takecode, codeInfo.getData().get(0).getOrderDetails(), R.layout.item_takecode) {
                            @Override
                            public void convert(RecyclerHolder holder, CodeInfo.DataBean.OrderDetailsBean orderDetailsBean, int position) {
                                holder.setText(R.id.tv_tcode, orderDetailsBean.getPickupCode())
                                        .setText(R.id.tv_cabinettxt, orderDetailsBean.getRoomDetailsName() + "号机")
                                        .setText(R.id.tv_timeconet, orderDetailsBean.getCreateTime())
                                        .setText(R.id.tv_adresscontent, orderDetailsBean.getAddress());
                                // Marks entries whose pickUpState is 1; a reused row showing
                                // another entry hides the mark again.
                                holder.setVisible(R.id.iv_stuats, orderDetailsBean.getPickUpState() == 1);
                            }
                        };
                        rv_takecode.setAdapter(adapter);
                    } else {
                        // The shared empty layout gets its text replaced, is shown, and the whole
                        // scroll view is hidden, which also hides the goods list.
                        TextView textView = get(R.id.ll_shop_car_empty).findViewById(R.id.tv_desc);
                        textView.setText("您暂时没有取货码");
                        get(R.id.ll_shop_car_empty).setVisibility(View.VISIBLE);
                        scroll.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAfter(CodeInfo codeInfo, Exception e) {
                super.onAfter(codeInfo, e);
                hideLoadingView();
            }
        });
        // Started right away rather than after the pickup-code response, so the two responses may
        // arrive in either order.
        getGoodsList();
    }

    //获取商品列表
    private void getGoodsList() {
        AppContext.getApi().getGoodsList(UserCacheUtil.getUserId(), new JsonCallback<GoodsList>(GoodsList.class) {
            @Override
            public void onSuccess(GoodsList goodsList, Call call, Response response) {
                if (goodsList != null && goodsList.isIsSuccess()) {
                    // An empty goods list leaves rv_dish without an adapter, so nothing is drawn
                    // there.
                    if (goodsList.getData().size() > 0) {
                        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<GoodsList.DataBean>(rv_dish, goodsList.getData(), R.layout.item_order_detail) {

                            @Override
                            public void convert(RecyclerHolder holder, GoodsList.DataBean shopCartInfoBean, int position) {
                                // The price line joins unit price and count, so a price of 3.5
                                // with count 2 reads ¥3.5*2, and tv_num shows the total. The
                                // evaluation button is hidden for every row.
                                holder.setUrlImageView(NewTakeCodeActivity.this.mContext, R.id.iv_goods, shopCartInfoBean.getCommodityImgFirst(), R.mipmap.zhanweitu)
                                        .setText(R.id.tv_name, shopCartInfoBean.getCommodityName())
                                        .setText(R.id.tv_weight, shopCartInfoBean.getSkuUnitName())
                                        .setText(R.id.tv_price, "¥" + shopCartInfoBean.getSingelPrice() + "*" + shopCartInfoBean.getCommodityCount())
                                        .setText(R.id.tv_num, "¥" + shopCartInfoBean.getTotleMoney())
                                        .setVisible(R.id.tv_evaluation,false);

                            }
                        };
                        rv_dish.setAdapter(adapter);

                    }
                }
            }

            @Override
            public void onAfter(GoodsList goodsList, Exception e) {
                super.onAfter(goodsList, e);
                hideLoadingView();
            }
        });
    }

    @Override
    protected void onNoDoubleClick(View v) {
        // The default label is written first, but Java matches case labels regardless of their
        // order, so tv_goShop still reaches its own case and only other ids finish the page.
        switch (v.getId()) {
            default:
                finish();
                break;
            //去购物
            case R.id.tv_goShop:
                // Posts event 90, the same one MyHappyBeanActivity sends for its goCommodity link,
                // before closing.
                EventBus.getDefault().post(new BaseEvent(90));
                finishAnimationActivity();
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_new_take_code;
    }
}
