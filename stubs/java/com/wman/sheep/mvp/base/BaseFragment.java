// Stands in for the com.wman.sheep base library's MVP BaseFragment (not served by any registry): its view is the
// delegate named by getDelegateClass(); once the view exists, bindEventListener() and then fetchData() run.
package com.wman.sheep.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.wman.sheep.R;
import com.wman.sheep.mvp.view.AppDelegate;

public abstract class BaseFragment<T extends AppDelegate> extends Fragment {
    protected T mViewDelegate;
    protected Handler mUiHandler = new Handler(Looper.getMainLooper());
    protected boolean isReLoadData;

    protected abstract Class<T> getDelegateClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            mViewDelegate = getDelegateClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mViewDelegate.create(inflater, container, savedInstanceState);
        mViewDelegate.initWidget();
        return mViewDelegate.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindEventListener();
        fetchData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUiHandler.removeCallbacksAndMessages(null);
    }

    protected void bindEventListener() {
    }

    public void fetchData() {
    }

    public void startAnimationActivity(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
    }
}
