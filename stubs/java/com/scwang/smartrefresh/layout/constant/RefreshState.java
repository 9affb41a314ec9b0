// Stands in for SmartRefreshLayout 1.0.x's RefreshState (com.scwang.smartrefresh.layout.constant), not served by any registry.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullToUpLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading
}
