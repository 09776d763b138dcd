// Stand-in for the AMap SDK (com.amap.api.services.geocoder.GeocodeSearch): answers from the
// stand-in's place list, on the main looper like the SDK's asynchronous calls. A reverse geocode
// gives the address of the nearest place; a geocode the places whose name or address holds the
// text, those in the query's city first.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final Places.Place place = Places.nearest(query.getPoint().getLatitude(), query.getPoint().getLongitude());
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, place == null ? null : new RegeocodeAddress(place)),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        if (query.getLocationName() != null && !query.getLocationName().trim().isEmpty()) {
            for (Places.Place place : Places.search(query.getLocationName(), query.getCity(), null)) {
                found.add(new GeocodeAddress(place));
            }
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(new GeocodeResult(query, found), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
