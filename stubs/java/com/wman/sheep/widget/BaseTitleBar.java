// Stands in for the com.wman.sheep base library's title bar (not served by any registry): a back button,
// a left icon, a centre title and two right text buttons, each shown once the screen sets it.
package com.wman.sheep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wman.sheep.R;

public class BaseTitleBar extends RelativeLayout {
    public TextView left_back;
    public ImageView btn_img_left_1;
    public TextView right2;
    private TextView mRight1;
    private TextView mTitle;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.sheep_white);
        LayoutInflater.from(context).inflate(R.layout.sheep_title_bar, this);
        left_back = findViewById(R.id.btn_left_back);
        btn_img_left_1 = findViewById(R.id.sheep_btn_img_left_1);
        mTitle = findViewById(R.id.sheep_tv_title);
        mRight1 = findViewById(R.id.btn_right_1);
        right2 = findViewById(R.id.btn_right_2);
    }

    public void setLeftBackButton(String text, OnClickListener listener) {
        show(left_back, listener).setText(text);
    }

    public void setLeftIcon1Button(int resId, OnClickListener listener) {
        show(btn_img_left_1, listener).setImageResource(resId);
    }

    public void setCenterTitle(String title) {
        mTitle.setText(title);
    }

    public void setRight1Button(String text, OnClickListener listener) {
        show(mRight1, listener).setText(text);
    }

    public void setRight2Button(String text, OnClickListener listener) {
        show(right2, listener).setText(text);
    }

    private static <V extends View> V show(V view, OnClickListener listener) {
        view.setVisibility(VISIBLE);
        view.setOnClickListener(listener);
        return view;
    }
}
