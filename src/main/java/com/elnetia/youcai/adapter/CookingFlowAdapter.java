/*
 * Shows cookbook steps, one row each with the step's media image, a position label over the step
 * total, and the step note.
 */
package com.elnetia.youcai.adapter;

import android.content.Context;

import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.CookbookInfoResponse;

import java.util.List;

public class CookingFlowAdapter extends BaseQuickAdapter<CookbookInfoResponse.DataBean.CookingFlowlistBean, BaseViewHolder> {


    private Context context;

    public CookingFlowAdapter(Context context, List<CookbookInfoResponse.DataBean.CookingFlowlistBean> data) {
        super(R.layout.item_cooking_flow, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CookbookInfoResponse.DataBean.CookingFlowlistBean item) {
        helper.setUrlRoundImageView(context,R.id.iv_show_media, item.getShowMedia(), R.drawable.sample_placeholder)
                .setText(R.id.tv_step_number,"步骤"+helper.getLayoutPosition()+" / "+mData.size())
                .setText(R.id.tv_step_note, item.getStepNote());
    }
}
