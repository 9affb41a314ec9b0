// Stands in for the com.wman.sheep base library's BaseMVCActivity (not served by any registry): the layout from
// getLayoutID() under a title bar, initView -> initDate -> initViewDate, debounced clicks, slide transitions,
// a loading view, keyboard helpers and a main-thread handler feeding handleUiMessage.
package com.wman.sheep.mvc.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.wman.sheep.R;
import com.wman.sheep.widget.BaseTitleBar;

public abstract class BaseMVCActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;
    protected Handler mUiHandler;
    protected boolean isReLoadData;
    private BaseTitleBar mTitleBar;
    private long mLastClickTime = -1000;

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected abstract void initDate();

    protected abstract void initViewDate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mUiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleUiMessage(msg);
            }
        };
        setContentView(R.layout.sheep_activity_base);
        mTitleBar = findViewById(R.id.sheep_title_bar);
        mTitleBar.setLeftBackButton("", this);
        mTitleBar.setVisibility(isShowTitleBar() ? View.VISIBLE : View.GONE);
        isShowTopGradient(isShowTitleBar());
        ViewGroup content = findViewById(R.id.sheep_content);
        content.addView(getLayoutInflater().inflate(getLayoutID(), content, false), 0);
        initView();
        initDate();
        initViewDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUiHandler.removeCallbacksAndMessages(null);
    }

    protected boolean isShowTitleBar() {
        return true;
    }

    protected void handleUiMessage(Message msg) {
    }

    protected void sendEmptyUiMessage(int what) {
        mUiHandler.sendEmptyMessage(what);
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - mLastClickTime >= 500) {
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected void onNoDoubleClick(View v) {
    }

    public BaseTitleBar getBaseTitleBar() {
        return mTitleBar;
    }

    public <V extends View> V get(int id) {
        return findViewById(id);
    }

    protected void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    public void startAnimationActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
    }

    public void finishAnimationActivity() {
        finish();
        overridePendingTransition(R.anim.sheep_in_from_left, R.anim.sheep_out_of_right);
    }

    protected void isShowTopGradient(boolean show) {
        findViewById(R.id.sheep_top_gradient).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void showLoadingView() {
        findViewById(R.id.sheep_loading).setVisibility(View.VISIBLE);
    }

    protected void hideLoadingView() {
        findViewById(R.id.sheep_loading).setVisibility(View.GONE);
    }

    protected void showSoftInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void hideSoftInput(Context context) {
        ((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void closeKeyWord() {
        hideSoftInput(this);
    }
}
