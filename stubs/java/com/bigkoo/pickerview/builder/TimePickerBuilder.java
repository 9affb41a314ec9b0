// Stands in for Android-PickerView 4.x's TimePickerBuilder (com.bigkoo.pickerview.builder), not served by any registry.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final TimePickerView mView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mView = new TimePickerView(context, listener);
    }

    public TimePickerBuilder setType(boolean[] type) {
        mView.mType = type;
        return this;
    }

    /**
     * Same view on each call; the library builds a new one.
     */
    public TimePickerView build() {
        return mView;
    }
}
