// Stand-in for the AMap SDK (com.amap.api.services.poisearch.PoiSearch): searches the stand-in's
// place list and tells the listener on the main looper, like the SDK's asynchronous call. A
// keyword search gives the places whose name or address holds the keyword (of the query's type
// codes, those in the query's city first); with a bound, the places within its radius, nearest
// first.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        if (query != null) {
            List<Places.Place> found = Places.search(query.query, query.city, query.category);
            if (bound != null) {
                found.removeIf(place -> place.distanceTo(bound.center) > bound.radius);
                found.sort((a, b) -> Float.compare(a.distanceTo(bound.center), b.distanceTo(bound.center)));
            }
            for (Places.Place place : found) {
                PoiItem item = new PoiItem(place.id, place.point, place.name, place.address());
                item.setCityName(place.city);
                item.setCityCode(place.cityCode);
                pois.add(item);
            }
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(pois), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
