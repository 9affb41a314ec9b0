// Stands in for Android-PickerView 4.x's BasePickerView (com.bigkoo.pickerview.view), not served by any registry:
// a bottom dialog with a cancel / title / submit bar over a row of NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context mContext;
    public String mTitleText = "";
    public String mSubmitText = "确定";
    public String mCancelText = "取消";
    public int mSubmitColor = 0xFF057DFF;
    public int mCancelColor = 0xFF057DFF;
    public int mContentTextSize = 18;
    public boolean mOutSideCancelable = true;
    private Dialog mDialog;

    protected BasePickerView(Context context) {
        mContext = context;
    }

    protected abstract void addWheels(LinearLayout wheels);

    protected abstract void returnData();

    protected NumberPicker addWheel(LinearLayout wheels, int min, int max, int value, final String label) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        if (label != null) {
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int v) {
                    return v + label;
                }
            });
        }
        // NumberPicker.setTextSize exists only from Android Q, so below it the content text size
        // is ignored here, whereas the library's wheels always apply it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mContentTextSize,
                    mContext.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void show() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(bar, mCancelText, mCancelColor, 0);
        barText(bar, mTitleText, Color.BLACK, 1).setGravity(Gravity.CENTER);
        TextView submit = barText(bar, mSubmitText, mSubmitColor, 0);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(mContext);
        addWheels(wheels);
        root.addView(wheels);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(mOutSideCancelable);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();
    }

    private TextView barText(LinearLayout bar, String text, int color, float weight) {
        TextView view = new TextView(mContext);
        int pad = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(color);
        bar.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
