// Stands in for the com.wman.sheep base library's AppDelegate (not served by any registry): the view half of an
// MVP screen, inflating getRootLayoutId() and finding views in it for the activity or fragment that owns it.
package com.wman.sheep.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AppDelegate {
    private View mRootView;

    protected abstract int getRootLayoutId();

    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getRootLayoutId(), container, false);
    }

    public View getRootView() {
        return mRootView;
    }

    public void initWidget() {
    }

    public <V extends View> V get(int id) {
        return mRootView.findViewById(id);
    }

    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            get(id).setOnClickListener(listener);
        }
    }
}
