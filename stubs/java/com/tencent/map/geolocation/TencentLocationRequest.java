// Stands in for the Tencent location SDK's TencentLocationRequest (com.tencent.map.geolocation), whose served build needs native code.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    long mInterval = 10000;
    boolean mAllowCache = true;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        mInterval = interval;
        return this;
    }

    /** false: only fresh fixes; true: the device's last known fix is handed over first. */
    public TencentLocationRequest setAllowCache(boolean allowCache) {
        mAllowCache = allowCache;
        return this;
    }
}
