// Stands in for the Tencent location SDK's TencentLocationListener (com.tencent.map.geolocation), whose served build needs native code.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    int STATUS_DISABLED = 0;
    int STATUS_ENABLED = 1;

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
