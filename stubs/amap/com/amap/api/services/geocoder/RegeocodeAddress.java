// Stand-in for the AMap SDK (com.amap.api.services.geocoder.RegeocodeAddress): the address of a
// point, taken from the nearest place of the stand-in's place list (the place is its building).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.Places;

public class RegeocodeAddress {
    private final Places.Place place;

    RegeocodeAddress(Places.Place place) {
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

    public String getCityCode() {
        return place.cityCode;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getTownship() {
        return place.township;
    }

    public String getNeighborhood() {
        return "";
    }

    public String getBuilding() {
        return place.name;
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber(place.street, place.number);
    }
}
