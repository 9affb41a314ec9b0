/*
 * Counts down to a target time, showing hours, minutes and seconds as two digits each in separate
 * TextViews, and tells a listener when it reaches zero. The digit views and their group layouts
 * are looked up in onFinishInflate, so the view must be inflated from an XML layout before setTime
 * or setTextViewBackGround is used. setTime cancels any running timer, turns the end time into a
 * remaining duration, and starts a one-second CountDownTimer whose ticks split the remaining
 * milliseconds into days, hours, minutes and seconds.
 */
package com.elnetia.youcai.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wman.sheep.common.utils.TextUtil;
import com.elnetia.youcai.R;
import com.elnetia.youcai.utils.DateFormatUtils;

import java.text.DecimalFormat;

@SuppressLint("AppCompatCustomView")
public class CountDownLimitView extends LinearLayout {

    /**
     * Only one timer is kept; the anonymous timer refers back to this view and keeps updating its
     * digits until it is cancelled or finishes.
     */
    private CountDownTimer timer;
    private LinearLayout counDownLayout;
    private TextView hourOne;
    private TextView hourTwo;
    private TextView miniteOne;
    private TextView miniteTwo;
    private TextView secondOne;
    private TextView secondTwo;
    private LinearLayout hourLayout;
    private LinearLayout miniteLayout;
    private LinearLayout secondLayout;
    private TimerFinishListener timerFinishListener;

    public CountDownLimitView(Context context) {
        super(context);
        init();
    }

    public CountDownLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownLimitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The inflated children are attached directly under this LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_countdown_limit, this, true);
    }

    public void setTextViewBackGround(int res) {
        // All three group layouts get the same drawable resource; this needs onFinishInflate to
        // have run, since the layout fields are null before then.
        hourLayout.setBackground(getResources().getDrawable(res));
        miniteLayout.setBackground(getResources().getDrawable(res));
        secondLayout.setBackground(getResources().getDrawable(res));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after init has inflated the children, so these lookups find them; it is only called
        // when this view itself comes from XML.
        counDownLayout = findViewById(R.id.counDownLayout);
        hourOne = findViewById(R.id.hourOne);
        hourTwo = findViewById(R.id.hourTwo);
        miniteOne = findViewById(R.id.miniteOne);
        miniteTwo = findViewById(R.id.miniteTwo);
        secondOne = findViewById(R.id.secondOne);
        secondTwo = findViewById(R.id.secondTwo);
        hourLayout = findViewById(R.id.hourLayout);
        miniteLayout = findViewById(R.id.miniteLayout);
        secondLayout = findViewById(R.id.secondLayout);
    }

    public void setTime(String endTime) {
        // Cancelling first means repeated calls never leave two timers writing the same digits.
        cancelTimer();
        // An empty end time hides the whole countdown and leaves it stopped.
        if (!TextUtil.isEmpty(endTime)) {
            counDownLayout.setVisibility(VISIBLE);
            // "00" pads to at least two digits, e.g. 5 becomes "05", so charAt(0) and charAt(1)
            // both exist.
            final DecimalFormat df = new DecimalFormat("00");
            // endTime is used as a millisecond timestamp; a time already past gives diffTime ≤ 0,
            // so the layout shows but no timer starts, the digits keep their last text and the
            // listener is not called.
            long diffTime = DateFormatUtils.dateToStamp(endTime) - System.currentTimeMillis();
            if (diffTime > 0) {
                // Ticks roughly every 1000 ms, the first one at start, until diffTime has passed.
                timer = new CountDownTimer(diffTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // E.g. 90,061,000 ms left gives day 1, hour 25 − 24 = 1, min 1501 − 1440 −
                        // 60 = 1 and s 90061 − 86400 − 3600 − 60 = 1, so the hour digits show 25.
                        long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                        long hour = (millisUntilFinished / (1000 * 60 * 60)) - (day * 24);
                        long min = ((millisUntilFinished / 60000) - (day * 24 * 60) - (hour * 60));
                        long s = (millisUntilFinished / 1000 - (day * 24 * 60 * 60) - (hour * 60 * 60) - (min * 60));
                        // Whole days count into the hours shown.
                        hourOne.setText(String.valueOf(df.format(day * 24 + hour).charAt(0)));
                        hourTwo.setText(String.valueOf(df.format(day * 24 + hour).charAt(1)));
                        miniteOne.setText(String.valueOf(df.format(min).charAt(0)));
                        miniteTwo.setText(String.valueOf(df.format(min).charAt(1)));
                        secondOne.setText(String.valueOf(df.format(s).charAt(0)));
                        secondTwo.setText(String.valueOf(df.format(s).charAt(1)));
                    }

                    @Override
                    public void onFinish() {
                        // Runs only when the full time has elapsed, not after cancelTimer.
                        if (timerFinishListener != null)
                            timerFinishListener.finish();
                    }
                };
                timer.start();
            }
        } else {
            counDownLayout.setVisibility(GONE);
        }
    }

    /**
     * Leaves the field set and the layout visible, so the digits stay on their last values.
     */
    public void cancelTimer() {
        if (timer != null)
            timer.cancel();
    }

    public void setTimerFinishListener(TimerFinishListener listener) {
        this.timerFinishListener = listener;
    }

    public interface TimerFinishListener {
        void finish();
    }
}
