// Stands in for Android-PickerView 4.x's TimePickerView (com.bigkoo.pickerview.view), not served by any registry:
// one wheel per field that setType turns on; fields without a wheel keep today's value.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final OnTimeSelectListener mListener;
    public boolean[] mType = {true, true, true, false, false, false};
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            mWheels[i] = mType[i] ? addWheel(wheels, MIN[i], MAX[i], now.get(FIELDS[i]) + (i == 1 ? 1 : 0), LABELS[i]) : null;
        }
    }

    @Override
    protected void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] != null) {
                int value = mWheels[i].getValue() - (i == 1 ? 1 : 0);
                if (i == 2) {
                    day = value;
                } else {
                    calendar.set(FIELDS[i], value);
                }
            }
        }
        // The day wheel always runs 1 to 31 here, so picking 31 with April gives April 30. The
        // library's day wheel shows only the chosen month's days, and it passes the clicked view
        // where this stub passes null.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mListener.onTimeSelect(calendar.getTime(), null);
    }
}
