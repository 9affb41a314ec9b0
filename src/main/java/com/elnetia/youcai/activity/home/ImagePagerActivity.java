/*
 * Full-screen image viewer. A static starter packs a URL list and a start position into the
 * intent, and onCreate reads them back to drive a ViewPager with one ImageView per page. The page
 * label is set once for the start position and then updated by the page-change listener. Tapping
 * any image closes the screen.
 */
package com.elnetia.youcai.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wman.sheep.common.imageloder.ImageLoader;
import com.elnetia.youcai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片，左右滑动切换
 */
public class ImagePagerActivity extends Activity {

    private static final String EXTRA_IMAGE_URLS = "imageUrls";
    private static final String EXTRA_POSITION = "position";
    private List<String> mImageUrls;
    private TextView mPageIndex;

    public static void startImagePagerActivity(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The extra needs an ArrayList, so the list is copied into one; a null list becomes an
        // empty one, so the receiving side always gets a list.
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, urls == null ? new ArrayList<String>() : new ArrayList<>(urls));
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // The list is read only from the extra that startImagePagerActivity always sets.
        mImageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        mPageIndex = findViewById(R.id.tv_page_index);
        ViewPager viewPager = findViewById(R.id.vp_image);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the ImageView itself, which is what instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Builds a new view for each page; ViewPager calls destroyItem to remove it once
                // it leaves the offscreen range.
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                ImageLoader.getInstance().displayImage(ImagePagerActivity.this, mImageUrls.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based index: position 0 of 5 reads 1/5.
                mPageIndex.setText((position + 1) + "/" + mImageUrls.size());
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // The label is set directly below, so it is correct even when no page-change callback
        // fires, for example when starting at 0.
        viewPager.setCurrentItem(position);
        // An empty list shows no label instead of 1/0.
        mPageIndex.setText(mImageUrls.isEmpty() ? "" : (position + 1) + "/" + mImageUrls.size());
    }
}
