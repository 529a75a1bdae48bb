/*
 * Stand-in for the AMap (Gaode) search SDK's PoiResult. The real SDK needs AMap's servers, a valid
 * key and the device's location services, none of which can be had here; this plain stand-in is
 * written from the app's calls only.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * One page of a POI search.
 */
public class PoiResult {
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
