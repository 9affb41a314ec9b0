// Stands in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation), whose served build needs
// native code: hands on to Android's LocationManager for fixes and Geocoder for the place name. A request with no fix
// within FIX_TIMEOUT, or without a location permission, gets ERROR_UNKNOWN.
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    private static final long FIX_TIMEOUT = 10000;
    private static TencentLocationManager sInstance;
    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Geocoder mGeocoder;
    private final Map<TencentLocationListener, Updates> mUpdates = new HashMap<>();

    private TencentLocationManager(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mGeocoder = new Geocoder(mContext);
    }

    /**
     * Unlike the SDK's getInstance, which keeps a single manager for the process, this stub builds
     * a fresh manager whenever the given context's application context differs from the cached
     * one's, and that new manager starts with no registered listeners.
     */
    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new TencentLocationManager(context);
        }
        return sInstance;
    }

    /** Returns 0 when the updates were registered, 1 when a location permission is missing. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        final Updates updates = new Updates(listener);
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            updates.mHandler.post(updates.mTimeout);
            return 1;
        }
        mUpdates.put(listener, updates);
        for (String provider : mLocationManager.getAllProviders()) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                updates.mEnabled.put(provider, mLocationManager.isProviderEnabled(provider));
                mLocationManager.requestLocationUpdates(provider, request.mInterval, 0, updates, Looper.myLooper());
            }
        }
        Location last = request.mAllowCache ? mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        if (last == null && request.mAllowCache) {
            last = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (last != null) {
            final Location cached = last;
            updates.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    updates.onLocationChanged(cached);
                }
            });
        } else {
            updates.mHandler.postDelayed(updates.mTimeout, FIX_TIMEOUT);
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Updates updates = mUpdates.remove(listener);
        if (updates != null) {
            updates.mHandler.removeCallbacksAndMessages(null);
            mLocationManager.removeUpdates(updates);
        }
    }

    /** The Geocoder that names the fixes (under Robolectric a run gives it addresses through ShadowGeocoder). */
    public Geocoder getGeocoder() {
        return mGeocoder;
    }

    private String placeName(Location location) {
        try {
            List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String[] names = {address.getFeatureName(), address.getThoroughfare(), address.getAddressLine(0)};
                for (String name : names) {
                    if (!TextUtils.isEmpty(name)) {
                        return name;
                    }
                }
            }
        } catch (IOException e) {
            // no geocoder service: the fix goes out without a name
        }
        return "";
    }

    private class Updates implements LocationListener {
        private final TencentLocationListener mListener;
        private final Map<String, Boolean> mEnabled = new HashMap<>();
        private final Handler mHandler = new Handler(Looper.myLooper());
        private final Runnable mTimeout = new Runnable() {
            @Override
            public void run() {
                mListener.onLocationChanged(new Fix("", 0, 0), TencentLocation.ERROR_UNKNOWN, "no location fix");
            }
        };

        Updates(TencentLocationListener listener) {
            mListener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            mHandler.removeCallbacks(mTimeout);
            mListener.onLocationChanged(new Fix(placeName(location), location.getLatitude(), location.getLongitude()),
                    TencentLocation.ERROR_OK, "OK");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            statusChanged(provider, true);
        }

        @Override
        public void onProviderDisabled(String provider) {
            statusChanged(provider, false);
        }

        private void statusChanged(String provider, boolean enabled) {
            if (!Boolean.valueOf(enabled).equals(mEnabled.put(provider, enabled))) {
                mListener.onStatusUpdate(provider, enabled ? TencentLocationListener.STATUS_ENABLED
                        : TencentLocationListener.STATUS_DISABLED, provider + (enabled ? " enabled" : " disabled"));
            }
        }
    }

    private static class Fix implements TencentLocation {
        private final String mName;
        private final double mLatitude;
        private final double mLongitude;

        Fix(String name, double latitude, double longitude) {
            mName = name;
            mLatitude = latitude;
            mLongitude = longitude;
        }

        @Override
        public String getName() {
            return mName;
        }

        @Override
        public double getLatitude() {
            return mLatitude;
        }

        @Override
        public double getLongitude() {
            return mLongitude;
        }
    }
}
