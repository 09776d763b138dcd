/*
 * Runs an Android screen that shows a map with car markers and a route, a bottom sheet, and trip
 * details as styled text, and forwards user taps to its presenter. Each listener set up in
 * initView calls one presenter method, and the presenter calls back the RouteMapView overrides
 * here to fill text, switch panels, draw routes or open dialogs. A second presenter, statusPanel,
 * is registered with the dispatcher when the view is built and is told to turn my-location on or
 * off when the layout changes mode. The map arrives through bindMap, and the marker, camera and
 * route methods read that stored AMap, so bindMap must run first for anything to be drawn. State
 * kept between calls is the markers list, the reused route overlay and the coupon dialog
 * reference, which blocks a second dialog.
 */
package app.charter.chooseaddress

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.SearchDevicesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.RedActivityTrackingNewResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivitySendingMachineTaxiMainBinding
import com.draritra.taxi.ry_trip_customer.show.common.RyLinearLayout
import com.draritra.taxi.ry_trip_customer.show.common.SelectRedEnvelopeAndCouponDialog
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.AdvertisementAdapter
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.ruyueuser.R
import app.map.marker.MarkerFactory
import app.map.overlay.DriveRouteOverlay
import app.map.overlay.RouteOverlay
import app.link.DisplayUtils
import app.map.view.RedEnvelopeView
import app.map.view.RouteMapView
import app.taxi.fixaddress.SendingMachineTaxiPresenter
import app.ui.dialog.ContactDialogHelper
import app.ui.dialog.MachineDiscountDialog
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener

/**
 * 送机出租车首页
 */
