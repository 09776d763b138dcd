// Stand-in for the AMap SDK (com.amap.api.services.geocoder.GeocodeAddress): one place found for
// an address.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class GeocodeAddress {
    private final Places.Place place;

    GeocodeAddress(Places.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.formatAddress();
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getAdcode() {
        return place.adCode;
    }

    public LatLonPoint getLatLonPoint() {
        return place.point;
    }
}
