/*
 * Shows the instant taxi application page and draws its route on an AMap map, turning taps on
 * layout views into calls on InstantTaxiPresenter. The presenter calls back through the
 * RouteDrawListView methods to fill in passenger, time, addresses and fee rule nodes, and to draw
 * the route. The map arrives through attachMap. drawStepList and the delayed camera move in
 * drawRouteSegment use map!!, so attachMap must have supplied a map before they run.
 * setLayerVisible switches between the address layout and the taxi layout.
 */
package app.official.vehicle.ui

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesApplyToCallTaxiBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.online.adapter.RulesCostAdapter
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

import app.map.overlay.DriveRouteOverlay
import app.map.overlay.RouteOverlay
import app.geo.MapUtils2
import app.link.DateUtils
import app.link.DisplayUtils
import app.ui.dialog.ContactDialogHelper
import app.trip.order.view.RouteDrawListView
import app.charter.officialapply.InstantTaxiPresenter
import app.charter.chooseaddress.LocationMapPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener

class ApplyToCallTaxiPage(control: ActivityContext, binding: RyOfficialActivityVehiclesApplyToCallTaxiBinding) :
    TitleView<InstantTaxiPresenter>(control),
    RouteDrawListView {

    /** 乘车人弹窗 */
    private var passengerHelper: ContactDialogHelper? = null

    /** 费用预估 */
    private lateinit var rulesCostAdapter: RulesCostAdapter

    /** 路线绘制 */
    private var routeDrawer: RouteOverlay? = null

    /** 地图实例 */
    private var map: AMap? = null

    private var bottomPanel: DriveRouteOverlay? = null
    
    private val binding = binding

    init {
        // Registers a second presenter with the dispatcher while the object is being built, before
        // initView runs.
        presenterDispatcher.addPresenter(LocationMapPresenter(this))
    }

    override fun createView(): InstantTaxiPresenter = InstantTaxiPresenter(hostControl, this)

    override fun initView(view: View?) {
        super.initView(view)

        topTitle.setTitle(getString(R.string.ry_online_title_online))

        binding.security.ryRlSecurity.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.hideOverlay()
            }
        })

        binding.locationIcon.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showOverlay()
            }
        })

        binding.passengerLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showAlert()
            }
        })

        binding.startAddressLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.refreshOverlay()
            }
        })

        binding.endAddressText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.clearOverlay()
            }
        })

        // This view and timeTopText both trigger the same presenter call, and showSwitchItem
        // always writes the same text to both.
        binding.startTimeText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showKeepAlive()
            }
        })

        binding.timeTopText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showKeepAlive()
            }
        })

        binding.nextButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showPendingState()
            }
        })

        // The helper is created only here, so showListMessage does nothing until initView has run,
        // because of the safe call.
        passengerHelper = ContactDialogHelper(context)
        passengerHelper?.setOnCallListener { id, name, phone -> presenter.showOverlayMessage(id, name, phone) }

        binding.chargeRuleList.layoutManager = RyLinearLayoutManager(context)
        rulesCostAdapter = RulesCostAdapter()
        binding.chargeRuleList.adapter = rulesCostAdapter
        // The empty view is set but switched off, so the placeholder stays hidden until
        // showTreeNodes receives an empty list.
        rulesCostAdapter.setEmptyView(R.layout.ry_none_data)
        rulesCostAdapter.isUseEmpty = false

        binding.callCarButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.resetOverlay()
            }
        })
    }

    /** 乘车人 */
    override fun showListMessage(id: Int, name: String?, phone: String) {
        passengerHelper?.show(id, name, phone, 0)
    }

    /**
     * When now is true the time string is shown as it is. Otherwise DateUtils formats it with a
     * month, day, hour and minute pattern.
     */
    override fun showSwitchItem(time: String?, now: Boolean) {
        if (now) {
            binding.startTimeText.text = time
            binding.timeTopText.text = time
            return
        }

        val timeText = DateUtils.formatRelativeDate(time, "MM月dd日 HH:mm")
        binding.startTimeText.text = timeText
        binding.timeTopText.text = timeText
    }

    override fun resetList() {
        rulesCostAdapter.notifyDataSetChanged()
    }

    /**
     * The colour span covers index 1 to length minus 2. For the address "A站", the label "从 A站 出发"
     * has length 7, so indices 1 to 4 (" A站 ") turn blue and the trailing "出发" stays uncoloured. A
     * null address is shown as "null".
     */
    override fun showListTitle(address: String?) {
        val label = "从 $address 出发"
        val span = SpannableString(label)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#2672D1")), 1, label.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.startAddressText.text = span
    }

    override fun showListHeading(address: String?) {
        binding.endAddressText.text = address
    }

    override fun showListTip(passenger: String?) {
        binding.passengerText.text = passenger
    }

    /**
     * hide false clears bottomPanel if present, shows addressLayout and hides taxiLayout. hide
     * true only swaps the two layouts back.
     */
    override fun setLayerVisible(hide: Boolean) {
        if (!hide) {
            if (bottomPanel != null) {
                bottomPanel?.clear()
            }
        }
        binding.addressLayout.visibility = if (!hide) View.VISIBLE else View.GONE
        binding.taxiLayout.visibility = if (!hide) View.GONE else View.VISIBLE
    }

    override fun drawStepList(
        steps: ArrayList<Steps>,
        depart: String?,
        target: String?,
        distance: Double,
        duration: Int
    ) {
        // Logs the whole step list as JSON at error level each time a route is drawn.
        RyLog.e("线路" + Gson().toJson(steps))
        // The overlay is created once and reused. clear removes the previous route before the new
        // steps are loaded.
        if (routeDrawer == null) {
            routeDrawer = RouteOverlay(context)
        }
        routeDrawer?.clear()
        // Throws if attachMap has not yet supplied a map.
        routeDrawer?.loadSteps(map!!, steps)
        routeDrawer?.setStartAddress(depart)
        routeDrawer?.setEndAddress(target)
        // The duration is multiplied by 60 before formatting, so a duration of 15 reaches
        // MapUtils2.formatDuration as 900.
        routeDrawer?.setMidTitle("预计" + DisplayUtils.formatDistance(distance) + "公里  " + MapUtils2.formatDuration(duration * 60))
        val drawable = BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow)
        routeDrawer?.setCustomTexture(drawable)
        routeDrawer?.setClickListener { index -> onRouteIndexClick(index) }
        // When both distance and duration are zero or less, refresh is called instead of redraw
        // and the method returns.
        if (distance <= 0 && duration <= 0) {
            routeDrawer?.refresh()
            return
        }
        routeDrawer?.redraw()
    }

    /**
     * After 500 ms on the main looper, this fits the camera to the box spanning both points.
     * Padding is 60dp on the left, right and top and 80dp at the bottom.
     */
    override fun drawRouteSegment(
        startPosition: PositionInfo,
        endPosition: PositionInfo
    ) {
        //适应线路
        Handler(Looper.getMainLooper()).postDelayed({
            //把两点确认在一个矩形区域
            val bounds = LatLngBounds.builder()
                .include(LatLng(startPosition.latitude, startPosition.longitude))
                .include(LatLng(endPosition.latitude, endPosition.longitude))
                .build()
            //根据经纬度坐标中心点计算地图的缩放和平移信息，使能容纳边界的形式展示在指定大小的区域内显示范围更大
            val update = CameraUpdateFactory.newLatLngBoundsRect(
                bounds,
                DisplayUtils.dp2px(context, 60F),
                DisplayUtils.dp2px(context, 60F),
                DisplayUtils.dp2px(context, 60F),
                DisplayUtils.dp2px(context, 80F)
            )
            // This runs inside the delayed task, so it throws if the map is still null when the
            // task fires.
            map!!.animateCamera(update)
        }, 500)
    }

    private fun onRouteIndexClick(index: Int) {

    }

    /**
     * isUseEmpty is set before setList, so the empty placeholder appears only for an empty list
     * and is hidden again once nodes arrive.
     */
    override fun showTreeNodes(list: List<BaseNode>) {
        rulesCostAdapter.isUseEmpty = list.isEmpty()
        rulesCostAdapter.setList(list)
    }

    override fun attachMap(amap: AMap?) {
        map = amap
    }

    /**
     * The camera update is built even when there is no map. The move itself only runs when
     * NullPointUtils reports the map as not empty.
     */
    override fun animateCameraTo(positionInfo: PositionInfo, zoomLevel: Float) {
        val update = CameraUpdateFactory.newLatLngZoom(LatLng(positionInfo.latitude, positionInfo.longitude), zoomLevel)
        if (!NullPointUtils.isEmpty(map)) {
            //平滑移动地图到相应的点
            map!!.animateCamera(update)
        }
    }

}
