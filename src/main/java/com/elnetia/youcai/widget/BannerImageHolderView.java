/*
 * Binds one banner entry to an image cell for ConvenientBanner. The holder wraps an inflated item
 * view, initView finds the ImageView in it, and updateUI loads the entry's getNewsImgs() address
 * into it through the shared ImageLoader.
 */
package com.elnetia.youcai.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.home.BannerBean;

/**
 * 轮播图条目（layout_imgview）
 */
public class BannerImageHolderView extends Holder<BannerBean> {

    private Context mContext;
    private ImageView mImageView;

    public BannerImageHolderView(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        // The layout passed as itemView must contain R.id.iv_banner, or the later image load has
        // no target.
        mImageView = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(BannerBean data) {
        ImageLoader.getInstance().displayImage(mContext, data.getNewsImgs(), mImageView);
    }
}
