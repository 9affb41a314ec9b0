/*
 * Renders one balance-change record per row of the shared item_dean layout: the order text as
 * title, the creation time, and the changed amount. BaseQuickAdapter inflates the layout and calls
 * convert for each row it binds.
 */
package com.elnetia.youcai.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.MoneyChangeInfo;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<MoneyChangeInfo.DataBean.CustomerMoneyChangesBean, BaseViewHolder> {


    private Context context;

    public BalanceDetailAdapter(Context context, @Nullable List<MoneyChangeInfo.DataBean.CustomerMoneyChangesBean> data) {
        super(R.layout.item_dean, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyChangeInfo.DataBean.CustomerMoneyChangesBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvNum = helper.getView(R.id.tv_num);
        tvTitle.setText(item.getOrderSen());
        tvTime.setText(item.getCreateTime());
        // Joining the amount with an empty string hands setText text, so a numeric amount shows as
        // digits and is not read as a resource id.
        tvNum.setText(item.getChangeMoney()+"");
    }
}
