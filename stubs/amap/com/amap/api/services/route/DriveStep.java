// Stand-in for the AMap SDK (com.amap.api.services.route.DriveStep): one leg of a driving path,
// straight from one point to the next.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final String instruction;

    DriveStep(List<LatLonPoint> polyline, String instruction) {
        this.polyline = polyline;
        this.instruction = instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public List<TMC> getTMCs() {
        return Collections.emptyList();
    }

    public String getAction() {
        return "直行";
    }

    public String getRoad() {
        return "";
    }

    public String getInstruction() {
        return instruction;
    }
}
