/*
 * Drives an order detail screen. It reads the order number and operation type from the intent,
 * requests the order info, and lets `OrderInfoCallback` fill the shared state (`orderInfo`,
 * `pictures`, `positions`, `dispatchRequest`) that later view actions read. Each view action sends
 * one request (dispatch, start, cancel, audit or reassign), and each of those success callbacks
 * reloads the order so the view is redrawn from fresh data. EventBus events for a selected car or
 * driver fill `dispatchRequest` between loads. The map camera listener captures the `AMap` once
 * the map is ready.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.api.call.CancelOrderCall
import app.api.call.DriverStartCall
import app.api.call.GetAppOrderInfoCall
import app.api.call.GetOrderRouteDataCall
import app.api.call.OrderAuditCall
import app.api.call.ProgArtificialCall
import app.api.call.ProgSelfDriveArtificialSentEditCall
import app.common.ui.MapCameraListener
import app.link.DisplayUtils
import app.main.presenter2.PermissionPresenter
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.PageView
import app.mvp.presenter.ContentPresenter
import app.mvp.presenter.LoadingPresenter
import app.map.view.MapView
import app.trip.view.OrderDetailView
import app.trip.view.OrderRouteView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CancelOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.DriverStartRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetAppOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetOrderRouteDataRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.OrderAuditRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ProgArtificialRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ProgSelfDriveArtificialSentEditRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetOrderRouteDataResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalOrderInfoActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.FinishPassengersEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.RefreshOrderInfoEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectCarEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectDriverEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.RoutePlanningMapViewFragment
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaxiOrderPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<OrderRouteView>(control, view), OrderDetailView {
    /**
     * Stays null when the intent lacks the extra; `onViewCreated` then skips the initial load.
     */
    private var orderNo: String? = null
    /**
     * Makes reassignment a two-step action: the first `showOrderLoading` call only shows the route
     * controls, the second sends the edit request, and `EditDriverCallback` resets the flag.
     */
    private var isEditMode = false
    private var aMap: AMap? = null
    /**
     * Built lazily on the first `hideOrderPanel` call and reused afterwards, so its start and end
     * points come from whichever `orderInfo` was loaded at that moment.
     */
    private var routePlanFragment: RoutePlanningMapViewFragment? = null
    /**
     * Full picture paths, rebuilt on every successful order load; `showOrderStatus` opens the
     * browser on this list at the given index.
     */
    private var pictures = ArrayList<String>()

    /**
     * Stays -1 if the extra is absent. A value of 0 makes `refreshContent` leave for the
     * permission screen, and 2 makes cancellation send orderType 1.
     */
    private var operationType = -1

    /**
     * Collects the plate number and phone from events and from loaded order data; the dispatch,
     * start and edit requests all read their plate and phone from here.
     */
    private var dispatchRequest = ProgArtificialRequest()

    /**
     * Starts as an empty response. Actions used before the first successful load therefore read
     * default field values.
     */
    private var orderInfo = GetAppOrderInfoResponse()

    /**
     * Destination points rebuilt from `orderDesList` on each load and passed to route drawing and
     * the route-planning fragment.
     */
    private val positions = ArrayList<PositionInfo>()

    /**
     * Looked up from the host activity when this presenter is constructed; `onViewCreated`
     * registers the camera listener on it.
     */
    private val mapPresenter = activityHost.activity.getPresenter(MapView::class.java) as MapView

    /**
     * Only `onMapReady` does work, storing the map and binding it to the route view; the camera
     * overrides just delegate to the base class.
     */
    private val mapListener = object : MapCameraListener() {
        override fun onMapReady(aMap: AMap) {
            this@TaxiOrderPresenter.aMap = aMap
            view2.bindRouteMap(aMap)
        }

        override fun onCameraChange(position: CameraPosition?) {
            super.onCameraChange(position)
        }

        override fun onCameraChangeFinish(position: CameraPosition?) {
            super.onCameraChangeFinish(position)
        }
    }

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        val intent = (context as Activity).intent
        orderNo = intent.getStringExtra("KEY_ORDER_NO")
        operationType = intent.getIntExtra("KEY_OPERATION_TYPE", -1)
        if (orderNo != null) {
            loadOrderInfo()
        }
        mapPresenter.addCameraListener(mapListener)
    }

    override fun onResume() {
        // Posts `FinishPassengersEvent` on every resume, before the base class resume runs.
        EventBus.getDefault().post(FinishPassengersEvent())
        super.onResume()
    }

    override fun refreshContent() {
        // With operation type 0, a refresh closes this screen and opens the permission screen
        // instead of reloading content.
        if (operationType == 0) {
            finish2()
            context.startActivity(PermissionPresenter.createIntent(context))
        } else {
            super.refreshContent()
        }
    }

    private fun loadOrderInfo() {
        val request = GetAppOrderInfoRequest()
        // With no order number, the request keeps its default `orderNo`.
        if (orderNo != null) {
            request.orderNo = orderNo!!
        }
        val call = GetAppOrderInfoCall()
        call.request(request, OrderInfoCallback())
    }

    override fun showOrderStatus(position: Int) {
        context.startActivity(PhotoBrowseActivity.createIntent(context, pictures, position))
    }

    override fun showOrderError() {
        // Uses the group id from the last loaded order, with a fixed second argument of 1.
        context.startActivity(DriverInfoPresenter.newIntent(context, orderInfo.groupId, 1))
    }

    override fun showOrderWaiting() {
        // Uses whatever plate and phone `dispatchRequest` holds at this moment, filled by events
        // or by the last order load.
        val request = DriverStartRequest()
        request.orderNo = orderNo
        request.plateNo = dispatchRequest.plateNo
        request.phone = dispatchRequest.phone
        val call = DriverStartCall()
        call.request(request, DriverStartCallback())
    }

    override fun showOrderTip(reason: String) {
        val request = CancelOrderRequest()
        request.orderNo = orderNo
        request.remark = reason
        // Opened with operation type 2, the cancel request sends orderType 1; any other operation
        // type sends 0.
        if (operationType == 2) {
            request.orderType = 1
        } else {
            request.orderType = 0
        }
        val call = CancelOrderCall()
        call.request(request, CancelCallback())
    }

    /**
     * 派单
     */
    override fun showOrderNote(input: String) {
        // The order number is copied in before the plate check. Without a chosen plate the method
        // stops after a toast and no request is sent; the phone is not checked.
        dispatchRequest.orderNo = orderNo
        if (NullPointUtils.isEmpty(dispatchRequest.plateNo)) {
            ToastUtils.toast("请选择车辆")
            return
        }
        dispatchRequest.dispatchRemark = input
        val progArtificialCall = ProgArtificialCall()
        progArtificialCall.request(dispatchRequest, DispatchCallback())
    }

    override fun showOrderLoading() {
        // In edit mode, sends the reassignment with the current plate and phone; otherwise it only
        // enters edit mode and shows the route controls.
        if (isEditMode) {
            val request = ProgSelfDriveArtificialSentEditRequest()
            request.orderNo = orderNo
            request.plateNo = dispatchRequest.plateNo
            request.phone = dispatchRequest.phone
            val call = ProgSelfDriveArtificialSentEditCall()
            call.request(request, EditDriverCallback())
        } else {
            isEditMode = true
            view2.setRouteVisible(isEditMode)
        }
    }

    override fun showOrderReady() {
        // Opens the car selection screen for this order.
        context.startActivity(ChooseCarPresenter.newIntent(context, orderNo))
    }

    override fun showOrderCancel() {
        // Dials the driver phone from the last loaded order.
        DisplayUtils.callPhone(context, orderInfo.driverPhone)
    }

    override fun showOrderRefresh() {
        context.startActivity(UseCarReasonPresenter.createIntent(context, orderNo))
    }

    override fun showOrderDone() {
        context.startActivity(ReturnCarPresenter.createIntent(context, orderNo))
    }

    /**
     * The caller's `type` is sent unchanged as the audit status, and the content as the remark.
     */
    override fun showOrderPrice(content: String, type: Int) {
        val request = OrderAuditRequest()
        if (orderNo != null) {
            request.orderNo = orderNo!!
        }
        request.remark = content
        request.auditStatus = type
        val call = OrderAuditCall()
        call.request(request, AuditCallback())
    }

    /**
     * Called from `OrderInfoCallback` only when `orderResult` is 8; the result is drawn by
     * `OrderRouteCallback`.
     */
    fun loadRouteData() {
        val request = GetOrderRouteDataRequest()
        if (orderNo != null) {
            request.orderNo = orderNo!!
        }
        val call = GetOrderRouteDataCall()
        call.request(request, OrderRouteCallback())
    }

    override fun hideOrderPanel() {
        // For `orderResult` 8 no planning fragment is shown, because the route is already drawn
        // inline by the order load.
        if (orderInfo.orderResult != 8) {
            if (routePlanFragment == null) {
                val nowPosition = PositionInfo()
                nowPosition.latitude = orderInfo.beginingLat
                nowPosition.longitude = orderInfo.beginingLon
                nowPosition.addressName = orderInfo.begining

                val endPosition = PositionInfo()
                endPosition.latitude = orderInfo.endLat
                endPosition.longitude = orderInfo.endLon
                endPosition.addressName = orderInfo.end

                routePlanFragment = RoutePlanningMapViewFragment.Factory.newInstance(
                    nowPosition,
                    endPosition,
                    positions
                )
            }
            // Shown on every call, reusing the same fragment instance once it exists.
            routePlanFragment?.show(
                (context as FragmentActivity).supportFragmentManager,
                "RoutePlanningMapViewFragment"
            )
        }
    }

    override fun hideOrderTip() {
        // Clears the drawn route before reloading, so a result-8 order is redrawn from scratch.
        view2.clearRoute()
        loadOrderInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCarEvent) {
        // An event-chosen plate replaces any earlier one. The order load only fills the plate when
        // it is empty, so this choice survives later reloads.
        dispatchRequest.plateNo = event.plateNo
        view2.showRouteTitle(event.plateNo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectDriverEvent) {
        // Only the first passenger in the event is used, for both the phone and the shown name.
        if (!NullPointUtils.isEmpty(event.passengers)) {
            dispatchRequest.phone = event.passengers[0].phone
            view2.showRouteHint(event.passengers[0].name)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshOrderInfoEvent) {
        loadOrderInfo()
    }

    /**
     * 获取订单详情回调接口
     */
    private inner class OrderInfoCallback :
        LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<GetAppOrderInfoResponse>>() {
        /**
         * A response with null data changes nothing.
         */
        override fun onSuccess(data: BaseJsonResponseCmd<GetAppOrderInfoResponse>) {
            val d = data.data
            if (d != null) {
                orderInfo = d
                pictures.clear()
                for (picture in orderInfo.pictures) {
                    pictures.add(picture.fullPath)
                }
                view2.showRouteStatus(orderInfo, operationType)
                // Phones and names are paired by index after splitting on commas. Kotlin's `split`
                // always returns at least one element, so index 0 exists.
                val phones = orderInfo.passengerPhones.split(",")
                val passengers = orderInfo.passengers.split(",")

                // Copies the order's plate only when the order has one and none was chosen yet.
                if (!NullPointUtils.isEmpty(orderInfo.plateNo) && NullPointUtils.isEmpty(
                        dispatchRequest.plateNo
                    )
                ) {
                    dispatchRequest.plateNo = orderInfo.plateNo
                    view2.showRouteTitle(orderInfo.plateNo)
                }
                // Fills the phone only if it is still empty. With a driver name it uses the driver
                // phone; otherwise, e.g. passengerPhones "a,b", it uses "a" and shows the first
                // passenger name.
                if (NullPointUtils.isEmpty(dispatchRequest.phone)) {
                    if (!NullPointUtils.isEmpty(orderInfo.driverName)) {
                        dispatchRequest.phone = orderInfo.driverPhone
                        view2.showRouteHint(orderInfo.driverName)
                    } else {
                        dispatchRequest.phone = phones[0]
                        view2.showRouteHint(passengers[0])
                    }
                }

                // Rebuilt in place each load, because the same list object is handed to the
                // drawing calls.
                positions.clear()
                for (desc in orderInfo.orderDesList) {
                    val position = PositionInfo()
                    position.latitude = desc.edLat
                    position.longitude = desc.edLon
                    position.addressName = desc.end
                    positions.add(position)
                }

                // Draws immediately with no route data, then requests the route so
                // `OrderRouteCallback` can redraw with it.
                if (orderInfo.orderResult == 8) {
                    view2.drawOrderRoute(orderInfo, null, positions)
                    loadRouteData()
                }
            }
        }
    }

    /**
     * 获取路线规划回调接口
     */
    private inner class OrderRouteCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<ArrayList<GetOrderRouteDataResponse>>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<ArrayList<GetOrderRouteDataResponse>>) {
            // Redraws using the current `orderInfo` and `positions` together with the returned
            // route points.
            view2.drawOrderRoute(orderInfo, data.data, positions)
        }
    }

    /**
     * 订单审核回调接口
     */
    private inner class AuditCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<*>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            loadOrderInfo()
        }
    }

    /**
     * 始发回调接口
     */
    private inner class DriverStartCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<*>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            loadOrderInfo()
        }
    }

    /**
     * 取消订单回调接口
     */
    private inner class CancelCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<*>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            loadOrderInfo()
        }
    }

    /**
     * 派单回调接口
     */
    private inner class DispatchCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<*>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            // Broadcasts `FinishPassengersEvent` before reloading the order.
            EventBus.getDefault().post(FinishPassengersEvent())
            loadOrderInfo()
        }
    }

    /**
     * 编辑回调接口
     */
    private inner class EditDriverCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<*>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            // Leaves edit mode after a successful reassignment, reloads the order, and hides the
            // route controls again.
            ToastUtils.toast("改派成功")
            isEditMode = false
            loadOrderInfo()
            view2.setRouteVisible(isEditMode)
        }
    }

    companion object OrderInfoLauncher {
        /**
         * Writes the two keys that `onViewCreated` reads back.
         */
        fun createIntent(context: Context?, orderNo: String, operation: Int): Intent {
            val intent = Intent(context, InternalOrderInfoActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            intent.putExtra("KEY_OPERATION_TYPE", operation)
            return intent
        }
    }
}
