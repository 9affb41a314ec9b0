/*
 * Shows one order's details. initDate requests the order named by the OrderMainId extra, and the
 * success callback fills the header, address, totals and timestamps, then calls initOrderAction
 * and initAdapter to wire up the pay bar, after-sale selection and product list. When the isRead
 * extra is 0, it also sends a request to mark the order as read. The rows and the select-all box
 * share checked flags stored on the list beans, which the adapter and updateCheckState keep in
 * step. mState comes from the response and decides which actions appear, and a type 60 event
 * received while the screen is started closes it after a toast.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.TLog;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.interf.NoDoubleClickListener;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.OrdeDetail;
import com.elnetia.youcai.entity.WxOrderResponse;
import com.elnetia.youcai.utils.PayUtil;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 订单详情
 */
public class OrderDetailActivity extends BaseBackMVCActivity {
    TextView tv_status;
    TextView tv_adress;
    TextView tv_phone;
    RecyclerView rv;
    TextView tv_total;
    TextView tv_send;
    TextView tv_coupon;
    TextView tv_total_price;
    RelativeLayout rl_pay;
    /*订单编号*/
    TextView tv_order_num;
    /*创建时间*/
    TextView tv_create_time;
    /*支付时间*/
    TextView tv_pay_time;
    /*发货时间*/
    TextView tv_send_time;
    /*支付方式*/
    TextView tv_pay_type;
    /*收货地址*/
    TextView tv_get_adress;

    /**
     * Whether the product list shows every row. When false, getItemCount caps it at three.
     * initAdapter sets it and the more-products button flips it.
     */
    private boolean isOpen;
    /**
     * Read flag from the launching intent. Its value is 0 when the extra is absent, and 0 triggers
     * the readOrderInfo call in getOrderDetail.
     */
    private int isRead;
    /**
     * Order id from the OrderMainId extra, defaulting to 0. It is sent with both the detail
     * request and the read-mark request.
     */
    private int mOrderMainId;
    /**
     * StateHandle of the loaded order. A value of 5 shows the pay bar and tips, and 3 shows the
     * per-item evaluation button. It stays 0 until a detail request succeeds.
     */
    private int mState;
    /**
     * The loaded order payload. It is passed whole to ApplyAfterSaleActivity and read by the dial
     * button.
     */
    private OrdeDetail.DataBean mOrdeDetail;
    /**
     * Created by initAdapter. initOrderAction checks it for null because it runs before
     * initAdapter on the first load.
     */
    private BaseRecyclerAdapter mCommodityAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("订单详情");

        isRead = getIntent().getIntExtra("isRead", 0);
        mOrderMainId = getIntent().getIntExtra("OrderMainId", 0);
        tv_status = get(R.id.tv_status);
        tv_adress = get(R.id.tv_adress);
        tv_phone = get(R.id.tv_phone);
        rv = get(R.id.rv);
        tv_total = get(R.id.tv_total);
        tv_coupon = get(R.id.tv_coupon);
        tv_send = get(R.id.tv_send);
        tv_total_price = get(R.id.tv_total_price);
        rl_pay = get(R.id.rl_pay);
        tv_order_num = get(R.id.tv_order_num);
        tv_create_time = get(R.id.tv_create_time);
        tv_pay_time = get(R.id.tv_pay_time);
        tv_send_time = get(R.id.tv_send_time);
        tv_pay_type = get(R.id.tv_pay_type);
        tv_get_adress = get(R.id.tv_get_adress);

        // Vertical scrolling is disabled on this layout manager, so the list does not scroll on
        // its own.
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initDate() {
        getOrderDetail();

    }

