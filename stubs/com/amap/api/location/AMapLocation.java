/*
 * Stand-in for the AMap (Gaode) location SDK's AMapLocation. The real SDK needs AMap's servers, a
 * valid key and the device's location services, none of which can be had here; this plain
 * stand-in is written from the app's calls only. Its address fields come from the stand-in's own
 * table of places (PlaceTable).
 */
package com.amap.api.location;

import android.location.Location;

/**
 * A location result: Android's coordinates plus the address of the nearest place of the table.
 * A failed result has a non-zero error code, an error text and coordinates 0,0.
 */
public class AMapLocation extends Location {

    /**
     * Success.
     */
    public static final int LOCATION_SUCCESS = 0;

    /**
     * The app holds neither location permission.
     */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    /**
     * No location source had a location.
     */
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String address = "";
    private String aoiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    /**
     * The city's telephone area code, e.g. "0571".
     */
    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * The district's administrative division code, e.g. "330106".
     */
    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getAoiName() {
        return aoiName;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setPlace(String city, String cityCode, String district, String adCode, String address,
                  String aoiName) {
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
        this.address = address;
        this.aoiName = aoiName;
    }
}
