/*
 * Supplies rows for an area and city list, inflating one location row per EmptyPro entry and
 * reusing the base class's header and footer views for view types 0 and 1. Binding touches only
 * type 2 rows and only attaches a tap listener. When mOnItemClickListener is set, that listener
 * reports the holder's current layout position to it.
 */
package com.elnetia.youcai.adapter.home.location;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.base.BaseRecycleAdapter;
import com.elnetia.youcai.entity.EmptyPro;

import java.util.List;

/**
 * 区域城市
 */
public class AddressAdapter extends BaseRecycleAdapter<EmptyPro> {
    public AddressAdapter(Context context, List<EmptyPro> singleProList) {
        super(context, singleProList);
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
        View view = mInflater.inflate(R.layout.lv_home_location_item, parent, false);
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
        // The check runs at bind time, so a listener set after binding takes effect only on rows
        // bound later.
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read when the tap happens, so it stays correct after
                    // items are inserted or removed without a rebind.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView areaName, areaAddress;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // The lookups are skipped for header and footer views, leaving areaName and
            // areaAddress null for them.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            areaName = itemView.findViewById(R.id.areaName);
            areaAddress = itemView.findViewById(R.id.areaAddress);

        }
    }
}
