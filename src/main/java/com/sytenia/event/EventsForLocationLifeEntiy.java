package com.sytenia.event;

/**
 * A location applied on the home page, posted so the local-life page follows it. The same fields
 * as EventsForLocationEntiy; cityCody is the city code.
 */
public class EventsForLocationLifeEntiy {
    private String cityName;
    private String aoiName;
    private String cityCody;
    private String lat;
    private String lng;

    public EventsForLocationLifeEntiy(String cityName, String aoiName, String cityCody, String lat, String lng) {
        this.cityName = cityName;
        this.aoiName = aoiName;
        this.cityCody = cityCody;
        this.lat = lat;
        this.lng = lng;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getCityCody() {
        return cityCody;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
