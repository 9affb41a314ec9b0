/*
 * Shows suggested search keywords as a plain list on top of BaseRecycleAdapter. Each row's text
 * comes from the item's keywords, and taps are reported through the inherited listener.
 */
package com.elnetia.youcai.adapter.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.base.BaseRecycleAdapter;
import com.elnetia.youcai.entity.search.SearchKeyBean;

import java.util.List;

/**
 * 搜索联想词列表
 */
public class KindSearchAdapter extends BaseRecycleAdapter<SearchKeyBean> {

    public KindSearchAdapter(Context context, List<SearchKeyBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_kind_search_key, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_key_word)).setText(mList.get(position).getKeyWords());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads the position at tap time rather than at bind time, so the reported
                    // index follows later moves of the row.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }
}
