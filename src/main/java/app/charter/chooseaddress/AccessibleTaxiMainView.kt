/*
 * Drives a taxi order screen: presenters call its DriveMapView methods, and it draws markers,
 * lines and route overlays on an AMap and toggles panels in the layout binding. The map arrives
 * through bindMap, and most earlier map work is skipped through safe calls, though showRouteSteps
 * needs the map set. Location updates go through showOrderLocation, which lazily makes one driver
 * marker with a MovingPointOverlay and slides it between positions. Route and track lines share
 * one PolylineOptions and one Polyline, each draw replacing the last, and clearing the map resets
 * the driver marker. initView wires taps to presenter calls and must precede the evaluation dialog
 * methods.
 */
package app.charter.chooseaddress

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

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
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DeviceTrajectoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.PassengerCardListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.SearchDevicesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityAccessibleTaxiMainBinding
import com.briroria.ruyueuser.R

import app.link.DateUtils
import app.link.DisplayUtils
import app.map.marker.MarkerFactory
import app.map.overlay.DriveRouteOverlay
import app.map.overlay.RouteOverlay
import app.map.view.DriveMapView
import app.map.view.OrderDetailView
import app.mvp.context.ActivityContext
import app.taxi.fixaddress.AccessibleTaxiMainPresenter
import app.ui.dialog.ContactDialogHelper
import app.ui.dialog.OnlineEvaluationDialog
import app.ui.dialog.TaxiPriceDialog

import app.mvp.listener.ClickListener

/**
 * Serves as the DriveMapView for the presenters; createView builds AccessibleTaxiMainPresenter
 * with hostControl and this view, and init adds a second, location presenter.
 */
class AccessibleTaxiMainView(control: ActivityContext, private val binding: RyTaxiActivityAccessibleTaxiMainBinding) : TitleView<OrderDetailView>(control), DriveMapView {
    /**
     * Set only by bindMap; until then every map?. call below does nothing.
     */
    private var map: AMap? = null
    private var drivingRouteOverlay: DriveRouteOverlay? = null
    private var contactDialog: ContactDialogHelper? = null
    /**
     * The single marker for the car, created by ensureDriverMarker and set back to null by
     * moveCameraToSpan after map.clear, so the next location update builds a fresh one.
     */
    private var driverMarker: Marker? = null
    /**
     * Animates driverMarker; it is destroyed and replaced each time a new driver marker is made,
     * so it never drives a marker that was cleared.
     */
    private var movingOverlay: MovingPointOverlay? = null
    /**
     * Created in initView; showEvaluateList and showOrderEvaluate must not run before that, since
     * reading an unset lateinit property throws.
     */
    private lateinit var evaluationDialog: OnlineEvaluationDialog
    private var stepsRouteOverlay: RouteOverlay? = null
    /**
     * The one route or track line on the map; drawRouteToDriver and showDeviceTrack remove it
     * before adding a new one, so these methods keep one such line.
     */
    private var routePolyline: Polyline? = null
    /**
     * Styling built once, with width 20, round joins and the arrow texture, then reused with fresh
     * points on each draw by both line methods.
     */
    private var routeOptions: PolylineOptions? = null
    /**
     * Nearby-car markers owned by this view, so clearSearchMarkers can remove exactly those
     * without clearing the whole map.
     */
    private val searchMarkers: ArrayList<Marker> = ArrayList()
    private val behavior: LocationMapPresenter

    /**
     * Adds the location presenter to presenterDispatcher; setLocationEnabled and
     * showOrderStatusInfo later switch its location display through enableMyLocation.
     */
    init {
        behavior = LocationMapPresenter(this)
        presenterDispatcher.addPresenter(behavior)
    }

