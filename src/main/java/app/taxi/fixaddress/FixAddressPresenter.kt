/*
 * Drives a screen where a passenger drags the map to pick a new pickup point for an order and
 * submits it through TaxiFixAddressProtocol. Launch extras from createIntent are read in
 * onViewCreated; once the host map reports ready, the map is bound, a geofence circle is drawn
 * around the original pickup, and order-status polling begins. Each settled camera move is reverse
 * geocoded, which updates the view and shows or hides the overlay by comparing its distance from
 * the original pickup with fenceRadius. A main-thread Handler runs a status loop every 5 s and a
 * driver-location loop every 4 s while the status is 2 or 3, stops both in onPause and drops them
 * in onDestroy.
 */
package app.taxi.fixaddress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import app.address.AddressDetail
import app.common.ui.MapCameraListener
import app.init.AppContext
import app.map.view.MapView
import app.map.view.RefundView
import app.map.view.RegeocodeMapView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.PageView
import app.mvp.presenter.ContentPresenter
import app.mvp.presenter.LoadingPresenter
import app.net.callback.ResponseCallback
import app.ui.dialog.CommonDialog2
import app.ui.dialog.TaxiFixAddressDialog
import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetOrderStatusRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OrderLocationRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiFixAddressRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetTaxiReassignmentResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiFixAddressResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.GetTaxiReassignmentProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.OrderLocationProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiFixAddressProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.TaxiFixAddressStartActivity
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.event.FixAddressResultEvent
import com.briroria.draritra.coach.client.lib3rd_map.IMap
import com.briroria.draritra.coach.client.lib3rd_map.bean.LatLngMsg
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IGeocodeSearch
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.EventBus

/**
 * Presenter for the fix-address screen; it also implements RefundView, so showRefundNotice is its
 * entry point for submitting the chosen point once the order status allows it.
 */
class FixAddressPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<RegeocodeMapView>(control, view), RefundView {

    /**
     * Last successful reverse-geocode address for the camera centre; requestFixAddress reads it,
     * so a submission needs at least one settled camera move that geocoded with code 1000.
     */
    var regeocodeAddress: RegeocodeAddress? = null
    /**
     * Order number from the launch intent; it is sent by both polling requests and by the fix
     * request.
     */
    var orderNo: String? = null
    var carpoolNo: String? = null
    /**
     * Original pickup point; it is the geofence centre, the distance reference in regeocode and
     * the source of the under* fields in the request.
     */
    var address: PositionInfo? = null
    var formatAddress: String? = null
    /**
     * Shown as the title of the driver marker and passed to the hint dialog; when it is zero,
     * regeocode never changes overlay visibility.
     */
    var useCount = 0
    /**
     * Radius in metres for both the geofence and the overlay distance check; the default of 200
     * applies when the extra is absent.
     */
    var fenceRadius = 200f
    /**
     * Set once the map callback has started polling; onResume uses it so it never starts polling
     * before a map exists.
     */
    var mapReady = false
    var paused = false
    /**
     * Once set in onDestroy, the handler drops every message, so a network reply that reschedules
     * polling after destruction does no further work.
     */
    private var destroyed = false
    /**
     * Latest server status; the starting value -3 is outside 2..3, so before the first successful
     * status reply no loop reschedules itself and showRefundNotice does nothing.
     */
    var orderStatus = -3
    var aMap: AMap? = null
    private var geoFenceClient: GeoFenceClient? = null
    /**
     * Query paired with regeocodeAddress; its point supplies the new pickup coordinates in
     * requestFixAddress.
     */
    private var regeocodeQuery: RegeocodeQuery? = null
    private lateinit var geocodeSearch: IGeocodeSearch
    private var geocodeSearcher: GeocodeSearch? = null

