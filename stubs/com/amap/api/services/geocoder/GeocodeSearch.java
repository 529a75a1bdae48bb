/*
 * Stand-in for the AMap (Gaode) search SDK's GeocodeSearch. The real SDK needs AMap's servers, a
 * valid key and the device's location services, none of which can be had here; this plain
 * stand-in is written from the app's calls only and answers from its own table of places
 * (PlaceTable).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

/**
 * Reverse geocoding. getFromLocationAsyn answers later on the main thread through
 * OnGeocodeSearchListener.onRegeocodeSearched: code 1000 with the nearest place of the table for
 * a point in China, code 1901 (invalid parameter) and a null result for any other point.
 */
public class GeocodeSearch {

    /**
     * Coordinates in the AMap (GCJ-02) system.
     */
    public static final String AMAP = "autonavi";

    /**
     * Coordinates from GPS (WGS-84). The stand-in treats them like AMAP ones.
     */
    public static final String GPS = "gps";

    /**
     * Receives the results of the searches.
     */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("参数无效");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint point = query == null ? null : query.getPoint();
        PlaceTable.Place place = point == null ? null
                : PlaceTable.nearest(point.getLatitude(), point.getLongitude());
        final RegeocodeResult result;
        final int code;
        if (place == null) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            result = new RegeocodeResult(
                    new RegeocodeAddress(place.getFormatAddress(), place.city, place.cityCode));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, code);
                }
            }
        });
    }
}
