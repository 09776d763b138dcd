// Stand-in for the AMap SDK (com.amap.api.maps.AMap): the map behind a TextureMapView or map
// fragment. Nothing is rendered; it keeps its markers, polylines and circles, applies camera
// updates to its CameraPosition and tells the camera listener of each that moves it (on the main
// looper, as the SDK does after a frame), fires map-loaded once its view is laid out, and turns
// taps on its view into marker and map clicks.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final float MARKER_HIT_PX = 48f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    // The SDK opens on Tian'anmen at zoom 10.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private View view;
    private boolean loaded;
    private Point pointToCenter;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener mapTouchListener;
    private InfoWindowAdapter infoWindowAdapter;

    AMap() {
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(overlays, projection, options);
        overlays.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(overlays, options);
        overlays.add(polyline);
        return polyline;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        overlays.add(circle);
        return circle;
    }

    public final void clear() {
        overlays.clear();
    }

    public final void moveCamera(CameraUpdate update) {
        final CameraPosition before = cameraPosition;
        cameraPosition = update.apply(cameraPosition, width(), height());
        final CameraPosition position = cameraPosition;
        // A map whose view did not change reports no change.
        if (position.target.equals(before.target) && position.zoom == before.zoom
                && position.tilt == before.tilt && position.bearing == before.bearing) {
            return;
        }
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        });
    }

    /**
     * Moves the camera at once and reports only the end position, as moveCamera does; the SDK
     * animates the move over time and reports changes while it runs.
     */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final Projection getProjection() {
        return projection;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
    }

    /**
     * Only stored: no position is sought and no my-location dot is drawn, unlike the SDK, which
     * shows and tracks the device's location when this is on.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public final void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    /**
     * Only stored; this stub never asks the adapter for a view and shows no info window.
     */
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Draws the map's view into a bitmap and hands it over on the main looper. */
    public final void getMapScreenShot(final OnMapScreenShotListener listener) {
        handler.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width()), Math.max(1, height()), Bitmap.Config.ARGB_8888);
            if (view != null) {
                view.draw(new Canvas(bitmap));
            }
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }

    // ---- used by the other stand-in classes ----

    void attach(View view) {
        this.view = view;
    }

    /** Called by the map's view on layout: the first layout with a size counts as the map being loaded. */
    void laidOut() {
        if (!loaded && width() > 0 && height() > 0) {
            loaded = true;
            handler.post(() -> {
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            });
        }
    }

    /** A touch on the map's view: told to the touch listener; a tap clicks the nearest marker or the map. */
    boolean touched(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        Marker hit = null;
        float best = MARKER_HIT_PX;
        // A marker counts as hit when the tap falls within 48 px of its position's screen point,
        // not by its icon's bounds as in the SDK; the closest such marker wins.
        for (Object overlay : overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).isVisible() && ((Marker) overlay).isClickable() && ((Marker) overlay).getPosition() != null) {
                Point p = projection.toScreenLocation(((Marker) overlay).getPosition());
                float d = (float) Math.hypot(p.x - event.getX(), p.y - event.getY());
                if (d <= best) {
                    best = d;
                    hit = (Marker) overlay;
                }
            }
        }
        if (hit != null && markerClickListener != null && markerClickListener.onMarkerClick(hit)) {
            return true;
        }
        // If a hit marker's listener returns false, nothing more happens in this stub, whereas the
        // SDK goes on with its default handling, such as showing the marker's info window.
        if (hit == null && mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
        }
        return true;
    }

    final Point centerPoint() {
        return pointToCenter != null ? pointToCenter : new Point(width() / 2, height() / 2);
    }

    final int width() {
        return view == null ? 0 : view.getWidth();
    }

    final int height() {
        return view == null ? 0 : view.getHeight();
    }
}
