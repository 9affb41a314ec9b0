// Stands in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager.ChipsLayoutManager), not served by any registry:
// hands on to flexbox's FlexboxLayoutManager, wrapping chips into rows (HORIZONTAL) or columns (VERTICAL).
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class ChipsLayoutManager extends FlexboxLayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    private boolean mScrollingEnabled = true;

    private ChipsLayoutManager(Context context) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager(context).new Builder();
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollingEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mScrollingEnabled && super.canScrollHorizontally();
    }

    public class Builder {
        public Builder setScrollingEnabled(boolean isScrollingEnabled) {
            mScrollingEnabled = isScrollingEnabled;
            return this;
        }

        public Builder setOrientation(int orientation) {
            if (orientation == HORIZONTAL || orientation == VERTICAL) {
                setFlexDirection(orientation == HORIZONTAL ? FlexDirection.ROW : FlexDirection.COLUMN);
            }
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}
