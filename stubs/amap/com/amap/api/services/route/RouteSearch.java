// Stand-in for the AMap SDK (com.amap.api.services.route.RouteSearch): plans a driving route as a
// straight path from the start through the via points to the end, one step a leg, with its real
// (great-circle) length and a duration at 30 km/h; told on the main looper like the SDK's
// asynchronous call.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the SDK, nothing is fetched or planned along roads: each leg between stops becomes one
 * straight step, the single path's duration is its length at 30 km/h (5000 m gives 600 s), and the
 * result always has the success code.
 */
public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;
    private static final double SPEED_M_PER_S = 30 / 3.6;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int resultCode);

        void onDriveRouteSearched(DriveRouteResult result, int resultCode);

        void onWalkRouteSearched(WalkRouteResult result, int resultCode);

        void onRideRouteSearched(RideRouteResult result, int resultCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        /**
         * The mode, avoid polygons and avoid road are ignored here, while the SDK plans with them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) {
            stops.addAll(query.getPassedByPoints());
        }
        stops.add(query.getFromAndTo().getTo());
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        for (int i = 1; i < stops.size(); i++) {
            LatLonPoint a = stops.get(i - 1);
            LatLonPoint b = stops.get(i);
            float leg = AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()));
            double bearing = Math.toDegrees(Math.atan2((b.getLongitude() - a.getLongitude()) * Math.cos(Math.toRadians(a.getLatitude())),
                    b.getLatitude() - a.getLatitude()));
            String direction = DIRECTIONS[(int) Math.round(((bearing + 360) % 360) / 45) % 8];
            steps.add(new DriveStep(Arrays.asList(a, b), "向" + direction + "行驶" + Math.round(leg) + "米"));
            total += leg;
        }
        final DriveRouteResult result = new DriveRouteResult(query,
                Collections.singletonList(new DrivePath(steps, total, Math.round(total / SPEED_M_PER_S))));
        handler.post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
