// Stand-in for the AMap SDK (com.amap.api.maps.utils.overlay.MovingPointOverlay): moves its marker
// along the given points at an even speed, so that it reaches the last one after the total
// duration; steps run on the main looper, and destroy stops them.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {
    private static final long STEP_MS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Marker marker;
    private final List<LatLng> points = new ArrayList<>();
    private long totalDurationMs = 10_000;
    private long startedAt;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            float done = Math.min(1f, (SystemClock.uptimeMillis() - startedAt) / (float) totalDurationMs);
            // Each step only moves the marker. The SDK's overlay also turns the marker to face
            // along its current leg, but this stub never sets its rotation.
            marker.setPosition(pointAt(done));
            if (done < 1f) {
                handler.postDelayed(this, STEP_MS);
            }
        }
    };

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        handler.removeCallbacks(step);
        this.points.clear();
        this.points.addAll(points);
        if (!this.points.isEmpty()) {
            marker.setPosition(this.points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDurationMs = Math.max(1, seconds * 1000L);
    }

    public void startSmoothMove() {
        if (points.size() < 2) {
            return;
        }
        handler.removeCallbacks(step);
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(step, STEP_MS);
    }

    public void destroy() {
        handler.removeCallbacks(step);
    }

    /** The point at the given share (0..1) of the path's length. */
    private LatLng pointAt(float share) {
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        double left = total * share;
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            double leg = AMapUtils.calculateLineDistance(a, b);
            if (left <= leg && leg > 0) {
                double t = left / leg;
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
            }
            left -= leg;
        }
        return points.get(points.size() - 1);
    }
}
