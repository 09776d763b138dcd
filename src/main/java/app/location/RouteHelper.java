/*
 * Plans driving routes through the AMap route search service and reports the first path to a
 * RouteCallback. A search method queues an asynchronous query. The service later calls
 * onDriveRouteSearched on this instance, which converts the path's distance to kilometres and its
 * duration to minutes before passing them on. setCallback replaces the callback and clearCallback
 * empties it. A successful result that arrives while it is null is dropped. Bus, walk and ride
 * results are not handled.
 */
package app.location;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.link.DisplayUtils;

public class RouteHelper implements RouteSearch.OnRouteSearchListener {

    public RouteSearch routeSearch;

    public RouteCallback callback;

    public RouteHelper(Context ctx) {
        // If the RouteSearch cannot be created it stays null, and both search methods then return
        // without doing anything.
        try {
            routeSearch = new RouteSearch(ctx);
            routeSearch.setRouteSearchListener(RouteHelper.this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public void clearCallback() {
        this.callback = null;
    }

    public void searchDrive(double fromLat, double fromLng, double destLat, double destLng) {
        // Any negative coordinate silently cancels the search. Zero is accepted.
        if (routeSearch == null || !(fromLat >= 0 && fromLng >= 0 && destLat >= 0 && destLng >= 0))
            return;
        RouteSearch.FromAndTo fromAndTo
                = new RouteSearch.FromAndTo(new LatLonPoint(fromLat, fromLng), new LatLonPoint(destLat, destLng));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    public void searchDriveWithWaypoints(double fromLat, double fromLng, double destLat, double destLng, ArrayList<LatLonPoint> passedByPoints) {
        if (routeSearch == null || !(fromLat >= 0 && fromLng >= 0 && destLat >= 0 && destLng >= 0))
            return;
        RouteSearch.FromAndTo fromAndTo
                = new RouteSearch.FromAndTo(new LatLonPoint(fromLat, fromLng), new LatLonPoint(destLat, destLng));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DRIVING_SINGLE_DEFAULT, passedByPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    public void setCallback(RouteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int i) {
        // 1000 is the search service's success code. Other codes are logged and shown as a failure
        // toast.
        if (i == 1000) {
            if (result != null && result.getPaths() != null) {
                if (callback != null) {
                    int duration = 0;
                    float distance = 0;
                    DrivePath drivePath = null;
                    List<DrivePath> paths = result.getPaths();
                    // An empty path list still fires the callback, with a null path, zero distance
                    // and zero duration.
                    if (paths.size() > 0) {
                        drivePath = paths.get(0);
                        // Metres become kilometres as a float and seconds become whole minutes.
                        // 12345 m and 125 s give about 12.345 km and 2 minutes before
                        // formatDistance is applied.
                        distance = drivePath.getDistance() / 1000;
                        duration = (int) (drivePath.getDuration() / 60);
                    }
                    callback.onRouteResult(drivePath, result.getStartPos(), result.getTargetPos(), DisplayUtils.formatDistance(distance), duration);
                }
            } else {
                ToastUtils.toast("路径规划失败");
            }
        } else {
            // Each code other than 1000 also leaves the callback uncalled, so the caller only sees
            // the toast.
            ToastUtils.toast("路径规划失败");
            RyLog.e(i + "");
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Receives the first path, the query's start and target points, the distance in kilometres
     * after DisplayUtils.formatDistance, and the duration in minutes.
     */
    public interface RouteCallback {
        void onRouteResult(DrivePath drivePath, LatLonPoint startPoint, LatLonPoint targetPoint, float distance, int duration);
    }

}
