// Stands in for Android-PickerView 4.x's OptionsPickerBuilder (com.bigkoo.pickerview.builder), not served by any registry.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final OptionsPickerView mView;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mView = new OptionsPickerView(context, listener);
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mView.mTitleText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        mView.mSubmitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        mView.mCancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        mView.mOption1 = option1;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        mView.mContentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mView.mOutSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mView.mSubmitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mView.mCancelColor = color;
        return this;
    }

    /**
     * Every build() returns the one view made in the constructor, unlike the library, which builds
     * a new view each call.
     */
    public <T> OptionsPickerView<T> build() {
        return mView;
    }
}
