/*
 * Drives the order-details screen of a taxi order. It fills the bottom-sheet order card from
 * TaxiOrderInfoResponse and draws start and end markers, planned and remaining routes and nearby
 * cars on an AMap, and it animates the assigned car as location updates arrive.
 * TaxiOrderDetailPresenter, built in createView, and a LocationMapPresenter push results into the
 * view methods, and the listeners set in initView send user actions back to the presenter.
 * initView must run before anything touches behavior or evaluationDialog, since both are lateinit
 * and set there. Every map call is null-safe on amap, so drawing does nothing until bindMap
 * supplies the map. The car marker, its MovingPointOverlay and one polyline are shared state:
 * moveCameraToSpan clears the map and resets carMarker, and drawRemainingRoute and showDeviceTrack
 * rebuild the same polyline, so the last caller wins.
 */
package app.charter.chooseaddress

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DeviceTrajectoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetGroupTopAdvertisingsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.SearchDevicesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityOrderDetailsBinding
import com.draritra.taxi.ry_trip_customer.show.common.RyLinearLayout
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.AdvertisementAdapter
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.ruyueuser.R

import app.link.DateUtils
import app.link.DisplayUtils
import app.map.marker.MarkerFactory
import app.map.overlay.DriveRouteOverlay
import app.map.view.OrderFinishView
import app.map.view.RouteTrackView
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.taxi.fixaddress.TaxiOrderDetailPresenter
import app.ui.dialog.OnlineEvaluationDialog
import app.ui.dialog.TaxiPriceCouponDialog
import app.ui.dialog.TaxiPriceDialog

/**
 * Implements RouteTrackView on top of TitleView, working on the screen held by binding. Map work
 * goes through the nullable amap, so calls made before bindMap silently do nothing.
 */
class TaxiOrderDetailsView(control: ActivityContext, private val binding: RyTaxiActivityOrderDetailsBinding) : TitleView<OrderFinishView>(control) ,RouteTrackView {

    /**
     * Assigned by bindMap; being a public var, it can also be set from outside.
     */
    var amap: AMap? = null
    /**
     * Planned-route overlay from drawPathPlan; the previous one is cleared before a new one
     * replaces it.
     */
    private var driveRouteOverlay: DriveRouteOverlay? = null
    /**
     * Created lazily by ensureCarMarker and set back to null by moveCameraToSpan after amap.clear,
     * so the next location update builds a fresh marker.
     */
    private var carMarker: Marker? = null
    /**
     * Animates carMarker from the previous to the current position; it is rebuilt whenever the
     * marker is recreated, so it stays bound to the live marker.
     */
    private var overlay: MovingPointOverlay? = null
    /**
     * Created in initView; showEvaluateList and showOrderEvaluate throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var evaluationDialog: OnlineEvaluationDialog // 弹框
    /**
     * Attached to ryBottomSheet in initView; the slide callback, showTopAdvertisings,
     * applySheetHeight and showOrderStatusInfo all change its peek height or state.
     */
    private lateinit var behavior: BottomSheetBehavior<*>
    private var advertisementAdapter: AdvertisementAdapter? = null
    /**
     * Set to true by showOrderStatusInfo for schedulingId 104 or 106, and nothing in this class
     * sets it back to false. Info windows, address markers, evaluation dialogs and drawPathPlan
     * read it to choose layouts and colours.
     */
    private var isOrdinaryTaxi = false
    /**
     * The same line and options object serve drawRemainingRoute and showDeviceTrack; each call
     * empties the point list, refills it and replaces the drawn line.
     */
    private var polyline: Polyline? = null
    private var polylineOptions: PolylineOptions? = null
    /**
     * Nearby-car markers from showNearbyDevices, kept so they can be removed as a group.
     */
    private val searchMarkers = arrayListOf<Marker>()
    /**
     * showOrderStatusInfo registers this callback when orderStatus is -4 or higher and removes it
     * otherwise; showTopAdvertisings also removes it when the ad list is empty.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        @SuppressLint("ClickableViewAccessibility")
        override fun onSlide(p0: View, p1: Float) {
            // Each slide event reinstalls the touch listener on ryBottomSheet. Inside the lambda,
            // p0 and p1 are the touched view and the MotionEvent, and they shadow the callback's
            // own parameters.
            binding.ryBottomSheet.setOnTouchListener { p0, p1 ->
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    val rect = Rect()
                    // rect.top is the top edge of the visible part of the sheet, in the sheet's
                    // own coordinates.
                    p0.getLocalVisibleRect(rect)
                    if (p1!!.action == MotionEvent.ACTION_UP) {
                        // Applies on finger lift while expanded, with a threshold of two thirds of
                        // the header height. Example: with a 300 px header, rect.top above 200
                        // snaps the scroll to the header height; anything else collapses the sheet
                        // and scrolls back to the top.
                        if (rect.top > binding.ryLlSheetHeader.height / 1.5) {
                            // post defers the scroll until the current touch event has been
                            // handled.
                            binding.ryBottomSheet.post {
                                binding.ryBottomSheet.smoothScrollTo(0, binding.ryLlSheetHeader.height)
                            }
                        } else {
                            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            binding.ryBottomSheet.post {
                                binding.ryBottomSheet.smoothScrollTo(0, 0)
                            }
                        }
                    }
                }
                // Returning false leaves the touch to the view's own handling, so ordinary
                // scrolling still works.
                false
            }
        }

        override fun onStateChanged(p0: View, p1: Int) {
            // ryLlTopInfo is visible only in the expanded state and is hidden for every other
            // state, including dragging and settling.
            binding.ryLlTopInfo.visibility = if (p1 == BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE
            when (p1) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // When expanded, the content scrolls to 40 dp short of the header height, the
                    // sheet takes touch interception and the advertisement list gives it up.
                    binding.ryBottomSheet.smoothScrollTo(
                        0, binding.ryLlSheetHeader.height - DisplayUtils.dp2px(activityContext, 40F)
                    )
                    binding.ryRvAdvertisement.setIntercept(false)
                    binding.ryBottomSheet.setIntercept(true)
                }

                // Collapsed reverses this: the content scrolls to the top and interception goes to
                // the advertisement list. Other states leave both untouched.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.ryBottomSheet.smoothScrollTo(0, 0)
                    binding.ryRvAdvertisement.setIntercept(true)
                    binding.ryBottomSheet.setIntercept(false)
                }
            }
        }
    }
    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * source order; placed below it, the reference would still be uninitialized when addPresenter
     * runs.
     */
    private val orderStateListener = LocationMapPresenter(this)

