/*
 * Drives the online car booking screen: it shows the map route, the pickup prompt and the fare
 * rules list, and turns taps into presenter calls. The page gets its map only through bindMap, and
 * initView builds the fee adapter and contact dialog, so the map, route and fee methods rely on
 * both having run first. showSteps draws the route through a RouteOverlay created on first use,
 * and drawRoute later animates the camera to cover both ends. setTrafficEnabled switches between
 * the address panel and the fare and time panels, and clears drawn routes when it goes back to
 * addresses.
 */
package app.online.traveling.order

import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.mvp.listener.ClickListener
import app.mvp.context.ActivityContext
import app.geo.MapUtils2
import app.map.overlay.DriveRouteOverlay
import app.map.overlay.RouteOverlay
import app.link.DisplayUtils
import app.ui.dialog.ContactDialogHelper
import app.charter.chooseaddress.LocationMapPresenter
import app.route.view.RouteMapView
import app.route.view.RouteNavigationView
import app.city.select.presenter.OnlineCarPresenter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.draritra.taxi.ry_trip_customer.databinding.RyOnlineActivityOnlineCarBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.online.adapter.RulesCostAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

/**
 * Presenter results arrive through the RouteMapView methods below, while user input leaves through
 * the presenter calls wired up in initView.
 */
class OnlineCarPage(control: ActivityContext, binding: RyOnlineActivityOnlineCarBinding) : TitleView<RouteNavigationView>(control), RouteMapView {

    /**
     * 地图布局
     */
    private var map: AMap?=null

    /**
     * 驾车路线覆盖物
     */
    private var hintPopup: DriveRouteOverlay?=null

    /**
     * 电话助手
     */
    private var callManager: ContactDialogHelper?=null

    /**
     * 费用适配器
     */
    private lateinit var mRulesCostAdapter: RulesCostAdapter

    /**
     * 线路显示
     */
    private var routeOverlay: RouteOverlay?=null

    /**
     * 数据挂载
     */
    private val binding: RyOnlineActivityOnlineCarBinding

    init {
        this.binding = binding
        // Registers a second presenter next to the one createView returns; both get this page as
        // their view.
        presenterDispatcher.addPresenter(LocationMapPresenter(this))
    }

    override fun createView(): OnlineCarPresenter {
        return OnlineCarPresenter(hostControl, this)
    }

    override fun drawRoute(startPosition: PositionInfo, endPosition: PositionInfo) {
        // Handler() with no arguments binds to the calling thread's Looper, so drawRoute must be
        // called on a thread that has one; the camera fit runs 500 ms later, not before this call
        // returns.
        Handler().postDelayed(
            {
                // 处理延迟后的逻辑
                fitCameraToRoute(startPosition, endPosition)
            },
            500
        ) // 延迟500毫秒
    }

    /**
     * Frames the camera on the rectangle spanned by the two points; map is dereferenced with !!,
     * so bindMap must have run before the delayed call fires.
     */
    private fun fitCameraToRoute(startPosition: PositionInfo, endPosition: PositionInfo) {
        // 创建 LatLngBounds.Builder 并包含起点和终点位置
        val boundsBuilder = LatLngBounds.Builder()
        boundsBuilder.include(LatLng(startPosition.latitude, startPosition.longitude))
        boundsBuilder.include(LatLng(endPosition.latitude, endPosition.longitude))

        // 使用边界构建 LatLngBounds，并设置边距
        val bounds: LatLngBounds = boundsBuilder.build()

        // 设置地图边界内容边距（上下左右边距）
        val padding = DisplayUtils.dp2px(context, 60f).toFloat() // 上
        val topPadding = DisplayUtils.dp2px(context, 60f).toFloat() // 右
        val leftPadding = DisplayUtils.dp2px(context, 60f).toFloat() // 左
        val rightPadding = DisplayUtils.dp2px(context, 80f).toFloat() // 底部

        // 使用 CameraUpdateFactory 确保路线的两端都在地图内
        val update: CameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(
            bounds,
            leftPadding.toInt(),
            topPadding.toInt(),
            padding.toInt(),
            rightPadding.toInt()
        )

        // 更新地图视图
        map!!.animateCamera(update)
    }

    /**
     * 刷新费用列表
     */
    override fun refreshRulesCost() {
        // Requires initView to have created the adapter; the lateinit field throws if it is read
        // before that.
        mRulesCostAdapter.notifyDataSetChanged()
    }

    /**
     * 路线构建
     */
    override fun showSteps(steps: ArrayList<Steps>, startAddress: String?, endAddress: String?, distanceKm: Double, durationMinutes: Int) {
        // The overlay is created once and then reused; clear removes the previous route before the
        // new steps are loaded onto the map, which must already be bound.
        if (routeOverlay == null) {
            routeOverlay = RouteOverlay(context2)
        }
        routeOverlay!!.clear() // 清除之前的数据

        // 加载新的路线数据
        routeOverlay!!.loadSteps(map!!, steps)

        // 设置地址和标题
        routeOverlay!!.setStartAddress(startAddress)
        routeOverlay!!.setEndAddress(endAddress)
        // The duration is passed as seconds, so 15 minutes becomes 900.
        routeOverlay!!.setMidTitle("预计" + DisplayUtils.formatDistance(distanceKm) + "公里" + "  " + MapUtils2.formatDuration(durationMinutes * 60))
        routeOverlay!!.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
        routeOverlay!!.setClickListener { position ->
            onRouteLineClick(position)
        }

        // 强制重绘以及更新内容
        if (distanceKm <= 0 && durationMinutes <= 0) {
            // refresh runs only when distance and duration are both zero or negative, e.g. 0 km
            // and 0 min; any positive value, such as 3.2 km with 0 min, takes redraw.
            routeOverlay!!.refresh()
        } else {
            routeOverlay!!.redraw()
        }
    }

