/*
 * Draws a driving route on an AMap map and keeps track of the markers it adds, so that marker
 * clicks reach the caller's listeners. initWith clears the previously bound map and binds the
 * click listeners. It then draws one polyline per style the adapter gives, adds one icon per
 * start, waypoint and target, and fits the camera around them. Floating views added later through
 * addView are stored by the hashCode of their view. The same number is set on the marker, which
 * lets the click listener find the entry again. Every public method except setOnItemClickListener
 * does nothing until initWith has supplied a map.
 */
package com.briroria.draritra.coach.client.lib3rd_map.amap3d.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.briroria.draritra.coach.client.lib3rd_map.bean.LatLngMsg;
import com.briroria.draritra.coach.client.lib3rd_map.bean.RouteLineMsg;
import com.briroria.draritra.coach.client.lib3rd_map.route.ISimpleRouteViewAdapter;
import com.briroria.draritra.coach.client.lib3rd_map.route.OnClickListener;
import com.briroria.draritra.coach.client.lib3rd_map.route.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimpleAdapterHelper
{

    private AMap mAMap = null;

    private Context mContext;

    private ISimpleRouteViewAdapter mAdapter = null;

    private DriveRouteResult mDrivingRouteResult = null;

    private DrivePath mDrivingRouteLine = null;

    /**
     * Route icons in the order they were added: start, waypoints, then target. A marker's position
     * in this list is the index passed to onItemClick.
     */
    private ArrayList<Marker> mIconOverlayList = new ArrayList<Marker>();

    /**
     * Floating markers keyed by their view's hashCode, the same Integer stored as each marker's
     * object.
     */
    private HashMap<Integer, FloatIconMsgs> mFloatOverlayMap = new HashMap<Integer, FloatIconMsgs>();

    private OnItemClickListener mItemClickListener = null;

    private AMap.OnMarkerClickListener mMarkerClickListener = new AMap.OnMarkerClickListener()
    {
        @Override
        public boolean onMarkerClick(Marker marker)
        {
            // Route icons are checked first, and any other marker is treated as a floating view.
            if (mIconOverlayList.contains(marker))
            {
                LatLng latLng = marker.getPosition();

                LatLngMsg msg = new LatLngMsg(latLng.latitude, latLng.longitude);
                //是正常的中间图标点击事件
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(msg, mIconOverlayList.indexOf(marker));
            } else
            {
                //是浮点事件
                Object obj = marker.getObject();
                if (obj != null)
                {
                    // addView stored indexView.hashCode() as the object, so it unboxes back to the
                    // map key.
                    int key = (int) obj;
                    // A marker whose entry was replaced or removed has no entry here and gets no
                    // callback.
                    FloatIconMsgs msgs = mFloatOverlayMap.get(key);
                    OnClickListener onClickListener = msgs != null ? msgs.onClickListener : null;
                    if (onClickListener != null)
                        onClickListener.onClick(msgs.center, msgs.view);
                }
            }

            // Returning false does not mark the click as consumed, so the map's own marker
            // handling still runs after the callbacks.
            return false;
        }
    };

    private AMap.OnMapClickListener mOnMapClickListener = new AMap.OnMapClickListener()
    {
        @Override
        public void onMapClick(LatLng latLng)
        {

            // A tap anywhere on the map away from a marker is reported as no item selected.
            if (mItemClickListener != null)
                mItemClickListener.noItemClick();
        }
    };

    public SimpleAdapterHelper(Context context, ISimpleRouteViewAdapter adapter)
    {
        this.mContext = context;

        this.mAdapter = adapter;
    }

    /**
     * Asks the adapter for each icon view by a running index. With a start, two waypoints and a
     * target the indexes are 0, 1, 2 and 3; without a start the first waypoint gets 0.
     */
    private void doUpdateIcon(DriveRouteResult routeResult)
    {
        if (mAMap == null)
            return;

        int index = 0;
        if (routeResult.getStartPos() != null)
        {
            mIconOverlayList.add(mAMap.addMarker(getIconMarkerOptions(new LatLng(routeResult.getStartPos().getLatitude(), routeResult.getStartPos().getLongitude()), mAdapter.getPointView(0))));
            index++;
        }

        // Waypoints are read from the query that produced the result, not from the result itself.
        List<LatLonPoint> passedByPoints = routeResult.getDriveQuery().getPassedByPoints();
        if (passedByPoints != null && !passedByPoints.isEmpty())
        {
            for (int i = 0; i < passedByPoints.size(); i++)
            {
                mIconOverlayList.add(mAMap.addMarker(getIconMarkerOptions(new LatLng(passedByPoints.get(i).getLatitude(), passedByPoints.get(i).getLongitude()), mAdapter.getPointView(index))));
                index++;
            }
        }

        if (routeResult.getTargetPos() != null)
            mIconOverlayList.add(mAMap.addMarker(getIconMarkerOptions(new LatLng(routeResult.getTargetPos().getLatitude(), routeResult.getTargetPos().getLongitude()), mAdapter.getPointView(index))));
    }

    /**
     * Joins every step's polyline into one point list, then draws that same list once per
     * RouteLineMsg, so two entries give two overlaid lines. When the path has no steps, nothing is
     * drawn and the adapter is not asked for styles.
     */
    private void doUpdateLine(DrivePath drivePath)
    {
        if (mAMap == null)
            return;

        ArrayList<LatLng> points = new ArrayList<>();
        List<DriveStep> steps = drivePath.getSteps();
        if (steps != null && !steps.isEmpty())
        {
            for (DriveStep step : steps)
            {
                List<LatLonPoint> stepPoints = step.getPolyline();
                if (stepPoints != null)
                {
                    for (LatLonPoint latLonPoint : stepPoints)
                        points.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                }
            }

            ArrayList<RouteLineMsg> routeLineMsgs = mAdapter.getRouteLines();
            for (RouteLineMsg routeLineMsg : routeLineMsgs)
            {
                PolylineOptions polylineOptions = new PolylineOptions();
                // zIndex 0 keeps lines under the route icons (1) and the floating views (2).
                polylineOptions.addAll(points).width(routeLineMsg.getWidth()).setDottedLine(routeLineMsg.getDotted()).color(routeLineMsg.getColor()).zIndex(0);
                mAMap.addPolyline(polylineOptions);
            }
        }
    }

    private MarkerOptions getIconMarkerOptions(LatLng point, View view)
    {
        MarkerOptions markerOptions = new MarkerOptions();
        // The view is turned into a bitmap icon for the marker.
        markerOptions.position(point).icon(BitmapDescriptorFactory.fromView(view)).zIndex(1);
        return markerOptions;
    }

    /**
     * Returns false only when no map is set or the view is null. Otherwise it places the view as a
     * marker above the route icons and records its listener, which may be null.
     */
    public boolean addView(LatLngMsg center, View indexView, OnClickListener onClickListener)
    {
        if (mAMap == null || indexView == null)
            return false;

        MarkerOptions view = new MarkerOptions();
        view.position(new LatLng(center.getLatitude(), center.getLongitude())).icon(BitmapDescriptorFactory.fromView(indexView)).zIndex(2);
        Marker marker = mAMap.addMarker(view);
        FloatIconMsgs msgs = new FloatIconMsgs();
        msgs.marker = marker;
        msgs.center = center;
        msgs.view = indexView;
        msgs.onClickListener = onClickListener;
        // This hashCode links the marker back to its entry, both in the click listener and in
        // removeView.
        marker.setObject(indexView.hashCode());

        mFloatOverlayMap.put(indexView.hashCode(), msgs);

        return true;
    }

    public void clear()
    {
        if (mAMap == null)
            return;

        // AMap.clear removes every overlay on the map, including ones this class did not add.
        mAMap.clear();

        mIconOverlayList.clear();
        mFloatOverlayMap.clear();
    }

    /**
     * clear runs before the new map is stored, so it wipes the previously bound map. On the first
     * call mAMap is null and nothing is cleared.
     */
    public void initWith(AMap aMap, DriveRouteResult drivingRouteResult, DrivePath drivingRouteLine)
    {
        this.clear();

        this.mAMap = aMap;

        this.mDrivingRouteResult = drivingRouteResult;
        this.mDrivingRouteLine = drivingRouteLine;

        this.mAMap.setOnMarkerClickListener(mMarkerClickListener);
        this.mAMap.setOnMapClickListener(mOnMapClickListener);

        this.doUpdateLine(this.mDrivingRouteLine);
        this.doUpdateIcon(this.mDrivingRouteResult);

        this.zoomToAll();
    }

    /**
     * Finds the entry by the view's hashCode; center is not used. Returns true whenever a map is
     * set and the view is non-null, even if no entry was found.
     */
    public boolean removeView(LatLngMsg center, View indexView)
    {
        if (mAMap == null || indexView == null)
            return false;

        FloatIconMsgs msgs = mFloatOverlayMap.remove(indexView.hashCode());
        if (msgs != null)
        {
            if (indexView.getParent() instanceof ViewGroup)
            {
                ViewGroup viewGroup = (ViewGroup) indexView.getParent();
                if (viewGroup != null)
                    viewGroup.removeView(indexView);
            }

            msgs.marker.remove();
            // The entry is already out of the map, so this drops its last link to the removed
            // marker.
            msgs.marker = null;
        }
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.mItemClickListener = listener;
    }

    public void zoomToAll()
    {
        // Like doUpdateIcon, start and target are skipped when missing.
        if (mAMap == null || mDrivingRouteResult == null)
            return;

        // Records whether any point was included, so bounds are never built from an empty builder.
        boolean hasPoint = false;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (mDrivingRouteResult.getStartPos() != null)
        {
            builder.include(new LatLng(mDrivingRouteResult.getStartPos().getLatitude(), mDrivingRouteResult.getStartPos().getLongitude()));
            hasPoint = true;
        }

        List<LatLonPoint> passedByPoints = mDrivingRouteResult.getDriveQuery().getPassedByPoints();

        if (passedByPoints != null && !passedByPoints.isEmpty())
        {
            for (int i = 0; i < passedByPoints.size(); i++)
                builder.include(new LatLng(passedByPoints.get(i).getLatitude(), passedByPoints.get(i).getLongitude()));
            hasPoint = true;
        }

        if (mDrivingRouteResult.getTargetPos() != null)
        {
            builder.include(new LatLng(mDrivingRouteResult.getTargetPos().getLatitude(), mDrivingRouteResult.getTargetPos().getLongitude()));
            hasPoint = true;
        }

        if (!hasPoint)
            return;

        // Fits the bounds with 350 pixels of padding around the edges.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 350));
    }

    public void zoomToPoint(LatLngMsg msg)
    {
        if (mAMap == null)
            return;
        // changeLatLng moves only the center and keeps the current zoom.
        mAMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(msg.getLatitude(), msg.getLongitude())));
    }

    /**
     * Holds one floating view's position, marker, view and click listener. With the private
     * constructor, only the enclosing class creates them, in addView.
     */
    public class FloatIconMsgs
    {
        public LatLngMsg center;

        public Marker marker;

        public View view;

        public OnClickListener onClickListener;

        private FloatIconMsgs()
        {
        }
    }

}
