// Stand-in for the AMap SDK (com.amap.api.services.geocoder.GeocodeQuery): an address to geocode,
// within a city (name, city code or ad code; empty for all).
package com.amap.api.services.geocoder;

import java.util.Objects;

public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeocodeQuery && Objects.equals(((GeocodeQuery) o).locationName, locationName)
                && Objects.equals(((GeocodeQuery) o).city, city);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locationName, city);
    }
}
