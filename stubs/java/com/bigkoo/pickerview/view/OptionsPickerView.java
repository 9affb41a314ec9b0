// Stands in for Android-PickerView 4.x's OptionsPickerView (com.bigkoo.pickerview.view), not served by any registry:
// one wheel over the items' text; submit hands the picked index to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    public int mOption1;
    private List<T> mItems;
    private NumberPicker mWheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        mListener = listener;
    }

    public void setPicker(List<T> items) {
        mItems = items;
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        String[] texts = new String[mItems.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(mItems.get(i));
        }
        mWheel = addWheel(wheels, 0, texts.length - 1, Math.min(mOption1, texts.length - 1), null);
        mWheel.setDisplayedValues(texts);
    }

    @Override
    protected void returnData() {
        // The second and third options are always 0 and the view is null here; the library reports
        // each linked wheel and the clicked view.
        mListener.onOptionsSelect(mWheel.getValue(), 0, 0, null);
    }
}
