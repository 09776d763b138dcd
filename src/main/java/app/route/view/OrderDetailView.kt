package app.route.view

import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.OnlineOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import app.mvp.contract.StatusView

interface OrderDetailView : StatusView {
    /**
     * Both endpoints are set, as in RouteMapView.drawRoute.
     */
    fun drawRoute(startPoint: PositionInfo, endPoint: PositionInfo)
    fun showOrderInfo(info: OnlineOrderInfoResponse)
    fun showCancelReason(cancelReason: String)
    fun bindMap(aMap: AMap?)
    /**
     * preDriverEvaluateScore and preDriverIsAnonymous are passed apart from the list.
     */
    fun showEvaluateList(evaluateMsgList: ArrayList<GetEvaluateMsgListResponse>, preDriverEvaluateScore: Float, preDriverIsAnonymous: Boolean)
    fun showOrderStatus(orderInfo: OnlineOrderInfoResponse)
    fun showOrderEvaluate(orderEvaluate: GetOrderEvaluateResponse, evaluateList: ArrayList<GetEvaluateMsgListResponse>)
    /**
     * Draws one AMap DrivePath in the given Android ARGB color between its two endpoints.
     */
    fun drawDrivePath(drivePath: DrivePath, startPoint: LatLonPoint, endPoint: LatLonPoint, color: Int)
    fun showError(error: String)
}
