// Stand-in for the AMap SDK (com.amap.api.maps.Projection): maps between LatLng and screen points
// of the map's view by a simple linear mapping around the camera target (256 px per 360 degrees
// at zoom 0, doubling with each zoom level; the target sits at the view's centre or at the
// point set by AMap.setPointToCenter).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    static double pixelsPerDegree(float zoom) {
        return 256.0 * Math.pow(2, zoom) / 360.0;
    }

    public Point toScreenLocation(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = pixelsPerDegree(camera.zoom);
        Point center = map.centerPoint();
        return new Point((int) Math.round(center.x + (point.longitude - camera.target.longitude) * scale),
                (int) Math.round(center.y - (point.latitude - camera.target.latitude) * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = pixelsPerDegree(camera.zoom);
        Point center = map.centerPoint();
        return new LatLng(camera.target.latitude - (point.y - center.y) / scale,
                camera.target.longitude + (point.x - center.x) / scale);
    }
}