    /**
     * 路线点击
     */
    private fun onRouteLineClick(position: Int) {
    }

    /**
     * 费用规则展示
     */
    override fun showNodes(nodes: MutableList<out BaseNode>) {
        // The empty view is turned on only for an empty list, so the placeholder set up in
        // initView appears after an empty result but never before the first data.
        mRulesCostAdapter.isUseEmpty = nodes.isEmpty()
        mRulesCostAdapter.setList(nodes)
    }

    override fun bindMap(map: AMap) {
        // Until this runs, moveCamera does nothing, and showSteps and drawRoute fail on the !!
        // dereference.
        this.map = map
    }

    override fun showToast(address: String?) {
        // A null or empty address shows the fixed no-pickup-point prompt and skips the colored
        // span.
        if (address.isNullOrEmpty()) {
            binding.ryLayoutAddress.startAddressText.text = "当前位置无上车点 在开通服务的上车点出发"
            return
        }

        // 设置文本和局部颜色
        val startText = "从 $address 出发"
        val spannableStartText = SpannableString(startText)
        // Colors from index 1 up to the last two characters: for address A the text 从 A 出发 has
        // length 6, so indices 1 to 3, the address with its surrounding spaces, turn blue.
        spannableStartText.setSpan(ForegroundColorSpan(Color.parseColor("#2672D1")), 1, startText.length - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.ryLayoutAddress.startAddressText.text = spannableStartText
    }

    override fun showStepInfo(resid: Int, name: String?, phone: String) {
        // Does nothing if called before initView creates the dialog helper.
        callManager?.show(resid, name, phone, 0)
    }

    /**
     * 更新视角
     */
    override fun moveCamera(point: PositionInfo, zoom: Float) {
        val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(point.latitude, point.longitude), zoom)
        // Unlike fitCameraToRoute, this checks the map first, so an unbound map just skips the
        // move.
        if (!NullPointUtils.isEmpty(map)) {
            map!!.animateCamera(update)
        }
    }

    /**
     * 切换地址布局与计费规则布局
     */
    override fun setTrafficEnabled(enabled: Boolean) {
        // Turning off clears any drawn overlays and shows the address panel; turning on shows the
        // fare rules and the time and passenger card instead and leaves overlays in place.
        if (!enabled && hintPopup != null) {
            hintPopup!!.clear()
        }
        if (!enabled) routeOverlay?.clear()
        binding.ryLayoutAddress.ryLlAddress.visibility = if (!enabled) View.VISIBLE else View.GONE
        binding.ryLayoutChargeRule.ryLlChargeRule.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.ryLayoutTimeAndPassenger.ryCardViewTimePassenger.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showTitle(title: String) {
        binding.ryLayoutTimeAndPassenger.passengerText.text = title
    }

    override fun showSubtitle(subTitle: String) {
        binding.ryLayoutTimeAndPassenger.timeText.text = subTitle
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_online_title_online))
        binding.security.ryRlSecurity.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.dismissLoading()
            }
        })
        binding.locationIcon.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showLoading()
            }
        })
        binding.ryLayoutTimeAndPassenger.ryIvSelectTime.visibility = View.VISIBLE
        binding.ryLayoutTimeAndPassenger.timeText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showRouteError()
            }
        })
        binding.ryLayoutTimeAndPassenger.passengerText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.clearRoute()
            }
        })
        binding.ryLayoutTimeAndPassenger.startButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.startNavigation()
            }
        })
        binding.ryLayoutAddress.routeListButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showRouteList()
            }
        })
        binding.ryLayoutAddress.refreshMapButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.refreshMap()
            }
        })
        // The dialog's call action is routed back to the presenter instead of being handled here.
        callManager = ContactDialogHelper(context)
        callManager!!.setOnCallListener { resid, name, phone ->
            presenter.showTripInfo(resid, name, phone)
        }

        // 费用列表
        binding.ryLayoutChargeRule.rulesCostList.setLayoutManager(RyLinearLayoutManager(context))
        mRulesCostAdapter = RulesCostAdapter()
        binding.ryLayoutChargeRule.rulesCostList.adapter = mRulesCostAdapter
        mRulesCostAdapter.setEmptyView(R.layout.ry_none_data)
        // Starts with the empty view off; showNodes turns it on only for an empty list.
        mRulesCostAdapter.isUseEmpty = false

        // 单选切换监听
        binding.ryLayoutChargeRule.payTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.ry_rb_official -> {
                    // Official maps to 1 and personal to 0; any other checked id, including -1
                    // when the group is cleared, is ignored.
                    presenter.updateStep(1)
                }

                R.id.ry_rb_personal -> {
                    presenter.updateStep(0)
                }
            }
        }
    }
}
