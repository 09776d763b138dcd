/*
 * Turns an AMap DrivePath into a drawn route on top of BaseMapOverlay. drawRoute clears earlier
 * drawing and collects every step's points into fresh PolylineOptions between the start and end
 * coordinates. It then adds start, end, middle and via-point markers as requested, and draws
 * either a single-color line or a traffic-colored one. Traffic coloring is used only when
 * trafficEnabled is set and the steps carry TMC sections. Changes to routeColor or routeTexture
 * take effect on the next drawRoute, because resetRoutePolyline reads them there.
 */
package app.map.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.briroria.ruyueuser.R;

import java.util.ArrayList;
import java.util.List;

import app.geo.MapUtils2;

public class DriveRouteOverlay extends BaseMapOverlay {

    public DrivePath drivePath;
    public List<LatLonPoint> viaPoints;
    public List<LatLng> routePoints; // 路线坐标集合
    public List<Marker> viaMarkers = new ArrayList<Marker>();
    /**
     * Read when the markers are created, so changing it later does not alter existing via markers.
     */
    public boolean viaMarkersVisible = true;
    public Context context3;
    public boolean trafficEnabled = false;
    public PolylineOptions routeOptions;
    public PolylineOptions trafficOptions;
    /**
     * A width of 0 makes drawRoute stop after clearing and draw nothing.
     */
    public float routeWidth = 20;
    public int routeColor = Color.parseColor("#2094f7");
    public BitmapDescriptor routeTexture;

    public void setRouteTexture(BitmapDescriptor routeTexture) {
        this.routeTexture = routeTexture;
    }

    public void setRouteColor(int routeColor) {
        this.routeColor = routeColor;
    }

    /**
     * Keeps the map and path as given and converts both endpoints to LatLng. viaPoints may be
     * null, in which case no via markers are drawn.
     */
    public DriveRouteOverlay(Context context, AMap amap, DrivePath drivePath,
                             LatLonPoint latLonPoint, LatLonPoint latLonPoint2, List<LatLonPoint> viaPoints) {
        super(context);
        this.context3 = context;
        this.map = amap;
        this.drivePath = drivePath;
        startLatLng = MapUtils2.toLatLng(latLonPoint);
        endLatLng = MapUtils2.toLatLng(latLonPoint2);
        this.viaPoints = viaPoints;
    }

