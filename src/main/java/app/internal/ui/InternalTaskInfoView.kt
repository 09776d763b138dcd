/*
 * Renders one internal task order on a screen that combines an AMap map with an order-detail
 * panel. On the map it draws the start and end markers, numbered via-point markers and a
 * driving-route overlay, then animates the camera to fit the start and end points. On the panel it
 * fills the order fields from a GetAppOrderInfoResponse and shows or hides the action buttons by
 * dispatchStatus. Clicks are forwarded to the presenter. State is shared through fields: the map
 * is null until bindMap runs, and the passenger dialog is built by showOrderInfo and opened by the
 * passengers row.
 */
package app.internal.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.google.gson.Gson
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityTaskInfoBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalOrderInfoViaAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.ruyueuser.R
import app.trip.view.DriverWaitingView
import app.trip.view.RouteMapView
import app.map.overlay.DriveRouteOverlay
import app.ui.dialog.CarConditionDialog
import app.ui.dialog.PassengerDialog
import app.home.presenter.OrderMapPresenter
import app.mvp.context.ActivityContext
import app.charter.chooseaddress.LocationMapPresenter
import app.link.DisplayUtils
import app.mvp.listener.ClickListener

/**
 * Acts as both a TitleView and a RouteMapView, and holds the map, the current route overlay, the
 * cached passenger dialog and the expand flag that its callbacks read.
 */
