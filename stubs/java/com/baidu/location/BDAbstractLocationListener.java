// Stands in for the Baidu location SDK's BDAbstractLocationListener (com.baidu.location), not served by any registry.
package com.baidu.location;

/**
 * Only onReceiveLocation is declared here; the SDK class also has other callbacks with default
 * bodies.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
