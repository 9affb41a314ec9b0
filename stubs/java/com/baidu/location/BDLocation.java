// Stands in for the Baidu location SDK's BDLocation (com.baidu.location), not served by any registry; the app only names the type.
package com.baidu.location;

/**
 * Empty here, whereas the SDK's BDLocation carries data such as latitude, longitude and address.
 */
public class BDLocation {
}