    /**
     * Reads the launch extras with the same keys createIntent writes, then subscribes to host map
     * events so that map setup waits for onMapReady.
     */
    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        val intent = (context as Activity).intent
        orderNo = intent.getStringExtra(KEY_ORDER_NO)
        carpoolNo = intent.getStringExtra(KEY_CARPOOL_NO)
        // The plain cast requires the extra to hold a PositionInfo; later code unwraps address
        // without further checks.
        address = intent.getSerializableExtra(KEY_ADDRESS) as PositionInfo
        useCount = intent.getIntExtra(KEY_USE_COUNT, 0)
        fenceRadius = intent.getFloatExtra(KEY_FENCE_RADIUS, 200f)

        val map = AppContext.getService("SERVICE_MAP") as IMap
        geocodeSearch = map.geocodeSearch()
        mainMapPresenter.addCameraListener(mapEventListener)
    }

    /**
     * Resolved when the presenter is constructed from the hosting activity's presenters, so it
     * already exists by the time onViewCreated registers the listener.
     */
    private val mainMapPresenter: MapView =
        activityHost.activity.getPresenter(MapView::class.java) as MapView

    private val mapEventListener = object : MapCameraListener() {
        override fun onMapReady(aMap: AMap) {
            this@FixAddressPresenter.aMap = aMap
            // Clears earlier overlays before binding, so the fence circle and markers drawn later
            // start on an empty map.
            aMap.clear()
            this@FixAddressPresenter.view.bindMap(aMap)
            if (address != null) {
                this@FixAddressPresenter.view.moveCamera(address!!, 17.5f)
            }
            mainMapPresenter.setLocationVisible(true)
            RyLog.i("地图回调成功")

            addGeoFence()
            // Polling starts only once the map is ready; mapReady later lets onResume restart it.
            pollOrderStatus()
            mapReady = true
        }

        override fun onCameraChange(cameraPosition: CameraPosition?) {
            super.onCameraChange(cameraPosition)
        }

        override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
            super.onCameraChangeFinish(cameraPosition)
            // The camera centre marks the candidate pickup point; the user's own location dot is
            // hidden once the map has been moved.
            val target = cameraPosition!!.target
            regeocode(target.latitude, target.longitude)
            mainMapPresenter.setLocationVisible(false)
        }
    }

    /**
     * Both polling loops run through this main-thread handler; using distinct what codes lets each
     * loop cancel its own pending message without touching the other.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (destroyed) {
            return@Handler true
        }
        when (msg.what) {
            WHAT_GET_TAXI_ORDER -> {
                pollOrderStatus()
            }
            WHAT_GET_TAXI_LOCATION -> {
                pollOrderLocation()
            }
            else -> {

            }
        }
        return@Handler true
    }

    /**
     * Reverse geocodes one point asynchronously. The searcher is created once and reused, but the
     * listener is registered again on each call, so replies arrive through the latest listener;
     * those replies update the fields, the view and the overlay.
     */
    fun regeocode(latitude: Double, longitude: Double) {
        if (geocodeSearcher == null) {
            geocodeSearcher = GeocodeSearch(context)
        }
        val searcher = geocodeSearcher
        if (searcher != null) {
            searcher.setOnGeocodeSearchListener(object :
                GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(
                    result: RegeocodeResult?,
                    resultCode: Int
                ) {
                    if (result != null) {
                        // Any non-null result with a code other than 1000 is ignored, so the
                        // loading state and overlay stay as they were.
                        if (resultCode == 1000) {
                            // 逆地理编码查询成功
                            regeocodeAddress = result.regeocodeAddress
                            regeocodeQuery = result.regeocodeQuery
                            if (regeocodeAddress != null) {
                                formatAddress = regeocodeAddress?.formatAddress
                                view.showRegeocodeAddress(regeocodeAddress!!)
                                val latLng =
                                    LatLng(address?.latitude!!, address?.longitude!!)
                                val lat = regeocodeQuery!!.point.latitude
                                val lng = regeocodeQuery!!.point.longitude
                                // Example: with fenceRadius 200 and useCount 1, a camera settling
                                // 150 m from the pickup shows the overlay and one settling 250 m
                                // away hides it; with useCount 0 only loading is cleared.
                                val distance = AMapUtils.calculateLineDistance(
                                    latLng,
                                    LatLng(lat, lng)
                                )
                                if (useCount > 0) {
                                    view.setMapLoading(false)
                                    if (distance <= fenceRadius) {
                                        view.setMapOverlayVisible(true)
                                    } else {
                                        view.setMapOverlayVisible(false)
                                    }
                                } else {
                                    view.setMapLoading(false)
                                }
                            }
                        }
                    } else {
                        // A null result hides the overlay and shows a toast.
                        ToastUtils.toast("当前位置不可达到")
                        view.setMapOverlayVisible(false)
                    }
                }

                override fun onGeocodeSearched(result: GeocodeResult?, resultCode: Int) {
                }

            })
        }

        val latLngMsg = LatLngMsg(latitude, longitude)
        val point = LatLonPoint(latLngMsg.latitude, latLngMsg.longitude)
        // Builds the query with a 50 m search radius in the map's own coordinate type; the result
        // arrives in onRegeocodeSearched above.
        val query = RegeocodeQuery(point, 50f, GeocodeSearch.AMAP)
        val searchAsyn = geocodeSearcher
        searchAsyn?.getFromLocationAsyn(query)
    }

    /**
     * Registers one circular fence around the original pickup with fenceRadius; on a zero error
     * code the first returned fence is drawn, and any other code is only logged.
     */
    private fun addGeoFence() {
        geoFenceClient = GeoFenceClient(context.applicationContext)
        geoFenceClient?.setActivateAction(7)
        geoFenceClient?.addGeoFence(
            DPoint(address?.latitude!!, address?.longitude!!),
            fenceRadius,
            "修改上车点"
        )
        geoFenceClient?.setGeoFenceListener { geoFenceList, errorCode, customId ->
            if (errorCode == 0) {//判断围栏是否创建成功
                RyLog.e("添加围栏成功!!")
                drawFenceCircle(geoFenceList[0])
            } else {
                RyLog.e("添加围栏失败!!")
            }
        }
    }

    /**
     * Draws the fence using the centre and radius that the fence itself reports rather than the
     * presenter fields; nothing is drawn when aMap has not been set.
     */
    private fun drawFenceCircle(geoFence: GeoFence) {
        val option = CircleOptions()
        option.fillColor(ContextCompat.getColor(context, R.color.ry_color_80f0ce45))
        option.strokeColor(ContextCompat.getColor(context, R.color.ry_color_ffffff_ff))
        option.strokeWidth(4f)
        option.radius(geoFence.radius.toDouble())
        val dpoint = geoFence.center
        option.center(LatLng(dpoint.latitude, dpoint.longitude))
        aMap?.addCircle(option)
    }

    /**
     * Sends the original pickup as the under* fields and the last reverse-geocoded point as the
     * new address; it is reached only from the confirm button of the hint dialog in
     * showRefundNotice.
     */
    private fun requestFixAddress() {
        val request = TaxiFixAddressRequest().apply {
            underCity = this@FixAddressPresenter.address!!.cityName
            underAddress = this@FixAddressPresenter.address!!.address
            underLat = this@FixAddressPresenter.address!!.latitude
            underLng = this@FixAddressPresenter.address!!.longitude
            editType = 0
            orderNo = this@FixAddressPresenter.orderNo!!
            address = AddressDetail(
                regeocodeQuery!!.point.latitude,
                regeocodeQuery!!.point.longitude,
                regeocodeAddress!!.formatAddress,
                regeocodeAddress!!.cityCode,
                regeocodeAddress!!.city,
                0
            )
        }
        TaxiFixAddressProtocol().request(request, FixAddressCallback())
    }

    inner class FixAddressCallback :
        LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<TaxiFixAddressResponse?>>() {
        /**
         * Error code 2678 shows a closing dialog whose confirm button calls finish2; any other
         * error shows its message as a toast, and a null msg does nothing.
         */
        override fun onError(msg: ErrorMsg?) {
            if (msg != null) {
                if (msg.errCode == 2678) {
                    CommonDialog2(context).showDialog(
                        null,
                        "司机已到达上车点，不可再进行更改。",
                        null,
                        "返回行程",
                        false,
                        object : CommonDialog2.Callback2 {
                            override fun onConfirm() {
                                finish2()
                            }

                            override fun onCancel() {
                            }

                        },
                        3000,
                        true
                    )

                } else {
                    ToastUtils.toast(msg.errMsg)
                }
            }
        }

        override fun onSuccess(response: BaseJsonResponse<TaxiFixAddressResponse?>?) {
            if (response != null) {
                // Only code 1 counts as success: a FixAddressResultEvent(0) is posted before
                // finishing, so subscribers learn of the change; any other code shows the same
                // closing dialog as the 2678 error.
                if (response.code == 1) {
                    EventBus.getDefault().post(
                        FixAddressResultEvent(0)
                    )
                    finish2()
                } else {
                    CommonDialog2(context).showDialog(
                        null,
                        "司机已到达上车点，不可再进行更改。",
                        null,
                        "返回行程",
                        false,
                        object : CommonDialog2.Callback2 {
                            override fun onConfirm() {
                                finish2()
                            }

                            override fun onCancel() {
                            }

                        },
                        3000,
                        true
                    )
                }
            }
        }

        /**
         * Returns false so the request shows no loading indicator from this callback.
         */
        override fun shouldShowLoading(): Boolean {
            return false
        }

    }

    /**
     * 定时器获取订单位置
     */
    private fun pollOrderLocation() {
        // Both trip numbers are sent so the server can locate the driver for this order.
        val request = OrderLocationRequest().apply {
            tripOrderNo = orderNo
            tripCarpoolNo = carpoolNo
        }
        OrderLocationProtocol().request(
            request,
            object :
                ResponseCallback<BaseJsonResponse<OrderLocationResponse>>() {
                override fun onSuccess(data: BaseJsonResponse<OrderLocationResponse>) {
                    // Rescheduling happens in both success and error, so the 4 s loop keeps going
                    // through failures for as long as the last known status is 2 or 3.
                    handler.removeMessages(WHAT_GET_TAXI_LOCATION)
                    if (orderStatus in 2..3) {
                        handler.sendEmptyMessageDelayed(WHAT_GET_TAXI_LOCATION, 4000)
                    }
                    val result = data.result
                    // Only a positive latitude is shown, so an empty or zero position leaves the
                    // marker where it was.
                    if (result != null && result.latitude > 0) {
                        view.showLocationWithTitle(result, useCount.toString())
                    }
                }

                override fun onError(msg: ErrorMsg?) {
                    super.onError(msg)
                    handler.removeMessages(WHAT_GET_TAXI_LOCATION)
                    if (orderStatus in 2..3) {
                        handler.sendEmptyMessageDelayed(WHAT_GET_TAXI_LOCATION, 4000)
                    }
                }

            })
    }

    /**
     * 定时获取订单状态
     */
    private fun pollOrderStatus() {
        // Each successful reply stores the status and clears both pending messages. In 2..3 it
        // schedules the next status poll in 5 s and fetches the location at once, which restarts
        // that loop; any other status ends both loops.
        val request = GetOrderStatusRequest()
        request.orderNo = orderNo
        GetTaxiReassignmentProtocol().request(
            request,
            object : ResponseCallback<BaseJsonResponse<GetTaxiReassignmentResponse>>() {
                override fun onSuccess(data: BaseJsonResponse<GetTaxiReassignmentResponse>) {
                    val result = data.result
                    if (result != null) {
                        orderStatus = result.orderStatus
                        handler.removeMessages(WHAT_GET_TAXI_ORDER)
                        handler.removeMessages(WHAT_GET_TAXI_LOCATION)

                        if (orderStatus in 2..3) {
                            handler.sendEmptyMessageDelayed(WHAT_GET_TAXI_ORDER, 5000)
                            handler.sendEmptyMessage(WHAT_GET_TAXI_LOCATION)
                        }
                    }
                }

                override fun onError(msg: ErrorMsg?) {
                    // An error reschedules only the status loop and only if the last known status
                    // is 2 or 3, so a failure before any success ends polling.
                    handler.removeMessages(WHAT_GET_TAXI_ORDER)
                    if (orderStatus in 2..3) {
                        handler.sendEmptyMessageDelayed(WHAT_GET_TAXI_ORDER, 5000)
                    }
                }

            })
    }

    /**
     * Setting destroyed before removing messages also covers replies still in flight; the geofence
     * is removed with the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        geoFenceClient?.removeGeoFence()
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        handler.removeMessages(WHAT_GET_TAXI_LOCATION)
        handler.removeMessages(WHAT_GET_TAXI_ORDER)
    }

    private var locationClient: AMapLocationClient? = null

    /**
     * The paused guard makes repeated pauses harmless; pending polls are cancelled so nothing runs
     * in the background.
     */
    override fun onPause() {
        super.onPause()
        if (paused.not()) {
            paused = true
            handler.removeMessages(WHAT_GET_TAXI_LOCATION)
            handler.removeMessages(WHAT_GET_TAXI_ORDER)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming restarts polling only through the status message; the status reply then
        // restarts the location loop if the status is still 2 or 3.
        if (paused && mapReady) {
            paused = false
            handler.sendEmptyMessage(WHAT_GET_TAXI_ORDER)
        }
    }

    /**
     * Status 4 or above shows a dialog whose confirm button calls finish2; status 2 or 3 shows the
     * address hint with the current formatAddress and useCount, and any other status shows
     * nothing.
     */
    override fun showRefundNotice() {
        if (orderStatus >= 4) {
            CommonDialog2(context).showDialog(
                null,
                "司机已到达上车点，不可再进行更改。",
                null,
                "返回行程",
                false,
                object : CommonDialog2.Callback2 {
                    override fun onConfirm() {
                        finish2()
                    }

                    override fun onCancel() {
                    }

                },
                3000,
                true
            )
        } else if (orderStatus in 2..3) {
            TaxiFixAddressDialog(context).showAddressHint(
                0,
                formatAddress,
                useCount,
                object : TaxiFixAddressDialog.ConfirmListener {
                    override fun confirm() {
                        requestFixAddress()
                    }
                })
        }
    }

    companion object {
        /**
         * The two codes must differ because removeMessages matches on the what value.
         */
        private const val WHAT_GET_TAXI_LOCATION = 1
        private const val WHAT_GET_TAXI_ORDER = 2

        private const val KEY_ORDER_NO = "KEY_ORDER_NO"
        private const val KEY_CARPOOL_NO = "KEY_CARPOOL_NO"
        private const val KEY_ADDRESS = "KEY_ADDRESS"
        private const val KEY_USE_COUNT = "KEY_USE_COUNT"
        private const val KEY_FENCE_RADIUS = "KEY_FENCE_RADIUS"

        /**
         * Builds the launch intent for TaxiFixAddressStartActivity under the keys onViewCreated
         * reads; info is nullable here, but the receiving side casts it to a non-null
         * PositionInfo.
         */
        fun createIntent(
            context: Context,
            orderNo: String,
            carPoolNo: String,
            info: PositionInfo?,
            useCount: Int,
            fenceRadius: Float
        ): Intent {
            val intent = Intent(context, TaxiFixAddressStartActivity::class.java)
            intent.putExtra(KEY_ORDER_NO, orderNo)
            intent.putExtra(KEY_CARPOOL_NO, carPoolNo)
            intent.putExtra(KEY_ADDRESS, info)
            intent.putExtra(KEY_USE_COUNT, useCount)
            intent.putExtra(KEY_FENCE_RADIUS, fenceRadius)
            return intent
        }
    }
}
