// Stand-in for the AMap SDK (com.amap.api.services.geocoder.RegeocodeQuery): a point to find the
// address of, with a search radius in metres and its coordinate type.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

import java.util.Objects;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RegeocodeQuery && Objects.equals(((RegeocodeQuery) o).point, point)
                && ((RegeocodeQuery) o).radius == radius && Objects.equals(((RegeocodeQuery) o).latLonType, latLonType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(point, radius, latLonType);
    }
}