    init {
        // This is registered next to the presenter from createView. showOrderStatusInfo turns
        // its location display on and off.
        presenterDispatcher.addPresenter(orderStateListener)
    }
    /**
     * The base class calls this to build the main presenter from hostControl and this view.
     */
    override fun createView(): TaxiOrderDetailPresenter {
        return TaxiOrderDetailPresenter(hostControl, this)
    }

    /**
     * Each location update does one of two things. Status 8 drops the car and route. Any other
     * status redraws the remaining route, makes sure the car marker exists, sets its info window,
     * and then slides the car from the previous position to the current one.
     */
    override fun showOrderLocation(response: OrderLocationResponse) {
        if (response.orderStatusInt == 8) {
            carMarker?.remove()
            polyline?.remove()
            return
        }
        // drawRemainingRoute uses prePositionInfo, or the current position when there is no
        // previous one.
        if (!response.orderDrivingRoute.isNullOrEmpty()){
           drawRemainingRoute(response)
        }
        // The marker must exist before the status switch below sets its title and info window.
        ensureCarMarker()
        // Statuses 5 and 6 show the distance title only when the order has an end address, and 3
        // always shows it. Every other status removes the route that was just drawn and disables
        // the info window.
        when (response.orderStatusInt) {
            5, 6 -> {
                if(response.isHasEndAddress) {
                    updateDistanceTitle(response)
                } else {
                    polyline?.remove()
                    carMarker?.setInfoWindowEnable(false)
                }
            }
            3 -> {
                updateDistanceTitle(response)
            }
            else -> {
                polyline?.remove()
                carMarker?.setInfoWindowEnable(false)
            }
        }
        // With a previous position the overlay moves between two points; without one it gets only
        // the current position.
        val points = ArrayList<LatLng>()
        response.prePositionInfo?.let { points.add(LatLng(it.latitude, it.longitude)) }
        points.add(LatLng(response.latitude, response.longitude))
        overlay?.setPoints(points)
        // The slide from the previous to the current point runs over 3 seconds.
        overlay?.setTotalDuration(3)
        overlay?.startSmoothMove()
    }

