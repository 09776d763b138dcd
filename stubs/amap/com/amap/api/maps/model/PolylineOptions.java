// Stand-in for the AMap SDK (com.amap.api.maps.model.PolylineOptions): the points and look of a
// line added to the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Only keeps a line's points and look for the Polyline made from it; nothing draws here, so,
 * unlike in the SDK, the width, colours, texture, dotted style and join type never show.
 */
public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    List<Integer> colorValues;
    float width = 10f;
    int color = 0xff000000;
    float zIndex;
    boolean dottedLine;
    BitmapDescriptor customTexture;
    LineJoinType lineJoinType = LineJoinType.LineJoinBevel;

    public enum LineJoinType {
        LineJoinBevel, LineJoinRound
    }

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** One colour a segment, in place of the single colour. */
    public PolylineOptions colorValues(List<Integer> colors) {
        colorValues = colors;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        customTexture = texture;
        return this;
    }

    public PolylineOptions lineJoinType(LineJoinType type) {
        lineJoinType = type;
        return this;
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
