// Stand-in for the AMap SDK (com.amap.api.services.poisearch.PoiSearchV2): searches the
// stand-in's place list for the places whose name or address holds the query's keyword (of its
// type codes, those in its city first) and tells the listener on the main looper, like the SDK's
// asynchronous call.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

public class PoiSearchV2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int resultCode);

        void onPoiItemSearched(PoiItemV2 item, int resultCode);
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

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItemV2> pois = new ArrayList<>();
        if (query != null) {
            for (Places.Place place : Places.search(query.query, query.city, query.category)) {
                PoiItemV2 item = new PoiItemV2(place.id, place.point, place.name, place.address());
                item.setCityName(place.city);
                item.setCityCode(place.cityCode);
                pois.add(item);
            }
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResultV2(pois), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
