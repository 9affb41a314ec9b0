/*
 * Shows the balance history one month at a time. A single BalanceDetailFragment is put in the
 * container fl for the current month, formatted "yyyy-MM". Tapping the date label opens a
 * year-month picker; the picked month updates the label, is written to the fragment's dates field,
 * and the fragment's onRefresh is called to reload. setContent fills in the expense and income
 * labels from outside, and any other click closes the screen.
 */
package com.elnetia.youcai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.fragment.BalanceDetailFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 余额明细
 */
public class BalanceDetailsActivity extends BaseBackMVCActivity {
    private FragmentManager fragmentManager;
    /**
     * The one fragment instance reused for every month; it is refreshed rather than replaced when
     * the month changes.
     */
    private BalanceDetailFragment fragment;
    TextView tv_date;
    TextView tv_payin;
    TextView tv_payout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_happ_bean_detail;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initViewDate() {
    }

    @Override
    protected void initDate() {
        // Views and listeners are set up here rather than in initView, which is left empty.
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("余额明细");
        setOnClickListener(this, R.id.tv_date);
        tv_date = findViewById(R.id.tv_date);
        tv_payin = findViewById(R.id.tv_payin);
        tv_payout = findViewById(R.id.tv_payout);
        setOnClickListener(this, R.id.tv_date);
        fragmentManager = getSupportFragmentManager();
        // Year and month only, the same format used for the label, the fragment's first month and
        // later picks.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date(System.currentTimeMillis());
        tv_date.setText(simpleDateFormat.format(curDate));
        fragment = BalanceDetailFragment.getInstance();
        fragment.setDate(simpleDateFormat.format(curDate));
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(R.id.fl, fragment);
        // Allows the commit even after state has been saved, at the cost of losing this
        // transaction on restore instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Needs initDate to have run first, since the labels are looked up there.
     */
    public void setContent(String payout, String payin) {
        tv_payout.setText("支出: " + payout);
        tv_payin.setText("收入: " + payin);
    }

    @Override
    protected void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                // Only the year and month columns are shown, per the boolean array that begins
                // with year, month, day.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                        tv_date.setText(simpleDateFormat.format(date));
                        // The new month is set on the fragment directly, then onRefresh reloads
                        // its data.
                        fragment.dates = simpleDateFormat.format(date);
                        fragment.onRefresh();
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .build();
                pvTime.show();
                break;
            default:
                // Any other click, such as the back button, closes the screen.
                finishAnimationActivity();
                break;
        }
    }

}
