/*
 * Shows a month's consumption detail. A CounsumDetailFragment is placed in R.id.fl and started on
 * the current month, formatted "yyyy-MM". Tapping the date label opens a year-month picker; the
 * chosen month replaces the label text and the fragment's dates field, and then the fragment
 * reloads through onRefresh. setContent writes a payout total supplied by its caller into the
 * header line.
 */
package com.elnetia.youcai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.fragment.CounsumDetailFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConsumerDetailsActivity extends BaseBackMVCActivity {
    TextView tv_date, tv_payout;
    private FragmentManager fragmentManager;
    private CounsumDetailFragment fragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_consumer_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initDate() {
        // All view setup runs in initDate; initView and initViewDate are left empty.
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("消费明细");
        setOnClickListener(this, R.id.tv_date);
        tv_date = findViewById(R.id.tv_date);
        tv_payout = findViewById(R.id.tv_payout);

        setOnClickListener(this, R.id.tv_date);
        fragmentManager = getSupportFragmentManager();
        // The format gives a four-digit year and a two-digit month, so month 3 formats as "03".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date();
        tv_date.setText(dateFormat.format(curDate));
        fragment = CounsumDetailFragment.getInstance();
        // The month is given to the fragment before it is added, so it is already set when the
        // fragment starts.
        fragment.setDate(dateFormat.format(curDate));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl, fragment);
        // Commits without throwing if the activity state was already saved, at the cost that the
        // add may be lost in that case.
        transaction.commitAllowingStateLoss();

    }

    @Override
    protected void initViewDate() {

    }

    public void setContent(String output) {
        tv_payout.setText("支出: " + output);


    }

    @Override
    protected void onNoDoubleClick(View v) {
        // Only the back button and tv_date route here, so any click other than tv_date closes the
        // screen.
        if (v.getId() != R.id.tv_date) {

            finishAnimationActivity();

        } else {
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                    tv_date.setText(dateFormat.format(date));
                    // Writes the field directly instead of calling setDate, then calls onRefresh
                    // so the fragment reloads for the new month.
                    fragment.dates = dateFormat.format(date);
                    fragment.onRefresh();
                }
            }).setType(new boolean[]{true, true, false, false, false, false}).build().show();
        }

    }
}
