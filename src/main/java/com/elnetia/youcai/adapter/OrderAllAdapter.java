/*
 * Renders one order per row: creation time, payment status, a read marker, a pay area shown for
 * only one status, and the ordered goods. An order with exactly one detail gets the single-item
 * block with image, name, unit, total and count; any other count shows a horizontal strip of goods
 * images whose taps open the order detail screen. The bottom line gives the detail count and total
 * money, and taps on tv_right go to the outer adapter's child-click listener.
 */
package com.elnetia.youcai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.utils.TextUtil;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.OrderDetailActivity;
import com.elnetia.youcai.entity.OrderBean;

import java.util.List;

public class OrderAllAdapter extends BaseQuickAdapter<OrderBean.DataBean, BaseViewHolder> {

    private Context context;
    private int mState;

    public OrderAllAdapter(Context context, List<OrderBean.DataBean> data, int state) {
        super(R.layout.item_order, data);
        this.context = context;
        this.mState = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean.DataBean item) {
        TextView tvTime = helper.getView(R.id.tv_order_time);
        TextView orderState = helper.getView(R.id.tv_order_state);
        RecyclerView multipleRecyclerview = helper.getView(R.id.rv_goods);
        // The horizontal layout manager is set on every bind, before the branch is chosen, so the
        // strip is ready whenever the multi-item branch shows it.
        multipleRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        RelativeLayout rlSingle = helper.getView(R.id.rl_single);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_weight = helper.getView(R.id.tv_weight);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_money = helper.getView(R.id.tv_money);

        RelativeLayout rl_pay = helper.getView(R.id.rl_pay);
        tvTime.setText(item.getCreateTimeStr());
        orderState.setText(item.getPayStateStr());
        helper.setGone(R.id.iv_read,item.getIsRead()==0);
        // The empty check runs first so a missing status string neither throws on equals nor shows
        // the pay area; only an exact match with the fixed status text makes it visible.
        if (!TextUtil.isEmpty(item.getPayStateStr())&&item.getPayStateStr().equals("未支付")){
            rl_pay.setVisibility(View.VISIBLE);
        }else {
            rl_pay.setVisibility(View.GONE);
        }





        // Exactly one detail picks the single block; zero details fall to the else branch and give
        // an empty strip. Both branches set both visibilities so recycled rows switch cleanly.
        if (item.getOrderDetailList().size() == 1) {
            rlSingle.setVisibility(View.VISIBLE);
            multipleRecyclerview.setVisibility(View.GONE);
            helper.setUrlImageView(mContext, R.id.iv_goods, item.getOrderDetailList().get(0).getCommodityImgStr(), R.mipmap.zhanweitu);
            tv_weight.setText( item.getOrderDetailList().get(0).getSkuUnitName());
            tv_name.setText(item.getOrderDetailList().get(0).getCommodityName());
            // The price shown here is the order total, not a per-item price.
            tv_price.setText("¥"+item.getTotleMoney());
            tv_num.setText("x"+item.getOrderDetailList().get(0).getCommodityCount());
        } else {
            rlSingle.setVisibility(View.GONE);
            multipleRecyclerview.setVisibility(View.VISIBLE);

            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(multipleRecyclerview, item.getOrderDetailList(), R.layout.item_goodsimage) {
                @Override
                public void convert(RecyclerHolder holder, Object bean, int position) {
                    // The image is read from the order's detail list by position rather than from
                    // the bean argument; both come from the same list passed to the inner adapter.
                    holder.setUrlImageView(OrderAllAdapter.this.mContext, R.id.goods_Img, item.getOrderDetailList().get(position).getCommodityImgStr(), R.mipmap.zhanweitu);
                }
            };
            multipleRecyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, Object data, int position) {

                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    // The detail screen receives the order id and read flag as extras; mContext
                    // must be an Activity for the transition call that follows.
                    intent.putExtra("OrderMainId",item.getOrderMainId());
                    intent.putExtra("isRead",item.getIsRead());
                    mContext.startActivity(intent);
                    ((Activity)mContext).overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
                }
            });
        }
        // E.g. an order with 3 details and total 25.5 reads 共3件商品，需付款：¥25.5.
        tv_money.setText("共"+item.getOrderDetailList().size()+"件商品，需付款：¥" + item.getTotleMoney());
        helper.addOnClickListener(R.id.tv_right);
    }
}