class InternalTaskInfoView(control: ActivityContext, val binding: RyInternalActivityTaskInfoBinding) :
    TitleView<DriverWaitingView>(control), RouteMapView {

    /**
     * Registers a LocationMapPresenter with the dispatcher in addition to the OrderMapPresenter
     * that createView returns, so both are bound to this view.
     */
    init {
        presenterDispatcher.addPresenter(LocationMapPresenter(this))
    }

    override fun createView(): OrderMapPresenter {
        return OrderMapPresenter(hostControl, this)
    }

    /**
     * Builds a new dialog from the given list on each call, apart from the passengerDialog field
     * that showOrderInfo caches.
     */
    override fun showRoutePassengers(list: ArrayList<PassengerInfo>) {
        PassengerDialog(activityContext, list).display()
    }

    /**
     * 开始绘制marker点位
     */
    @SuppressLint("SetTextI18n")
    override fun moveCamera(startPoint: PositionInfo, endPoint: PositionInfo) {
        RyLog.e("开始绘制起始点marker" + Gson().toJson(startPoint) + " ::" + Gson().toJson(endPoint))
        // clear() removes everything already on the map, including the route polyline and via
        // markers, so showMarkers and drawDrivePath must run after this call for their overlays to
        // remain.
        map?.clear()
        if (null != startPoint) {
            val option = MarkerOptions()
            option.position(LatLng(startPoint.latitude, startPoint.longitude))
            // Type 0 selects the start-address layout in createAddressView, and the inflated view
            // becomes the marker bitmap.
            val descriptor = BitmapDescriptorFactory.fromView(createAddressView(0, startPoint))
            option.icon(descriptor)
            val marker = map?.addMarker(option)
            marker?.isClickable = false
        }
        if (null != endPoint) {
            val endOption = MarkerOptions()
            endOption.position(LatLng(endPoint.latitude, endPoint.longitude))
            // Type 1 selects the end-address layout; any other type would give a null view.
            val endDescriptor = BitmapDescriptorFactory.fromView(createAddressView(1, endPoint))
            endOption.icon(endDescriptor)
            val endMarker = map?.addMarker(endOption)
            endMarker?.isClickable = false
        }
    }

    /**
     * 绘制途径点位 marker
     * @param positions ArrayList<PositionInfo>
     */
    override fun showMarkers(positions: ArrayList<PositionInfo>) {
        // The label uses index + 1, so via points are numbered from 1: the first position is
        // labelled 途径点1 and the third 途径点3.
        positions?.forEachIndexed { index, positionInfo ->
            val option = MarkerOptions()
            option.position(LatLng(positionInfo.latitude, positionInfo.longitude))
            val descriptor = BitmapDescriptorFactory.fromView(
                createPassedAddressView(
                    index + 1,
                    positionInfo
                )
            )
            option.icon(descriptor)
            map?.addMarker(option)?.isClickable = false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showOrderInfo(response: GetAppOrderInfoResponse) {
        topTitle.setTitle(response.dispatchStatusStr)
        // The dispatch action button is reachable only when dispatchStatus is 2.
        binding.ryBtnDispatchAction.visibility = if (response.dispatchStatus == 2) View.VISIBLE else View.GONE
        // The return-car hint embeds the expected end time through a format string, and that text
        // then gets a colored span.
        val colorSpannableString = SpannableString(
            getFormattedString(
                R.string.ry_internal_return_car_hint,
                response.exceptEndTime
            )
        )
        // The span covers the text from index 2 up to length minus 8. It leaves the first two and
        // the last eight characters uncolored; for a 30-character hint, characters 2 through 21
        // are colored.
        colorSpannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff4747")),
            2,
            colorSpannableString.length - 8,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.ryTvReturnCarHint.text = colorSpannableString
        // Status 3 shows the return hint together with the return, cancel and delay buttons; at
        // any other status all four are hidden.
        binding.ryTvReturnCarHint.visibility = if (response.dispatchStatus == 3) View.VISIBLE else View.GONE
        binding.ryBtnReturnCar.visibility = if (response.dispatchStatus == 3) View.VISIBLE else View.GONE
        binding.ryBtnReturnCancel.visibility = if (response.dispatchStatus == 3) View.VISIBLE else View.GONE
        binding.ryBtnReturnDelay.visibility = if (response.dispatchStatus == 3) View.VISIBLE else View.GONE
        binding.ryTvStart.text = response.begining
        // A new adapter is built on each call, so a repeated showOrderInfo replaces the via list
        // instead of adding to it.
        val adapter = InternalOrderInfoViaAdapter(response.orderDesList, false)
        binding.ryRvVia.adapter = adapter
        binding.ryTvEnd.text = response.end
        binding.ryTvUseTime.text = response.useTime
        binding.ryTvExpectEndTime.text = response.exceptEndTime
        binding.ryTvUseCarType.text = response.orderSubTypeStr + "/" + response.taskTypeStr
        // The row with the "subtype/task type" text is visible only when orderSubType is 2.
        binding.ryLlUseCarType.visibility = if (response.orderSubType == 2) View.VISIBLE else View.GONE
        binding.ryTvPlateNo.text = response.plateNo
        // Names and phones are split on commas and paired by index. A name without a matching
        // phone gets "": passengers "A,B,C" with phones "1,2" gives C an empty phone.
        val passengerPhones = response.passengerPhones.split(",")
        val passengersInfo = response.passengers.split(",")
        passengerDialog = PassengerDialog(activityContext, passengersInfo.mapIndexed { i, name ->
            PassengerInfo().apply { this.name = name; phone = passengerPhones.getOrElse(i) { "" } }
        })
        // 最多展示前三位乘车人
        val sb = StringBuilder()
        // The loop runs to at most index 2. With five names it appends "A、B、C、", and with two
        // names it appends "A、B、". An empty passengers string still splits into one empty element,
        // so the loop always runs at least once.
        for (i in 0..minOf(2, passengersInfo.size - 1)) {
            sb.append(passengersInfo[i])
            sb.append("、")
        }
        // Drops the trailing 、 appended after the last shown name.
        sb.deleteCharAt(sb.length - 1)
        // Only lists with more than three names get the count suffix, e.g. five names become
        // "A、B、C等5位".
        if (passengersInfo.size > 3) {
            sb.append("等" + passengersInfo.size + "位")
        }
        binding.ryTvPassengers.text = sb
        binding.ryTvRemark.text = response.remark
        binding.ryTvBackRemark.text = response.backRemark
    }

    /**
     * Set only by bindMap. Until then the marker and overlay calls that use map?. do nothing,
     * while drawRoute's delayed callback dereferences it directly.
     */
    private var map: AMap? = null
    /**
     * Holds the last drawn route so that the next drawDrivePath can clear it before drawing a
     * replacement.
     */
    private var routeOverlay: DriveRouteOverlay? = null
    /**
     * Null until showOrderInfo runs, so a tap on the passengers row before then does nothing.
     */
    private var passengerDialog: PassengerDialog? = null
    /**
     * Starts false, so the extra content begins collapsed. Each tap flips it and sets the content
     * visibility and the arrow icon together.
     */
    private var isExpand = false

    override fun bindMap(map: AMap) {
        this.map = map
    }

    override fun initView(root: View) {
        super.initView(root)
        // The via-point list needs a layout manager before showOrderInfo attaches its adapter.
        binding.ryRvVia.layoutManager = RyLinearLayoutManager(activityContext)

        binding.ryLlExpand.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                isExpand = !isExpand
                binding.ryLlExpandContent.visibility = if (isExpand) View.VISIBLE else View.GONE
                binding.ryIvArrow.setImageResource(if (isExpand) R.drawable.ry_ic_arr_up else R.drawable.ry_ic_arr_down)
            }
        })

        binding.ryLlPassengers.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                passengerDialog?.display()
            }
        })

        binding.ryLlDetail.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showCountdown()
            }
        })

        binding.ryBtnReturnCancel.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showCancelHint()
            }
        })

        binding.ryBtnReturnDelay.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.hideCountdown()
            }
        })

        // Each button forwards to a single presenter call. Which ones can be reached is decided by
        // the visibility rules in showOrderInfo: this one only at status 2, and the return buttons
        // only at status 3.
        binding.ryBtnDispatchAction.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showWaiting()
            }
        })

        binding.ryBtnReturnCar.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showArrived()
            }
        })
    }

    /**
     * 延迟调整镜头，使起点和终点都在可见范围内
     * @param startPosition PositionInfo
     * @param endPosition PositionInfo
     */
    override fun drawRoute(startPosition: PositionInfo, endPosition: PositionInfo) {
        // The camera update is posted to the main looper 500 ms later, and the lambda reads the
        // map field at that moment rather than when it is posted.
        Handler(Looper.getMainLooper()).postDelayed({
            // The bounds span only the start and end points; the via points do not widen the
            // framed area.
            val builder = LatLngBounds.builder()
            builder.include(LatLng(startPosition.latitude, startPosition.longitude))
            builder.include(LatLng(endPosition.latitude, endPosition.longitude))
            // Three edges get 60 dp of padding and the last gets 80 dp, each converted to pixels
            // for the current display.
            val update = CameraUpdateFactory.newLatLngBoundsRect(
                builder.build(),
                DisplayUtils.dp2px(activityContext, 60f),
                DisplayUtils.dp2px(activityContext, 60f),
                DisplayUtils.dp2px(activityContext, 60f),
                DisplayUtils.dp2px(activityContext, 80f)
            )
            map!!.animateCamera(update)
        }, 500)
    }

    override fun drawDrivePath(
        drivePath: DrivePath,
        startLatLonPoint: LatLonPoint,
        endLatLonPoint: LatLonPoint,
        list: ArrayList<LatLonPoint>
    ) {
        // Removes the previous route before it is replaced. Without this, repeated calls would
        // stack polylines, except when moveCamera has already cleared the map.
        routeOverlay?.clear()
        // The via-point list is handed to the overlay together with the path and its endpoints.
        routeOverlay = DriveRouteOverlay(context, map, drivePath, startLatLonPoint, endLatLonPoint, list)
        routeOverlay?.let {
            //设置路线颜色
            it.setRouteColor(Color.parseColor("#37b761"))
            // 绘制路线
            it.drawRouteSimple()
            // drawRoute takes PositionInfo and reads only latitude and longitude, so just those
            // are copied over from the LatLonPoints.
            val startPoint = PositionInfo()
            startPoint.latitude = startLatLonPoint.latitude
            startPoint.longitude = startLatLonPoint.longitude
            val endPoint = PositionInfo()
            endPoint.latitude = endLatLonPoint.latitude
            endPoint.longitude = endLatLonPoint.longitude
            drawRoute(startPoint, endPoint)
        }
    }

    override fun showOrderDetail(response: GetAppOrderInfoResponse) {
        CarConditionDialog(activityContext).bindCarInfo(response)
    }

    /**
     * Returns null and sets no text for any type other than 0 or 1. A null info leaves the address
     * name null.
     */
    fun createAddressView(type: Int, info: PositionInfo?): View? {
        val view = when (type) {
            0 -> LayoutInflater.from(activityContext)
                .inflate(R.layout.ry_map_cover_start_address, null)
            1 -> LayoutInflater.from(activityContext)
                .inflate(R.layout.ry_map_cover_end_address, null)
            else -> null
        }
        view?.findViewById<TextView>(R.id.ry_tv_address_name)?.text = info?.addressName
        return view
    }

    @SuppressLint("SetTextI18n")
    fun createPassedAddressView(type: Int, info: PositionInfo): View {
        val view = LayoutInflater.from(activityContext).inflate(R.layout.ry_map_cover_passed_address, null)
        view.findViewById<TextView>(R.id.ry_tv_address_name).text = info.addressName
        view.findViewById<TextView>(R.id.ry_tv_passed_type).text = "途径点${type}"
        return view
    }
}
