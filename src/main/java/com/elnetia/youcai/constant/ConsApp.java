/*
 * Holds string key constants; each constant's value is identical to its own name.
 */
package com.elnetia.youcai.constant;

public class ConsApp {

    public static final String IS_OPEN_GPS = "IS_OPEN_GPS";
    public static final String GPS_LOCATION_ADDRESS = "GPS_LOCATION_ADDRESS";
    public static final String OPEN_PERMISSION_DIALOG = "OPEN_PERMISSION_DIALOG";

}
