/*
 * Shows browsing history grouped by a date key: each outer row carries the key, an optional group
 * checkbox, and a nested list of commodities built from that group's entity list. Checkbox state
 * lives on the beans, so rows rebuilt after recycling redraw from the model. Clicks on the group
 * checkbox go to the outer adapter's child-click listener, while taps on a commodity open its
 * detail screen.
 */
package com.elnetia.youcai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.interf.NoDoubleClickListener;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.ShopDetailActivity;
import com.elnetia.youcai.entity.BrowsErecordResponse;

import java.util.List;

public class BrowseHistoryAdapter extends BaseQuickAdapter<BrowsErecordResponse.DataBean, BaseViewHolder> {

    private Context context;

    public BrowseHistoryAdapter(Context context, List<BrowsErecordResponse.DataBean> data) {
        super(R.layout.item_browse_history, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BrowsErecordResponse.DataBean item) {
        // The group checkbox's visibility and checked state are both rewritten on every bind, so a
        // recycled row does not carry over another group's selection mode.
        helper.setText(R.id.tv_date, item.getKey())
                .setGone(R.id.cb_check, item.isShowCheck())
                .setChecked(R.id.cb_check, item.isChecked())
                .addOnClickListener(R.id.cb_check);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Vertical scrolling and nested scrolling are turned off so the inner list lays out all
        // its items and the outer list does all the scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Keeping the inner list unfocusable leaves focus, and any scroll that follows it, with
        // the outer list.
        recyclerView.setFocusable(false);
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(recyclerView, item.getEntity(), R.layout.item_commodity) {
            @Override
            public void convert(final RecyclerHolder holder, Object data, int position) {
                final BrowsErecordResponse.DataBean.EntityBean bean = (BrowsErecordResponse.DataBean.EntityBean) data;
                holder.setUrlCircleImageView(BrowseHistoryAdapter.this.mContext, R.id.iv_commodity_image, bean.getCommodityImg(), R.drawable.sample_placeholder)
                        .setText(R.id.tv_commodity_name, bean.getShortName())
                        .setText(R.id.tv_sku_name, bean.getCommodityName())
                        .setText(R.id.tv_sku_price, "¥" + bean.getSkuUnitPrice())
                        .setVisible(R.id.cb_check, bean.isShowCheck())
                        .setChecked(R.id.cb_check, bean.isChecked())
                        .setOnClickListener(R.id.cb_check, new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                CheckBox cb_check = holder.getView(R.id.cb_check);
                                // The bean takes the checked state the checkbox has after the
                                // click, so the model stays the source when this row is bound
                                // again.
                                bean.setChecked(cb_check.isChecked());
                            }
                        });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object data, int position) {
                // Position indexes this group's entity list, the same list the inner adapter
                // shows; mContext must be an Activity for this cast.
                ShopDetailActivity.startAction((Activity) mContext, item.getEntity().get(position).getCommodityId());
            }
        });
    }
}
