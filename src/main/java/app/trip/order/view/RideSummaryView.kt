/*
 * Declares what a presenter calls on a ride summary screen. Header, info and fare all take the
 * same GetInstantOrderDetailResponse. Other calls cover payment figures, evaluation messages,
 * auditors, a device track, and map drawing through an AMap. It extends StatusView, so
 * implementers provide those members too, and the interface itself fixes no call order.
 */
package app.trip.order.view

import app.mvp.contract.StatusView
import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetInstantOrderDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DeviceTrajectoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo

/**
 * Implementers must also provide every member inherited from StatusView.
 */
interface RideSummaryView : StatusView {

    /**
     * Takes the plate and completed count alongside the detail, the same pair that
     * showSummaryBadge accepts on its own.
     */
    fun showOrderHeader(detail: GetInstantOrderDetailResponse, plate: String, completedCount: Int)
    fun showOrderInfo(detail: GetInstantOrderDetailResponse)
    /**
     * Price is a nullable Int, pay a Long and driver share a Float, so a null price must be
     * handled separately.
     */
    fun showPaymentItem(priceCent: Int?, payCent: Long, driverShareCent: Float)
    fun showOrderLocation(location: OrderLocationResponse)
    fun showOrderEvaluation(evaluateInfo: GetOrderEvaluateResponse, messages: ArrayList<GetEvaluateMsgListResponse>)
    fun showDeviceTrack(trajectory: DeviceTrajectoryResponse)
    fun showOrderFare(detail: GetInstantOrderDetailResponse)
    fun showAuditorSummary(auditNames: ArrayList<AuditorInfo>)
    /**
     * routeList defaults to null, so callers may pass only the two endpoints, either of which may
     * also be null.
     */
    fun zoomToSpan(from: PositionInfo?, to: PositionInfo?, routeList: ArrayList<OrderDrivingRoute>? = null)
    fun showSummaryBadge(plate: String, completedCount: Int)
    fun showSummaryLine(text: String, value: Int)
    /**
     * The start and end texts are nullable, while the route list itself is not.
     */
    fun showRouteSummary(summary: ArrayList<OrderDrivingRoute>, startText: String?, endText: String?)
    fun showSummaryEmpty()
    fun showLocationStep(type: Int, location: OrderLocationResponse)
    fun showSummaryFooter()
    fun hideSummary()
    fun bindSummaryMap(aMap: AMap)
    fun showEvaluateList(list: ArrayList<GetEvaluateMsgListResponse>, rating: Float, isEvaluate: Boolean)
    fun showSummaryDrivePath(data: DrivePath, startPoint: LatLonPoint, endPoint: LatLonPoint, from: String?, to: String?, totalDistance: Int, totalTime: Int, isRouting: Boolean)
    fun drawSummaryLine(from: PositionInfo?, to: PositionInfo?)
    fun moveSummaryCamera(position: PositionInfo?, zoom: Float)
}
