/*
 * Full-screen image pager built from the bannerBean extra, where each string in its
 * newsContentsList becomes one page. Pages are built once in initView, and the pager turns every
 * 2800 ms while resumed and stops in onPause. The back button closes the screen.
 */
package com.elnetia.youcai.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.gyf.barlibrary.ImmersionBar;
import com.wman.sheep.common.utils.StatusBarUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.home.BannerBean;
import com.elnetia.youcai.widget.BannerImageHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示更多轮播图
 */

public class ActiveImgActivity extends BaseBackMVCActivity {

    //轮播图
    private ConvenientBanner convenientBanner;
    private ImageView backBtn, shareBtn;

    private List<BannerBean> mBannerlist;

    @Override
    public void onResume() {
        //开始轮播
        super.onResume();
        // The pager advances every 2800 ms while resumed; onPause stops it.
        convenientBanner.startTurning(2800);
    }

    @Override
    public void onPause() {
        //停止轮播
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With fitsSystemWindows off and dark status bar icons, the pager can draw under the
        // status bar.
        StatusBarUtil.setRootViewFitsSystemWindows(ActiveImgActivity.this, false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();//黑字

    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_active_img;
    }

    @Override
    protected void initView() {
        getBaseTitleBar().setVisibility(View.GONE);
        convenientBanner = findViewById(R.id.convenientBanner);
        backBtn = findViewById(R.id.backBtn);
        shareBtn = findViewById(R.id.shareBtn);
        setOnClickListener(this, R.id.backBtn);
        setOnClickListener(this, R.id.shareBtn);

        mBannerlist = new ArrayList<>();
        // Without the extra, the list stays empty and no pages are set.
        BannerBean bannerBean = (BannerBean) getIntent().getSerializableExtra("bannerBean");
        if (bannerBean != null) {
            List<String> newsContentsList = bannerBean.getNewsContentsList();
            // Each content string becomes one BannerBean page, so 3 strings give 3 pages in the
            // same order.
            for (int i = 0; i < newsContentsList.size(); i++) {
                BannerBean news = new BannerBean();
                news.setNewsImgs(newsContentsList.get(i));
                mBannerlist.add(news);
            }
            setTopBannerView();
        }

    }

    @Override
    protected void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initDate() {

    }

    /**
     * The same pager setup as the activity screen: centred indicators, with looping turned off.
     */
    private void setTopBannerView() {
        convenientBanner.setPages(new CBViewHolderCreator() {
                      @Override
                      public BannerImageHolderView createHolder(View itemView) {
                          return new BannerImageHolderView(ActiveImgActivity.this, itemView);
                      }

                      @Override
                      public int getLayoutId() {
                          return R.layout.layout_imgview;
                      }
                  }, mBannerlist)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //设置是否可以循环
        convenientBanner.setCanLoop(false);

    }

}
