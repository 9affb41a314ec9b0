// Stands in for the com.wman.sheep base library's MVP BaseActivity (not served by any registry): makes the delegate
// named by getDelegateClass(), shows its root, then runs initWidget -> bindEventListener -> initData.
package com.wman.sheep.mvp.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.wman.sheep.mvp.view.AppDelegate;

public abstract class BaseActivity<T extends AppDelegate> extends AppCompatActivity {
    protected T mViewDelegate;

    protected abstract Class<T> getDelegateClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mViewDelegate = getDelegateClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mViewDelegate.create(getLayoutInflater(), null, savedInstanceState);
        setContentView(mViewDelegate.getRootView());
        mViewDelegate.initWidget();
        bindEventListener();
        initData();
    }

    protected void bindEventListener() {
    }

    protected void initData() {
    }
}
