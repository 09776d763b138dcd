// Stand-in for the AMap SDK (com.amap.api.maps.model.Circle): a circle kept by its AMap.
package com.amap.api.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }
}
