/*
 * Shows a block of text clipped to three lines, with a toggle label below it that appears only
 * when the text needs more lines. Both TextViews are built in code. setText decides the toggle's
 * visibility after layout, and onClick switches between the three-line limit and no limit.
 */
package com.elnetia.youcai.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 超过 3 行时收起，点击“展开/收起”切换
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;
    private TextView mContentView;
    private TextView mToggleView;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentView = new TextView(context);
        mContentView.setTextColor(Color.parseColor("#333333"));
        mContentView.setTextSize(14);
        mContentView.setMaxLines(MAX_COLLAPSED_LINES);
        addView(mContentView);
        mToggleView = new TextView(context);
        mToggleView.setTextColor(Color.parseColor("#2BB24C"));
        mToggleView.setTextSize(14);
        mToggleView.setText("展开");
        mToggleView.setVisibility(GONE);
        mToggleView.setOnClickListener(this);
        addView(mToggleView);
    }

    public void setText(CharSequence text) {
        mContentView.setText(text);
        // The line count is known only once the TextView has been laid out, so the check is posted
        // to run after layout; run earlier, it would read 0 and always hide the toggle.
        mContentView.post(new Runnable() {
            @Override
            public void run() {
                mToggleView.setVisibility(mContentView.getLineCount() > MAX_COLLAPSED_LINES ? VISIBLE : GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        // Integer.MAX_VALUE removes the limit. Five lines collapsed show 3 with "展开"; expanded
        // they show all 5 with "收起". setText does not reset mCollapsed, so new text keeps the
        // current state.
        mContentView.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        mToggleView.setText(mCollapsed ? "展开" : "收起");
    }
}
