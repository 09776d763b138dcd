// Stand-in for the AMap SDK (com.amap.api.fence.GeoFence): a round fence made by GeoFenceClient.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

public class GeoFence {
    public static final int ADDGEOFENCE_SUCCESS = 0;

    private final String customId;
    private final DPoint center;
    private final float radius;

    GeoFence(String customId, DPoint center, float radius) {
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    public DPoint getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }
}
