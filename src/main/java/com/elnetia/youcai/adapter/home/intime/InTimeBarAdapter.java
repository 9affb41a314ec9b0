/*
 * Feeds the home page's flash-sale time bar, turning each start-date entry into one row that shows
 * its begin time, formatted by DateFormatUtils.formatToHm, plus a status tip. onCreateViewHolder
 * reuses the base class's header and footer views for view types 0 and 1 and inflates a row layout
 * for any other type. onBindViewHolder fills only type 2 rows. The tip is worked out against the
 * device clock at bind time, so it changes only when a row is rebound.
 */
package com.elnetia.youcai.adapter.home.intime;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.base.BaseRecycleAdapter;
import com.elnetia.youcai.entity.home.intime.HomeIntimeBean;
import com.elnetia.youcai.utils.DateFormatUtils;

import java.util.List;

/**
 * 描述： 首页即时抢购秒杀时间轴
 */

public class InTimeBarAdapter extends BaseRecycleAdapter<HomeIntimeBean.CommodityStartDateListBean> {

    public InTimeBarAdapter(Context context, List<HomeIntimeBean.CommodityStartDateListBean> commodityStartDateList) {
        super(context, commodityStartDateList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 = header, 1 = footer
        if (mHeaderView != null && viewType == 0) {
            return new ItemViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == 1) {
            return new ItemViewHolder(mFooterView);
        }
        View view = mInflater.inflate(R.layout.lv_home_intime_bar_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 2 = normal item
        if (getItemViewType(position) == 2) {
            if (holder instanceof ItemViewHolder) {
                setItemValues((ItemViewHolder) holder, position);
            }
        }
    }

    private void setItemValues(final ItemViewHolder holder, final int position) {
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported position follows
                    // the row even if the list has shifted since it was bound.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
        HomeIntimeBean.CommodityStartDateListBean commodityStartDate = mList.get(position);
        String beginDate = commodityStartDate.getBeginDate();
        String endDate = commodityStartDate.getEndDate();
        String formatHM = DateFormatUtils.formatToHm(beginDate);
        holder.time.setText(formatHM);
        // The selected state is set from the bean on every bind, so a recycled row does not keep
        // the previous entry's highlight.
        holder.rootLayout.setSelected(commodityStartDate.isSelect());
        long currentTimeMillis = System.currentTimeMillis();
        long beginDateL = DateFormatUtils.dateToStamp(beginDate);
        long endDateL = DateFormatUtils.dateToStamp(endDate);

        // Both bounds are strict. With begin 10:00 and end 12:00, 11:00 shows the in-progress tip
        // and 09:00 shows the upcoming tip. Exactly 10:00, or any time from 12:00 on, matches
        // neither branch, so no tip text is set here.
        if (currentTimeMillis > beginDateL && currentTimeMillis < endDateL) {
            holder.tip.setText("抢购中");
        } else if (currentTimeMillis < beginDateL) {
            holder.tip.setText("即将开抢");
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView time, tip;
        private LinearLayout rootLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Header and footer holders skip the lookups, leaving time, tip and rootLayout null.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            time = itemView.findViewById(R.id.time);
            tip = itemView.findViewById(R.id.tip);
            rootLayout = itemView.findViewById(R.id.rootLayout);
        }
    }
}
