/*
 * Stand-in for the AMap (Gaode) search SDK's GeocodeResult. The real SDK needs AMap's servers, a
 * valid key and the device's location services, none of which can be had here; this plain
 * stand-in is written from the app's calls only.
 */
package com.amap.api.services.geocoder;

/**
 * Result of a forward geocoding search. The app never starts one, so the stand-in never delivers
 * it; the type is only named by the listener interface.
 */
public class GeocodeResult {
}
