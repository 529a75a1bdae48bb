/*
 * Stand-in for the AMap (Gaode) search SDK's AMapException. The real SDK needs AMap's servers, a
 * valid key and the device's location services, none of which can be had here; this plain
 * stand-in is written from the app's calls only.
 */
package com.amap.api.services.core;

/**
 * Checked exception of the search classes. The stand-in throws it only for a missing context.
 */
public class AMapException extends Exception {

    /**
     * Result code of a successful search, passed to the search listeners.
     */
    public static final int CODE_AMAP_SUCCESS = 1000;

    /**
     * Result code for invalid parameters ("参数无效").
     */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
