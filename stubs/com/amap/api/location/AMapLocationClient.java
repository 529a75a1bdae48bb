/*
 * Stand-in for the AMap (Gaode) location SDK's AMapLocationClient. The real SDK needs AMap's
 * servers, a valid key and the device's location services, none of which can be had here; this
 * plain stand-in is written from the app's calls only. It reports the location Android's
 * LocationManager already knows (in a Robolectric test, the one set through ShadowLocationManager)
 * and fills the address from its own table of places (PlaceTable).
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;

/**
 * Location client. startLocation reports, later and on the main thread, the newest last known
 * location of the GPS, network and fused providers through the listener: error code 0, Android's
 * coordinates as they are (no GCJ-02 conversion), and the city, citycode, district, adcode,
 * address and AOI name of the nearest place of the table (empty outside China). Without a
 * location permission it reports error 12, without any known location error 13, both at 0,0.
 * With onceLocation false it repeats every two seconds until stopLocation.
 */
public class AMapLocationClient {

    private static final long INTERVAL = 2000;
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER
    };

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, INTERVAL);
            }
            AMapLocation location = locate();
            if (location == null) {
                location = new AMapLocation("lbs");
                location.setError(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP,
                        "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用");
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Privacy notice shown. Accepted and nothing more.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /**
     * Privacy notice agreed. Accepted and nothing more.
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Starts (or restarts) locating; the result arrives later through the listener.
     */
    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }

    /**
     * The current known location at once, or null when there is none (or no permission).
     */
    public AMapLocation getLastKnownLocation() {
        AMapLocation location = locate();
        return location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS ? location : null;
    }

    /**
     * The newest known location with its address, an error result when the app holds no location
     * permission, or null when no provider knows a location.
     */
    private AMapLocation locate() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return permissionError();
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : PROVIDERS) {
            Location known;
            try {
                known = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                return permissionError();
            } catch (IllegalArgumentException e) {
                // The device has no such provider.
                known = null;
            }
            if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                newest = known;
            }
        }
        if (newest == null) {
            return null;
        }
        AMapLocation location = new AMapLocation(newest);
        PlaceTable.Place place = PlaceTable.nearest(newest.getLatitude(), newest.getLongitude());
        if (place != null) {
            location.setPlace(place.city, place.cityCode, place.district, place.adCode,
                    place.getFormatAddress(), place.getName());
        }
        return location;
    }

    private AMapLocation permissionError() {
        AMapLocation location = new AMapLocation("lbs");
        location.setError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        return location;
    }
}
