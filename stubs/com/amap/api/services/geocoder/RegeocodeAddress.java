/*
 * Stand-in for the AMap (Gaode) search SDK's RegeocodeAddress. The real SDK needs AMap's servers,
 * a valid key and the device's location services, none of which can be had here; this plain
 * stand-in is written from the app's calls only and is filled from its own table of places
 * (PlaceTable).
 */
package com.amap.api.services.geocoder;

/**
 * The address found for a point.
 */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String cityCode;

    RegeocodeAddress(String formatAddress, String city, String cityCode) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.cityCode = cityCode;
    }

    /**
     * The full address, e.g. "浙江省杭州市西湖区".
     */
    public String getFormatAddress() {
        return formatAddress;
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
}
