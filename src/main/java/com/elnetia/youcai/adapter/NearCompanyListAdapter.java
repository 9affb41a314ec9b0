/*
 * Lists nearby companies with name, distance text and address, plus a selection mark whose
 * visibility setGone sets from the bean's select flag.
 */
package com.elnetia.youcai.adapter;

import android.content.Context;

import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.NearCompanyListResponse;

import java.util.List;

public class NearCompanyListAdapter extends BaseQuickAdapter<NearCompanyListResponse.DataBean, BaseViewHolder> {


    private Context context;

    public NearCompanyListAdapter(Context context, List<NearCompanyListResponse.DataBean> data) {
        super(R.layout.item_near_company, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearCompanyListResponse.DataBean item) {
        // The selection mark is rewritten on each bind from isSelect, so changing the flag and
        // refreshing the row is what moves the mark.
        helper.setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_distance, item.getDistanceStr())
                .setText(R.id.tv_company_address, item.getCompanyAddress())
                .setGone(R.id.iv_select, item.isSelect());
    }
}