    /**
     * Any exception during removal is printed and swallowed, so drawRoute continues after a failed
     * clear.
     */
    @Override
    public void clear() {
        try {
            super.clear();
            if (viaMarkers != null && viaMarkers.size() > 0) {
                for (int i = 0; i < viaMarkers.size(); i++) {
                    viaMarkers.get(i).remove();
                }
                viaMarkers.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the four traffic status strings to green, yellow, red and a dark red; any other text
     * gets blue. status must not be null, since equals is called on it.
     */
    public final int getStatusColor(String status) {
        if (status.equals("畅通")) {
            return Color.GREEN;
        } else if (status.equals("缓行")) {
            return Color.YELLOW;
        } else if (status.equals("拥堵")) {
            return Color.RED;
        } else if (status.equals("严重拥堵")) {
            return Color.parseColor("#990033");
        } else {
            return Color.parseColor("#537edc");
        }
    }

    public final BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.drawable.ry_map_end_address);
    }

    /**
     * Each step marker uses the car icon and shows the step's action, road and instruction. It
     * stays hidden unless directionMarkersVisible is true.
     */
    public final void addStepMarker(DriveStep driveStep, LatLng latLng) {
        addMarker(new MarkerOptions()
                .position(latLng)
                .title("方向:" + driveStep.getAction() + "\n道路:" + driveStep.getRoad())
                .snippet(driveStep.getInstruction())
                .visible(directionMarkersVisible)
                .anchor(0.5f, 0.5f)
                .icon(getCarIcon()));
    }

    /**
     * Null entries are skipped. Via markers go into viaMarkers rather than markers, which is why
     * clear in this class removes that list separately.
     */
    public final void addViaMarkers() {
        if (viaPoints == null || viaPoints.size() <= 0) {
            return;
        }
        for (int i = 0; i < viaPoints.size(); i++) {
            LatLonPoint latLonPoint = viaPoints.get(i);
            if (latLonPoint != null) {
                Marker viaMarker = map.addMarker(new MarkerOptions().position(new LatLng(
                        latLonPoint.getLatitude(), latLonPoint.getLongitude())).visible(viaMarkersVisible)
                        .icon(getEndIcon()).title("途经点"));
                viaMarkers.add(viaMarker);
            }

        }
    }

    public void drawRouteSimple() {
        drawRoute(true, false);
    }

    public void drawRouteWithMid() {
        drawRoute(true, true);
    }

    /**
     * Any exception inside, such as a step with an empty polyline, is printed and swallowed, and
     * whatever was already drawn stays on the map.
     */
    public void drawRoute(boolean startAndEndMarker, boolean midInfoWindows) {
        clear();
        resetRoutePolyline();
        try {
            if (map != null
                    && routeWidth != 0 && drivePath != null) {
                routePoints = new ArrayList<>();
                List<DriveStep> steps = drivePath.getSteps();
                List<TMC> tmcs = new ArrayList<TMC>();
                // routeOptions was just recreated by resetRoutePolyline, so points from an earlier
                // draw never carry over.
                routeOptions.add(startLatLng);
                for (DriveStep step : steps) {
                    List<LatLonPoint> polyline = step.getPolyline();
                    tmcs.addAll(step.getTMCs());
                    addStepMarker(step, toLatLng(polyline.get(0)));
                    for (LatLonPoint latLonPoint : polyline) {
                        routeOptions.add(toLatLng(latLonPoint));
                        routePoints.add(toLatLng(latLonPoint));
                    }
                }
                routeOptions.add(endLatLng);
                // Drops the start and end markers from an earlier draw before new ones are
                // optionally added.
                if (startMarker != null) {
                    startMarker.remove();
                    startMarker = null;
                }
                if (endMarker != null) {
                    endMarker.remove();
                    endMarker = null;
                }
                if (startAndEndMarker) {
                    addStartEndMarkers();
                }
                if (midInfoWindows) {
                    // Uses the first point of the middle step. With 5 steps, 5 / 2 = 2 selects the
                    // third step; with 4 steps, index 2 also selects the third.
                    midLatLng = toLatLng(steps.get(steps.size() / 2).getPolyline().get(0));
                    showMidInfoWindow();
                }
                addViaMarkers();
                // tmcs holds every step's TMC sections in order. When there are none, the plain
                // routeOptions line is drawn even if traffic is enabled.
                if (trafficEnabled && tmcs.size() > 0) {
                    drawTrafficLine(tmcs);
                    drawTrafficPolyline();
                } else {
                    drawRoutePolyline();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds matching point and color lists. It adds the start point and the first TMC point with
     * routeColor, then each TMC's points from index 1 in that TMC's status color, then the end
     * point with routeColor. The color list stays one shorter than the point list. For example,
     * start and first point give 2 points and 1 color, a 3-point TMC adds 2 of each, and the end
     * adds 1 of each, for 5 points and 4 colors.
     */
    public final void drawTrafficLine(List<TMC> tmcSection) {
        if (map == null) return;
        if (tmcSection != null && tmcSection.size() > 0) {
            trafficOptions = null;
            trafficOptions = new PolylineOptions();
            trafficOptions.width(routeWidth);
            List<Integer> trafficColor = new ArrayList<Integer>();
            trafficOptions.add(startLatLng);
            LatLonPoint latLonPoint = tmcSection.get(0).getPolyline().get(0);
            LatLng latlng = MapUtils2.toLatLng(latLonPoint);
            trafficOptions.add(latlng);
            trafficColor.add(routeColor);
            for (int j = 0; j < tmcSection.size(); j++) {
                TMC tmc = tmcSection.get(j);
                int color = getStatusColor(tmc.getStatus());
                List<LatLonPoint> polyline = tmc.getPolyline();
                for (int i = 1; i < polyline.size(); i++) {
                    LatLonPoint latLonPoint2 = polyline.get(i);
                    LatLng latlng2 = MapUtils2.toLatLng(latLonPoint2);
                    trafficOptions.add(latlng2);
                    trafficColor.add(color);
                }
            }
            trafficOptions.add(endLatLng);
            trafficColor.add(routeColor);
            trafficOptions.colorValues(trafficColor);
        }
    }

    /**
     * Discards the previous options so that each draw starts with no points, then applies the
     * current color, width and optional texture.
     */
    public final void resetRoutePolyline() {
        routeOptions = null;
        routeOptions = new PolylineOptions();
        routeOptions.color(routeColor).width(routeWidth);
        if(routeTexture != null){
            routeOptions.setCustomTexture(routeTexture);
        }
    }

    public final void drawTrafficPolyline() {
        addPolyline(trafficOptions);
    }

    public final void drawRoutePolyline() {
        addPolyline(routeOptions);
    }

    public final LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }


}
