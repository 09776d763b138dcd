/*
 * Shows one official-vehicle order and keeps it current by asking the server again while the order
 * is still pending. onResume posts message 1 to a main-looper handler, which runs refreshDetail.
 * Each successful response is stored in orderDetail and may schedule the next fetch five seconds
 * later. onPause and onStop drop any fetch still queued. The stored detail feeds the view
 * callbacks: the passenger dialog, starting a taxi order, drawing a route through RouteHelper,
 * browsing photos and opening the order detail screen. routePending records whether a route is on
 * the map, so refreshContent either clears it or finishes the page.
 */
package app.charter.officialapply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.link.DateUtils
import app.location.RouteHelper
import app.common.ui.MapCameraListener
import app.map.view.MapView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.PageView
import app.mvp.presenter.ContentPresenter
import app.mvp.presenter.LoadingPresenter
import app.net.callback.ResponseCallback
import app.trip.order.view.RouteMapView
import app.trip.order.view.TripStatusView
import app.ui.dialog.CommonDialog
import app.ui.dialog.PassengerListDialog
import app.ui.dialog.UserNamePair
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CancelOfficialVehiclesApplyRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.GetInstantOrderDetailRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.CancelOfficialVehiclesApplyResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetInstantOrderDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.CancelOfficialVehiclesApplyProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.GetInstantOrderDetailProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.official.OfficialVehiclesApplyDetailActivity
import com.draritra.taxi.ry_trip_customer.show.impl.official.bean.PassengerInfo
import com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter.OfficialVehiclesOrderDetailPresenter

class InstantOrderDetailPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : ContentPresenter<RouteMapView>(control, view), TripStatusView {

    companion object {
        @JvmField
        val intentFactory = IntentFactory()
    }

    /**
     * Looked up from the hosting activity at construction time and cast to MapView, so the
     * activity must already hold a MapView presenter.
     */
    private val mainMapPresenter: MapView =
        activityHost.activity.getPresenter(MapView::class.java) as MapView
    /**
     * Read from the KEY_ORDER_NO intent extra in onViewCreated and sent as it stands in detail and
     * cancel requests.
     */
    private var orderNo: String? = null
    private var aMap: AMap? = null
    /**
     * Assigned in onViewCreated, so showEmptyState must not run before then.
     */
    private lateinit var mRouteTask: RouteHelper
    /**
     * Set by showEmptyState and read when the route result arrives, to label the endpoints and fit
     * the camera.
     */
    private var fromPosition: PositionInfo? = null
    private var toPosition: PositionInfo? = null
    private var orderDetail: GetInstantOrderDetailResponse? = null
    /**
     * True from a route search in showEmptyState until showRetryState or refreshContent clears the
     * route.
     */
    private var routePending = false
    /**
     * Filled once, on the first load, from the order pictures, and reused by setStatusCode for the
     * photo browser.
     */
    private val pictureUrls = ArrayList<String>()

    /**
     * Keeps the AMap instance and binds it to the view once the shared map is ready; the camera
     * callbacks only defer to the base class.
     */
    private val mapListener = object : MapCameraListener() {
        override fun onMapReady(aMap: AMap) {
            this@InstantOrderDetailPresenter.aMap = aMap
            view2.bindMap(aMap)
        }

        override fun onCameraChange(p0: CameraPosition?) {
            super.onCameraChange(p0)
        }

        override fun onCameraChangeFinish(p0: CameraPosition?) {
            super.onCameraChangeFinish(p0)
        }
    }

    /**
     * Makes the summary and pictures render only on the first response, so later polling responses
     * update just the detail section.
     */
    private var firstLoad = true

