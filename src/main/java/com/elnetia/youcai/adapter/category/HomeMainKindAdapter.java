/*
 * Builds a flat RecyclerView list from a two-level category tree. Every first-level item takes one
 * row, followed by rows for its second-level items only when it is selected. getItemCount and
 * getKindPosition both walk the same rule, so selection flags must not change between them without
 * a notify call. A click reports the first-level index and the second-level index.
 */
package com.elnetia.youcai.adapter.category;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.kind.sort.KindFirstGradeBean;
import com.elnetia.youcai.entity.kind.sort.KindSecondGradeBean;

import java.util.List;

/**
 * 分类左侧列表：一级分类，选中的一级分类下展开其二级分类
 */
public class HomeMainKindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<KindFirstGradeBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public HomeMainKindAdapter(Context context, List<KindFirstGradeBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 条目位置换算为 {一级位置, 二级位置}，一级条目的二级位置为 -1
     */
    private int[] getKindPosition(int position) {
        // Example: three first-level items, with the second one selected and holding 2 children.
        // For position 4 the loop subtracts 1 at i=0, then 1 and 2 at i=1, and reaches 0 at i=2,
        // returning {2,-1}. Rows 2 and 3 map to {1,0} and {1,1}.
        for (int i = 0; i < mList.size(); i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            position--;
            List<KindSecondGradeBean> pNodeList = mList.get(i).getPNodeList();
            if (mList.get(i).isSelect() && pNodeList != null) {
                if (position < pNodeList.size()) {
                    return new int[]{i, position};
                }
                position -= pNodeList.size();
            }
        }
        // Reached only for a position at or beyond getItemCount.
        return null;
    }

    @Override
    public int getItemCount() {
        // First-level count plus the children of selected items, matching the walk in
        // getKindPosition.
        int count = mList.size();
        for (KindFirstGradeBean bean : mList) {
            if (bean.isSelect() && bean.getPNodeList() != null) {
                count += bean.getPNodeList().size();
            }
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both levels and onBindViewHolder restyles it per row, so there is a
        // single view type.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_category_kind, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int[] kind = getKindPosition(position);
        KindFirstGradeBean firstGradeBean = mList.get(kind[0]);
        TextView kindName = holder.itemView.findViewById(R.id.tv_kind_name);
        // A negative second index marks a first-level row, which gets larger text and a grey
        // background when unselected.
        if (kind[1] < 0) {
            kindName.setText(firstGradeBean.getNodeName());
            kindName.setTextSize(14);
            kindName.setTextColor(Color.parseColor(firstGradeBean.isSelect() ? "#2BB24C" : "#333333"));
            holder.itemView.setBackgroundColor(Color.parseColor(firstGradeBean.isSelect() ? "#FFFFFF" : "#F5F5F5"));
        } else {
            KindSecondGradeBean secondGradeBean = firstGradeBean.getPNodeList().get(kind[1]);
            kindName.setText(secondGradeBean.getNodeName());
            kindName.setTextSize(12);
            kindName.setTextColor(Color.parseColor(secondGradeBean.isSelect() ? "#2BB24C" : "#999999"));
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
        // The listener is set on every bind because a recycled holder shows different rows; kind
        // is captured for this bind only.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // A first-level row reports subPosition 0, the same value as its first child
                    // row.
                    mOnItemClickListener.onclick(kind[0], Math.max(kind[1], 0));
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onclick(int mainPosition, int subPosition);
    }
}
