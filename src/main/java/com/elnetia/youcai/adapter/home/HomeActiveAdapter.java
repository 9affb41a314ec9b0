/*
 * Binds the goods of one promotion as cards in a horizontal row. Each card shows the name, unit,
 * labels, sold-out state and two-tier price, and gets side margins that depend on its position.
 * Cart taps are throttled by one timestamp shared by the whole adapter, so at most one addCar call
 * passes per second across all cards. Row and cart taps go to OnItemClickFixListener when one is
 * set, and row taps otherwise go to the base adapter's item listener. Header and footer holders
 * carry no child views and are not bound.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.TextUtil;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.base.BaseRecycleAdapter;
import com.elnetia.youcai.entity.home.ActiveBean;
import com.elnetia.youcai.utils.AnimatorUtils;
import com.elnetia.youcai.utils.ScreenUtil;

import java.util.Calendar;
import java.util.List;

public class HomeActiveAdapter extends BaseRecycleAdapter<ActiveBean> {
    /**
     * This is the minimum gap in milliseconds between two accepted cart taps. The check is
     * strictly greater, so a tap exactly 1000 ms after the last accepted one is still rejected.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Holds the time of the last accepted cart tap, shared by every card. It starts at 0, so the
     * first tap passes.
     */
    private long lastClickTime = 0;
    public HomeActiveAdapter(Context context, List<ActiveBean> list) {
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
        // Types 0 and 1 fall through to a normal card when no header or footer view is set.
        View view = mInflater.inflate(R.layout.lv_home_active_item, parent, false);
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
        // The cast requires rootLayout to carry RelativeLayout.LayoutParams. Its margins are
        // rewritten in place on every bind, because a recycled card can move between the first,
        // middle and last positions.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rootLayout.getLayoutParams();
        // The first card gets 10 dp on the left only, and the last card gets 10 dp on both sides.
        // Middle cards get 15 dp on the left and 5 dp on the right. With three cards this gives 10
        // | A | 15 | B | 15 | C | 10, so each gap between cards is 15 dp. A single card is
        // position 0 and gets only the left 10 dp.
        if (position == 0) {
            lp.setMargins(ScreenUtil.getPxByDp(10, mContext), 0, 0, 0);
        } else if (position == mList.size() - 1) {
            lp.setMargins(ScreenUtil.getPxByDp(10, mContext), 0, ScreenUtil.getPxByDp(10, mContext), 0);
        } else {
            lp.setMargins(ScreenUtil.getPxByDp(15, mContext), 0, ScreenUtil.getPxByDp(5, mContext), 0);
        }
        ActiveBean bean = mList.get(position);
        String imgUrl = bean.getCommodityImgFirst();
        String name = bean.getShortName();
        String heavy = bean.getSkuUnitName();
        String priceStr = bean.getPromotionaPrice();
        String oldPriceStr = bean.getSkuUnitPrice();
        ImageLoader.getInstance().displayRoundImage(mContext, imgUrl, holder.robImg, R.mipmap.zhanweitu, 5);
        holder.robName.setText(name);
        holder.heaveyTv.setText(heavy);
        String activeStr = bean.getActivityRuleDesc();
        String soldOverStr = bean.getIsFlexibleStr();//是否可售
        int saleState = bean.getSaleState();//0可售
        //1非可售
        if (!TextUtil.isEmpty(soldOverStr)) {
            // Both branches set the visibility, so a recycled card never keeps the label from a
            // previous item. The label's text is not set here.
            holder.statusTv.setVisibility(View.VISIBLE);
        } else {
            holder.statusTv.setVisibility(View.GONE);
        }

        if (!TextUtil.isEmpty(activeStr)) {
            holder.activeTv.setVisibility(View.VISIBLE);
            holder.activeTv.setText(activeStr);
        } else {
            // INVISIBLE keeps the label's space, so cards with and without an activity rule keep
            // the same layout.
            holder.activeTv.setVisibility(View.INVISIBLE);
        }

        // This runs on every bind, so a recycled card's cart button is re-enabled for items that
        // are on sale.
        isSoldOver(holder, saleState);


        // A promotion price is used only when it is non-empty and not numerically zero, so "0" or
        // "0.00" falls back to the original price. Float.valueOf throws NumberFormatException for
        // text that is not a number.
        if (!TextUtil.isEmpty(priceStr) && (Float.valueOf(priceStr) != 0)) {
            String priceStrr = "¥ " + priceStr;
            SpannableString mspan = new SpannableString(priceStrr);
            AbsoluteSizeSpan firstSizeSpan = new AbsoluteSizeSpan(38);
            AbsoluteSizeSpan priceSizeSpan = new AbsoluteSizeSpan(46);
            AbsoluteSizeSpan PointSizeSpan = new AbsoluteSizeSpan(38);
            // Pixel sizes. For "¥ 8.90" the space is at 1 and the point at 3, so "¥ " is 38, "8."
            // is 46 and "90" is 38. Without a '.', the 46 part runs to the end.
            int dot = priceStrr.contains(".") ? priceStrr.indexOf(".") + 1 : priceStrr.length();
            mspan.setSpan(firstSizeSpan, 0, priceStrr.indexOf(" ") + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mspan.setSpan(priceSizeSpan, priceStrr.indexOf(" ") + 1,
                    dot, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mspan.setSpan(PointSizeSpan, dot, priceStrr.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.newPriceTv.setText(mspan);
            holder.oldPrice.setVisibility(View.VISIBLE);
            // STRIKE_THRU is OR-ed into the existing paint flags, so the other flags stay set
            // while the original price is crossed out.
            holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldPrice.setText("¥ " + oldPriceStr);

        } else {
            // Without a usable promotion price, the original price is shown as the main price at
            // 35/43/35 px, and the struck-through price is hidden.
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

        // The press animation plays before the throttle check, and it plays even when no listener
        // is set. Take taps at 5000, 5800 and 6001 ms: the first passes (5000 − 0 > 1000) and
        // stores 5000, the second is dropped (gap 800), and the third passes (gap 1001) and stores
        // 6001. addCar gets the product image view, not the button, plus the position captured at
        // bind time.
        holder.buyCarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimatorUtils.startAnimation(v);
                if (onItemClickFixListener != null) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        onItemClickFixListener.addCar(holder.robImg, position);
                    }

                }

            }
        });


        // The fix listener takes precedence and gets the bound position. Only without it does the
        // base item listener run, and that listener gets the layout position, read at click time.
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
     * Sale state 1 shows the sold-out overlay and disables the cart button. Every other value,
     * including 0, is treated as on sale.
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
        RelativeLayout rootLayout;
        ImageView robImg, buyCarImg, soldOverImg;
        TextView robName, heaveyTv, oldPrice, statusTv, activeTv, newPriceTv;

        public ItemViewHolder(View view) {
            super(view);
            // Header and footer holders return here before any lookup, so all their child fields
            // stay null.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            rootLayout = itemView.findViewById(R.id.rootLayout);
            robImg = itemView.findViewById(R.id.robImg);
            soldOverImg = itemView.findViewById(R.id.soldOverImg);
            robName = itemView.findViewById(R.id.robName);
            heaveyTv = itemView.findViewById(R.id.heaveyTv);
            statusTv = itemView.findViewById(R.id.statusTv);
            activeTv = itemView.findViewById(R.id.activeTv);
            oldPrice = itemView.findViewById(R.id.oldPrice);
            newPriceTv = itemView.findViewById(R.id.newPriceTv);
            buyCarImg = itemView.findViewById(R.id.buyCarImg);
        }
    }

    /**
     * This listener is optional. Without it, cart taps only animate and row taps go to the base
     * listener.
     */
    private OnItemClickFixListener onItemClickFixListener;

    public void setOnItemClickFixListener(OnItemClickFixListener onItemClickFixListener) {
        this.onItemClickFixListener = onItemClickFixListener;
    }

    public interface OnItemClickFixListener {
        void onItemClick(int position);

        void addCar(View v, int position);
    }


}
