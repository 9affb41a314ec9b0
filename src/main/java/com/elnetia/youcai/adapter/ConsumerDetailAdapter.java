/*
 * Renders consumption records on the shared item_dean layout: order text as title, creation time,
 * and the consumed money, each taken straight from the bean's getters.
 */
package com.elnetia.youcai.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.ConsumerDetailInfo;

import java.util.List;

public class ConsumerDetailAdapter extends BaseQuickAdapter<ConsumerDetailInfo.DataBean.OrderMainResponsesBean, BaseViewHolder> {


    private Context context;

    public ConsumerDetailAdapter(Context context, @Nullable List<ConsumerDetailInfo.DataBean.OrderMainResponsesBean> data) {
        super(R.layout.item_dean, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumerDetailInfo.DataBean.OrderMainResponsesBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvNum = helper.getView(R.id.tv_num);
        tvTitle.setText(item.getOrderSen());
        tvTime.setText(item.getCreateTime());
        // The money value goes to setText as the getter returns it, with no currency prefix or
        // formatting added here.
        tvNum.setText(item.getConsumerMoney());
    }
}
