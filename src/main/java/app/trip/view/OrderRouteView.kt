/*
 * Calls for drawing an order's route on an AMap map, along with a title, hint, status and
 * visibility toggle, and a way to clear the route.
 */
package app.trip.view

import com.amap.api.maps.AMap
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetOrderRouteDataResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import app.mvp.contract.StatusView
import java.util.ArrayList

interface OrderRouteView : StatusView {
    fun showRouteTitle(title: String)
    fun showRouteHint(title: String)
    /**
     * The order info is required, but both position lists are nullable, so implementations must
     * handle either list being null.
     */
    fun drawOrderRoute(orderInfo: GetAppOrderInfoResponse, currentLocation: ArrayList<GetOrderRouteDataResponse>?, destLatLng: ArrayList<PositionInfo>?)
    fun showRouteStatus(points: GetAppOrderInfoResponse, status: Int)
    fun clearRoute()
    fun bindRouteMap(aMap: AMap)
    fun setRouteVisible(visible: Boolean)
}
