/*
 * Groups a city name, city code, aoiName and a latitude and longitude kept as strings. All are set
 * by the constructor but left as public fields that callers can change afterwards.
 */
package com.sytenia.bean;

public class LocationBean {
    public String cityName;
    public String cityCode;
    public String aoiName;
    public String lat;
    public String lng;

    public LocationBean(String cityName, String cityCode, String aoiName,String lat, String lng) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.aoiName = aoiName;
        this.lat = lat;
        this.lng = lng;
    }
}
