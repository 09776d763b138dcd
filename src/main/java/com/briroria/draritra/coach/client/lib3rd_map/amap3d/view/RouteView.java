/*
 * A map view that plans a driving route through an ordered list of points and hands the result to
 * an adapter helper for display. The Builder copies points, callback and adapter into a new view
 * and starts the search at once. The route listener takes the first returned path, passes it to
 * SimpleAdapterHelper, and reports success or a numbered error through IRouteViewCallback. Marker,
 * click and zoom calls are forwarded to the helper and do nothing when none exists. The host must
 * forward its lifecycle events to this view so the embedded TextureMapView receives them.
 */
package com.briroria.draritra.coach.client.lib3rd_map.amap3d.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.briroria.ruyueuser.R;
import com.briroria.draritra.coach.client.lib3rd_map.amap3d.AMap3DUtils;
import com.briroria.draritra.coach.client.lib3rd_map.bean.LatLngMsg;
import com.briroria.draritra.coach.client.lib3rd_map.bean.LocMsg;
import com.briroria.draritra.coach.client.lib3rd_map.route.IRouteView;
import com.briroria.draritra.coach.client.lib3rd_map.route.IRouteViewAdapter;
import com.briroria.draritra.coach.client.lib3rd_map.route.IRouteViewBuilder;
import com.briroria.draritra.coach.client.lib3rd_map.route.IRouteViewCallback;
import com.briroria.draritra.coach.client.lib3rd_map.route.ISimpleRouteViewAdapter;
import com.briroria.draritra.coach.client.lib3rd_map.route.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RouteView extends FrameLayout implements IRouteView {
    private TextureMapView mMapView;
    private AMap mAMap;
    /**
     * Stays null if construction throws in initView(), which doSearch() reports as error 1.
     */
    private RouteSearch mSearch;

    /**
     * Route points in order; doSearch() strips the start and end from this list, leaving only the
     * via points in it.
     */
    private ArrayList<LatLngMsg> mNodes = new ArrayList<>();
    private IRouteViewCallback mCallback = null;
    /**
     * Set only when the builder's adapter is an ISimpleRouteViewAdapter; otherwise every
     * helper-backed method here returns false or does nothing.
     */
    private SimpleAdapterHelper mHelper = null;

    private RouteSearch.OnRouteSearchListener mRouteListener = new RouteSearch.OnRouteSearchListener() {
        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
            // nothing to do
        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult orginResult, int i) {
            if (orginResult != null && i == AMapException.CODE_AMAP_SUCCESS) {
                if (orginResult.getPaths() != null && !orginResult.getPaths().isEmpty()) {
                    // Only the first path is shown, even when the service returns several.
                    DrivePath result = orginResult.getPaths().get(0);
                    doShow(orginResult, result);
                    // With no helper, doShow has already reported error 5, so onSuccess is skipped.
                    if (null != mHelper)
                        callbackSuccess();
                } else {
                    callbackError(4, "driving route lines is empty.");
                }
            } else if (orginResult == null) {
                callbackError(-1, "driving Route result is null point.");
            } else {
                callbackError(3, "baidu error code:" + i);
            }
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
            // nothing to do
        }

        @Override
        public void onRideRouteSearched(RideRouteResult result, int i) {
            // nothing to do
        }
    };

    public RouteView(Context context) {
        this(context, null);
    }

    public RouteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The callback is optional; with none set, errors and success are dropped.
     */
    private void callbackError(int code, String msg) {
        if (null != mCallback)
            mCallback.onError(code, msg);
    }

    private void callbackSuccess() {
        if (null != mCallback)
            mCallback.onSuccess();
    }

    private void doSearch() {
        if (null == mAMap || null == mSearch) {
            callbackError(1, "百度地图初始化失败");
            return;
        }

        // Removes markers and lines of any earlier route before the new search.
        mAMap.clear();

        // first node is the start, last node the end, the rest are via points
        if (null != mNodes && mNodes.size() >= 2) {
            // Removing both ends changes mNodes: with nodes A, B, C, D the start is A, the end is
            // D, and B and C stay in mNodes as via points.
            LatLngMsg fromPoint = mNodes.remove(0);
            LatLngMsg toPoint = mNodes.remove(mNodes.size() - 1);
            List<LatLngMsg> listNode = mNodes;

            if (null != fromPoint && null != toPoint) {
                // Centres the camera on the location from AMap3DUtils when it returns one,
                // regardless of the route's points.
                LocMsg current = AMap3DUtils.INSTANCE.getCurrent();
                if (null != current) {
                    mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(current.getLatitude(), current.getLongitude())));
                }

                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                        new LatLonPoint(fromPoint.getLatitude(), fromPoint.getLongitude()),
                        new LatLonPoint(toPoint.getLatitude(), toPoint.getLongitude()));
                List<LatLonPoint> viaPoints = new ArrayList<>();
                for (int i = 0; i < listNode.size(); i++) {
                    viaPoints.add(new LatLonPoint(listNode.get(i).getLatitude(), listNode.get(i).getLongitude()));
                }
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                        10,
                        viaPoints, null, "");
                // The result arrives asynchronously in mRouteListener.onDriveRouteSearched.
                mSearch.calculateDriveRouteAsyn(query);
            } else {
                callbackError(2, "FromPoint is null point ? or ToPoint is null point ? ");
            }
        } else {
            // A null list or fewer than two points yields the same error 2 as a null start or end.
            callbackError(2, "FromPoint is null point ? or ToPoint is null point ? ");
        }
    }

    /**
     * Without a helper this reports error 5 and nothing is shown.
     */
    private void doShow(DriveRouteResult from, DrivePath to) {
        if (null == mHelper) {
            callbackError(5, "adapter 类未正确生成.");
            return;
        }

        mHelper.initWith(mAMap, from, to);
    }

    @Override
    public View get() {
        return this;
    }

    private void initView() {
        // The inflated layout must contain a TextureMapView with id lib3rd_texture_map_view.
        inflate(getContext(), R.layout.lib3rd_layout_route, this);

        mMapView = findViewById(R.id.lib3rd_texture_map_view);
        mAMap = mMapView.getMap();
        // The user cannot tilt the map.
        mAMap.getUiSettings().setTiltGesturesEnabled(false);

        try {
            // RouteSearch construction can throw AMapException; it is only printed, and mSearch
            // stays null.
            mSearch = new RouteSearch(getContext());
            mSearch.setRouteSearchListener(mRouteListener);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean addView(LatLngMsg point, View view,
            com.briroria.draritra.coach.client.lib3rd_map.route.OnClickListener listener) {
        if (null != mHelper) {
            return mHelper.addView(point, view, listener);
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle call is wrapped so an exception from the map SDK is printed rather than
        // passed on to the host.
        try {
            if (null != mMapView) {
                mMapView.onCreate(savedInstanceState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The helper is cleared before the map view is destroyed, while its map still exists.
            if (null != mHelper)
                mHelper.clear();

            if (null != mMapView) {
                mMapView.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            if (null != mMapView) {
                mMapView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        try {
            if (null != mMapView) {
                mMapView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            if (null != mMapView) {
                mMapView.onSaveInstanceState(outState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean removeView(LatLngMsg point, View view) {
        if (null != mHelper) {
            return mHelper.removeView(point, view);
        }

        return false;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (null != mHelper)
            mHelper.setOnItemClickListener(listener);
    }

    @Override
    public void zoomToAll() {
        if (null != mHelper)
            mHelper.zoomToAll();
    }

    @Override
    public void zoomToPoint(LatLngMsg point) {
        if (null != mHelper)
            mHelper.zoomToPoint(point);
    }

    /**
     * build() starts the route search immediately, so every setter must be called before it.
     */
    public static class Builder implements IRouteViewBuilder {
        private Context mContext;
        private List<LatLngMsg> mNodes = new ArrayList<>();
        private IRouteViewCallback mCallback = null;
        private IRouteViewAdapter mAdapter = null;

        public Builder(Context context) {
            mContext = context;
        }

        @Override
        public IRouteView build() {
            RouteView view = new RouteView(mContext);
            // Copies the builder's list, so later setPoints calls and doSearch's removal of the
            // ends do not affect each other.
            view.mNodes.clear();
            view.mNodes.addAll(this.mNodes);
            view.mCallback = this.mCallback;

            // Any other adapter type is ignored, leaving no helper, so a found route ends in error
            // 5.
            if (this.mAdapter instanceof ISimpleRouteViewAdapter) {
                view.mHelper = new SimpleAdapterHelper(mContext, (ISimpleRouteViewAdapter) this.mAdapter);
            }
            // Runs before the view is returned, and so before the host calls onCreate.
            view.doSearch();

            return view;
        }

        @Override
        public IRouteViewBuilder setAdapter(IRouteViewAdapter adapter) {
            this.mAdapter = adapter;
            return this;
        }

        @Override
        public IRouteViewBuilder setCallback(IRouteViewCallback callback) {
            this.mCallback = callback;
            return this;
        }

        @Override
        public IRouteViewBuilder setPoints(List<LatLngMsg> points) {
            // Replaces rather than appends; a null list leaves no points, which build() turns into
            // error 2.
            mNodes.clear();
            if (null != points)
                mNodes.addAll(points);
            return this;
        }
    }
}
