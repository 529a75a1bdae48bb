/*
 * Stand-in for the AMap (Gaode) location SDK's AMapLocationClientOption. The real SDK needs AMap's
 * servers, a valid key and the device's location services, none of which can be had here; this
 * plain stand-in is written from the app's calls only.
 */
package com.amap.api.location;

/**
 * Settings of an AMapLocationClient. The client reads them when a location starts, so changes
 * made after setLocationOption still apply. Only onceLocation changes what the stand-in does.
 */
public class AMapLocationClientOption {

    /**
     * Which sources to locate with. The stand-in always reads Android's last known location.
     */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private boolean onceLocation = false;

    /**
     * Accepted and ignored.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    /**
     * true: one result per startLocation; false (the default): a result every two seconds until
     * stopLocation.
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /**
     * Accepted and ignored: the stand-in always reports the latest known location.
     */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
