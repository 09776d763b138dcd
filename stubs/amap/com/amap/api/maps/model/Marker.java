// Stand-in for the AMap SDK (com.amap.api.maps.model.Marker): a marker kept by its AMap until
// removed; holds its position (or a fixed screen point), icon, texts and attached object.
package com.amap.api.maps.model;

import com.amap.api.maps.Projection;

import java.util.List;

/**
 * Keeps a marker's state in its MarkerOptions and in the overlay list it shares with its AMap;
 * nothing draws here, so, unlike in the SDK, setting the icon, title or position changes no
 * picture on the map.
 */
public final class Marker {
    private final List<Object> overlays;
    private final Projection projection;
    private final MarkerOptions options;
    private Object object;
    private boolean clickable = true;
    private boolean infoWindowEnable = true;
    private android.graphics.Point pixels;

    public Marker(List<Object> overlays, Projection projection, MarkerOptions options) {
        this.overlays = overlays;
        this.projection = projection;
        this.options = options;
    }

    public LatLng getPosition() {
        return pixels != null ? projection.fromScreenLocation(pixels) : options.position;
    }

    public void setPosition(LatLng position) {
        pixels = null;
        options.position = position;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new android.graphics.Point(x, y);
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
    }

    public String getTitle() {
        return options.title;
    }

    public void setTitle(String title) {
        options.title = title;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setToTop() {
        for (Object overlay : overlays) {
            if (overlay instanceof Marker && overlay != this) {
                options.zIndex = Math.max(options.zIndex, ((Marker) overlay).options.zIndex + 1);
            }
        }
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    /** Nothing is drawn here, so there is no window to show. */
    public void showInfoWindow() {
    }

    public void remove() {
        overlays.remove(this);
    }
}
