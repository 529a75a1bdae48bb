/*
 * Stand-in for the AMap (Gaode) search SDK's PoiSearch. The real SDK needs AMap's servers, a valid
 * key and the device's location services, none of which can be had here; this plain stand-in is
 * written from the app's calls only and answers from its own table of places (PlaceTable).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword and nearby search over the stand-in's table of places. searchPOIAsyn answers later on
 * the main thread through OnPoiSearchListener.onPoiSearched with code 1000 and one page of the
 * places whose address contains the keyword (an empty keyword matches every place). With a
 * SearchBound only the places within its radius count, nearest to its centre first; without
 * one, places nearest to the query's city come first.
 */
public class PoiSearch {

    /**
     * Receives the results of the searches.
     */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /**
     * What to search for: a keyword, a category (ignored by the stand-in) and a city, with the
     * page to return. Pages 0 and 1 both mean the first page.
     */
    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /**
     * A circle around a centre, radius in metres.
     */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("参数无效");
        }
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PlaceTable.Place> places;
        if (bound != null) {
            places = PlaceTable.search(query.query, bound.center, bound.radiusInMeters);
        } else {
            PlaceTable.Place city = PlaceTable.findCity(query.city);
            places = PlaceTable.search(query.query, city == null ? null : city.getPoint(), 0);
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int size = Math.max(query.pageSize, 1);
        int from = (Math.max(query.pageNum, 1) - 1) * size;
        for (int i = from; i < places.size() && i < from + size; i++) {
            PlaceTable.Place place = places.get(i);
            page.add(new PoiItem(place.getName(), place.city, place.getPoint()));
        }
        final PoiResult result = new PoiResult(page);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
