/*
 * Binds a list of promotional goods to rows. Each row shows a rounded product image, the name and
 * the unit, a sale-status label and an activity-rule label. The price is either a promotion price
 * over a struck-through original price, or the original price alone. Header and footer views from
 * the base adapter get holders with no child views looked up, and only view type 2 is bound. Row
 * and cart taps go to OnItemClickFixListener when one is set, and row taps otherwise go to the
 * base adapter's item listener. Items with sale state 1 get a sold-out overlay and a disabled cart
 * button.
 */
package com.elnetia.youcai.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.TextUtil;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.base.BaseRecycleAdapter;
import com.elnetia.youcai.entity.home.active.HomeActiveBean;
import com.elnetia.youcai.utils.AnimatorUtils;

import java.util.List;

public class ActiveGoodsAdapter extends BaseRecycleAdapter<HomeActiveBean.CommodityDataBean> {

    public ActiveGoodsAdapter(Context context, List<HomeActiveBean.CommodityDataBean> list) {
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
        // Any other view type gets a freshly inflated goods row. So do types 0 and 1 when no
        // header or footer view is set, because they fall through to here.
        View view = mInflater.inflate(R.layout.lv_home_active_goods_item, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * Only type 2 reaches setItemValues, so the null child fields of header and footer holders are
     * never touched.
     */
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
        // A view keeps only one click listener, so the itemView listener set at the end of this
        // method replaces this one.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }

        // The position indexes mList directly. Every view below is set on each bind, because
        // RecyclerView reuses a holder for different items.
        HomeActiveBean.CommodityDataBean bean = mList.get(position);
        String imgUrl = bean.getCommodityImgFirst();
        String shortName = bean.getShortName();
        String skuUnitName = bean.getSkuUnitName();
        String oldPriceStr = bean.getSkuUnitPrice();
        String priceStr = bean.getPromotionaPrice();
        ImageLoader.getInstance().displayRoundImage(mContext, imgUrl, holder.robImg, R.mipmap.zhanweitu, 5);
        holder.robName.setText(shortName);
        holder.heaveyTv.setText(skuUnitName);
        String activeStr = bean.getActivityRuleDesc();
        String soldOverStr = bean.getIsFlexibleStr();//是否可售
        int saleState = bean.getSaleState();//0可售
        //1非可售
        if (!TextUtil.isEmpty(soldOverStr)) {
            // Both branches set the visibility, so a recycled holder never keeps the label from a
            // previous item. The label's text is not set here, and it shows whenever the
            // flexibility string is non-empty.
            holder.statusTv.setVisibility(View.VISIBLE);
        } else {
            holder.statusTv.setVisibility(View.GONE);
        }
        if (!TextUtil.isEmpty(activeStr)) {
            holder.activeTv.setVisibility(View.VISIBLE);
            holder.activeTv.setText(activeStr);
        } else {
            // INVISIBLE, unlike GONE, keeps the label's space, so rows with and without an
            // activity rule keep the same layout.
            holder.activeTv.setVisibility(View.INVISIBLE);
        }

        // This runs on every bind, so a recycled holder's cart button is re-enabled and restored
        // for items that are on sale.
        isSoldOver(holder, saleState);


        // A promotion price is used only when it is non-empty and not numerically zero, so "0" and
        // "0.00" both fall back to the original price. Float.valueOf throws NumberFormatException
        // for text that is not a number.
        if (!TextUtil.isEmpty(priceStr) && (Float.valueOf(priceStr) != 0)) {
            String priceStrr = "¥ " + priceStr;
            SpannableString mspan = new SpannableString(priceStrr);
            AbsoluteSizeSpan firstSizeSpan = new AbsoluteSizeSpan(38);
            AbsoluteSizeSpan priceSizeSpan = new AbsoluteSizeSpan(46);
            AbsoluteSizeSpan PointSizeSpan = new AbsoluteSizeSpan(38);
            // Sizes are in pixels. For "¥ 12.50" the space is at 1 and the point at 4, so "¥ " is
            // 38, "12." is 46 and "50" is 38. Without a '.', the 46 part runs to the end.
            int dot = priceStrr.contains(".") ? priceStrr.indexOf(".") + 1 : priceStrr.length();
            mspan.setSpan(firstSizeSpan, 0, priceStrr.indexOf(" ") + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mspan.setSpan(priceSizeSpan, priceStrr.indexOf(" ") + 1,
                    dot, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mspan.setSpan(PointSizeSpan, dot, priceStrr.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.newPriceTv.setText(mspan);
            holder.oldPrice.setVisibility(View.VISIBLE);
            // STRIKE_THRU is OR-ed into the existing paint flags so that the other flags stay set,
            // which draws the original price crossed out beside the promotion price.
            holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldPrice.setText("¥ " + oldPriceStr);

        } else {
            // With no usable promotion price, the original price becomes the main price. It is
            // drawn with the same three-part split, at 35/43/35 px instead of 38/46/38, and the
            // struck-through price is hidden.
            holder.oldPrice.setVisibility(View.GONE);
            String priceStrr = "¥ " + oldPriceStr;
            SpannableString mspan = new SpannableString(priceStrr);
            AbsoluteSizeSpan firstSizeSpan = new AbsoluteSizeSpan(35);
            AbsoluteSizeSpan priceSizeSpan = new AbsoluteSizeSpan(43);
            AbsoluteSizeSpan PointSizeSpan = new AbsoluteSizeSpan(35);
            int dot = priceStrr.contains(".") ? priceStrr.indexOf(".") + 1 : priceStrr.length();
            mspan.setSpan(firstSizeSpan, 0, priceStrr.indexOf(" ") + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mspan.setSpan(priceSizeSpan, priceStrr.indexOf(" ") + 1,
                    dot, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mspan.setSpan(PointSizeSpan, dot, priceStrr.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.newPriceTv.setText(mspan);

        }
        // Every press plays the animation, and a button disabled for a sold-out item receives no
        // clicks. addCar gets the button itself and the position captured at bind time, not the
        // holder's current layout position.
        holder.buyCarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimatorUtils.startAnimation(v);
                if (onItemClickFixListener != null) {
                    onItemClickFixListener.addCar(v, position);
                }
            }
        });

        // The fix listener takes precedence and gets the bound position. Only without it does the
        // base item listener run, and that listener gets the holder's layout position, read at
        // click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickFixListener != null) {
                    onItemClickFixListener.onItemClick(position);
                } else if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }


    /**
     * Sale state 1 marks an item as not for sale. Every other value, including 0, is treated as on
     * sale.
     */
    private void isSoldOver(ItemViewHolder holder, int saleState) {
        if (saleState == 1) {
            holder.soldOverImg.setVisibility(View.VISIBLE);
            holder.buyCarImg.setImageResource(R.mipmap.gouwuche_dark);
            holder.buyCarImg.setEnabled(false);
        } else {
            holder.soldOverImg.setVisibility(View.GONE);
            holder.buyCarImg.setImageResource(R.mipmap.gouwuche);
            holder.buyCarImg.setEnabled(true);
        }
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView robImg, buyCarImg, soldOverImg;
        TextView robName, heaveyTv, oldPrice, statusTv, activeTv, newPriceTv;

        public ItemViewHolder(View view) {
            super(view);
            // Header and footer holders return here before any lookup, which leaves every child
            // field null.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            robImg = itemView.findViewById(R.id.robImg);
            soldOverImg = itemView.findViewById(R.id.soldOverImg);
            robName = itemView.findViewById(R.id.robName);
            heaveyTv = itemView.findViewById(R.id.heaveyTv);
            statusTv = itemView.findViewById(R.id.statusTv);
            activeTv = itemView.findViewById(R.id.activeTv);
            newPriceTv = itemView.findViewById(R.id.newPriceTv);
            oldPrice = itemView.findViewById(R.id.oldPrice);
            buyCarImg = itemView.findViewById(R.id.buyCarImg);
        }
    }

    /**
     * This listener is optional. When it is null, cart taps only animate and row taps go to the
     * base listener.
     */
    private OnItemClickFixListener onItemClickFixListener;

    public void setOnItemClickFixListener(OnItemClickFixListener onItemClickFixListener) {
        this.onItemClickFixListener = onItemClickFixListener;
    }

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    public interface OnItemClickFixListener {
        void onItemClick(int position);

        void addCar(View v, int position);
    }
}
