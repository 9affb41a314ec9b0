// Stands in for the com.wman.sheep base library's CustomerScrollView (not served by any registry):
// a ScrollView that reports its vertical scroll offset to a listener.
package com.wman.sheep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomerScrollView extends ScrollView {
    private OnScrollListener mScrollListener;

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