    /**
     * Message 1 starts one detail fetch; every message is reported as handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1) {
            refreshDetail()
        }
        true
    }

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        val activity = context as Activity
        orderNo = activity.intent.getStringExtra("KEY_ORDER_NO")

        // Search results come back through this callback to onRouteReady.
        mRouteTask = RouteHelper(context2)
        mRouteTask.setCallback { drivePath, fromPoint, toPoint, distance, duration ->
            onRouteReady(drivePath, fromPoint, toPoint, distance, duration)
        }

        mainMapPresenter.addCameraListener(mapListener)
    }

    private fun onRouteReady(
        drivePath: DrivePath,
        fromPoint: LatLonPoint,
        toPoint: LatLonPoint,
        distance: Float,
        duration: Int
    ) {
        view2.drawDrivePath(
            drivePath,
            fromPoint,
            toPoint,
            fromPosition?.addressName,
            toPosition?.addressName
        )
        view2.zoomToSpan(fromPosition, toPosition)
    }

    /**
     * Works as the back behaviour: the first call after a route search removes the route and stays
     * on the page; any other call closes it.
     */
    override fun refreshContent() {
        if (routePending) {
            routePending = false
            view2.clearRoute()
        } else {
            finish2()
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing before sending leaves at most one queued fetch, even if a delayed one was
        // already waiting.
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
    }

    private fun refreshDetail() {
        val request = GetInstantOrderDetailRequest().apply {
            this.orderNo = this@InstantOrderDetailPresenter.orderNo
        }
        GetInstantOrderDetailProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetInstantOrderDetailResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetInstantOrderDetailResponse>) {
                // Clears any queued fetch so requests never stack up. A response code other than
                // 1, or a null result, returns before a new fetch is scheduled, so polling stops
                // until the next onResume.
                handler.removeMessages(1)
                if (data.code != 1) return
                val result = data.result ?: return

                orderDetail = result
                // Keep polling every 5 s while the order is still pending
                if (isVisible && result.auditStatus <= 1 && result.orderStatus != 8 && result.orderStatus != 11) {
                    handler.sendEmptyMessageDelayed(1, 5000)
                }
                if (firstLoad) {
                    firstLoad = false
                    view2.showOrderSummary(result)
                    pictureUrls.clear()
                    for (pic in result.pictures) {
                        pictureUrls.add(pic.fullPath)
                    }
                    view2.showWaypoints(pictureUrls)
                }
                // Runs on every response, the first one included.
                view2.showOrderDetail(result)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        handler.removeMessages(1)
    }

    override fun onStop() {
        super.onStop()
        handler.removeMessages(1)
    }

    override fun showLoadingState() {
        // Shows a single entry built from the order's passengerPhone and passengers fields;
        // nothing happens until a detail has loaded.
        val detail = orderDetail ?: return
        val passengerList = ArrayList<app.ui.dialog.UserNamePair>()
        passengerList.add(
            app.ui.dialog.UserNamePair(
                detail.passengerPhone,
                detail.passengers
            )
        )
        PassengerListDialog(context).showPassengers(passengerList)
    }

    override fun showStatusBanner() {
        val detail = orderDetail ?: return
        // useTime is compared with the current time in the same "yyyy-MM-dd HH:mm:ss" format;
        // ordering is allowed only when isSameDayText passes.
        val isSameDay = DateUtils.isSameDayText(detail.useTime, DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"))

        // When true, builds full positions including city data, plus the passenger info, and opens
        // the instant taxi screen for this group and order. Otherwise it shows a one-button notice
        // whose confirm only dismisses it.
        if (isSameDay) {
            val fromPosition = PositionInfo().apply {
                latitude = detail.onAddrLat
                longitude = detail.onAddrLng
                addressName = detail.onAddress
                cityCode = detail.onCity
                cityName = detail.onCityName
            }
            val toPosition = PositionInfo().apply {
                latitude = detail.offAddrLat
                longitude = detail.offAddrLng
                addressName = detail.offAddress
                cityCode = detail.offCity
                cityName = detail.offCityName
            }
            val passengerInfo = PassengerInfo(
                detail.passengers,
                detail.passengerPhone,
                detail.passengerCount
            )

            val intent = InstantTaxiPresenter.createIntent(
                context,
                fromPosition,
                toPosition,
                detail.groupId,
                detail.orderNo,
                passengerInfo
            )
            context.startActivity(intent)
        } else {
            val dialog = CommonDialog(context)
            dialog.showContent(
                null,
                "当前非可下单时间，请重新选择凭证。可下单时间应与凭证申请日期一致。",
                null,
                "我知道了",
                false,
                DismissDialogListener(dialog)
            )
        }
    }

    override fun showErrorState() {
        val request = CancelOfficialVehiclesApplyRequest().apply {
            // orderNo is force-unwrapped, so calling this before onViewCreated, or without the
            // extra, throws. On success the callback reloads the detail.
            this.orderNo = this@InstantOrderDetailPresenter.orderNo!!
        }
        CancelOfficialVehiclesApplyProtocol().request(request, CancelApplyCallback())
    }

    override fun showEmptyState() {
        val detail = orderDetail ?: return
        // Set before the search starts, so refreshContent clears the route instead of finishing
        // while a route is shown or still on its way.
        routePending = true

        fromPosition = PositionInfo().apply {
            latitude = detail.onAddrLat
            longitude = detail.onAddrLng
            addressName = detail.onAddress
        }
        toPosition = PositionInfo().apply {
            latitude = detail.offAddrLat
            longitude = detail.offAddrLng
            addressName = detail.offAddress
        }

        // The search runs asynchronously and its result arrives in onRouteReady.
        mRouteTask.searchDrive(detail.onAddrLat, detail.onAddrLng, detail.offAddrLat, detail.offAddrLng)
    }

    override fun showRetryState() {
        routePending = false
        view2.clearRoute()
    }

    override fun setStatusCode(statusCode: Int) {
        // statusCode is passed to the photo browser as it stands, together with the pictures
        // collected on the first load.
        val intent = PhotoBrowseActivity.createIntent(context, pictureUrls, statusCode)
        context.startActivity(intent)
    }

    override fun showCompletedState() {
        // Opens the order detail screen for the loaded order number; this does nothing until a
        // detail has loaded.
        val detail = orderDetail ?: return
        val intent = OfficialVehiclesOrderDetailPresenter.intentFactory.createIntent(context, detail.orderNo)
        context.startActivity(intent)
    }

    class DismissDialogListener(private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {
        override fun onConfirm() {
            dialog.dismiss()
        }

        override fun onCancel() {}
    }

    inner class CancelApplyCallback :
        LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<CancelOfficialVehiclesApplyResponse>>() {
        override fun onSuccess(response: BaseJsonResponse<CancelOfficialVehiclesApplyResponse>?) {
            // Only a response code of 1 reloads the detail; refreshDetail then decides from the
            // new statuses whether polling resumes.
            if (response != null && response.code == 1) {
                refreshDetail()
            }
        }
    }

    /**
     * Builds the intent that opens this detail page, with the order number stored under
     * KEY_ORDER_NO, the key onViewCreated reads.
     */
    class IntentFactory {
        fun createIntent(context: Context, orderNo: String): Intent {
            val intent = Intent(context, OfficialVehiclesApplyDetailActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            return intent
        }
    }
}
