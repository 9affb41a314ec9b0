/*
 * Lists point-history records on the item_dean layout, choosing the row title from the record's
 * numeric point type and showing its time and point change.
 */
package com.elnetia.youcai.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.BeanDetailInfo;

import java.util.List;

public class BeanDetailAdapter extends BaseQuickAdapter<BeanDetailInfo.DataBean.CustomerPointHistorys, BaseViewHolder> {


    private Context context;

    public BeanDetailAdapter(Context context, @Nullable List<BeanDetailInfo.DataBean.CustomerPointHistorys> data) {
        super(R.layout.item_dean, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanDetailInfo.DataBean.CustomerPointHistorys item) {
        // Types 1 through 7 each map to their own fixed title, and any other value falls to the
        // default label. Every branch writes tv_title, so a recycled row never keeps a previous
        // title.
        switch (item.getPointType()) {
            case 1:
                helper.setText(R.id.tv_title, "购物订单");
                break;
            case 2:
                helper.setText(R.id.tv_title, "售后订单");
                break;
            case 3:
                helper.setText(R.id.tv_title, "签到");
                break;
            case 4:
                helper.setText(R.id.tv_title, "邀请好友");
                break;
            case 5:
                helper.setText(R.id.tv_title, "抵扣现金");
                break;
            case 6:
                helper.setText(R.id.tv_title, "新品类");
                break;
            case 7:
                helper.setText(R.id.tv_title, "vip会员购物单");
                break;
            default:
                helper.setText(R.id.tv_title, "其他");


        }
        // The point change is joined with an empty string so setText gets text, not a number.
        helper.setText(R.id.tv_time, item.getCreateTime()).setText(R.id.tv_num, item.getChangePoint() + "");
    }
}
