// Stands in for the Baidu location SDK's LocationClient (com.baidu.location), not served by any registry. The app never
// builds one (its only call sits in a runnable it never posts), so there is no location service behind it.
package com.baidu.location;

public class LocationClient {
    /**
     * Does nothing in this stub, whereas the SDK's restart restarts the location service.
     */
    public void restart() {
    }
}
