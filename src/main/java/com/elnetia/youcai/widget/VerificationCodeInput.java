/*
 * Builds a row of six one-digit password boxes and reads them together as one code. One
 * TextWatcher and one key listener are shared by all boxes. After each entered digit the first
 * empty box takes focus, and a delete on an empty box clears and focuses the box before it. Once
 * every box holds a digit, the joined string goes to the listener.
 */
package com.elnetia.youcai.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wman.sheep.common.utils.DensityUtil;

/**
 * 6 位数字密码输入框，输满后回调 onComplete
 */
public class VerificationCodeInput extends LinearLayout implements TextWatcher, View.OnKeyListener {

    private static final int BOX_COUNT = 6;
    private Listener mListener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = DensityUtil.dip2px(context, 4);
        for (int i = 0; i < BOX_COUNT; i++) {
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // LengthFilter(1) caps each box at one character, so every filled box adds exactly one
            // digit to the code.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.addTextChangedListener(this);
            box.setOnKeyListener(this);
            // Zero width with weight 1 splits the row evenly; each box is 48 dp tall with 4 dp on
            // each side.
            LayoutParams lp = new LayoutParams(0, DensityUtil.dip2px(context, 48), 1);
            lp.setMargins(margin, 0, margin, 0);
            addView(box, lp);
        }
    }

    public void setOnCompleteListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty s means a box was just cleared, for example by the delete handling in onKey, so
        // focus stays where that handler put it.
        if (s.length() == 0) {
            return;
        }
        StringBuilder content = new StringBuilder();
        // Scans left to right, and the first empty box takes focus and ends the scan. Typing into
        // box 3 while boxes 1-2 are filled moves focus to box 4. Only six filled boxes complete
        // the code.
        for (int i = 0; i < BOX_COUNT; i++) {
            EditText box = (EditText) getChildAt(i);
            if (box.length() == 0) {
                box.requestFocus();
                return;
            }
            content.append(box.getText());
        }
        // The listener can fire again when a box is cleared and refilled; nothing is reported
        // while no listener is set.
        if (mListener != null) {
            mListener.onComplete(content.toString());
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int index = indexOfChild(v);
        // Only the key-down of DEL on an already empty box is handled here. A box holding a digit
        // deletes it normally, and the first box has no box before it to return to.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && ((EditText) v).length() == 0 && index > 0) {
            EditText previous = (EditText) getChildAt(index - 1);
            previous.setText("");
            previous.requestFocus();
            // Returning true consumes the delete, so the empty box does not also process it.
            return true;
        }
        return false;
    }

    public interface Listener {
        void onComplete(String content);
    }
}
