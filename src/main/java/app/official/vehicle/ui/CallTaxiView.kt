/*
 * Drives the map screen for filling in an official-vehicle taxi request, acting as the view that
 * CallTaxiPresenter and an added LocationMapPresenter call back into through RouteDrawView. The
 * map is handed in through bindMapView and stored, and the route, camera and bounds methods then
 * act on that stored map. Each click on the address rows, security row, location icon and call
 * button is forwarded to a presenter method. Charging rules are shown through a RulesCostAdapter
 * created in initView, so showNodeList and resetRoute need initView to have run first.
 */
package app.official.vehicle.ui

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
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
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesApplyFrontToCallTaxiBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.online.adapter.RulesCostAdapter
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.map.overlay.DriveRouteOverlay
import app.map.overlay.RouteOverlay
import app.map.overlay.BaseMapOverlay
import app.geo.MapUtils2
import app.link.DisplayUtils
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.dialog.ContactDialogHelper
import app.trip.order.view.BaseStatusEventView
import app.trip.order.view.RouteDrawView
import app.charter.officialapply.CallTaxiPresenter
import app.charter.chooseaddress.LocationMapPresenter

/**
 * 公务用车前置填单界面
 */
class CallTaxiView(
    control: ActivityContext,
    val binding: RyOfficialActivityVehiclesApplyFrontToCallTaxiBinding
) : TitleView<BaseStatusEventView>(control), RouteDrawView {

    /**
     * Set up in initView; showNodeList and resetRoute use it, so they must not be called before
     * initView.
     */
    lateinit var mRulesCostAdapter: RulesCostAdapter
    var passengerSelector: ContactDialogHelper? = null
    /**
     * Stays null until bindMapView runs; drawStepsRoute and animateToBounds dereference it with
     * !!, while moveCameraTo checks it first.
     */
    var aMap: AMap? = null
    var routeOverlay: RouteOverlay? = null
    /**
     * Only cleared here, in setTrafficVisible when the taxi layout is being hidden.
     */
    var callTimer: DriveRouteOverlay? = null

    init {
        // Registers a second presenter next to the CallTaxiPresenter returned by createView, so
        // both share this view.
        presenterDispatcher.addPresenter(LocationMapPresenter(this))
    }

    override fun createView(): CallTaxiPresenter = CallTaxiPresenter(hostControl, this)

    override fun initView(binding: View) {
        super.initView(binding)
        topTitle.setTitle(getString(R.string.ry_online_title_online))
        this.binding.security.ryRlSecurity.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.hideWaitingPanel()
            }
        })
        this.binding.locationIcon.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.showWaitingPanel()
            }
        })
        this.binding.startAddressLayout.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.refreshStatus()
            }
        })
        this.binding.endAddressLayout.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.clearStatus()
            }
        })

        //选择乘车人
        passengerSelector = ContactDialogHelper(context).apply {
            // The type, name and phone chosen in the dialog are passed straight to the presenter.
            setOnCallListener { type, name, phone ->
                presenter.showStatusMessage(type, name, phone)
            }
        }

        //计费规则
        this.binding.chargeRuleList.layoutManager = RyLinearLayoutManager(context)
        mRulesCostAdapter = RulesCostAdapter()
        this.binding.chargeRuleList.adapter = mRulesCostAdapter
        mRulesCostAdapter.setEmptyView(R.layout.ry_none_data)
        // Keeps the empty view hidden until the first rule list arrives through showNodeList.
        mRulesCostAdapter.isUseEmpty = false

        //呼叫车辆
        this.binding.callCarButton.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.resetStatus()
            }
        })
    }

    override fun showRouteTip(passenger: String?) {
    }

    override fun drawStraightLine(start: PositionInfo, end: PositionInfo) {
        // Posts to the main looper and frames both points after 500 ms instead of at once; the
        // start and end points are not joined with a line here.
        Handler(Looper.getMainLooper()).postDelayed({
            //设置地图层级聚焦起点和终点
            animateToBounds(start, end)
        }, 500)
    }

    /**
     * Only re-notifies the rules adapter; no map overlay is touched.
     */
    override fun resetRoute() = mRulesCostAdapter.notifyDataSetChanged()

    override fun drawStepsRoute(
        steps: ArrayList<Steps>,
        start: String?,
        end: String?,
        duration: Double,
        timeLength: Int
    ) {
        RyLog.e("线路" + Gson().toJson(steps))
        // One overlay is created lazily and reused for every later route, and it is cleared before
        // each new set of steps is loaded.
        if (routeOverlay == null) {
            routeOverlay = RouteOverlay(context)
        }
        routeOverlay?.clear()
        routeOverlay?.loadSteps(aMap!!, steps)
        routeOverlay?.setStartAddress(start)
        routeOverlay?.setEndAddress(end)
        // The duration argument goes through formatDistance and is shown before 公里, and timeLength
        // is multiplied by 60 before formatting, so a timeLength of 15 is passed on as 900.
        routeOverlay?.setMidTitle(
            "预计" + DisplayUtils.formatDistance(duration) +
                    "公里" + "  " + MapUtils2.formatDuration(timeLength * 60)
        )
        //路线箭头
        routeOverlay?.setCustomTexture(
            BitmapDescriptorFactory
                .fromResource(R.drawable.ry_map_line_arrow)
        )
        routeOverlay?.setClickListener(object : BaseMapOverlay.OverlayClickListener {
            override fun onOverlayClick(lineIndex: Int) {
            }
        })
        // refresh is used only when both values are zero or below, for example 0.0 and 0. If
        // either one is positive, as with 3.2 and 0, redraw is used instead.
        if (duration <= 0 && timeLength <= 0) routeOverlay?.refresh() else routeOverlay?.redraw()
    }

    override fun showRouteLabel(label: String?) {
        if (label == null || label.isEmpty()) {
            binding.startAddressText.text = "当前位置无上车点 在开通服务的上车点出发"
        } else {
            //变更蓝色
            val originalText = "从 $label 出发"
            // For label "A" the text is "从 A 出发", which has length 6. The span covers indexes 1 to
            // 4, so only " A " is coloured.
            val spannable = SpannableString(originalText)
            // 设置文字颜色为蓝色（#2672D1）
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#2672D1")),
                1,// 起始位置（"从"之后）
                spannable.length - 2,// 结束位置（"出发"之前）
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.startAddressText.text = spannable
            // Setting a start label also clears the end address text. An empty start label leaves
            // the end text unchanged.
            binding.endAddressText.text = ""
        }
    }

    override fun showNodeList(rules: List<BaseNode>) {
        // The adapter's empty view is switched on only when the new list is empty, and it is set
        // before setList so that list is shown with the matching state.
        mRulesCostAdapter.isUseEmpty = rules.isEmpty()
        mRulesCostAdapter.setList(rules)
    }

    override fun bindMapView(aMap: AMap?) {
        this.aMap = aMap
    }

    override fun setTrafficVisible(isShow: Boolean) {
        if (!isShow) callTimer?.clear()
        // The two layouts always have opposite visibility: showing traffic hides the address
        // layout, and hiding it brings the address layout back.
        binding.addressLayout.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.taxiLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun showRouteTitle(label: String?) {
        if (label == null || label.isEmpty()) {
            binding.endAddressText.text = "当前位置无下车点 在开通服务的上车点出发"
        } else {
            binding.endAddressText.text = label
        }
    }

    override fun moveCameraTo(location: PositionInfo, zoom: Float) {
        //移动当前中心点
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            LatLng(
                location.latitude,
                location.longitude
            ), zoom
        )
        // The camera is animated only when NullPointUtils does not treat the stored map as empty;
        // otherwise the call does nothing.
        if (!NullPointUtils.isEmpty(aMap)) {
            aMap!!.animateCamera(cameraUpdate)
        }
    }

    /**
     * Builds bounds that hold both points and animates the camera to fit them, with 60 dp padding
     * on three sides and 80 dp as the last padding argument.
     */
    private fun animateToBounds(start: PositionInfo, end: PositionInfo) {
        // 构建边界
        val builder = LatLngBounds.builder()
        builder.include(LatLng(start.latitude, start.longitude))
        builder.include(LatLng(end.latitude, end.longitude))

        // 移动和缩放地图
        val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(
            builder.build(),
            DisplayUtils.dp2px(context,60f),
            DisplayUtils.dp2px(context,60f),
            DisplayUtils.dp2px(context,60f),
            DisplayUtils.dp2px(context,80f),
        )
        aMap!!.animateCamera(cameraUpdate)
    }

}
