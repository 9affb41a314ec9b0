/*
 * Binds promotion rows. Each row has a banner image loaded with Glide and, when the promotion has
 * goods, a nested horizontal list of them driven by a HomeActiveAdapter. Taps inside the nested
 * list are forwarded through OnItemClickFixListener with this row's position added, so the
 * receiver gets both the promotion index and the goods index. A banner tap reports only the
 * promotion index. Header and footer holders are created without looked-up child views and are not
 * bound.
 */
package com.elnetia.youcai.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.base.BaseRecycleAdapter;
import com.elnetia.youcai.entity.home.ActiveBean;
import com.elnetia.youcai.entity.home.PromotionDataBean;

import java.util.List;

public class HomeActionAdapter extends BaseRecycleAdapter<PromotionDataBean> {

    public HomeActionAdapter(Context context, List<PromotionDataBean> list) {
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
        // Types 0 and 1 fall through to a normal promotion row when no header or footer view is
        // set.
        View view = mInflater.inflate(R.layout.lv_home_action_item, parent, false);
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
     * @param mainPosition
     */
    private void setItemValues(final ItemViewHolder holder, final int mainPosition) {
        // Nothing later in this method replaces this row listener. Banner taps are handled
        // separately below.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }

        PromotionDataBean bean = mList.get(mainPosition);
        String bannerImg = bean.getActivityBannerFirst();
        List<ActiveBean> data = bean.getCommodityData();
        Glide.with(mContext).load(bannerImg).into(holder.activeBannerImg);
        // A null or empty goods list hides the nested list. The hidden list keeps whatever adapter
        // it had from a previous bind.
        if (data!=null&&data.size()>0) {
            holder.activeRecyclerView.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are built on every bind, so a recycled row never
            // shows another promotion's goods. Span count 1 with horizontal orientation lays the
            // goods out in one scrolling row.
            HomeActiveAdapter adapter = new HomeActiveAdapter(mContext, data);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
            gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.activeRecyclerView.setLayoutManager(gridLayoutManager);
            holder.activeRecyclerView.setAdapter(adapter);
            // The nested adapter reports sub-positions within its own list. They are paired with
            // mainPosition, this promotion's position captured at bind time, before they reach the
            // outer listener, and nothing is forwarded when no outer listener is set.
            adapter.setOnItemClickFixListener(new HomeActiveAdapter.OnItemClickFixListener() {
                @Override
                public void onItemClick(int subPosition) {
                    if (onItemClickFixListener != null) {
                        onItemClickFixListener.onSubItemClick(mainPosition, subPosition);
                    }
                }

                @Override
                public void addCar(View v, int subPosition) {

                    if (onItemClickFixListener != null) {
                        onItemClickFixListener.addCar(v, mainPosition, subPosition);
                    }
                }

            });
        }else {
            holder.activeRecyclerView.setVisibility(View.GONE);

        }

        holder.activeBannerImg.setOnClickListener(new View.OnClickListener() {//点击此活动的图片
            @Override
            public void onClick(View v) {
                if (onItemClickFixListener != null) {
                    onItemClickFixListener.onImgItemClick(mainPosition);
                }

            }
        });
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView activeBannerImg;//活动标题图
        RecyclerView activeRecyclerView;//活动下详细的商品列表


        public ItemViewHolder(View view) {
            super(view);
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }


            activeBannerImg = itemView.findViewById(R.id.activeBannerImg);
            activeRecyclerView = itemView.findViewById(R.id.activeRecyclerView);
        }
    }

    /**
     * This listener is optional. With none set, banner taps, goods taps and cart taps in this row
     * are not passed on.
     */
    private OnItemClickFixListener onItemClickFixListener;

    public void setOnItemClickFixListener(OnItemClickFixListener onItemClickFixListener) {
        this.onItemClickFixListener = onItemClickFixListener;
    }

    /**
     * onSubItemClick and addCar carry the promotion index and the goods index within it.
     * onImgItemClick carries the promotion index only.
     */
    public interface OnItemClickFixListener {
        void onSubItemClick(int mainPosition, int position);

        void onImgItemClick(int mainPosition);

        void addCar(View v, int mainPosition, int position);
    }


}
