/*
 * Calls for a map screen. It binds an AMap instance, moves the camera between two positions, draws
 * routes and markers, and shows order and passenger information.
 */
package app.trip.view

import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import app.mvp.contract.StatusView
import java.util.ArrayList

interface RouteMapView : StatusView {
    fun drawRoute(origin: PositionInfo, end: PositionInfo)
    fun showRoutePassengers(passengerList: ArrayList<PassengerInfo>)
    fun showMarkers(markers: ArrayList<PositionInfo>)
    fun showOrderInfo(order: GetAppOrderInfoResponse)
    fun bindMap(aMap: AMap)
    fun moveCamera(origin: PositionInfo, end: PositionInfo)
    /**
     * Takes an AMap DrivePath with its origin, its destination and a list of points, all given as
     * LatLonPoint. drawRoute instead takes PositionInfo values.
     */
    fun drawDrivePath(drivePath: DrivePath, originLatLngs: LatLonPoint, destLatLngs: LatLonPoint, list: ArrayList<LatLonPoint>)
    fun showOrderDetail(order: GetAppOrderInfoResponse)
}
