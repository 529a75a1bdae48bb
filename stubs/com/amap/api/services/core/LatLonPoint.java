/*
 * Stand-in for the AMap (Gaode) search SDK's LatLonPoint. The real SDK needs AMap's servers, a
 * valid key and the device's location services, none of which can be had here; this plain
 * stand-in is written from the app's calls only.
 */
package com.amap.api.services.core;

/**
 * A latitude/longitude pair in degrees.
 */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
