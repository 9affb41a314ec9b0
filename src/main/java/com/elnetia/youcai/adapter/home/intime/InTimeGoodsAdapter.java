/*
 * Binds the flash-sale goods list. Each HomeIntimeBaseBean row shows a rounded product image,
 * name, unit, optional flexible-status and activity-rule labels, a sold-out overlay and a price
 * block. Types 0 and 1 reuse the base class's header and footer views, and only type 2 rows are
 * bound. When a promotional price is present and nonzero, it is shown with the original price
 * struck through beside it; otherwise the original price is shown alone. Cart taps and row taps go
 * to an OnItemClickFixListener registered through setOnItemClickFixListener.
 */
package com.elnetia.youcai.adapter.home.intime;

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
import com.elnetia.youcai.entity.home.intime.HomeIntimeBaseBean;
import com.elnetia.youcai.utils.AnimatorUtils;

import java.util.List;

/**
 * 秒杀商品列表
 */

public class InTimeGoodsAdapter extends BaseRecycleAdapter<HomeIntimeBaseBean> {

    public InTimeGoodsAdapter(Context context, List<HomeIntimeBaseBean> singleProList) {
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
        View view = mInflater.inflate(R.layout.lv_home_intime_goods_item, parent, false);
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
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
        HomeIntimeBaseBean homeIntimeBaseBean = mList.get(position);

        String imageUrl = homeIntimeBaseBean.getCommodityImgFirst();
        String name = homeIntimeBaseBean.getShortName();
        String heavy = homeIntimeBaseBean.getSkuUnitName();
        String originPrice = homeIntimeBaseBean.getSkuUnitPrice();
        String newPrice = homeIntimeBaseBean.getPromotionaPrice();
        // The image is drawn with a corner radius of 5, and the placeholder resource is passed
        // along with it.
        ImageLoader.getInstance().displayRoundImage(mContext, imageUrl, holder.robImg, R.mipmap.zhanweitu,5);
        holder.robName.setText(name);
        holder.heaveyTv.setText(heavy);

        String activityRuleDesc = homeIntimeBaseBean.getActivityRuleDesc();
        String isFlexibleStr = homeIntimeBaseBean.getIsFlexibleStr();

        int saleState = homeIntimeBaseBean.getSaleState();

        // statusTv only has its visibility toggled here; its text is not set from isFlexibleStr.
        if (!TextUtil.isEmpty(isFlexibleStr)) {
            holder.statusTv.setVisibility(View.VISIBLE);
        } else {
            holder.statusTv.setVisibility(View.GONE);
        }

        if (!TextUtil.isEmpty(activityRuleDesc)) {
            holder.activeTv.setVisibility(View.VISIBLE);
            holder.activeTv.setText(activityRuleDesc);
        } else {
            // INVISIBLE rather than GONE keeps the activity label's space, so rows with and
            // without a rule keep the same layout.
            holder.activeTv.setVisibility(View.INVISIBLE);
        }

        isSoldOver(holder,saleState);

        // An empty or zero promotional price falls back to the original price. A promotional
        // string that is not a number makes Float.valueOf throw NumberFormatException.
        if (TextUtil.isEmpty(newPrice) || Float.valueOf(newPrice) == 0) {
            holder.oldPrice.setVisibility(View.GONE);
            String priceStr = "¥ " + originPrice;
            SpannableString spanString = new SpannableString(priceStr);
            // For "¥ 12.50" the space is at index 1 and the dot at index 4, so dot is 5. The spans
            // then cover "¥ " (0–2), "12." (2–5) and "50" (5–7). Without a dot, dot equals the
            // length, the last span is empty and the whole number takes the larger size. The sizes
            // are in pixels.
            int dot = priceStr.contains(".") ? priceStr.indexOf(".") + 1 : priceStr.length();
            spanString.setSpan(new AbsoluteSizeSpan(35), 0, priceStr.indexOf(" ") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(43), priceStr.indexOf(" ") + 1, dot, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(35), dot, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.newPriceTv.setText(spanString);
        } else {
            String priceStr = "¥ " + newPrice;
            SpannableString spanString = new SpannableString(priceStr);
            int dot = priceStr.contains(".") ? priceStr.indexOf(".") + 1 : priceStr.length();
            // This uses the same split as the fallback branch, with each size 3 pixels larger.
            spanString.setSpan(new AbsoluteSizeSpan(38), 0, priceStr.indexOf(" ") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(46), priceStr.indexOf(" ") + 1, dot, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(38), dot, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.newPriceTv.setText(spanString);

            holder.oldPrice.setVisibility(View.VISIBLE);
            // The strike-through flag is OR-ed into the paint's existing flags, so the other paint
            // flags are kept.
            holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldPrice.setText("¥ " + originPrice);
        }

        // The cart tap passes the position captured at bind time, not the holder's current
        // position. The animation plays even when no listener is set.
        holder.buyCarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimatorUtils.startAnimation(view);
                if (onItemClickFixListener != null) {
                    onItemClickFixListener.addCar(position);
                }
            }
        });

        // This listener replaces the one set at the top of the method, so row taps reach
        // onItemClickFixListener and not mOnItemClickListener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickFixListener != null) {
                    onItemClickFixListener.onItemClick(position);
                }
            }
        });
    }


    /**
     * This stays null until setOnItemClickFixListener is called; both tap handlers check for null
     * before calling it.
     */
    private OnItemClickFixListener onItemClickFixListener;


    /**
     * A saleState of 1 marks the item sold out: the overlay shows, and the cart button is dimmed
     * and disabled so it takes no taps. Every other value restores the normal state, which
     * recycled holders need.
     */
    private void isSoldOver(ItemViewHolder holder, int saleState) {
        if (saleState == 1){
            holder.soldOverImg.setVisibility(View.VISIBLE);
            holder.buyCarImg.setImageResource(R.mipmap.gouwuche_dark);
            holder.buyCarImg.setEnabled(false);
        }else {
            holder.soldOverImg.setVisibility(View.GONE);
            holder.buyCarImg.setImageResource(R.mipmap.gouwuche);
            holder.buyCarImg.setEnabled(true);
        }
    }

    public void setOnItemClickFixListener(OnItemClickFixListener onItemClickFixListener) {

        this.onItemClickFixListener = onItemClickFixListener;
    }

    public interface OnItemClickFixListener {
        void addCar(int position);

        void onItemClick(int position);
    }

    /**
     * For header and footer views the constructor returns before any lookup, so every field stays
     * null; the type check in onBindViewHolder keeps these holders away from setItemValues.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView robImg,soldOverImg;
        TextView robName,heaveyTv,statusTv,activeTv,oldPrice,newPriceTv;

        ImageView buyCarImg;

        public ItemViewHolder(View itemView) {
            super(itemView);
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
}
