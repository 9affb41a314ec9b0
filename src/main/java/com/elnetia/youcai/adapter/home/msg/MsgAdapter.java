/*
 * Binds a list of HomeMsgBean messages into RecyclerView rows, each showing a circular avatar, a
 * title and a content line. Optional header and footer views from the base adapter get their own
 * holders but are never bound with data; only rows of view type 2 receive values.
 */
package com.elnetia.youcai.adapter.home.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.common.imageloder.ImageLoader;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.base.BaseRecycleAdapter;
import com.elnetia.youcai.entity.home.msg.HomeMsgBean;

import java.util.List;

public class MsgAdapter extends BaseRecycleAdapter<HomeMsgBean> {

    public MsgAdapter(Context context, List<HomeMsgBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 map to the header and footer only when those views are set; any other type
        // inflates a new message row.
        if (mHeaderView != null && viewType == 0) {
            return new ItemViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == 1) {
            return new ItemViewHolder(mFooterView);
        }
        View convertView = mInflater.inflate(R.layout.lv_home_msg_item, parent, false);
        return new ItemViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 2 为普通条目类型
        if (getItemViewType(position) == 2) {
            if (holder instanceof ItemViewHolder) {
                setItemValues((ItemViewHolder) holder, position);
            }
            return;
        }
    }


    /**
     * Runs on every bind, so the click listener and texts are rewritten on recycled holders. The
     * listener reads getLayoutPosition when the click happens, so it reports the row's current
     * place rather than the position it was bound at.
     */
    private void setItemValues(final ItemViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }

        HomeMsgBean bean = mList.get(position);
        String headimgurl = bean.getHeadimgurl();
        String shortName = bean.getShortName();
        String content = bean.getContent();
        int commodityCount = bean.getCommodityCount();
        //加载图片
        ImageLoader.getInstance().displayCircleImage(mContext, headimgurl, holder.msgLogo, R.mipmap.zhanweitu);
        //设置title
        holder.msgTitle.setText(shortName);
        holder.msgContent.setText(content);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView msgLogo;
        TextView msgTitle;
        TextView msgContent;
        TextView dayTime;
        TextView msgNum;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Header and footer holders return before the lookups, so every view field stays null
            // for them and setItemValues must only run for type 2 rows.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            msgLogo = itemView.findViewById(R.id.msgLogo);
            msgTitle = itemView.findViewById(R.id.msgTitle);
            msgContent = itemView.findViewById(R.id.msgContent);
            dayTime = itemView.findViewById(R.id.dayTime);
            msgNum = itemView.findViewById(R.id.msgNum);
        }
    }

}
