/*
 * Builds each row of a product list from HomeIntimeBaseBean items, using the same type scheme as
 * the base adapter: 0 is the header, 1 the footer, 2 a product row. setItemValues first sets
 * rootLayout's horizontal margins by position, so the first and last items get their own edge
 * spacing. It then reads the item from mList at that position and fills the thumbnail, name, unit,
 * tag, activity, sold-out state and price text. Row and add-to-cart taps are reported through
 * OnItemClickFixListener. Add-to-cart taps are throttled by a single lastClickTime shared across
 * all rows.
 */
package com.elnetia.youcai.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.elnetia.youcai.entity.home.intime.HomeIntimeBaseBean;
import com.elnetia.youcai.utils.AnimatorUtils;
import com.elnetia.youcai.utils.ScreenUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 限时抢购列表
 */
public class HomeRobAdapter extends BaseRecycleAdapter<HomeIntimeBaseBean> {
    /**
     * Required gap in milliseconds between forwarded add-to-cart taps; a tap exactly 1000 ms after
     * the previous one still fails the strict greater-than test.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by every row: after a forwarded tap on any product, add-to-cart taps on all products
     * are ignored for the next second. Zero lets the first tap through.
     */
    private long lastClickTime = 0;
    /**
     * Context from the constructor, used in setItemValues for dp-to-px conversion and for image
     * loading.
     */
    private final Context mContext;