    /**
     * Frames the camera on the start, the end and the route points. With neither an end nor any
     * route points, it only centres on the start at zoom 16.
     */
    override fun drawDrivingRoute(
        startPositionInfo: PositionInfo?,
        endPositionInfo: PositionInfo?,
        drivingRoute: ArrayList<OrderDrivingRoute>?
    ) {
        // Past this check the bounds builder always gets at least one point: endPositionInfo is
        // set, or drivingRoute has entries.
        if (endPositionInfo == null && drivingRoute.isNullOrEmpty()) {
            moveCamera(startPositionInfo, 16F)
            return
        }
        // The framing runs on the main looper 500 ms after the call, not immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            val builder = LatLngBounds.builder()
            startPositionInfo?.let { builder.include(LatLng(it.latitude, it.longitude)) }
            endPositionInfo?.let { builder.include(LatLng(it.latitude, it.longitude)) }
            drivingRoute?.forEach {
                builder.include(LatLng(it.latitude, it.longitude))
            }
            val bounds = builder.build()
            // 80 dp of padding on each side keeps the framed points away from the screen edges.
            val update = CameraUpdateFactory.newLatLngBoundsRect(
                bounds,
                DisplayUtils.dp2px(activityContext,80F),DisplayUtils.dp2px(activityContext,80F),DisplayUtils.dp2px(activityContext,80F),DisplayUtils.dp2px(activityContext,80F))
            amap?.animateCamera(update)
        }, 500)



    }

    /**
     * Creates the car marker, its moving overlay and the map-wide info window adapter once. Later
     * calls do nothing until carMarker is null again.
     */
    private fun ensureCarMarker() {
        if (carMarker == null) {
            carMarker = amap?.addMarker(MarkerFactory.getInstance().createTaxiMarker())
            carMarker?.isClickable = false
            // 初始化移动覆盖物
            overlay?.destroy()
            // The overlay is tied to one marker, so the old overlay is destroyed before a new one
            // wraps the new marker.
            overlay = MovingPointOverlay(amap, carMarker)
            // 信息窗口适配器，展示车辆标记的信息窗口
            amap?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker?): View? {
                    // A new view is inflated on each request, so isOrdinaryTaxi is read when the
                    // window is shown, not when the adapter was installed.
                    val view = LayoutInflater.from(activityContext)
                        .inflate(R.layout.ry_map_cover_car, null)
                    val tvLeft = view?.findViewById<TextView>(R.id.ry_tv_left)
                    // 普通快车
                    if (isOrdinaryTaxi) {
                        tvLeft?.setBackgroundResource(R.drawable.ry_map_start_address_yellow_bg)
                        tvLeft?.setTextColor(
                            ContextCompat.getColor(
                                activityContext,
                                R.color.ry_color_taxi_tv_color
                            )
                        )
                    }
                    val tv = view?.findViewById<TextView>(R.id.ry_tv_title)
                    tv?.text = marker?.title
                    return view
                }

                override fun getInfoContents(p0: Marker?): View? {
                    return null
                }
            })
        }
    }

    /**
     * Draws only the part of the route from the point nearest the car onward. The reference is the
     * car's previous position, or its current one when there is no previous position.
     */
    private fun drawRemainingRoute(order: OrderLocationResponse){
        // 定义直线
        if (polylineOptions == null) {
            // The options are built once and reused, so width, join type and arrow texture persist
            // across calls.
            polylineOptions = PolylineOptions()
            polylineOptions?.width(20F)
            polylineOptions?.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            val textureId = R.drawable.ry_map_line_arrow
            polylineOptions?.setCustomTexture(BitmapDescriptorFactory.fromResource(textureId))
        }

        // 找出离车辆上一位置最近的路线点，只画其后的路线
        var distance = 10000000000000.0F
        var position = 0
        order.orderDrivingRoute?.forEachIndexed { index, orderDrivingRoute ->
            val startLatLng = order.prePositionInfo?.let { LatLng(it.latitude, it.longitude) }
                ?: LatLng(order.latitude, order.longitude)
            val endLatLng = LatLng(orderDrivingRoute.latitude, orderDrivingRoute.longitude)
            val lineDistance = AMapUtils.calculateLineDistance(startLatLng, endLatLng)
            // The strict comparison keeps the first of two equally near points. Example: distances
            // 120, 40, 40 and 300 m give position 1, so route points 1 to 3 are drawn.
            if (lineDistance < distance) {
                distance = lineDistance
                position = index
            }
        }
        // The point list is replaced rather than appended to, so points from an earlier call do
        // not carry over.
        polylineOptions?.points = java.util.ArrayList()
        order.orderDrivingRoute?.forEachIndexed { index, orderDrivingRoute ->
            if (index >= position) {
                polylineOptions?.add(LatLng(orderDrivingRoute.latitude, orderDrivingRoute.longitude))
            }
        }
        polyline?.remove()
        // An empty point list leaves no line on the map, because the old one was already removed.
        if (polylineOptions?.points.isNullOrEmpty().not()) {
            polyline = amap?.addPolyline(polylineOptions)
        }

    }
    /**
     * Draws the uploaded device trajectory as the shared polyline and replaces any remaining-route
     * line. A null or empty list returns early and leaves the current line in place.
     */
    override fun showDeviceTrack(response: DeviceTrajectoryResponse) {
        val appLocationUploadList = response.appLocationUploadList
        if (appLocationUploadList.isNullOrEmpty()) {
            return
        }
        if (polylineOptions == null) {
            polylineOptions = PolylineOptions()
            polylineOptions?.width(20F)
            polylineOptions?.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            val textureId = R.drawable.ry_map_line_arrow
            polylineOptions?.setCustomTexture(BitmapDescriptorFactory.fromResource(textureId))
        }
        // A fresh list drops the points of any earlier route or track before the trajectory is
        // added.
        polylineOptions?.points = java.util.ArrayList()
        appLocationUploadList.forEach {
            polylineOptions?.add(LatLng(it.latitude, it.longitude))
        }
        polyline?.remove()
        if (polylineOptions?.points.isNullOrEmpty().not()) {
            polyline = amap?.addPolyline(polylineOptions)
        }
    }

    /**
     * Fills the advertisement list. When the list has entries, it raises the sheet's peek height
     * to make room for it.
     */
    override fun showTopAdvertisings(data: ArrayList<GetGroupTopAdvertisingsResponse>) {
        advertisementAdapter?.setList(data)
        binding.ryRvAdvertisement.visibility = if (data.size > 0) View.VISIBLE else View.GONE
        if (data.isEmpty()) {
            // With no ads the slide callback is removed, but the next showOrderStatusInfo call
            // adds it back whenever orderStatus is -4 or higher.
            behavior.removeBottomSheetCallback(bottomSheetCallback) // 移除监听
        }
        // Heights are read inside post so they reflect a finished layout. The list is stretched to
        // at least the content height minus 40 dp and is never shrunk.
        binding.ryRvAdvertisement.post {
            val layoutParams = binding.ryRvAdvertisement.layoutParams
            if (binding.ryRvAdvertisement.height < binding.ryLayoutContent.height - DisplayUtils.dp2px(activityContext, 40F)) {
                layoutParams.height = binding.ryLayoutContent.height - DisplayUtils.dp2px(activityContext, 40F)
                binding.ryRvAdvertisement.layoutParams = layoutParams
            }
        }
        if (data.size > 0) {
            binding.ryLlSheetHeader.post {
                // Adds the same 130 px that applySheetHeight adds when ads exist. Example: a 250
                // px header gives a peek of 380 and a bottom margin of 180 for the map buttons.
                val peekHeight = binding.ryLlSheetHeader.height + 130
                behavior.setPeekHeight(peekHeight, true)
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                val params = binding.ryLlMapButtons.layoutParams as CoordinatorLayout.LayoutParams
                params.setMargins(0, 0, 0, peekHeight - 200)
                binding.ryLlMapButtons.requestLayout()
            }
        }
    }

    /**
     * 清除所有的搜索标点
     */
    private fun clearSearchMarkers() {
        // Each marker is removed from the map, and then the list is emptied so a later call does
        // not touch them again.
        searchMarkers.forEach {
            it.remove()
        }
        searchMarkers.clear()
    }

    override fun showDistance(distance: Int) {
        // The value goes to ryTvChatUnreadCount. Zero or negative hides the badge, but its text is
        // still set.
        binding.ryLayoutOrderInfo.ryTvChatUnreadCount.visibility = if (distance > 0) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryTvChatUnreadCount.text = distance.toString()
    }


    /**
     * type 0 inflates the start layout and 1 the end layout, taking the ordinary-taxi variants
     * when isOrdinaryTaxi is true. Any other type returns null.
     */
    private fun createAddressMarkerView(type: Int, positionInfo: PositionInfo?): View? {
        var view: View? = null
        when(type){
            0 -> {
                view = LayoutInflater.from(activityContext).inflate(
                    if (isOrdinaryTaxi) R.layout.ry_map_cover_start_address_ordinary_taxi
                    else R.layout.ry_map_cover_start_address, null
                )
            }
            1 -> {
                view = LayoutInflater.from(activityContext).inflate(
                    if (isOrdinaryTaxi) R.layout.ry_map_cover_end_address_ordinary_taxi
                     else R.layout.ry_map_cover_end_address, null
                )
            }
        }
        val tvAddressName = view?.findViewById<TextView>(R.id.ry_tv_address_name)
        tvAddressName?.text = positionInfo?.addressName
        return view
    }

    override fun showOrderInfo(response: TaxiOrderInfoResponse) {
        // Builds a new TaxiPriceDialog on every call and hands it the order.
        TaxiPriceDialog(activityContext).bindOrderInfo(response)
    }

    /**
     * Example: distance 3000 and time 600 give a title built from formatKilometers(3) and
     * formatMinutesText(10). A distance of zero or less disables the info window.
     */
    private fun updateDistanceTitle(order: OrderLocationResponse) {
        carMarker?.title = "距离${DisplayUtils.formatKilometers(order.distance / 1000)}公里，预计" +
                DateUtils.formatMinutesText(order.time / 60)
        carMarker?.setInfoWindowEnable(order.distance > 0.0)
        carMarker?.showInfoWindow()
    }


    /**
     * Runs whenever the sheet header's height changes. Example: a 300 px header with ads gives a
     * peek of 430. A visible 50 px customer button brings that to 380. The ongoing-order bar then
     * takes off 320 when visible (margin 60), or 200 when hidden (margin 180).
     */
    private fun applySheetHeight(height: Int) {
        // Posted to ryLlMapButtons so that its layout params and the measured heights are current.
        binding.ryLlMapButtons.post {
            var peekHeight = height
            if(!advertisementAdapter?.data.isNullOrEmpty()){ // 广告加高度
                peekHeight = height + 130
            }
            behavior.setPeekHeight(peekHeight, true)
            val params = binding.ryLlMapButtons.layoutParams as CoordinatorLayout.LayoutParams
            if (binding.ryIvCustomer.visibility == View.VISIBLE) { // 客服按钮显示时
                peekHeight -= binding.ryIvCustomer.height
            }
            peekHeight -= if (binding.ryLayoutOngoingOrder.ryRlOngoingOrder.visibility == View.VISIBLE) {190 + 130}
                          else {70 + 130}
            params.setMargins(0, 0, 0, peekHeight)
            binding.ryLlMapButtons.requestLayout()
        }
    }

    override fun showOrderDetail(response: TaxiOrderInfoResponse) {
        // Each call opens a fresh TaxiPriceCouponDialog with the price details.
        TaxiPriceCouponDialog(activityContext).showPriceDetails(response)
    }

    override  fun bindMap(amap: AMap?) {
        // Only stores the map; markers, overlays and lines are created later by the drawing
        // methods.
        this.amap = amap
    }

    override fun showEvaluateList(evaluateTag: ArrayList<GetEvaluateMsgListResponse>, evaluationScore: Float, isTag: Boolean) {
        // true resets the dialog's tags with the given score; false starts a new evaluation styled
        // by isOrdinaryTaxi.
        if (isTag) {
            evaluationDialog.resetTags(evaluateTag, evaluationScore)
        } else {
            evaluationDialog.showNewEvaluation(evaluateTag, isOrdinaryTaxi)
        }
    }

    override fun setFabVisible(isVisibile: Boolean) {
        // Returns early when the ongoing-order bar already has the requested visibility.
        if ((binding.ryLayoutOngoingOrder.ryRlOngoingOrder.visibility == View.VISIBLE) == isVisibile) return
        binding.ryLayoutOngoingOrder.ryRlOngoingOrder.visibility = if (isVisibile) View.VISIBLE else View.GONE
    }

    /**
     * Does not move the camera; it resets the map. amap.clear removes every marker and line, so
     * carMarker is nulled for ensureCarMarker to rebuild. Non-clickable start and end markers are
     * then added for whichever positions are non-null.
     */
    override fun moveCameraToSpan(startPositionInfo: PositionInfo?, endPositionInfo: PositionInfo?) {
        amap?.clear()
        carMarker = null
        if (startPositionInfo != null) {
            val markerStart = amap?.addMarker(
                MarkerOptions()
                    .position(LatLng(startPositionInfo.latitude, startPositionInfo.longitude))
                    .icon(BitmapDescriptorFactory.fromView(createAddressMarkerView(0, startPositionInfo))))
            markerStart?.isClickable = false
        }
        if (endPositionInfo != null) {
            val markerEnd = amap?.addMarker(
                MarkerOptions()
                    .position(LatLng(endPositionInfo.latitude, endPositionInfo.longitude))
                    .icon(BitmapDescriptorFactory.fromView(createAddressMarkerView(1, endPositionInfo))))
            markerEnd?.isClickable = false
        }
    }

    override fun showNearbyDevices(list: ArrayList<SearchDevicesResponse>?) {
        // A null list only clears the old markers.
        clearSearchMarkers()
        list?.forEach {
            val devicesMarker = amap?.addMarker(MarkerFactory.getInstance()
                    .createNearbyCarMarker(it.latitude, it.longitude))
            devicesMarker?.isClickable = false
            devicesMarker?.let { it1 -> searchMarkers.add(it1) }
        }
    }

    override fun moveCamera(position: PositionInfo?, zoom: Float) {
        // A null position leaves the camera where it is.
        if (position != null) {
            // 移动地图到指定位置
            val currentPlace = LatLng(position.latitude, position.longitude)
            val update = CameraUpdateFactory.newLatLngZoom(currentPlace, zoom)
            amap?.animateCamera(update)
        }
    }


    override fun showOrderEvaluate(evaluateData: GetOrderEvaluateResponse, evaluateTag: ArrayList<GetEvaluateMsgListResponse>) {
        // Shows an existing evaluation and its tags in the shared dialog, styled by
        // isOrdinaryTaxi.
        evaluationDialog.showOrderEvaluation(evaluateData, evaluateTag, isOrdinaryTaxi)
    }


    /**
     * Recomputes the order card from one response, mostly as visibility rules driven by
     * orderStatus and paymentStatus. It also toggles location display, the bottom-sheet callback
     * and the ordinary-taxi styling.
     */
    @SuppressLint("SetTextI18n")
    override fun showOrderStatusInfo(order: TaxiOrderInfoResponse) {
        val orderStatus = order.orderStatus
        val paymentStatus = order.paymentStatus

        // Only schedulingId 100 replaces the top title with the scheduling name.
        if(order.schedulingId==100){
            topTitle.setTitle(order.schedulingName)
        }

        // The location presenter's my-location display is on only for statuses below -4.
        orderStateListener.enableMyLocation(orderStatus < -4)
        // The driver row is hidden first and shown again further down only when driverPhone is
        // present.
        binding.ryLayoutOrderInfo.ryLlDriver.visibility = View.GONE
        binding.ryLayoutOrderInfo.ryLlOrderContent.visibility = View.VISIBLE

        binding.ryTvOrderStatus.text = order.orderStatusName
        binding.ryLayoutOrderInfo.ryTvOrderStatus.text = order.orderStatusName

        binding.ryLayoutOrderInfo.ryTvUseTime.text= "${ order.useTime }"+" 出发"
        binding.ryLayoutOrderInfo.ryTvStartAddress.text = order.onAddress
        binding.ryLayoutOrderInfo.ryTvEndAddress.visibility = if (order.offAddress.isNullOrBlank()) View.GONE else View.VISIBLE
        if (order.offAddress.isNullOrBlank().not()) {
            binding.ryLayoutOrderInfo.ryTvEndAddress.text = order.offAddress
        }
        // The masked phone is followed by the formatted passengers in full-width brackets when the
        // list is not empty.
        val contact: String = DisplayUtils.maskPhone(order.passengerPhone)
        val contactBuilder = StringBuilder(contact)
        if (order.passengers.isNotEmpty()) {
            contactBuilder.append("（").append(DisplayUtils.formatPassengers(order.passengers)).append("）")
        }
        binding.ryLayoutOrderInfo.ryTvContact.text = contactBuilder.toString()
        binding.ryLayoutOrderInfo.ryTvOrderNo.text = "订单号：" + order.carPoolNo

        // Messaging and calling are offered for statuses below 11, except 8.
        binding.ryLayoutOrderInfo.ryTvSendMessage.visibility = if (orderStatus < 11 && orderStatus != 8) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryTvCallDriver.visibility = if (orderStatus < 11 && orderStatus != 8) View.VISIBLE else View.GONE
        // Example: status 10 unpaid hides the estimate, shows the price row and uses
        // actualPayAmount. Status 11 paid shows the price row with orderAmount.
        binding.ryLayoutOrderInfo.ryTvEstimatePriceBased.visibility = if (orderStatus < 11
                                     && !(orderStatus >= 10 && paymentStatus == 0)) View.VISIBLE else View.GONE

        binding.ryLayoutOrderInfo.ryLlPrice.visibility= if(orderStatus == 11
                                  || (orderStatus >= 10 && paymentStatus == 0)) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryTvPriceDetail.visibility= if(orderStatus == 11
                                  || (orderStatus >= 10 && paymentStatus == 0)) View.VISIBLE else View.GONE
        // 如果已完成待支付订单需要显示待支付金额
        val money = if (orderStatus >= 10
                        && paymentStatus == 0) order.actualPayAmount.toString()
                    else order.orderAmount.toString()
        binding.ryLayoutOrderInfo.ryTvPrice.text = money

        // Without a driver phone the search block is shown. Status -4 shows the advance payment
        // and upgrade price, statuses below 2 load a GIF and search hint, and status 8 shows the
        // no-driver image and hint. Other statuses keep whatever image was set before.
        binding.ryLayoutOrderInfo.ryLlSearchCar.visibility = if (order.driverPhone.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (order.driverPhone.isNullOrEmpty()) {
            binding.ryLayoutOrderInfo.ryIvSearchCar.visibility = if (orderStatus != -4) View.VISIBLE else View.GONE
            binding.ryLayoutOrderInfo.ryTvSearchCar.visibility = if (orderStatus != -4) View.VISIBLE else View.GONE
            binding.ryLayoutOrderInfo.ryLlAdvancePayment.visibility = if (orderStatus == -4) View.VISIBLE else View.GONE
            binding.ryLayoutOrderInfo.ryBtnPayment.visibility = if (orderStatus == -4) View.VISIBLE else View.GONE
            if (orderStatus == -4) {
                binding.ryLayoutOrderInfo.ryTvUpgradePrice.text = order.costResponse.upgradePrice.toString()
            } else if (orderStatus < 2) {
                Glide.with(activityContext).asGif().load(R.drawable.ry_taxi_gif_search_car).into(binding.ryLayoutOrderInfo.ryIvSearchCar)
                binding.ryLayoutOrderInfo.ryTvSearchCar.setText(getString(R.string.ry_taxi_search_car_search_hint))
            } else if (orderStatus == 8) {
                binding.ryLayoutOrderInfo.ryIvSearchCar.setImageResource(R.drawable.ry_taxi_ic_no_driver)
                binding.ryLayoutOrderInfo.ryTvSearchCar.setText(getString(R.string.ry_taxi_search_car_no_car_hint))
            }
        } else {
            binding.ryLayoutOrderInfo.ryLlDriver.visibility = View.VISIBLE
            binding.ryLayoutOrderInfo.ryTvDriverName.text = order.driverName
            binding.ryLayoutOrderInfo.ryTvPlateNo.text = order.plateNo
            binding.ryLayoutOrderInfo.ryTvVehicleModel.text = order.vehicleModelName
            // 车辆公司
            binding.ryLayoutOrderInfo.ryTvVehicleCompany.text = order.vehicleCompanyName
            binding.ryTvPlateNo.text = order.plateNo // 车牌号
        }

        // The call-for-others icon shows when passengerPhone differs from the stored user's
        // userId.
        binding.ryLayoutOrderInfo.ryIvElseCallCar.visibility = if (order.passengerPhone != charterRequest.getUserStore().userResponse.userId) View.VISIBLE else View.GONE
        RyLog.e("订单状态:$orderStatus")
        binding.ryLayoutOrderInfo.ryBtnReorder.visibility = if (orderStatus == 8) View.VISIBLE else View.GONE // 无人接单时显示
        // 完成订单并且支付了的显示评价
        binding.ryLayoutOrderInfo.ryBtnEvaluation.visibility = if (orderStatus == 11 && order.useType == 2 && paymentStatus != 0) View.VISIBLE else View.GONE
        // evaluateStatus 0 picks ry_taxi_btn_service_evaluation; any other value picks
        // ry_taxi_btn_view_service_evaluation.
        binding.ryLayoutOrderInfo.ryBtnEvaluation.text = if (order.evaluateStatus == 0) getString(R.string.ry_taxi_btn_service_evaluation) else getString(R.string.ry_taxi_btn_view_service_evaluation)
        // The customer button is always hidden here, and applySheetHeight reads that when it
        // computes the map buttons' margin.
        binding.ryIvCustomer.visibility = View.GONE
        binding.ryLayoutOrderInfo.ryTvCancelOrder.visibility = if (orderStatus < 5) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryViewFunctionLine.visibility = if (orderStatus != 8 && orderStatus != 11 && orderStatus >= 2) View.VISIBLE else View.GONE
        // The function row needs status 2 or above, not 8 or 11, and not status 10 while unpaid.
        binding.ryLayoutOrderInfo.ryLlFunction.visibility = if (orderStatus != 8 && orderStatus != 11 && orderStatus >= 2 && (orderStatus != 10 || paymentStatus != 0)) View.VISIBLE else View.GONE
        if (orderStatus >= -4) {
            // Removing before adding keeps exactly one registration; otherwise each call would add
            // the same callback again.
            behavior.removeBottomSheetCallback(bottomSheetCallback)
            behavior.addBottomSheetCallback(bottomSheetCallback)
        } else {
            behavior.removeBottomSheetCallback(bottomSheetCallback)
        }
        if (orderStatus == -3 || orderStatus == -4
            || (orderStatus >= 10 && paymentStatus == 0)) { // 订单取消或已完成未支付时收起到最底部
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // The phone icon needs a driver phone and either status 11, or status 10 unpaid.
        binding.ryLayoutOrderInfo.ryIvPhone.visibility=if ((orderStatus==11
                                            || (orderStatus == 10 && paymentStatus == 0)) && order.driverPhone.isNullOrEmpty().not()) View.VISIBLE else View.GONE

        // This block runs after the search block above, so for finished unpaid orders it hides the
        // search views that block may have shown.
        if (orderStatus >= 10 && paymentStatus == 0) { // 已完成待支付
            binding.ryLayoutOrderInfo.ryIvSearchCar.visibility = View.GONE
            binding.ryLayoutOrderInfo.ryTvSearchCar.visibility = View.GONE
            binding.ryLayoutOrderInfo.ryLlAdvancePayment.visibility = View.GONE
            binding.ryLayoutOrderInfo.ryLlPayment.visibility = View.VISIBLE
            binding.ryLayoutOrderInfo.ryTvOnlinePayHint.visibility = View.VISIBLE
        } else {
            binding.ryLayoutOrderInfo.ryLlPayment.visibility = View.GONE
            binding.ryLayoutOrderInfo.ryTvOnlinePayHint.visibility = View.GONE
        }
        // 如果是普通快车的话，按钮显示改成指定样式
        if (order.schedulingId == 104 || order.schedulingId == 106) {
            // Set at the end, so it affects only markers, windows and dialogs created after this
            // call.
            isOrdinaryTaxi = true
            binding.ryLayoutOrderInfo.ryBtnPayment.setBackgroundResource(R.drawable.ry_button_selector_bg_taxi)
            binding.ryLayoutOrderInfo.ryBtnEvaluation.setBackgroundResource(R.drawable.ry_button_selector_bg_taxi)
            binding.ryLayoutOrderInfo.ryBtnReorder.setBackgroundResource(R.drawable.ry_button_selector_bg_taxi)
            binding.ryLayoutOrderInfo.ryLlScan.setBackgroundResource(R.drawable.ry_button_selector_bg_taxi)
            binding.ryLayoutOrderInfo.ryBtnPay.setBackgroundResource(R.drawable.ry_button_selector_bg_taxi)
            val btnColor = ContextCompat.getColor(activityContext, R.color.ry_color_taxi_btn_text)
            binding.ryLayoutOrderInfo.ryBtnPayment.setTextColor(btnColor)
            binding.ryLayoutOrderInfo.ryBtnEvaluation.setTextColor(btnColor)
            binding.ryLayoutOrderInfo.ryBtnReorder.setTextColor(btnColor)
            binding.ryLayoutOrderInfo.ryTvScan.setTextColor(btnColor)
            binding.ryLayoutOrderInfo.ryBtnPay.setTextColor(btnColor)
            binding.ryLayoutOrderInfo.ryIvScan.setImageResource(R.drawable.ry_taxi_ic_scan_brown)
            binding.ryLayoutOrderInfo.ryTvPriceDetail.setTextColor(ContextCompat.getColor(activityContext, R.color.ry_color_taxi_tv_color))        // 完成订单--查看明细按钮
        }
    }

    /**
     * Replaces the planned-route overlay. The old one is cleared; the new one gets addresses,
     * layouts and the arrow texture, and drawRouteSimple then draws it.
     */
    override fun drawPathPlan(drivePath: DrivePath, startLatLon: LatLonPoint, endLatLon: LatLonPoint, startAddress: String?, endAddress: String?) {
        driveRouteOverlay?.clear()
        driveRouteOverlay = DriveRouteOverlay(context, amap, drivePath, startLatLon, endLatLon, null)
        driveRouteOverlay?.setStartAddress(startAddress) // 设置起点覆盖物title
        driveRouteOverlay?.setEndAddress(endAddress)
        // The layouts have to be set before drawRouteSimple, which builds the start and end markers.
        if (isOrdinaryTaxi) {
            driveRouteOverlay?.setStartLayoutRes(R.layout.ry_map_cover_start_address_ordinary_taxi)
            driveRouteOverlay?.setEndLayoutRes(R.layout.ry_map_cover_end_address_ordinary_taxi)
        }
        driveRouteOverlay?.setRouteTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
        driveRouteOverlay?.drawRouteSimple()
    }

    override fun showTitle(title: String) {
        binding.ryLayoutOrderInfo.ryTvTitle.text = title
    }

    /**
     * Wires controls to the presenter and creates the evaluation dialog, the bottom-sheet behavior
     * and the ad adapter; the lateinit fields used elsewhere exist only after this runs.
     */
    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_taxi_title_taxi))
        binding.ryLayoutNetworkError.ryBtnReload.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showOrderFinished()
            }
        })
        binding.ryIvNetworkState.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showNetworkError()
            }
        })
        binding.ryIvCustomer.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showRetryView()
            }
        })
        binding.ryLayoutOrderInfo.ryIvPhone.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.refreshOrderStatus()
            }
        })
        binding.ryLayoutOrderInfo.ryTvCallDriver.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.refreshOrderStatus()
            }
        })

        binding.ryLayoutOrderInfo.ryTvSendMessage.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showCompleteView()
            }
        })
        binding.ryLayoutOrderInfo.ryTvPriceDetail.setOnClickListener(object: ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showRouteLoading()
            }
        })

        val builder = SpannableStringBuilder("查看明细")
        // The underline covers all four characters of the label. SPAN_INCLUSIVE_EXCLUSIVE also
        // extends it to text inserted at its start.
        builder.setSpan(UnderlineSpan(), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.ryLayoutOrderInfo.ryTvPriceDetail.text = builder

        binding.ryLayoutOngoingOrder.ryRlOngoingOrder.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showEmptyState()
            }

        })
        binding.ryLayoutOrderInfo.ryBtnReorder.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showCallDriverDialog()
            }
        })
        binding.ryLayoutOrderInfo.ryBtnEvaluation.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showWaitingTip()
            }
        })

        evaluationDialog = OnlineEvaluationDialog(activityContext)
        evaluationDialog.listener = object : OnlineEvaluationDialog.EvaluationListener {
            override fun onSubmit(request: CreateOrderEvaluateRequest) {
                presenter.submitEvaluate(request)
            }

            override fun onOverallRating(rating: Float) {
                presenter.setRatingScore(rating)
            }
        }

        binding.ryLayoutOrderInfo.ryTvScreenshot.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Only the single-argument callback is used. The bitmap, which may be null, goes
                // to showQrCode on the presenter cast to OrderFinishView; the cast throws
                // ClassCastException if the presenter is not one.
                amap?.getMapScreenShot(object : AMap.OnMapScreenShotListener {
                    override fun onMapScreenShot(p0: Bitmap?) {
                        (presenter as OrderFinishView).showQrCode(p0)
                    }

                    // The overload that also carries a status code is left empty.
                    override fun onMapScreenShot(p0: Bitmap?, p1: Int) { }
                })
            }
        })
        binding.ryLayoutOrderInfo.ryTvCustomer.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showRetryView()
            }
        })

        binding.ryLayoutOrderInfo.ryIvMore.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showCancelDialog()
            }
        })

        binding.ryLayoutOrderInfo.ryTvCancelOrder.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showEvaluatePage()
            }
        })

        // BottomSheetBehavior.from throws unless ryBottomSheet's layout params carry a
        // BottomSheetBehavior inside a CoordinatorLayout.
        behavior = BottomSheetBehavior.from(binding.ryBottomSheet)
        // 广告
        binding.ryRvAdvertisement.setLayoutManager(RyLinearLayoutManager(activityContext))
        // Starts empty. showTopAdvertisings fills it, and applySheetHeight reads its data to
        // decide on the extra 130 px.
        advertisementAdapter = AdvertisementAdapter(ArrayList())
        advertisementAdapter?.setClickListener(object : AdvertisementAdapter.AdvertisementClickListener {
            override fun onItemClick(adId: Int, adCategory: Int) {
                presenter.showProgress(adId, adCategory)
            }
        })
        binding.ryRvAdvertisement.setAdapter(advertisementAdapter)
        // Every header height change recomputes the peek height and the map-button margin.
        binding.ryLlSheetHeader.setOnHeightChangedListener(object : RyLinearLayout.OnHeightChangedListener {
            override fun onHeightChanged(h: Int) {
                applySheetHeight(h)
            }
        })
        binding.ryLlTopInfo.setOnClickListener(object: ClickListener() {
            override fun onViewClick(v: View?) {
                // Tapping the top info bar scrolls the sheet content to the top and collapses the
                // sheet.
                binding.ryBottomSheet.smoothScrollTo(0, 0)
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })
        binding.ryLayoutOrderInfo.ryBtnPayment.setOnClickListener(object: ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showPickupTip()
            }
        })
        // Plain lambdas here, unlike the ClickListener objects used above.
        binding.ryLayoutOrderInfo.ryLlScan.setOnClickListener { presenter.showDriverInfo() }
        binding.ryLayoutOrderInfo.ryBtnPay.setOnClickListener { presenter.showPaymentPage() }
    }
}
