// Stands in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation), whose served build needs
// native code: a fix as TencentLocationManager hands it over.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    String getName();

    double getLatitude();

    double getLongitude();
}