    public HomeRobAdapter(Context context, List<HomeIntimeBaseBean> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer views are returned only for types 0 and 1 while set; every other type
        // inflates a new product row.
        if (mHeaderView != null && viewType == 0) {
            return new ItemViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == 1) {
            return new ItemViewHolder(mFooterView);
        }
        View v = mInflater.inflate(R.layout.lv_home_rob_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 2: 内容项
        if (getItemViewType(position) == 2) {
            // Holders built for header or footer keep null child fields and are never bound here.
            if (holder instanceof ItemViewHolder) {
                setItemValues((ItemViewHolder) holder, position);
            }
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
        // The cast needs rootLayout's parent to supply RelativeLayout.LayoutParams, or it throws
        // ClassCastException; margins are reset on each bind because a recycled view keeps those
        // of its previous position.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rootLayout.getLayoutParams();
        // Position 0 gets 10dp on the left only; the last position gets 10dp on both sides; any
        // other gets 15dp left and 5dp right. With a single item, position 0 is also the last, but
        // this branch wins, so it has no right margin.
        if (position == 0) {
            layoutParams.setMargins(ScreenUtil.getPxByDp(10,mContext),0,0,0);
        }else if (position == mList.size()-1) {
            layoutParams.setMargins(ScreenUtil.getPxByDp(10,mContext),0,ScreenUtil.getPxByDp(10,mContext),0);
        }else {
            layoutParams.setMargins(ScreenUtil.getPxByDp(15,mContext),0,ScreenUtil.getPxByDp(5,mContext),0);
        }
        // Setting the params again asks the view to lay itself out with the changed margins.
        holder.rootLayout.setLayoutParams(layoutParams);
        // mList is indexed with the adapter position directly, the same index used for the margin
        // choice above.
        HomeIntimeBaseBean mData = mList.get(position);

        String commodityImgFirst = mData.getCommodityImgFirst();
        String shortName = mData.getShortName();
        String skuUnitName = mData.getSkuUnitName();
        String promotionaPrice = mData.getPromotionaPrice();
        String skuUnitPrice = mData.getSkuUnitPrice();

        ImageLoader.getInstance().displayRoundImage(mContext, commodityImgFirst, holder.robImg, R.mipmap.zhanweitu, 5);//商品缩略图
        holder.robName.setText(shortName);//商品名称
        holder.heaveyTv.setText(skuUnitName);

        /*
         * 1.活动信息
         * */
        String activityRuleDesc = mData.getActivityRuleDesc();//活动说明
        /*
         * 2.商品标签
         * */
        String isFlexibleStr = mData.getIsFlexibleStr();//商品标签
        /*
         * 3.是否售罄
         * */
        int saleState = mData.getSaleState(); // 是否售罄 1：售罄

        if (!TextUtil.isEmpty(isFlexibleStr)) {
            holder.statusTv.setVisibility(View.VISIBLE);
        } else {
            holder.statusTv.setVisibility(View.GONE);
        }

        if (!TextUtil.isEmpty(activityRuleDesc)) {
            holder.activeTv.setVisibility(View.VISIBLE);
            holder.activeTv.setText(activityRuleDesc);
        } else {
            // INVISIBLE keeps the activity label's space, so rows with and without an activity
            // keep the same layout.
            holder.activeTv.setVisibility(View.INVISIBLE);
        }

        // Sold-out items (saleState 1) get a disabled cart button, and a disabled view delivers no
        // taps, so the throttled addCar below is not reached for them.
        isSoldOver(holder, saleState);

        // 设置相应的字体效果
        if (!TextUtil.isEmpty(promotionaPrice) && Float.valueOf(promotionaPrice) != 0) {//新价格
            // Only a promo that parses to a nonzero float lands here: "0.00" takes the plain-price
            // branch, and text that is not a number makes Float.valueOf throw
            // NumberFormatException.
            String promotionaPrices = "¥ " + promotionaPrice;
            SpannableString ssPrice = new SpannableString(promotionaPrices);
            // For "¥ 8.90" the space is at 1 and the dot at 3, so the spans are 0–2 "¥ " at 38px,
            // 2–4 "8." at 46px and 4–6 "90" at 38px. Without a '.', the 46px part runs to the end.
            int dot = promotionaPrices.contains(".") ? promotionaPrices.indexOf(".") + 1 : promotionaPrices.length();
            ssPrice.setSpan(new AbsoluteSizeSpan(38), 0, promotionaPrices.indexOf(" ") + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssPrice.setSpan(new AbsoluteSizeSpan(46), promotionaPrices.indexOf(" ") + 1, dot,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssPrice.setSpan(new AbsoluteSizeSpan(38), dot, promotionaPrices.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.newPriceTv.setText(ssPrice);

            holder.oldPrice.setVisibility(View.VISIBLE);
            // Strike-through is added to the paint's other flags. It stays on the recycled view,
            // and the other branch hides oldPrice.
            holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            holder.oldPrice.setText("¥ " + skuUnitPrice);
        } else {//旧价格
            // Plain price only, split the same way at 35/43px.
            holder.oldPrice.setVisibility(View.GONE);
            // skuUnitPrice is used unchecked: empty shows "¥ " and null shows "¥ null"; with no
            // '.', the 43px span covers index 2 to the end and the trailing span is empty.
            String originalPrices = "¥ " + skuUnitPrice;
            SpannableString ssPrice = new SpannableString(originalPrices);
            int dot = originalPrices.contains(".") ? originalPrices.indexOf(".") + 1 : originalPrices.length();
            ssPrice.setSpan(new AbsoluteSizeSpan(35), 0, originalPrices.indexOf(" ") + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssPrice.setSpan(new AbsoluteSizeSpan(43), originalPrices.indexOf(" ") + 1, dot,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssPrice.setSpan(new AbsoluteSizeSpan(35), dot, originalPrices.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.newPriceTv.setText(ssPrice);
        }

        // The captured position is the one from this bind, and robImg is handed to addCar as its
        // view argument.
        holder.buyCarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimatorUtils.startAnimation(v);
                if (onItemClickFixListener != null) {
                    // For example, taps at 5000 and 6200 ms differ by 1200, over 1000, so the
                    // second is forwarded and lastClickTime becomes 6200.
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {//防止快速点击
                        lastClickTime = currentTime;
                        onItemClickFixListener.addCar(holder.robImg, position);
                    }
                }
            }
        });

        // Row taps call onItemClick with the bind-time position; with no listener set, the tap
        // does nothing here.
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
     * Only saleState 1 shows the sold-out badge and the dark, disabled cart; every other value
     * restores the normal icon and enables it.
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

    /**
     * rootLayout is held in addition to the product views because setItemValues changes its
     * margins; for header and footer every field stays null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView robImg, soldOverImg;
        TextView robName, heaveyTv, statusTv, newPriceTv, oldPrice, activeTv;
        ImageView buyCarImg;

        public ItemViewHolder(View itemView) {
            super(itemView);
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
            newPriceTv = itemView.findViewById(R.id.newPriceTv);
            oldPrice = itemView.findViewById(R.id.oldPrice);
            buyCarImg = itemView.findViewById(R.id.buyCarImg);
        }
    }

    /**
     * addCar receives the thumbnail view and the row position; onItemClick receives only the
     * position.
     */
    public interface OnItemClickFixListener {
        void addCar(View v, int position);

        void onItemClick(int position);
    }

    private OnItemClickFixListener onItemClickFixListener;

    /**
     * Click handlers read this field when tapped, so setting or replacing it later takes effect on
     * rows already bound.
     */
    public void setOnItemClickFixListener(OnItemClickFixListener onItemClickFixListener) {
        this.onItemClickFixListener = onItemClickFixListener;
    }


}