    /**
     * Starts the detail request and, when isRead is 0, a separate mark-as-read request without
     * waiting for the first.
     */
    private void getOrderDetail() {
        AppContext.getApi().getGetOderDetail(mOrderMainId, UserCacheUtil.getUserId(),
                new JsonCallback<OrdeDetail>(OrdeDetail.class) {
                    @Override
                    public void onSuccess(OrdeDetail ordeDetail, Call call, Response response) {
                        // A BaseEvent of type 200 is posted on every successful callback before
                        // the payload is checked, so listeners get it even when the response
                        // reports failure or carries no data.
                        EventBus.getDefault().post(new BaseEvent(200));


                        // Nothing is filled in unless the response is non-null, flagged successful
                        // and carries data. Otherwise the views keep their layout defaults.
                        if (ordeDetail != null && ordeDetail.isIsSuccess() && ordeDetail.getData() != null) {
                            mOrdeDetail = ordeDetail.getData();
                            // mState must be set before initOrderAction and initAdapter, because
                            // both read it to choose the pay bar and the evaluation buttons.
                            mState = mOrdeDetail.getOrderMain().getStateHandle();
                            initOrderAction(ordeDetail.getData());
                            tv_status.setText(mOrdeDetail.getOrderMain().getPayStateStr());
                            get(R.id.tv_tips).setVisibility(mState == 5 ? View.VISIBLE : View.GONE);
                            tv_phone.setText(mOrdeDetail.getOrderMain().getReciveName() + "　" +mOrdeDetail.getOrderMain().getReviceMobile());
                            tv_adress.setText("地址：" +mOrdeDetail.getOrderMain().getComanyAddress());
                            ((TextView) get(R.id.tv_customer_service)).setText("有菜客服: " +mOrdeDetail.getOrderMain().getCustomerMemberMobile());
                            // More than three products reveals the expand button with the count.
                            // For example, five items gives 共5种商品. The list itself starts
                            // collapsed in initAdapter.
                            if (mOrdeDetail.getOrderMain().getOrderDetailList().size() > 3) {
                                get(R.id.tv_more_commodity).setVisibility(View.VISIBLE);
                                ((TextView) get(R.id.tv_more_commodity)).setText("共" + mOrdeDetail.getOrderMain().getOrderDetailList().size() + "种商品");
                            }
                            // Runs after initOrderAction has set showCheck on the beans, so the
                            // first bind already shows the row checkboxes.
                            initAdapter(rv, mOrdeDetail.getOrderMain().getOrderDetailList());
                            // Only the first room name is shown. An empty or missing list hides
                            // both the label and the value.
                            if (mOrdeDetail.getOrderMain().getRoomDList() != null && mOrdeDetail.getOrderMain().getRoomDList().size() > 0) {
                                ((TextView) get(R.id.tv_room_name)).setText(mOrdeDetail.getOrderMain().getRoomDList().get(0));
                            } else {
                                get(R.id.tv_room).setVisibility(View.GONE);
                                get(R.id.tv_room_name).setVisibility(View.GONE);
                            }

                            // The code list follows the same rule: the first entry is shown,
                            // otherwise both views are hidden.
                            if (mOrdeDetail.getOrderMain().getCodelist() != null && mOrdeDetail.getOrderMain().getCodelist().size() > 0) {
                                ((TextView) get(R.id.tv_code_num)).setText(mOrdeDetail.getOrderMain().getCodelist().get(0));
                            } else {
                                get(R.id.tv_code).setVisibility(View.GONE);
                                get(R.id.tv_code_num).setVisibility(View.GONE);
                            }
                            // The item total and the final price both show getTotleMoney.
                            tv_total.setText("¥" +mOrdeDetail.getOrderMain().getTotleMoney());
                            // The first two payMsg entries fill the delivery and coupon rows in
                            // that order, so the list is expected to hold at least two entries.
                            tv_send.setText(mOrdeDetail.getPayMsg().get(0).getValue() + "");
                            tv_coupon.setText(mOrdeDetail.getPayMsg().get(1).getValue() + "");

                            tv_total_price.setText("¥" +mOrdeDetail.getOrderMain().getTotleMoney());

                            tv_order_num.setText(mOrdeDetail.getOrderMain().getOrderSen());
                            tv_create_time.setText(mOrdeDetail.getOrderMain().getCreateTime());
                            tv_pay_time.setText(mOrdeDetail.getOrderMain().getPayTime());
                            tv_send_time.setText(mOrdeDetail.getOrderMain().getSendTime());
                            tv_pay_type.setText(mOrdeDetail.getOrderMain().getPayTypeStr());
                            tv_get_adress.setText(mOrdeDetail.getOrderMain().getComanyAddress());
                            get(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call.
                                    Intent data = new Intent(Intent.ACTION_DIAL);
                                    //设置拨号的号码
                                    data.setData(Uri.parse("tel:" + mOrdeDetail.getOrderMain().getCustomerMemberMobile()));
                                    startActivity(data);

                                }
                            });
                        }

                    }


                });

        // The read mark is sent only when the caller passed isRead 0 or omitted it. On success, a
        // BaseEvent of type 61 is posted.
        if (isRead == 0) {
            AppContext.getApi().readOrderInfo(mOrderMainId, new JsonCallback<BaseEntity>(BaseEntity.class) {
                @Override
                public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                    if (baseEntity.isIsSuccess()) {
                        TLog.d("修改订单为已读");
                        EventBus.getDefault().post(new BaseEvent(61));
                    }


                }
            });
        }
    }

    /**
     * Sets up order-level actions: the pay bar when mState is 5, and the after-sale section when
     * hasOrderService is true. It runs on each successful load, before initAdapter.
     */
    private void initOrderAction(OrdeDetail.DataBean data) {
        if (mState == 5) {
            rl_pay.setVisibility(View.VISIBLE);
            ((TextView) get(R.id.tv_right)).setText("去付款");
            get(R.id.tv_right).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Pays with the id and total taken from the loaded data, not from the intent
                    // extra.
                    orderPay(data.getOrderMain().getOrderMainId(), data.getOrderMain().getTotleMoney());
                }
            });
        }

        if (mOrdeDetail.isHasOrderService()) {
            get(R.id.ll_after_sale).setVisibility(View.VISIBLE);
            // A single product leaves nothing to choose, so the select-all box is hidden and rows
            // keep showCheck false. With two or more products, every bean is flagged to show its
            // checkbox.
            if (data.getOrderMain().getOrderDetailList().size() == 1) {
                get(R.id.cb_all_check).setVisibility(View.GONE);
            } else {
                for (int i = 0; i < data.getOrderMain().getOrderDetailList().size(); i++) {
                    data.getOrderMain().getOrderDetailList().get(i).setShowCheck(true);
                    // On the first load the adapter does not exist yet. It is built afterwards
                    // from these same beans, so the flags still take effect.
                    if (mCommodityAdapter != null) {
                        mCommodityAdapter.notifyDataSetChanged();
                    }
                }

                get(R.id.cb_all_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Select-all copies its own checked state onto every bean, including rows
                        // hidden while collapsed, then rebinds the list.
                        for (int i = 0; i < data.getOrderMain().getOrderDetailList().size(); i++) {
                            data.getOrderMain().getOrderDetailList().get(i).setCheck(((CheckBox) v).isChecked());
                        }
                        if (mCommodityAdapter != null) {
                            mCommodityAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
            get(R.id.tv_after_sale).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // One product goes straight to the after-sale screen. With several, at least
                    // one must be checked, otherwise a toast asks for a selection. Opening the
                    // next screen also finishes this one.
                    if (data.getOrderMain().getOrderDetailList().size() == 1) {
                        Intent intent = new Intent(mContext, ApplyAfterSaleActivity.class);
                        intent.putExtra("OrdeDetail", mOrdeDetail);
                        startAnimationActivity(intent);
                        finish();
                    } else {
                        for (int i = 0; i < data.getOrderMain().getOrderDetailList().size(); i++) {
                            if (data.getOrderMain().getOrderDetailList().get(i).isCheck()) {
                                Intent intent = new Intent(mContext, ApplyAfterSaleActivity.class);
                                intent.putExtra("OrdeDetail", mOrdeDetail);
                                startAnimationActivity(intent);
                                finish();
                                // Stops at the first checked row so only one after-sale screen is
                                // started.
                                return;
                            }
                        }
                        ToastUtil.showTextToast("请选择要售后的商品...");
                    }
                }
            });
        }
    }

    /**
     * Builds the product adapter over the given beans. A list longer than three starts collapsed
     * to three rows, and the more-products button toggles between collapsed and full.
     */
    private void initAdapter(RecyclerView rv, List<OrdeDetail.DataBean.OrderMainBean.OrderDetailListBean> orderDetailList) {
        // 更多商品
        get(R.id.tv_more_commodity).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clicks that arrive before the adapter exists do nothing.
                if (rv.getAdapter() != null) {
                    isOpen = !isOpen;
                    // The collapsed state shows jiangxulvse and the expanded state shows
                    // shengxulvse. Bounds are set first because setCompoundDrawables draws nothing
                    // without them.
                    if (!isOpen) {
                        Drawable indexDrawable = OrderDetailActivity.this.getResources().getDrawable(R.mipmap.jiangxulvse);
                        indexDrawable.setBounds(0, 0, indexDrawable.getMinimumWidth(), indexDrawable.getMinimumHeight());
                        ((TextView) get(R.id.tv_more_commodity)).setCompoundDrawables(null, null, indexDrawable, null);
                    } else {
                        Drawable indexDrawable = OrderDetailActivity.this.getResources().getDrawable(R.mipmap.shengxulvse);
                        indexDrawable.setBounds(0, 0, indexDrawable.getMinimumWidth(), indexDrawable.getMinimumHeight());
                        ((TextView) get(R.id.tv_more_commodity)).setCompoundDrawables(null, null, indexDrawable, null);
                    }
                    rv.getAdapter().notifyDataSetChanged();
                }
            }
        });
        // Five products start collapsed at three rows. Three or fewer, or a null list, start open,
        // so getItemCount reports the real size.
        if (orderDetailList != null && orderDetailList.size() > 3) {
            isOpen = false;
        } else {
            isOpen = true;
        }

        mCommodityAdapter = new BaseRecyclerAdapter<OrdeDetail.DataBean.OrderMainBean.OrderDetailListBean>(rv, orderDetailList,
                R.layout.item_order_detail) {
            @Override
            public void convert(RecyclerHolder holder, final OrdeDetail.DataBean.OrderMainBean.OrderDetailListBean bean, final int pos) {
                // Each row shows image, name, unit, unit price times count, and line total. The
                // evaluation button appears only when mState is 3, and the checkbox only when
                // initOrderAction set showCheck.
                holder.setUrlCircleImageView(OrderDetailActivity.this.mContext, R.id.iv_goods, bean.getCommodityImgFirst(), R.mipmap.zhanweitu)
                        .setText(R.id.tv_name, bean.getCommodityName())
                        .setText(R.id.tv_weight, bean.getSkuUnitName())
                        .setText(R.id.tv_price, "¥" + bean.getSingelPrice() + "*" + bean.getCommodityCount())
                        .setText(R.id.tv_num, "¥" + bean.getTotleMoney())
                        .setVisible(R.id.tv_evaluation, mState == 3)
                        .setVisible(R.id.cb_check, bean.isShowCheck())
                        .setChecked(R.id.cb_check, bean.isCheck())
                        .setOnClickListener(R.id.cb_check, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row checkbox writes into its bean first, so updateCheckState
                                // sees the new value when it rescans the list.
                                bean.setCheck(((CheckBox) v).isChecked());
                                updateCheckState(orderDetailList, v);

                            }
                        });
                // In state 3, a row with sendState 7 is labelled 已评价 and gets no click handler.
                // Any other row opens CommodityCommentActivity for that bean and finishes this
                // screen.
                if (mState == 3 && bean.getSendState() == 7) {
                    holder.getView(R.id.tv_evaluation);
                    holder.setText(R.id.tv_evaluation, "已评价");
                } else {

                    holder.setOnClickListener(R.id.tv_evaluation, new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {

                            Intent intent = new Intent(OrderDetailActivity.this.mContext, CommodityCommentActivity.class);
                            intent.putExtra("OrderDetailListBean", bean);
                            startAnimationActivity(intent);
                            finish();
                        }
                    });
                }


            }

            @Override
            public int getItemCount() {
                // Collapsed mode reports three. Collapse is chosen only for lists longer than
                // three, so three rows always exist.
                if (isOpen) {
                    return super.getItemCount();
                } else {
                    return 3;
                }
            }
        };

        rv.setAdapter(mCommodityAdapter);
        mCommodityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object bean, int position) {
                // The position indexes orderDetailList directly. Rows match beans one-to-one
                // because collapsing only trims the tail.
                ShopDetailActivity.startAction(OrderDetailActivity.this, orderDetailList.get(position).getCommodityId());
            }
        });
    }

    /**
     * Syncs the select-all box after one row changes. Unchecking any row clears it, and checking
     * sets it only when every bean, shown or hidden, is checked. For example, with three rows
     * where two were checked and the third is now checked, the box is set.
     */
    private void updateCheckState(List<OrdeDetail.DataBean.OrderMainBean.OrderDetailListBean> orderDetailList, View v) {
        if (!((CheckBox) v).isChecked()) {
            ((CheckBox) get(R.id.cb_all_check)).setChecked(false);
        } else {
            for (int j = 0; j < orderDetailList.size(); j++) {
                if (!orderDetailList.get(j).isCheck()) {
                    ((CheckBox) get(R.id.cb_all_check)).setChecked(false);
                    return;
                }

            }
            ((CheckBox) get(R.id.cb_all_check)).setChecked(true);
        }
    }


    /*调用支付接口*/
    private void orderPay(int id, double money) {
        // Requests a payment order for this id and amount. A successful reply with data is
        // serialised back to JSON and handed to PayUtil.doWXPay. A failure or missing data shows
        // the server message, and a null reply shows nothing.
        AppContext.getApi().orderPay(UserCacheUtil.getUserId(), id,
                money, new JsonCallback<WxOrderResponse>(WxOrderResponse.class) {

                    @Override
                    public void onSuccess(WxOrderResponse wxOrderResponse, Call call, Response response) {
                        if (wxOrderResponse == null || (!wxOrderResponse.isIsSuccess())) {
                            if (wxOrderResponse != null) {
                                ToastUtil.showTextToast(wxOrderResponse.getMessage());
                            }

                        } else {
                            if (wxOrderResponse.getData() != null) {
                                PayUtil payUtil = new PayUtil();
                                payUtil.doWXPay(new Gson().toJson(wxOrderResponse.getData()), 60);
                            } else {
                                ToastUtil.showTextToast(wxOrderResponse.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onNoDoubleClick(View v) {
        v.getId();
        finishAnimationActivity();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the screen is stopped
        // are not delivered here.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event != null) {
            // Type 60 shows a success toast and closes the screen. Other types are ignored.
            if (60 == event.getEventType()) {
                ToastUtil.showTextToast("付款成功!");
                finishAnimationActivity();
            }

        }
    }
}
