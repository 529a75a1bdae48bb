package com.sytenia.event;

/**
 * A location applied on the local-life page, posted so the home page (RedPacket(Ele)Fragment)
 * follows it. All values are strings as the location screens keep them; cityCody is the city
 * code.
 */
public class EventsForLocationEntiy {
    private String cityName;
    private String aoiName;
    private String cityCody;
    private String lat;
    private String lng;

    public EventsForLocationEntiy(String cityName, String aoiName, String cityCody, String lat, String lng) {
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
