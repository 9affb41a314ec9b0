// Stands in for SmartRefreshLayout 1.0.x's RefreshHeader (com.scwang.smartrefresh.layout.api), not served by any registry.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