class SendingMachineTaxiView(control: ActivityContext, binding: RyTaxiActivitySendingMachineTaxiMainBinding) :
    TitleView<RedEnvelopeView>(control), RouteMapView {

    /**
     * Null until bindMap supplies a map; most callers use safe calls and quietly do nothing while
     * it is null.
     */
    private var aMap: AMap? = null
    private var mapHelper: DriveRouteOverlay? = null
    val binding: RyTaxiActivitySendingMachineTaxiMainBinding = binding
    private var contactHelper: ContactDialogHelper? = null
    /**
     * Assigned in initView; updateBottomSheetPeek reads it only when the advertisement list has
     * data.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<*>
    private var advertisementAdapter: AdvertisementAdapter? = null
    private var routeOverlay: RouteOverlay? = null

    // 弹框
    private var tipPopup: MachineDiscountDialog? = null
    private var couponDialog: SelectRedEnvelopeAndCouponDialog? = null

    // 车辆标记
    private val markers: ArrayList<Marker> = ArrayList()

    /**
     * Property initializers run in declaration order before the init block, so this is already
     * built when it is registered below.
     */
    private val statusPanel: LocationMapPresenter = LocationMapPresenter(this)

    init {
        // Registers the second presenter so the dispatcher manages it alongside the main one.
        presenterDispatcher.addPresenter(statusPanel)
    }

    override fun initView(root: View) {
        super.initView(root)
        // 标题名字设置
        topTitle.title = getString(R.string.ry_taxi_title_sending_machine_car)

        // 卡券Icon动画播放
        Glide.with(activityContext).asGif().load(R.drawable.ry_reward_ic).into(binding.ryIvCoupon)
        // Each click listener forwards to one presenter method and changes no views itself; the
        // presenter decides what to show.
        binding.ryIvCoupon.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showNoNetwork()
            }
        })
        binding.included.ryRlSecurity.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.hideLoadingIndicator()
            }
        })
        binding.ryIvLocation.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showLoadingIndicator()
            }
        })
        binding.ryIvCustomer.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showRefreshFailed()
            }
        })
        binding.ryIvMachine.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                // Passes 1 here, while the discount dialog's click in showTrafficTip passes 2, so
                // the presenter can tell the two sources apart.
                presenter.showCountdown(1)
            }
        })
        binding.ryLayoutTimeAndPassenger.timeText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.hideRedEnvelopeList()

            }
        })
        binding.ryLayoutTimeAndPassenger.passengerText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showRedEnvelopeList()

            }
        })
        binding.ryLayoutTimeAndPassenger.confirmButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showRefreshDone()
            }
        })
        binding.ryLayoutAddress.startAddressView.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showEmptyList()
            }
        })
        binding.ryLayoutAddress.endAddressView.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showTipDialog()
            }
        })
        contactHelper = ContactDialogHelper(activityContext)
        // A contact picked in the helper's dialog is passed straight to the presenter;
        // showOrderState is what opens that dialog.
        contactHelper?.setOnCallListener(object : ContactDialogHelper.ContactListener {
            override fun onContactSelected(
                channelName: Int,
                name: String,
                phone: String
            ) {
                presenter.showOrderNotice(channelName, name, phone)
            }
        })

        // ORs in the underline flag so the paint's existing flags are kept.
        binding.ryLayoutTimeAndPassenger.linkText.paint.flags = binding.ryLayoutTimeAndPassenger.linkText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.ryLayoutTimeAndPassenger.linkText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showCouponExpired()
            }
        })
        binding.ryLayoutTimeAndPassenger.extraLinkText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.ryLayoutTimeAndPassenger.extraLinkText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showCouponList()
            }
        })

        // Init bottom sheet behavior
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.ryBottomSheet)
        // Each height change of the bottom layout recomputes the sheet's peek height and the map's
        // bottom margin.
        binding.ryLlBottom.setOnHeightChangedListener(object : RyLinearLayout.OnHeightChangedListener {
            override fun onHeightChanged(height: Int) {
                updateBottomSheetPeek(height)
            }
        })
    }

    /**
     * 创建 Presenter
     */
    override fun createView(): SendingMachineTaxiPresenter {
        return SendingMachineTaxiPresenter(hostControl, this)
    }

    /**
     * The background and the enabled state change together, so the button never looks enabled
     * while it ignores taps.
     */
    override fun setCallButtonVisible(enabled: Boolean) {
        if (enabled) {
            binding.ryLayoutTimeAndPassenger.confirmButton.setBackgroundResource(R.drawable.ry_button_selector_bg)
            binding.ryLayoutTimeAndPassenger.confirmButton.isEnabled = true
        } else {
            binding.ryLayoutTimeAndPassenger.confirmButton.setBackgroundResource(R.drawable.ry_button_selector_enable_bg)
            binding.ryLayoutTimeAndPassenger.confirmButton.isEnabled = false
        }
    }

    override fun showOrderState(channelName: Int, name: String, phone: String) {
        contactHelper?.show(channelName, name, phone, 1)
    }

    /**
     * 显示预计时间
     * @param time
     */
    override fun showDriverPhone(time: String) {
        // The prefix plus its space is 3 characters, so the time starts at index 3; for time "12"
        // in "预计 12 分钟", indices 3 to 5 are bold and 16dp.
        val spannable: Spannable =
            SpannableString("预计 $time 分钟")
        val bold: StyleSpan = StyleSpan(Typeface.BOLD)
        spannable.setSpan(bold, 3, time.length + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val absoluteSizeSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(16, true)
        spannable.setSpan(absoluteSizeSpan, 3, time.length + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.ryTvEstimateTime.setText(spannable)
    }

    override fun showTip(mileage: String) {
        // Same layout as the estimate: the 3-character prefix puts the mileage at index 3, e.g.
        // "8.5" spans indices 3 to 6.
        val spannable: Spannable = SpannableString("全程 $mileage 公里")
        val bold: StyleSpan = StyleSpan(Typeface.BOLD)
        spannable.setSpan(bold, 3, mileage.length + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val absoluteSizeSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(16, true)
        spannable.setSpan(absoluteSizeSpan, 3, mileage.length + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.ryTvTotalMileage.setText(spannable)
    }

    /**
     * 显示出发地址，地址部分高亮
     * @param address
     */
    override fun showEstimate(address: String) {
        // The span runs from index 1 to length minus 2, so it takes the spaces around the address;
        // for "从 北京 出发" (length 7) it colours indices 1 to 5, " 北京 ".
        val spannable = SpannableString("从 $address 出发")
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#2672D1")), 1, spannable.length - 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.ryLayoutAddress.startAddressText.setText(spannable)
    }

    /**
     * 显示时间
     * @param time
     */
    override fun showPlateNumber(time: String) {
        binding.ryLayoutTimeAndPassenger.timeText.setText(time)
    }

    /**
     * 显示乘客
     * @param passenger
     */
    override fun showAddress(passenger: String) {
        binding.ryLayoutTimeAndPassenger.passengerText.setText(passenger)
    }

    /**
     * true shows the mileage/time row and hides the address layout, false does the reverse; the
     * time card and customer icon are shown in both cases.
     */
    override fun setLocationEnabled(enabled: Boolean) {
        if (!enabled && mapHelper != null) {
            mapHelper!!.clear()
        }
        binding.ryLayoutAddress.ryLlAddress.setVisibility(if (enabled) View.GONE else View.VISIBLE)
        binding.ryLlMileageAndTime.setVisibility(if (enabled) View.VISIBLE else View.GONE)
        binding.ryLayoutTimeAndPassenger.ryCardViewTimePassenger.setVisibility(View.VISIBLE)

        binding.ryIvCustomer.setVisibility(View.VISIBLE)
        // Car markers are cleared only when switching to the mileage/time layout.
        if (enabled) this.clearMarkers()

        // My-location is turned on only while the address layout is visible.
        statusPanel.enableMyLocation(!enabled)
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        binding.ryLayoutAddress.endAddressText.hint = getString(R.string.ry_taxi_end_address_hint)
    }

    override fun setRouteVisible(visible: Boolean) {
        binding.ryLayoutTimeAndPassenger.ryIvSelectTime.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showTrafficTip() {
        // A new dialog is built on every call and replaces the stored reference.
        tipPopup = MachineDiscountDialog(activityContext)
        tipPopup?.setClickListener {
            presenter.showCountdown(2)
        }
        tipPopup?.show()
    }

    /**
     * 清除 地图大头针
     */
    fun clearMarkers() {
        // Each marker is removed from the map before the list is emptied; clearing the list alone
        // would leave them drawn.
        val iterator = markers.iterator()
        while (iterator.hasNext()) {
            iterator.next().remove()
        }
        markers.clear()
    }

    override fun bindMap(aMap: AMap?) {
        this.aMap = aMap
    }

    override fun showNearbyDevices(list: ArrayList<SearchDevicesResponse>?) {
        // Runs before the null check, so a null list still leaves the map with no car markers.
        clearMarkers()
        if (list == null) {
            return
        }
        for (item in list) {
            // If no map is bound, addMarker is never called and the item is skipped below, so
            // markers only ever holds real markers.
            val marker = aMap?.addMarker(
                MarkerFactory.getInstance().createNearbyCarMarker(
                    item.latitude, item.longitude
                )
            )
            marker?.isClickable = false
            if (marker == null) {
                continue
            }
            markers.add(marker)
        }
    }

    /**
     * 移动地图
     * @param point
     * @param level
     */
    override fun moveCamera(point: PositionInfo?, level: Float) {
        // A null point does nothing; otherwise the camera animates to the point at the given zoom.
        point?.let {
            val update = CameraUpdateFactory.newLatLngZoom(
                LatLng(it.latitude, it.longitude), level
            )
            aMap?.animateCamera(update)
        }
    }

    override fun showRouteSteps(steps: ArrayList<Steps>, startName: String?, endName: String?) {
        // One overlay is created lazily and reused. clear runs before loadSteps so the
        // previous route is not left drawn. loadSteps needs a bound map and throws if bindMap has
        // not supplied one.
        if (routeOverlay == null) {
            routeOverlay = RouteOverlay(context)
        }
        routeOverlay?.clear()
        routeOverlay?.loadSteps(aMap!!, steps)
        routeOverlay?.setStartAddress(startName)
        routeOverlay?.setEndAddress(endName)
        routeOverlay?.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
        // 0 为起点，1 为终点
        routeOverlay?.setClickListener { index ->
            when (index) {
                0 -> presenter.showEmptyList()
                1 -> presenter.showTipDialog()
            }
        }
        routeOverlay?.refresh()
    }

    override fun drawDrivingRoute(
        startPoint: PositionInfo?,
        endPoint: PositionInfo?,
        points: ArrayList<OrderDrivingRoute>?
    ) {
        // With no end point and no route points there is nothing to frame, so the camera just
        // centres on the start at zoom 16.
        if (endPoint == null && (points == null || points.isEmpty())) {
            moveCamera(startPoint, 16f)
            return
        }

        // Fit the camera to all route points after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // The early return above ensures that an end point or at least one route point is
            // included, so the bounds are never built empty.
            val boundsBuilder = LatLngBounds.builder()

            if (startPoint != null) {
                boundsBuilder.include(LatLng(startPoint.latitude, startPoint.longitude))
            }
            if (endPoint != null) {
                boundsBuilder.include(LatLng(endPoint.latitude, endPoint.longitude))
            }
            if (points != null) {
                for (point in points) {
                    boundsBuilder.include(LatLng(point.latitude, point.longitude))
                }
            }

            // Keeps an 80dp margin on every side so the route's ends are not drawn at the screen
            // edge.
            val left = DisplayUtils.dp2px(activityContext, 80f)
            val right = DisplayUtils.dp2px(activityContext, 80f)
            val top = DisplayUtils.dp2px(activityContext, 80f)
            val bottom = DisplayUtils.dp2px(activityContext, 80f)

            val boundsUpdate = CameraUpdateFactory.newLatLngBoundsRect(
                boundsBuilder.build(), left, right, top, bottom
            )

            if (aMap != null) {
                aMap!!.animateCamera(boundsUpdate)
            }
        }, 500)
    }

    /**
     * 根据底部布局高度调整 peekHeight 与地图底部边距
     */
    fun updateBottomSheetPeek(marginBottomPx: Int) {
        // Copied into a local var because the posted lambda changes it step by step.
        var marginBottomPx = marginBottomPx
        // Posted to the map container so that the icon heights read below come from a finished
        // layout pass.
        binding.ryFlMap.post(Runnable {
            // Only when the advertisement list has items is 130 px added and the peek height
            // changed (animated); otherwise the peek height stays as it is.
            if (advertisementAdapter != null && !advertisementAdapter!!.data.isEmpty()) {
                marginBottomPx = marginBottomPx + 130
                mBottomSheetBehavior.setPeekHeight(marginBottomPx, true)
            }
            // The cast requires the map container to sit directly in a CoordinatorLayout.
            val lp = binding.ryFlMap.getLayoutParams() as CoordinatorLayout.LayoutParams
            // Each visible floating icon's height is subtracted, so icons that are gone leave a
            // larger margin.
            if (binding.ryIvMachine.getVisibility() == View.VISIBLE) {
                marginBottomPx -= binding.ryIvMachine.getHeight()
            }
            if (binding.ryIvCustomer.getVisibility() == View.VISIBLE) {
                marginBottomPx -= binding.ryIvCustomer.getHeight()
            }
            if (binding.ryIvCoupon.getVisibility() == View.VISIBLE) {
                marginBottomPx -= binding.ryIvCoupon.getHeight()
            }
            // Example: height 500 with no ads and three visible 40 px icons gives 500 − 120 − 220
            // = 160 px of bottom margin.
            marginBottomPx -= 220
            lp.setMargins(0, 0, 0, marginBottomPx)
            // The margin is changed in place on the existing params, so requestLayout is needed
            // for it to take effect.
            binding.ryFlMap.requestLayout()
        })
    }

    // 展示红包与优惠券选择弹窗
    override fun showActivityTracking(
        redActivityTracking: RedActivityTrackingNewResponse?,
        listCustomerCouponInfo: java.util.ArrayList<CouponInfo>?,
        isUseCoupon: Boolean,
        code: String?,
        useCouponIndex: Int,
        qrcode: String
    ) {
        RyLog.e("展示弹出窗")
        // While a dialog exists, later calls are ignored; the reference is reset on selection or
        // dismiss so the next call can build a new one.
        if (couponDialog != null) {
            return
        }
        val listRedEnvelope = ArrayList<RedEnvelopeInfo>()
        // Red envelopes are listed in a fixed order: available, then low-weight, then unavailable.
        if (redActivityTracking != null) {
            redActivityTracking.listForAvailable?.let {
                listRedEnvelope.addAll(it)
            }
            redActivityTracking.listForLowWeight?.let {
                for (item in it) {
                    // Low-weight items are flagged here so the dialog can tell them apart after
                    // the lists are merged.
                    item.isLowWeight = true
                    listRedEnvelope.add(item)
                }
            }
            redActivityTracking.listForUnavailable?.let {
                listRedEnvelope.addAll(it)
            }
        }
        couponDialog =
            SelectRedEnvelopeAndCouponDialog(activityContext, listRedEnvelope, listCustomerCouponInfo, isUseCoupon, code, useCouponIndex)
        couponDialog?.setOnSelectListener(object : SelectRedEnvelopeAndCouponDialog.OnSelectListener {
            override fun onSelected(redEnvelope: RedEnvelopeInfo?, coupon: CouponInfo?) {
                // The qrcode captured from this call is passed back with the user's choice.
                presenter.showSelectedCredit(redEnvelope, coupon, qrcode)
                couponDialog = null
            }
        })
        couponDialog?.setOnDismissListener { // 弹窗已关闭，下次可重新创建
            couponDialog = null
        }
        couponDialog?.showDialog()
    }
}
