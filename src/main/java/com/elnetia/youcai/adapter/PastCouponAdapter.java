/*
 * Binds each coupon entry into a row of the item_coupon2 layout for a RecyclerView list, with the
 * base quick adapter calling convert once per visible row. Amount, name, usage limit text and end
 * date are copied straight from the coupon bean into five text views, with no formatting beyond
 * string concatenation.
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

public class PastCouponAdapter extends BaseQuickAdapter<CouponListInfo.DataBean.CouponBean,BaseViewHolder> {

    private Context context;

    public PastCouponAdapter(Context context, @Nullable ArrayList<CouponListInfo.DataBean.CouponBean> data) {
        super(R.layout.item_coupon2,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListInfo.DataBean.CouponBean item) {
        TextView tv_coupon_price = helper.getView(R.id.tv_coupon_price);
        TextView tv_coupon_price_rule = helper.getView(R.id.tv_coupon_price_rule);
        TextView tv_coupon_name = helper.getView(R.id.tv_coupon_name);
        TextView tv_coupon_use_rule = helper.getView(R.id.tv_coupon_use_rule);
        TextView tv_coupon_use_time = helper.getView(R.id.tv_coupon_use_time);
        // Concatenating with an empty string always hands setText a String, whatever numeric type
        // the amount has, so it never reaches setText(int), which treats an int as a resource id.
        tv_coupon_price.setText(""+item.getCouponMoney());
        tv_coupon_price_rule.setText(item.getCouponName());
        tv_coupon_name.setText(item.getCouponName());
        tv_coupon_use_rule.setText(item.getLimitStr());
        // The prefix means "valid until" and is followed by the end date exactly as the bean
        // returns it.
        tv_coupon_use_time.setText("有效期至"+item.getEndDate());
    }
}
