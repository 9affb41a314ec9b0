/*
 * Binds first-level category nodes to rows, each showing the node name and a circular node image
 * with a placeholder. Header and footer views get holders without child lookups and are skipped
 * when binding, because only view type 2 reaches setItemValues. A row click reaches the base
 * adapter's item listener only if that listener was set before the row was bound.
 */
package com.elnetia.youcai.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.common.imageloder.ImageLoader;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.base.BaseRecycleAdapter;
import com.elnetia.youcai.entity.home.HomeBean;

import java.util.List;

public class HomeKindAdapter extends BaseRecycleAdapter<HomeBean.NodeFirstListBean> {

    public HomeKindAdapter(Context context, List<HomeBean.NodeFirstListBean> list) {
        super(context, list);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 为头布局，1 为底部布局
        if (mHeaderView != null && viewType == 0) {
            return new ItemViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == 1) {
            return new ItemViewHolder(mFooterView);
        }
        // Types 0 and 1 fall through to a normal category row when no header or footer view is
        // set.
        View view = mInflater.inflate(R.layout.lv_home_kind_item, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 如果是头布局或为底部布局，则不需要绑定数据
        if (getItemViewType(position) == 2) {
            if (holder instanceof ItemViewHolder) {
                setItemValues((ItemViewHolder) holder, position);
            }
        }
    }


    /**
     * 设置item的值
     *
     * @param holder
     * @param position
     */
    private void setItemValues(final ItemViewHolder holder, final int position) {
        // The listener is attached at bind time, but the holder's layout position is read when the
        // click happens. A listener set after binding reaches only rows bound after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
        // The position indexes mList directly. The name and image are set on every bind, so a
        // recycled row shows this node's values.
        HomeBean.NodeFirstListBean bean = mList.get(position);
        String name = bean.getNodeName();
        String imgUrl = bean.getNodeSrc();
        ImageLoader.getInstance().displayCircleImage(mContext, imgUrl, holder.kindImg, R.mipmap.zhanweitu);
        holder.kindName.setText(name);
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView kindImg;
        TextView kindName;

        public ItemViewHolder(View view) {
            super(view);
            // Header and footer holders return here before any lookup, so kindImg and kindName
            // stay null for them.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            kindImg = itemView.findViewById(R.id.kindImg);
            kindName = itemView.findViewById(R.id.kindName);
        }
    }


}
