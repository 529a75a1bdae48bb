/*
 * Stand-in for the AMap (Gaode) search SDK's RegeocodeResult. The real SDK needs AMap's servers, a
 * valid key and the device's location services, none of which can be had here; this plain
 * stand-in is written from the app's calls only.
 */
package com.amap.api.services.geocoder;

/**
 * Result of a reverse geocoding search.
 */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
