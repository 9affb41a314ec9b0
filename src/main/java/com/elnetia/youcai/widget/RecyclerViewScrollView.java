/*
 * Makes a RecyclerView report its full content height, so an enclosing ScrollView scrolls it as
 * part of the page.
 */
package com.elnetia.youcai.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在 ScrollView 中的 RecyclerView：按内容全部高度测量，自身不滚动
 */
public class RecyclerViewScrollView extends RecyclerView {

    public RecyclerViewScrollView(Context context) {
        super(context);
    }

    public RecyclerViewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by 2 to fit
        // the remaining 30 bits. AT_MOST with this huge bound lets every item be measured and the
        // full height be taken. The incoming height spec is ignored.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
