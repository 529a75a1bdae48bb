/*
 * Stand-in for the AMap (Gaode) search SDK's PoiItem. The real SDK needs AMap's servers, a valid
 * key and the device's location services, none of which can be had here; this plain stand-in is
 * written from the app's calls only. Its items come from the stand-in's own table of places
 * (PlaceTable).
 */
package com.amap.api.services.core;

/**
 * One search result: a place with its title, city and coordinates.
 */
public class PoiItem {
    private final String title;
    private final String cityName;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String cityName, LatLonPoint latLonPoint) {
        this.title = title;
        this.cityName = cityName;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
