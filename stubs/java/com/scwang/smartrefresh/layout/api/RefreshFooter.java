// Stands in for SmartRefreshLayout 1.0.x's RefreshFooter (com.scwang.smartrefresh.layout.api), not served by any registry.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
