/*
 * Fills each promotional goods row of item_redemption_goods with image, name, unit, promotion
 * price and struck-through original price, using the holder's chained setters. The cart icon
 * switches to a dark variant when the item reports itself saturated. Taps on that icon are
 * registered as child clicks, so the screen that owns the adapter decides what adding to the cart
 * does.
 */
package com.elnetia.youcai.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.ShopCartBean;

import java.util.List;

public class RedemptionGoodsAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {


    private Context context;

    public RedemptionGoodsAdapter(Context context, List<ShopCartBean> data) {
        super(R.layout.item_redemption_goods, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
            helper.
                    setUrlImageView(context,R.id.iv_commodity_image,item.getCommodityImgStr())
                    .setText(R.id.tv_commodity_name,item.getCommodityName())
                    .setText(R.id.tv_sku_name,item.getSkuUnitName())
                    .setText(R.id.tv_promotion_price,"活动价 ¥"+item.getPromotionaPrice())
                    .setText(R.id.tv_sku_price,"¥"+item.getSkuUnitPrice())
                    .setImageResource(R.id.iv_add_car, item.isIsSaturated()?R.mipmap.gouwuche_dark:R.mipmap.gouwuche)
            .addOnClickListener(R.id.iv_add_car);
            // OR-ing keeps the paint's existing flags. Reapplying the flag on every bind is
            // harmless, because a recycled row ends up with the same flag set either way.
            TextView tv_sku_price = helper.getView(R.id.tv_sku_price);
            //中划线
            tv_sku_price.getPaint().setFlags(tv_sku_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }
}
