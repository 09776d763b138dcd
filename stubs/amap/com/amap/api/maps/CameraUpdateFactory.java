// Stand-in for the AMap SDK (com.amap.api.maps.CameraUpdateFactory): camera moves to a point, a
// point and zoom, or bounds fitted into the map's view (less the padding) at the largest zoom,
// zoom kept within the SDK's 3..20.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return newLatLng(latLng);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, clamp(zoom), c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int left, final int right,
                                                   final int top, final int bottom) {
        return new CameraUpdate((c, w, h) -> {
            double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
            double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
            // Spans are fitted in plain degrees, with no Mercator stretching of latitude as on the
            // SDK's map, so for tall or far-north bounds the zoom chosen here can differ from the
            // SDK's.
            double fitW = Math.max(1, w - left - right) / Math.max(spanLng, 1e-9);
            double fitH = Math.max(1, h - top - bottom) / Math.max(spanLat, 1e-9);
            float zoom = clamp((float) (Math.log(Math.min(fitW, fitH) * 360.0 / 256.0) / Math.log(2)));
            // The bounds' centre goes to the middle of the padded area.
            double scale = Projection.pixelsPerDegree(zoom);
            double centerLat = (bounds.northeast.latitude + bounds.southwest.latitude) / 2 + (bottom - top) / 2.0 / scale;
            double centerLng = (bounds.northeast.longitude + bounds.southwest.longitude) / 2 + (right - left) / 2.0 / scale;
            return new CameraPosition(new LatLng(centerLat, centerLng), zoom, c.tilt, c.bearing);
        });
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
