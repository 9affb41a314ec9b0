/*
 * Supplies R.layout.fragment_tab_order as the root layout id the AppDelegate base asks for;
 * initWidget only defers to the base.
 */
package com.elnetia.youcai.delegate;

import com.wman.sheep.mvp.view.AppDelegate;
import com.elnetia.youcai.R;

public class TabOrderFragmentDelegate extends AppDelegate {


    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_tab_order;
    }
}
