/*
 * Shows a month's happiness-bean detail. A BeansDetailFragment is placed in R.id.fl and started on
 * the current month, formatted "yyyy-MM". Tapping the date label opens a year-month picker; the
 * chosen month updates the label and the fragment's dates field, then onRefresh reloads the
 * fragment. setContent writes the payout and income totals passed by its caller into the two
 * header lines.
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
import com.elnetia.youcai.fragment.BeansDetailFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HappBeanDetailActivity extends BaseBackMVCActivity {

    TextView tv_date, tv_payin, tv_payout;
    private FragmentManager fragmentManager;
    private BeansDetailFragment fragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_happ_bean_detail;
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
        // View setup runs in initDate; initView and initViewDate stay empty.
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("幸福豆明细");
        setOnClickListener(this, R.id.tv_date);
        tv_date = findViewById(R.id.tv_date);
        tv_payin = findViewById(R.id.tv_payin);
        tv_payout = findViewById(R.id.tv_payout);

        setOnClickListener(this, R.id.tv_date);
        fragmentManager = getSupportFragmentManager();
        // The pattern is a four-digit year, a dash and a two-digit month, so month 3 formats as
        // "03".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date();
        tv_date.setText(dateFormat.format(curDate));
        fragment = BeansDetailFragment.getInstance();
        // Set before the fragment is added, so its first load already has the month.
        fragment.setDate(dateFormat.format(curDate));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl, fragment);
        // Does not throw if state is already saved, but the add may then be lost.
        transaction.commitAllowingStateLoss();

    }

    @Override
    protected void initViewDate() {

    }

    /**
     * The first argument fills the payout line and the second the income line; the order matters
     * because both are strings.
     */
    public void setContent(String paySum, String money) {
        tv_payout.setText("支出: " + paySum);
        tv_payin.setText("收入: " + money);


    }

    @Override
    protected void onNoDoubleClick(View v) {
        // Only the back button and tv_date route here, so every other click closes the screen.
        if (v.getId() != R.id.tv_date) {

            finishAnimationActivity();

        } else {
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                    tv_date.setText(dateFormat.format(date));
                    // Assigns the field directly rather than through setDate, then calls onRefresh
                    // to reload for that month.
                    fragment.dates = dateFormat.format(date);
                    fragment.onRefresh();
                }
            }).setType(new boolean[]{true, true, false, false, false, false}).build().show();
        }

    }
}
