// Stand-in for the AMap SDK (com.amap.api.services.help.Tip): one input tip, a place of the
// stand-in's place list.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class Tip {
    private final Places.Place place;

    Tip(Places.Place place) {
        this.place = place;
    }

    public String getPoiID() {
        return place.id;
    }

    public String getName() {
        return place.name;
    }

    public String getAddress() {
        return place.address();
    }

    public String getDistrict() {
        return place.province + place.city + place.district;
    }

    public LatLonPoint getPoint() {
        return place.point;
    }
}
