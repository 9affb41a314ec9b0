/*
 * Fills a coupon row with the amount, the coupon name, the usage-limit text, and an end-date line.
 * The layout's price-rule and title views are separate, but both receive the coupon name.
 */
package com.elnetia.youcai.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.CouponListInfo;

import java.util.ArrayList;

public class CouponAdapter extends BaseQuickAdapter<CouponListInfo.DataBean.CouponBean, BaseViewHolder> {


    private Context context;

    public CouponAdapter(Context context, @Nullable ArrayList<CouponListInfo.DataBean.CouponBean> data) {
        super(R.layout.item_coupon, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListInfo.DataBean.CouponBean item) {
        TextView tvPrice = helper.getView(R.id.tv_coupon_price);
        TextView tvPriceRule = helper.getView(R.id.tv_coupon_price_rule);
        TextView tvTitle = helper.getView(R.id.tv_coupon_name);
        TextView tvRule = helper.getView(R.id.tv_coupon_use_rule);
        TextView tvUseTime = helper.getView(R.id.tv_coupon_use_time);
        // The amount is joined with an empty string so setText gets text instead of a number.
        tvPrice.setText(item.getCouponMoney()+"");
        tvPriceRule.setText(item.getCouponName());
        tvTitle.setText(item.getCouponName());
        tvRule.setText(item.getLimitStr());
        // The end date is shown after a fixed prefix, exactly as the bean returns it.
        tvUseTime.setText("有效期至"+item.getEndDate());
    }
}