    /**
     * Creates the driver marker and its moving overlay only when none exists, so repeated location
     * updates reuse them; the marker is not clickable.
     */
    fun ensureDriverMarker() {
        if (driverMarker == null) {
            driverMarker = map?.addMarker(MarkerFactory.getInstance().createTaxiMarker())
            driverMarker?.isClickable = false
            movingOverlay?.destroy()
            movingOverlay = MovingPointOverlay(map, driverMarker)
            // The adapter is set on the whole map, so every marker's info window uses the
            // ry_map_cover_car layout filled with the marker title; getInfoWindow supplies the
            // full window, so getInfoContents returns null.
            map?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker?): View? {
                    val contentView = LayoutInflater.from(activityContext).inflate(R.layout.ry_map_cover_car, null)
                    contentView?.findViewById<TextView>(R.id.ry_tv_title)?.text = marker?.title
                    return contentView
                }

                override fun getInfoContents(marker: Marker?): View? {
                    return null
                }
            })
        }
    }

    /**
     * Handles one location update: status 8 removes the marker and line and stops; otherwise it
     * redraws the remaining route if one was sent, makes sure a driver marker exists, sets its
     * label by status and animates it.
     */
    override fun showOrderLocation(response: OrderLocationResponse) {
        if (response.orderStatusInt == 8) {
            driverMarker?.remove()
            routePolyline?.remove()
            return
        }
        // Runs before ensureDriverMarker, so the route line is drawn under a marker that may be
        // newly created.
        if (response.orderDrivingRoute != null && response.orderDrivingRoute!!.isNotEmpty()) {
            drawRouteToDriver(response)
        }
        ensureDriverMarker()
        // Only status 3, and 5 or 6 with an end address, get the distance and time label; for
        // example status 5 without an end address, or status 4, removes the route line and turns
        // off the info window.
        when (response.orderStatusInt) {
            3 -> updateDriverMarkerInfo(response)
            5, 6 -> if (response.isHasEndAddress) {
                updateDriverMarkerInfo(response)
            } else {
                routePolyline?.remove()
                driverMarker?.isInfoWindowEnable = false
            }
            else -> {
                routePolyline?.remove()
                driverMarker?.isInfoWindowEnable = false
            }
        }
        // With a previous position the marker slides from it to the current one; without one the
        // list holds only the current point.
        val latLngs: ArrayList<LatLng> = ArrayList()
        if (response.prePositionInfo != null) {
            latLngs.add(LatLng(response.prePositionInfo!!.latitude, response.prePositionInfo!!.longitude))
        }
        latLngs.add(LatLng(response.latitude, response.longitude))
        movingOverlay?.setPoints(latLngs)
        // The total duration of 3 covers the whole path, here at most two points.
        movingOverlay?.setTotalDuration(3)
        movingOverlay?.startSmoothMove()
    }

    /**
     * Trims the sent route to the part still ahead: it finds the route point nearest to
     * prePositionInfo and draws from that index to the end. For a five-point route whose nearest
     * point is index 2, the line uses points 2, 3 and 4.
     */
    fun drawRouteToDriver(response: OrderLocationResponse) {
        if (routeOptions == null) {
            routeOptions = PolylineOptions()
            routeOptions!!.width(20.0f)
            routeOptions!!.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            routeOptions!!.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
        }
        // Draw only the part of the route from the point nearest to the driver's previous position
        var pos = 0
        // Starting value larger than any distance between two points on Earth, so the first point
        // always becomes the first candidate; strict less-than keeps the earliest point on ties.
        var minDistance = 10E12f
        for (i in response.orderDrivingRoute.orEmpty().indices) {
            val distance = AMapUtils.calculateLineDistance(LatLng(response.prePositionInfo!!.latitude, response.prePositionInfo!!.longitude), LatLng(response.orderDrivingRoute!![i].latitude, response.orderDrivingRoute!![i].longitude))
            if (distance < minDistance) {
                minDistance = distance
                pos = i
            }
        }
        // Drops points left from an earlier draw, since the options object is shared with
        // showDeviceTrack.
        routeOptions!!.setPoints(ArrayList())
        for (i in response.orderDrivingRoute.orEmpty().indices) {
            if (i >= pos) {
                routeOptions!!.add(LatLng(response.orderDrivingRoute!![i].latitude, response.orderDrivingRoute!![i].longitude))
            }
        }
        // Removing first makes each update replace the line instead of stacking; if no points
        // remain, no new line is added.
        routePolyline?.remove()
        if (routeOptions!!.points != null && routeOptions!!.points.isNotEmpty()) {
            routePolyline = map?.addPolyline(routeOptions)
        }
    }

    /**
     * With an end point or route points, fits the camera to all of them after 500 ms with 80 dp
     * padding on each side; otherwise it only zooms to the start at level 16, and a null start
     * then does nothing because moveCamera ignores null.
     */
    override fun drawDrivingRoute(startPosition: PositionInfo?, endPosition: PositionInfo?, route: ArrayList<OrderDrivingRoute>?) {
        if (endPosition != null || (route != null && route.isNotEmpty())) {
            Handler(Looper.getMainLooper()).postDelayed({
                // The entry check means at least the end point or one route point is included
                // before build.
                val builder: LatLngBounds.Builder = LatLngBounds.builder()
                if (startPosition != null) {
                    builder.include(LatLng(startPosition.latitude, startPosition.longitude))
                }
                if (endPosition != null) {
                    builder.include(LatLng(endPosition.latitude, endPosition.longitude))
                }
                if (route != null) {
                    for (point in route) {
                        builder.include(LatLng(point.latitude, point.longitude))
                    }
                }
                val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DisplayUtils.dp2px(activityContext, 80.0f), DisplayUtils.dp2px(activityContext, 80.0f), DisplayUtils.dp2px(activityContext, 80.0f), DisplayUtils.dp2px(activityContext, 80.0f))
                map?.animateCamera(cameraUpdate)
            }, 500)
            return
        }
        moveCamera(startPosition, 16.0f)
    }

    /**
     * Removes each nearby marker from the map, then empties the list so the same markers are not
     * removed again later.
     */
    fun clearSearchMarkers() {
        val it: Iterator<Marker> = searchMarkers.iterator()
        while (it.hasNext()) {
            it.next().remove()
        }
        searchMarkers.clear()
    }

    /**
     * Type 0 inflates the start layout and 1 the end layout; any other type returns null. The
     * address name goes into ry_tv_address_name in either layout, and a null position leaves it
     * empty.
     */
    fun createAddressMarkerView(type: Int, position: PositionInfo?): View? {
        var view: View? = null
        when (type) {
            0 -> view = LayoutInflater.from(activityContext).inflate(R.layout.ry_map_cover_start_address, null)
            1 -> view = LayoutInflater.from(activityContext).inflate(R.layout.ry_map_cover_end_address, null)
        }
        view?.findViewById<TextView>(R.id.ry_tv_address_name)?.text = position?.addressName
        return view
    }

    /**
     * Writes the time into ryTvEstimateTime through the ry_taxi_estimate_time format string.
     */
    override fun showDriverPhone(time: String) {
        binding.ryTvEstimateTime.text = getFormattedString(R.string.ry_taxi_estimate_time, time)
    }

    override fun createView(): AccessibleTaxiMainPresenter {
        return AccessibleTaxiMainPresenter(hostControl, this)
    }

    /**
     * Draws the uploaded trail as one polyline through each point in order. A null or empty list
     * returns early and leaves any existing line as it is.
     */
    override fun showDeviceTrack(response: DeviceTrajectoryResponse) {
        if (response.appLocationUploadList == null || response.appLocationUploadList!!.isEmpty()) {
            return
        }
        if (routeOptions == null) {
            routeOptions = PolylineOptions()
            routeOptions!!.width(20.0f)
            routeOptions!!.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            routeOptions!!.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
        }
        routeOptions!!.setPoints(ArrayList())
        for (item in response.appLocationUploadList!!) {
            if (routeOptions != null) {
                routeOptions!!.add(LatLng(item.latitude, item.longitude))
            }
        }
        routePolyline?.remove()
        if (routeOptions!!.points != null && routeOptions!!.points.isNotEmpty()) {
            routePolyline = map?.addPolyline(routeOptions)
        }
    }

    /**
     * Shows the count in the chat unread badge; zero or a negative count hides the badge, though
     * its text is still set.
     */
    override fun showDistance(count: Int) {
        binding.ryLayoutOrderInfo.ryTvChatUnreadCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryTvChatUnreadCount.text = count.toString()
    }

    /**
     * Picks ry_taxi_end_address_optional_hint when enabled and ry_taxi_end_address_hint otherwise
     * for the end-address field.
     */
    override fun setTrafficEnabled(enabled: Boolean) {
        binding.ryLayoutOrderAddress.ryTvEndAddress.hint = if (enabled) getString(R.string.ry_taxi_end_address_optional_hint) else getString(R.string.ry_taxi_end_address_hint)
    }

    /**
     * A new TaxiPriceDialog is built on each call and given the order info through bindOrderInfo.
     */
    override fun showOrderInfo(response: TaxiOrderInfoResponse) {
        TaxiPriceDialog(activityContext).bindOrderInfo(response)
    }

    /**
     * Builds the marker title from distance divided by 1000 and time divided by 60; a distance of
     * 2500 passes 2.5 to formatKilometers. The info window is enabled only for a positive
     * distance.
     */
    fun updateDriverMarkerInfo(response: OrderLocationResponse) {
        driverMarker?.title = "距离" + DisplayUtils.formatKilometers(response.distance / 1000) + "公里，预计" + DateUtils.formatMinutesText(response.time / 60)
        driverMarker?.isInfoWindowEnable = response.distance > 0.0
        driverMarker?.showInfoWindow()
    }

    /**
     * Reuses one RouteOverlay: clear drops the old steps, the new steps and settings are applied,
     * and refresh draws them last. map must already be bound, as it is read with !!. Tapping label
     * 0 or 1 runs the same presenter calls as the start and end address rows in initView.
     */
    override fun showRouteSteps(steps: ArrayList<Steps>, startAddress: String?, endAddress: String?) {
        if (stepsRouteOverlay == null) {
            stepsRouteOverlay = RouteOverlay(context)
        }
        stepsRouteOverlay!!.clear()
        stepsRouteOverlay!!.loadSteps(map!!, steps)
        stepsRouteOverlay!!.setStartAddress(startAddress)
        stepsRouteOverlay!!.setEndAddress(endAddress)
        stepsRouteOverlay!!.setStartLayoutRes(R.layout.ry_map_cover_start_address_accessible_taxi)
        stepsRouteOverlay!!.setEndLayoutRes(R.layout.ry_map_cover_end_address_accessible_taxi)
        stepsRouteOverlay!!.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
        stepsRouteOverlay!!.setClickListener { position ->
            when (position) {
                0 -> presenter.dismissDialog()
                1 -> presenter.showToast()
            }
        }
        stepsRouteOverlay!!.refresh()
    }

    /**
     * Stores the map for all later drawing; nothing is drawn here, so callers draw after this.
     */
    override fun bindMap(map: AMap?) {
        this.map = map
    }

    /**
     * reset replaces the dialog's tags and rating with the list; otherwise the list is added
     * through showNewEvaluation.
     */
    override fun showEvaluateList(list: ArrayList<GetEvaluateMsgListResponse>, rating: Float, reset: Boolean) {
        if (reset) {
            evaluationDialog.resetTags(list, rating)
        } else {
            evaluationDialog.showNewEvaluation(list)
        }
    }

    /**
     * Colours the address with its surrounding spaces: for address AB the text has 7 characters
     * and the span covers indices 1 to 4, leaving the first character and the last two plain.
     */
    override fun showEstimate(address: String) {
        val spanText = SpannableString("从 $address 出发")
        spanText.setSpan(ForegroundColorSpan(Color.parseColor("#1AC847")), 1, spanText.length - 2, 17)
        binding.ryLayoutOrderAddress.ryTvStartAddress.text = spanText
    }

    /**
     * Clears the whole map, which also removes the driver marker, route line and nearby markers,
     * then adds non-clickable start and end markers from createAddressMarkerView. It does not move
     * the camera.
     */
    override fun moveCameraToSpan(startPosition: PositionInfo?, endPosition: PositionInfo?) {
        map?.clear()
        // The marker is already gone from the map; nulling it lets ensureDriverMarker create a new
        // one.
        driverMarker = null
        if (startPosition != null) {
            map?.addMarker(MarkerOptions().position(LatLng(startPosition.latitude, startPosition.longitude)).icon(BitmapDescriptorFactory.fromView(createAddressMarkerView(0, startPosition)))
            )?.isClickable = false
        }
        if (endPosition != null) {
            map?.addMarker(MarkerOptions().position(LatLng(endPosition.latitude, endPosition.longitude)).icon(BitmapDescriptorFactory.fromView(createAddressMarkerView(1, endPosition)))
            )?.isClickable = false
        }
    }

    /**
     * Replaces the nearby-car markers: old ones are removed first, and a null list leaves none.
     * Markers the map fails to add are not tracked.
     */
    override fun showNearbyDevices(list: ArrayList<SearchDevicesResponse>?) {
        clearSearchMarkers()
        if (list != null) {
            for (item in list) {
                val nearbyMarker: Marker? = map?.addMarker(MarkerFactory.getInstance().createNearbyCarMarker(item.latitude, item.longitude))
                nearbyMarker?.isClickable = false
                if (nearbyMarker != null) {
                    searchMarkers.add(nearbyMarker)
                }
            }
        }
    }

    /**
     * A null position does nothing; otherwise the camera animates to the point at the given zoom.
     */
    override fun moveCamera(position: PositionInfo?, zoom: Float) {
        if (position != null) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(position.latitude, position.longitude), zoom)
            map?.animateCamera(cameraUpdate)
        }
    }

    /**
     * Enabled shows the estimate panel, hides the address panel and removes nearby cars; disabled
     * clears the planned route overlay and shows the address panel. The submit panel shows in both
     * cases, and location display is on only when disabled.
     */
    override fun setLocationEnabled(enabled: Boolean) {
        if (!enabled) {
            drivingRouteOverlay?.clear()
        }
        binding.ryLayoutOrderAddress.ryLlAddress.visibility = if (enabled) View.GONE else View.VISIBLE
        binding.ryLlEstimate.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.ryLayoutOrderSubmit.ryLlOrderSubmit.visibility = View.VISIBLE
        if (enabled) {
            clearSearchMarkers()
        }
        behavior.enableMyLocation(!enabled)
    }

    /**
     * Swaps the security icon between its green and plain drawables.
     */
    override fun setCompassEnabled(enabled: Boolean) {
        binding.ryLayoutFunction.ryIvSecurity.setImageResource(if (enabled) R.drawable.ry_taxi_ic_security_green else R.drawable.ry_taxi_ic_security)
    }

    /**
     * Requires initView to have created the evaluation dialog.
     */
    override fun showOrderEvaluate(response: GetOrderEvaluateResponse, list: ArrayList<GetEvaluateMsgListResponse>) {
        evaluationDialog.showOrderEvaluation(response, list)
    }

    /**
     * When passenger cards exist the original price shows and the advance price reads 0.0; without
     * cards it shows the upgrade price, and a null orderInfo or cost turns that price into the
     * text null.
     */
    override fun showPassengerCards(orderInfo: TaxiOrderInfoResponse?, passengerCards: PassengerCardListResponse?) {
        // Adds a paint flag to the original price while keeping the flags already set.
        binding.ryLayoutOrderInfo.ryTvOriginalPrice.paintFlags = binding.ryLayoutOrderInfo.ryTvOriginalPrice.paintFlags or 16
        binding.ryLayoutOrderInfo.ryTvOriginalPrice.visibility = if (passengerCards != null) View.VISIBLE else View.GONE
        val price: String = (orderInfo?.costResponse?.upgradePrice).toString()
        binding.ryLayoutOrderInfo.ryTvAdvancePrice.text = if (passengerCards != null) "0.0" else price
    }

    /**
     * Writes the passenger text into the submit panel.
     */
    override fun showAddress(passenger: String) {
        binding.ryLayoutOrderSubmit.ryTvPassenger.text = passenger
    }

    /**
     * Switches from booking panels to order details and sets each control by orderStatus. For
     * status 11 the price row and price detail show, send-message, call-driver and the estimate
     * label hide, and the evaluation button shows only if useType is 2. Location display is on
     * only below -4.
     */
    @SuppressLint("SetTextI18n")
    override fun showOrderStatusInfo(response: TaxiOrderInfoResponse) {
        behavior.enableMyLocation(response.orderStatus < -4)
        binding.ryLayoutOrderAddress.ryLlAddress.visibility = View.GONE
        binding.ryLlEstimate.visibility = View.GONE
        binding.ryLayoutOrderSubmit.ryLlOrderSubmit.visibility = View.GONE
        binding.ryLayoutOrderInfo.ryLlVehicleInfo.visibility = View.GONE
        binding.ryLayoutOrderInfo.ryLlOrderInfo.visibility = View.VISIBLE
        binding.ryLayoutOrderInfo.ryTvOrderStatus.setText(response.orderStatusName)
        binding.ryLayoutOrderInfo.ryTvUseTime.text = response.useTime + " 出发"
        binding.ryLayoutOrderInfo.ryTvStartAddress.text = response.onAddress
        // Only the first drop-off address is shown.
        binding.ryLayoutOrderInfo.ryTvEndAddress.visibility = if (response.offAddressList.isNotEmpty()) View.VISIBLE else View.GONE
        if (response.offAddressList.isNotEmpty()) {
            binding.ryLayoutOrderInfo.ryTvEndAddress.text = response.offAddressList[0].address
        }
        val phone = DisplayUtils.maskPhone(response.passengerPhone)
        // The passengers text is appended in full-width brackets after the masked phone only when
        // it is not empty.
        binding.ryLayoutOrderInfo.ryTvPassengerPhone.text = if (response.passengers.length > 0) "$phone（" + DisplayUtils.formatPassengers(response.passengers) + "）" else phone
        binding.ryLayoutOrderInfo.ryTvOrderNo.text = "订单号：" + response.carPoolNo
        binding.ryLayoutOrderInfo.ryTvSendMessage.visibility = if (response.orderStatus < 11 && response.orderStatus != 8) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryTvCallDriver.visibility = if (response.orderStatus < 11 && response.orderStatus != 8) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryTvEstimatePriceBased.visibility = if (response.orderStatus < 11) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryLlPrice.visibility = if (response.orderStatus == 11) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryTvPriceDetail.visibility = if (response.orderStatus == 11) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryTvPrice.text = response.orderAmount.toString()
        binding.ryLayoutOrderInfo.ryLlSearchCar.visibility = if (response.driverPhone.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Without a driver phone the search area shows: -4 is checked first and gets the payment
        // controls instead of the below-2 gif, below 2 gets the animated search gif, 8 the
        // no-driver image. Other statuses, such as 5, keep the image and text set before.
        if (response.driverPhone.isNullOrEmpty()) {
            binding.ryLayoutOrderInfo.ryIvSearchCar.visibility = if (response.orderStatus != -4) View.VISIBLE else View.GONE
            binding.ryLayoutOrderInfo.ryTvSearchCar.visibility = if (response.orderStatus != -4) View.VISIBLE else View.GONE
            binding.ryLayoutOrderInfo.ryLlAdvancePayment.visibility = if (response.orderStatus == -4) View.VISIBLE else View.GONE
            binding.ryLayoutOrderInfo.ryBtnPayment.visibility = if (response.orderStatus == -4) View.VISIBLE else View.GONE
            if (response.orderStatus == -4) {
                binding.ryLayoutOrderInfo.ryTvPayLabel.setText("电召服务费金额")
                binding.ryLayoutOrderInfo.ryTvOriginalPrice.setText("￥ " + response.costResponse.upgradePrice)
                binding.ryLayoutOrderInfo.ryTvAdvancePrice.text = response.costResponse.upgradePrice.toString()
            } else if (response.orderStatus < 2) {
                Glide.with(activityContext).asGif().load(R.drawable.ry_taxi_gif_search_car).into(binding.ryLayoutOrderInfo.ryIvSearchCar)
                binding.ryLayoutOrderInfo.ryTvSearchCar.text = getString(R.string.ry_taxi_search_car_search_hint)
            } else if (response.orderStatus == 8) {
                binding.ryLayoutOrderInfo.ryIvSearchCar.setImageResource(R.drawable.ry_taxi_ic_no_driver)
                binding.ryLayoutOrderInfo.ryTvSearchCar.text = getString(R.string.ry_taxi_search_car_no_car_hint)
            }
        } else {
            // With a driver phone, the vehicle panel shows driver, plate, model and company.
            binding.ryLayoutOrderInfo.ryLlVehicleInfo.visibility = View.VISIBLE
            binding.ryLayoutOrderInfo.ryTvDriverName.text = response.driverName
            binding.ryLayoutOrderInfo.ryTvPlateNo.text = response.plateNo
            binding.ryLayoutOrderInfo.ryTvTaxiModel.text = response.vehicleModelName
            binding.ryLayoutOrderInfo.ryTvCompany.text = response.vehicleCompanyName
        }
        // This icon shows when the order's passenger phone differs from the logged-in user id.
        binding.ryLayoutOrderInfo.ryIvElseCallCar.visibility = if (response.passengerPhone != charterRequest.getUserStore().userResponse.userId) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryBtnReorder.visibility = if (response.orderStatus == 8) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryBtnEvaluation.visibility = if (response.orderStatus == 11 && response.useType == 2) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryBtnEvaluation.text = if (response.evaluateStatus == 0) getString(R.string.ry_taxi_btn_service_evaluation) else getString(R.string.ry_taxi_btn_view_service_evaluation)
        binding.ryLayoutOrderInfo.ryTvCancelOrder.visibility = if (response.orderStatus < 5) View.VISIBLE else View.GONE
        // The function row and its divider show for status 2 and up, except 8 and 11.
        binding.ryLayoutOrderInfo.ryViewFunctionLine.visibility = if (response.orderStatus != 8 && response.orderStatus != 11 && response.orderStatus >= 2) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryLlFunction.visibility = if (response.orderStatus != 8 && response.orderStatus != 11 && response.orderStatus >= 2) View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryIvPhone.visibility = if (response.orderStatus == 11 && !response.driverPsgMobile.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The payment row shows from status 10 while paymentStatus is 0 and hides otherwise.
        if (response.orderStatus >= 10 && response.paymentStatus == 0) {
            binding.ryLayoutOrderInfo.ryLlPayment.visibility = View.VISIBLE
            binding.ryLayoutOrderInfo.ryTvOnlinePayHint.visibility = View.VISIBLE
        } else {
            binding.ryLayoutOrderInfo.ryLlPayment.visibility = View.GONE
            binding.ryLayoutOrderInfo.ryTvOnlinePayHint.visibility = View.GONE
        }
        // Only scene 105 changes the payment button text; other scenes keep the text set before.
        if (response.sceneCode == "105") {
            binding.ryLayoutOrderInfo.ryBtnPayment.text = getString(R.string.ry_taxi_btn_call_service_fee)
        }
    }

    /**
     * Writes the time text into the submit panel's time field.
     */
    override fun showPlateNumber(time: String) {
        binding.ryLayoutOrderSubmit.ryTvTime.text = time
    }

    /**
     * Clears the map and the previous overlay, then draws a new DriveRouteOverlay between the two
     * points with address labels; tapping label 0 or 1 calls the same presenter methods as the
     * address rows.
     */
    override fun drawPathPlan(drivePath: DrivePath, startLatLonPoint: LatLonPoint, endLatLonPoint: LatLonPoint, startAddress: String?, endAddress: String?) {
        map?.clear()
        drivingRouteOverlay?.clear()
        drivingRouteOverlay = DriveRouteOverlay(context, map, drivePath, startLatLonPoint, endLatLonPoint, null)
        drivingRouteOverlay!!.setStartAddress(startAddress)
        drivingRouteOverlay!!.setEndAddress(endAddress)
        drivingRouteOverlay?.setRouteTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
        drivingRouteOverlay?.setClickListener { position ->
            when (position) {
                0 -> presenter.dismissDialog()
                1 -> presenter.showToast()
            }
        }
        drivingRouteOverlay?.drawRouteSimple()
    }

    /**
     * Formats the mileage with ry_taxi_total_mileage into ryTvTotalMileage.
     */
    override fun showTip(mileage: String) {
        binding.ryTvTotalMileage.text = getFormattedString(R.string.ry_taxi_total_mileage, mileage)
    }

    /**
     * Writes the text into the pay tip label of the order info panel.
     */
    override fun showTitle(text: String) {
        binding.ryLayoutOrderInfo.ryTvPayTip.text = text
    }

    /**
     * Sets the title and binds each tap to one presenter call, then creates the contact and
     * evaluation dialogs that showOrderState and the evaluation methods rely on.
     */
    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_taxi_title_accessible_car))
        binding.ryLayoutFunction.ryLlSecurity.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showEmptyState()
            }
        })
        binding.ryLayoutLocation.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showNetworkError()
            }
        })
        binding.ryLayoutOrderSubmit.ryTvTime.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.hideProgress()
            }
        })
        binding.ryLayoutOrderSubmit.ryTvPassenger.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showArrivalNotice()
            }
        })
        binding.ryLayoutOrderSubmit.ryBtnCallCar.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showLoadingView()
            }
        })
        binding.ryLayoutOrderAddress.ryLlStartAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.dismissDialog()
            }
        })
        binding.ryLayoutOrderAddress.ryLlEndAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showToast()
            }
        })
        // The phone icon and the call-driver label both call refreshOrderStatus.
        binding.ryLayoutOrderInfo.ryIvPhone.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.refreshOrderStatus()
            }
        })
        binding.ryLayoutOrderInfo.ryTvCallDriver.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.refreshOrderStatus()
            }
        })
        binding.ryLayoutOrderInfo.ryTvSendMessage.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showCompleteView()
            }
        })
        binding.ryLayoutOrderInfo.ryTvPriceDetail.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showRouteLoading()
            }
        })
        // Underlines all four characters of the price detail label.
        val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder("价格明细")
        spannableStringBuilder.setSpan(UnderlineSpan(), 0, 4, 17)
        binding.ryLayoutOrderInfo.ryTvPriceDetail.text = spannableStringBuilder
        contactDialog = ContactDialogHelper(activityContext)
        contactDialog!!.setOnCallListener { state, name, phone -> presenter.showOrderStatus(state, name, phone) }
        // Underlines the usage rule text by adding the underline flag to its paint.
        binding.ryLayoutOrderSubmit.ryTvUseRule.paint.flags = binding.ryLayoutOrderSubmit.ryTvUseRule.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.ryLayoutOrderSubmit.ryTvUseRule.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showOrderFinished()
            }
        })
        binding.ryLayoutOrderInfo.ryBtnReorder.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showCallDriverDialog()
            }
        })
        binding.ryLayoutOrderInfo.ryBtnEvaluation.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showWaitingTip()
            }
        })
        // The dialog reports submitted evaluations and overall rating changes back to the
        // presenter.
        evaluationDialog = OnlineEvaluationDialog(activityContext)
        evaluationDialog.listener = object : OnlineEvaluationDialog.EvaluationListener {
            override fun onSubmit(request: CreateOrderEvaluateRequest) {
                presenter.submitEvaluate(request)
            }

            override fun onOverallRating(rating: Float) {
                presenter.setRatingScore(rating)
            }
        }
        binding.ryLayoutOrderInfo.ryTvShare.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // The callback forwards the screenshot to presenter.showQrCode. Nothing happens
                // while map is null.
                map?.getMapScreenShot(MapScreenShotCallback(this@AccessibleTaxiMainView))
            }
        })
        binding.ryLayoutOrderInfo.ryTvAlarm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showRetryView()
            }
        })
        binding.ryLayoutOrderInfo.ryIvMore.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showCancelDialog()
            }
        })
        binding.ryLayoutOrderInfo.ryTvCancelOrder.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showEvaluatePage()
            }
        })
        binding.ryLayoutOrderInfo.ryBtnPayment.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showPickupTip()
            }
        })
        binding.ryLayoutOrderInfo.ryLlSafety.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showDriverInfo()
            }
        })
        binding.ryLayoutOrderInfo.ryBtnOnlinePay.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showPaymentPage()
            }
        })
        // Sets the end-address text colour to the same green used for the start address in
        // showEstimate.
        binding.ryLayoutOrderAddress.ryTvEndAddress.setTextColor(Color.parseColor("#1AC847"))
    }

    /**
     * Does nothing before initView creates contactDialog. Confirming the dialog calls
     * presenter.showOrderStatus with the chosen state, name and phone.
     */
    override fun showOrderState(state: Int, name: String, phone: String) {
        contactDialog?.show(state, name, phone, 1)
    }
}
