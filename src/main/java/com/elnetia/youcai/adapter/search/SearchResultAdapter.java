/*
 * Shows search result goods as RecyclerView rows with a rounded image, the name, the first sku's
 * unit, optional status and activity labels, a sold-out state and a price drawn with mixed text
 * sizes. Header and footer views get bare holders; only view type 2 rows are bound. Row taps and
 * cart-icon taps go to the OnItemClickFixListener given through setOnItemClickFixListener. Cart
 * taps are throttled through lastClickTime, which all rows share.
 */
package com.elnetia.youcai.adapter.search;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.elnetia.youcai.entity.kind.goods.KindGoodsBean;
import com.elnetia.youcai.utils.AnimatorUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Description:搜索结果适配器
 */
public class SearchResultAdapter extends BaseRecycleAdapter<KindGoodsBean> {

    /**
     * Milliseconds, compared against the difference of two Calendar millisecond timestamps; a cart
     * tap is accepted only when strictly more than this has passed since the last accepted one.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private OnItemClickFixListener onItemClickFixListener;
    /**
     * One value for the whole adapter, not one per row: after an accepted cart tap on any item,
     * cart taps on every item are ignored for the next second. It starts at 0, so the first tap
     * passes.
     */
    private long lastClickTime = 0;

    public SearchResultAdapter(Context context, List<KindGoodsBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == 0) {
            return new ItemViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == 1) {
            return new ItemViewHolder(mFooterView);
        }
        View convertView = mInflater.inflate(R.layout.lv_item_search_result, parent, false);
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


    private void setItemValues(final ItemViewHolder holder, final int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
        KindGoodsBean bean = mList.get(position);
        String commodityImg = bean.getCommodityImg();
        ImageLoader.getInstance().displayRoundImage(mContext, commodityImg, holder.goodsImg, R.mipmap.zhanweitu, 5);
        String shortName = bean.getShortName();
        holder.goodsName.setText(shortName);
        List<KindGoodsBean.SkuListBean> skuList = bean.getSkuList();
        // Assumes each bean has at least one sku; an empty list makes get(0) throw
        // IndexOutOfBoundsException. Only the first sku's unit is shown.
        KindGoodsBean.SkuListBean skuListBean = skuList.get(0);
        String skuUnitName = skuListBean.getSkuUnitName();
        holder.heaveyTv.setText(skuUnitName);
        String activityRuleDesc = bean.getActivityRuleDesc();
        String isFlexibleStr = bean.getIsFlexibleStr();
        int saleState = bean.getSaleState();
        // Only the visibility depends on isFlexibleStr; statusTv's text is not changed here.
        if (!TextUtil.isEmpty(isFlexibleStr)) {
            holder.statusTv.setVisibility(View.VISIBLE);
        } else {
            holder.statusTv.setVisibility(View.GONE);
        }
        if (!TextUtil.isEmpty(activityRuleDesc)) {
            holder.activeTv.setVisibility(View.VISIBLE);
            holder.activeTv.setText(activityRuleDesc);
        } else {
            // INVISIBLE keeps activeTv's space in the row, whereas statusTv above is removed from
            // the layout with GONE.
            holder.activeTv.setVisibility(View.INVISIBLE);
        }
        isSoldOver(holder, saleState);
        String normalPrice = bean.getNormalPrice();
        String promotionPrice = bean.getPromotionPrice();
        // An empty promotion price, or one that parses to zero such as "0.00", shows only the
        // normal price. Any other value must be numeric, since Float.valueOf throws
        // NumberFormatException otherwise.
        if (TextUtil.isEmpty(promotionPrice) || Float.valueOf(promotionPrice) == 0) {
            holder.oldPrice.setVisibility(View.GONE);
            String priceStr = "¥ " + normalPrice;
            SpannableString spanString = new SpannableString(priceStr);
            // dot is the index just past the decimal point, or the string length when there is
            // none. For "¥ 12.50", indexOf(" ") is 1 and dot is 5, so the spans cover "¥ " at 35,
            // "12." at 43 and "50" at 35 pixels. For "¥ 12", dot is 4 and the last span is empty.
            int dot = priceStr.contains(".") ? priceStr.indexOf(".") + 1 : priceStr.length();
            spanString.setSpan(new AbsoluteSizeSpan(35), 0, priceStr.indexOf(" ") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(43), priceStr.indexOf(" ") + 1, dot, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(35), dot, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.newPriceTv.setText(spanString);
        } else {
            holder.oldPrice.setVisibility(View.VISIBLE);
            // Strike-through is added to the paint's other flags.
            holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The flag is ORed in and never cleared; the other branch hides oldPrice instead, so a
            // recycled row shows no struck-through price there.
            holder.oldPrice.setText("¥ " + normalPrice);
            // 商品价格
            String priceStr = "¥ " + promotionPrice;
            SpannableString spanString = new SpannableString(priceStr);
            // Same split as the normal-price branch, with sizes 38 and 46 for the promotion price.
            int dot = priceStr.contains(".") ? priceStr.indexOf(".") + 1 : priceStr.length();
            spanString.setSpan(new AbsoluteSizeSpan(38), 0, priceStr.indexOf(" ") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(46), priceStr.indexOf(" ") + 1, dot, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(38), dot, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.newPriceTv.setText(spanString);
        }
        holder.buyCarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation plays on every tap, before the listener check and the throttle.
                AnimatorUtils.startAnimation(v);
                if (onItemClickFixListener != null) {
                    //防止多次点击
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    //判断双击时间差
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        // Passes the product image view rather than the tapped cart icon, and the
                        // position captured at bind time rather than getLayoutPosition.
                        onItemClickFixListener.addCar(holder.goodsImg, position);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickFixListener != null) {
                    onItemClickFixListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * saleState 1 marks the goods sold out: the overlay is shown, the cart icon turns dark and the
     * cart is disabled, so its click handler is not reached. Every other value restores all three,
     * which resets recycled rows.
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
        ImageView goodsImg;
        ImageView soldOverImg;
        TextView goodsName;
        TextView heaveyTv;
        TextView statusTv;
        TextView activeTv;
        TextView newPriceTv;
        TextView oldPrice;
        ImageView buyCarImg;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Header and footer holders skip the lookups, leaving every field null.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            goodsImg = itemView.findViewById(R.id.goodsImg);
            soldOverImg = itemView.findViewById(R.id.soldOverImg);
            goodsName = itemView.findViewById(R.id.goodsName);
            heaveyTv = itemView.findViewById(R.id.heaveyTv);
            statusTv = itemView.findViewById(R.id.statusTv);
            activeTv = itemView.findViewById(R.id.activeTv);
            newPriceTv = itemView.findViewById(R.id.newPriceTv);
            oldPrice = itemView.findViewById(R.id.oldPrice);
            buyCarImg = itemView.findViewById(R.id.buyCarImg);
        }
    }

    /**
     * Until this is called, row taps do nothing and cart taps only play the animation.
     */
    public void setOnItemClickFixListener(OnItemClickFixListener onItemClickFixListener) {
        this.onItemClickFixListener = onItemClickFixListener;
    }

    public interface OnItemClickFixListener {

        /**
         * 加入购物车
         *
         * @param view     商品图片
         * @param position 位置
         */
        void addCar(View view, int position);

        /**
         * 点击商品条目
         *
         * @param position 位置
         */
        void onItemClick(int position);
    }
}
