/*
 * Stand-in for the AMap (Gaode) location SDK's AMapLocationListener. The real SDK needs AMap's
 * servers, a valid key and the device's location services, none of which can be had here; this
 * plain stand-in is written from the app's calls only.
 */
package com.amap.api.location;

/**
 * Receives each result of an AMapLocationClient, on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
