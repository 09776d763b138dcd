/*
 * Renders the detail screen of an instant official-vehicle order: a map with the planned route,
 * the order summary, the approval chain, waypoint pictures and the action buttons. The presenter
 * built by createView calls back into this view through showOrderDetail, showOrderSummary,
 * showWaypoints, zoomToSpan and drawDrivePath. bindMap must run before the camera and route calls,
 * because while aMap is null they silently do nothing. initView must run before showWaypoints,
 * because it creates the lateinit picture adapter. The map sits in a container that an address tap
 * opens and that a tap outside the map content, or the close icon, acts on.
 */
package app.official.vehicle.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.charter.chooseaddress.LocationMapPresenter
import app.charter.officialapply.InstantOrderDetailPresenter
import app.link.DisplayUtils
import app.map.overlay.DriveRouteOverlay
import app.mvp.context.ActivityContext
import app.trip.order.view.RouteMapView
import app.trip.order.view.TripStatusView
import app.ui.dialog.CommonDialog
import app.mvp.listener.ClickListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetInstantOrderDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesApplyDetailBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalOrderInfoAuditorAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.briroria.ruyueuser.R

/**
 * 公务即时用车订单详情视图，含地图路线展示、审批流程与操作按钮。
 */
class InstantOrderDetailView(control: ActivityContext, val binding: RyOfficialActivityVehiclesApplyDetailBinding) :
    TitleView<TripStatusView>(control), RouteMapView {

    /**
     * Assigned in initView, so calling showWaypoints before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mInstantPicAdapter: InternalPicAdapter
    /**
     * Assigned by bindMap; every use goes through ?., so camera moves and route drawing are
     * skipped until a map is bound.
     */
    private var aMap: AMap? = null
    /**
     * Keeps the last drawn route so drawDrivePath can clear it before drawing a new one.
     */
    private var routeOverlay: DriveRouteOverlay? = null

    init {
        // Adds a LocationMapPresenter to the dispatcher, alongside the presenter returned by
        // createView.
        presenterDispatcher.addPresenter(LocationMapPresenter(this))
    }

    override fun createView(): InstantOrderDetailPresenter {
        return InstantOrderDetailPresenter(hostControl, this)
    }

    /**
     * While a finger is on the map, the scroll view is told not to intercept, so map drags are not
     * taken as page scrolls; ACTION_UP lets it intercept again.
     */
    private fun onMapTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) {
            binding.ryScrollView.requestDisallowInterceptTouchEvent(false)
        } else {
            binding.ryScrollView.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * The three buttons are set purely from numeric codes: cancel shows while orderStatus < 4,
     * use-car only when auditStatus is 1 and orderStatus is negative, and look-trip for
     * orderStatus 0 through 5.
     */
    override fun showOrderDetail(response: GetInstantOrderDetailResponse) {
        val orderStatus = response.orderStatus
        val auditStatus = response.auditStatus
        val cancelParty = response.cancelParty
        val paymentOrder = response.paymentOrder
        val paymentStatus = response.paymentStatus
        val payType = response.useType

        binding.ryBtnCancelUseCar.visibility = if (orderStatus < 4) View.VISIBLE else View.GONE
        binding.ryBtnUseCar.visibility = if (auditStatus == 1 && orderStatus < 0) View.VISIBLE else View.GONE
        binding.ryBtnLookTrip.visibility = if (orderStatus in 0..5) View.VISIBLE else View.GONE
        // The server-supplied name is the fallback title: with orderStatus -3, useType 0 and
        // auditStatus 2, the second branch matches but its inner when has no case for 2, so this
        // title stays.
        topTitle.setTitle(response.orderStatusName)
        when {
            // Only the first true branch runs, so order decides the title: orderStatus -3,
            // paymentOrder 2, paymentStatus 0 and useType 1 gives "待支付", while the same order with
            // useType 0 and auditStatus 1 gives "审核同意".
            orderStatus == -3 && paymentOrder == 2 && paymentStatus == 0 && payType != 0 -> {
                topTitle.setTitle("待支付")
            }

            orderStatus == -3 && payType == 0 -> {
                when (auditStatus) {
                    0 -> {
                        topTitle.setTitle("待审核")
                    }

                    1 -> {
                        topTitle.setTitle("审核同意")
                    }
                }

            }

            // Audit outcomes 2 and 3 are checked before the order-status branches, so orderStatus
            // 2 with auditStatus 3 shows "审核超时", not "已接单".
            auditStatus == 2 -> {
                topTitle.setTitle("审核不同意")
            }

            auditStatus == 3 -> {
                topTitle.setTitle("审核超时")
            }

            orderStatus == 0 || orderStatus == 1 -> {
                if (orderStatus == 1 && auditStatus == 3 && cancelParty != 0) {
                    topTitle.setTitle("已取消")
                } else {
                    topTitle.setTitle("等待应单")
                }
            }

            orderStatus == 2 -> {
                topTitle.setTitle("已接单")
            }

            orderStatus == 3 || orderStatus == 4 -> {
                topTitle.setTitle("前往上车点")
            }

            orderStatus == 8 -> {
                topTitle.setTitle("已取消")
            }

            // This sits above the orderStatus == 11 branch, so a status-11 order with paymentOrder
            // 1 and paymentStatus 0 shows "待支付" rather than "服务完成".
            orderStatus >= 10 && paymentOrder == 1 && paymentStatus == 0 && payType != 0 -> {
                topTitle.setTitle("待支付")
            }

            orderStatus == 11 -> {
                topTitle.setTitle("服务完成")
            }

            // Catches the statuses above 4 that no earlier branch took, e.g. 5 to 7, 9, or 10 when
            // the payment condition above is false.
            orderStatus > 4 -> {
                topTitle.setTitle("行程中")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showOrderSummary(response: GetInstantOrderDetailResponse) {
        // Keeps the first ten characters (the yyyy-MM-dd part) and turns the dashes into slashes;
        // a useTime shorter than ten characters makes substring throw.
        binding.ryTvUseTime.text = response.useTime.substring(0, 10).replace("-", "/")
        binding.ryTvOnAddress.text = response.onAddress
        binding.ryTvOffAddress.text = response.offAddress
        binding.ryTvCarType.text = "打车 | 公务用车"
        binding.ryTvEnterprise.text = response.enterpriseName
        binding.ryTvName.text = response.name
        binding.ryTvPassengers.text = response.passengers
        // Concatenation with "" turns the numeric count into text before the "人" suffix.
        binding.ryTvPassengerCount.text = "" + response.passengerCount + "人"
        val auditList: ArrayList<AuditorInfo>? = response.auditList
        if (auditList != null) {
            // 找到第一个未审核通过的审批人（全部通过时为最后一个），此前的审批人均标记为审核中
            var finalIndex = -1
                // Traces: statuses [1, 0, 1] stop at index 1; [1, 1] reach the last index, giving
                // 1; [0, …] give 0; an empty list leaves finalIndex at -1.
                for (index in auditList.indices) {
                    val auditorData = auditList[index]
                    if (auditorData.auditStatus == 1) {
                        if (index == auditList.size - 1) {
                            finalIndex = index
                        }
                    } else {
                        finalIndex = index
                        break
                    }
                }
            // Each item is reset first, so flags from an earlier call on the same objects do not
            // survive; then indexes 0..finalIndex are flagged, and none are when finalIndex is -1.
            for ((index, itemResponseData) in auditList.withIndex()) {
                itemResponseData.isAuditing = false
                if (index <= finalIndex) {
                    itemResponseData.isAuditing = true
                }
            }
            val internalOrderInfoAuditorAdapter = InternalOrderInfoAuditorAdapter(auditList)
            binding.ryRvAuditor.adapter = internalOrderInfoAuditorAdapter
            // The approval panel hides for an empty list; a null auditList skips this whole block
            // and leaves the panel as it was.
            binding.ryLlProcessAuditor.visibility = if (auditList.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.ryTvRemark.text = response.remark
    }

    override fun bindMap(aMap: AMap?) {
        this.aMap = aMap
        // Routes every map touch to onMapTouch so the scroll view's interception follows the
        // gesture.
        aMap?.setOnMapTouchListener { event -> onMapTouch(event) }
    }

    override fun showWaypoints(picList: ArrayList<String>) {
        mInstantPicAdapter.setList(picList)
        // An empty list shows the placeholder text and hides the grid; a non-empty list does the
        // opposite.
        binding.ryTvPic.visibility = if (picList.isEmpty()) View.VISIBLE else View.GONE
        binding.ryRvPic.visibility = if (picList.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun zoomToSpan(
        startPosition: PositionInfo?,
        endPosition: PositionInfo?,
        positionList: ArrayList<OrderDrivingRoute>?,
    ) {
        // With no end point and no route points, the camera just centres on the start at zoom 16,
        // and a null start moves nothing; otherwise all points are fitted after a 500 ms delay on
        // the main looper.
        if (endPosition == null && (positionList == null || positionList.isEmpty())) {
            moveCameraTo(startPosition, 16f)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                moveCameraToBounds(startPosition, endPosition, positionList)
            }, 500)
        }
    }

    private fun moveCameraToBounds(
        startPosition: PositionInfo?,
        endPosition: PositionInfo?,
        positionList: ArrayList<OrderDrivingRoute>?,
    ) {
        // zoomToSpan calls this only when the end point or the route list is present, so the
        // builder receives at least one point; the bounds then get 80 dp padding on every side.
        val boundBuilder = LatLngBounds.builder()
        startPosition?.let { boundBuilder.include(LatLng(startPosition.latitude, startPosition.longitude)) }
        endPosition?.let { boundBuilder.include(LatLng(it.latitude, it.longitude)) }
        positionList?.forEach { boundBuilder.include(LatLng(it.latitude, it.longitude)) }
        val boundsUpdate = CameraUpdateFactory.newLatLngBoundsRect(
            boundBuilder.build(),
            DisplayUtils.dp2px(activityContext, 80f),
            DisplayUtils.dp2px(activityContext, 80f),
            DisplayUtils.dp2px(activityContext, 80f),
            DisplayUtils.dp2px(activityContext, 80f)
        )
        aMap?.animateCamera(boundsUpdate)
    }

    /**
     * Does nothing when position is null or no map is bound.
     */
    fun moveCameraTo(position: PositionInfo?, zoom: Float) {
        position?.let {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), zoom)
            aMap?.animateCamera(cameraUpdate)
        }
    }

    private fun toggleAuditorList(view: View) {
        // The arrow icon is chosen after the list's visibility is flipped, so it always matches
        // the new state.
        binding.ryRvAuditor.visibility = if (binding.ryRvAuditor.visibility == View.GONE) View.VISIBLE else View.GONE
        binding.ryIvAuditorArrow.setImageResource(if (binding.ryRvAuditor.visibility == View.VISIBLE) R.drawable.ry_internal_ic_expanded else R.drawable.ry_internal_ic_unexpanded)
    }

    override fun drawDrivePath(
        drivePath: DrivePath,
        startLatLonPoint: LatLonPoint,
        endLatLonPoint: LatLonPoint,
        startAddress: String?,
        endAddress: String?,
    ) {
        // Clears the previous overlay first, so that only the latest route stays drawn when this
        // is called again.
        routeOverlay?.clear()
        routeOverlay = DriveRouteOverlay(context2, aMap, drivePath, startLatLonPoint, endLatLonPoint, null)
        routeOverlay?.setStartAddress(startAddress)
        routeOverlay?.setEndAddress(endAddress)
        routeOverlay?.setRouteTexture(
            BitmapDescriptorFactory.fromResource(
                R.drawable.ry_map_line_arrow
            )
        )
        routeOverlay?.drawRouteSimple()
    }

    override fun clearRoute() {
        // Only hides the map container; the drawn route overlay is left as it is.
        binding.ryInstantMapCons.visibility = View.GONE
    }

    private fun onPicChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only taps on the ry_iv_pic child forward the item position to presenter.setStatusCode;
        // taps on other children are ignored.
        when (view.id) {
            R.id.ry_iv_pic -> {
                presenter.setStatusCode(position)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(view: View) {
        super.initView(view)
        // Both rawX/rawY and getGlobalVisibleRect are in screen coordinates. A finger-down outside
        // the visible map content hides the container and consumes the event; every other event
        // returns false and passes on.
        binding.ryInstantMapCons.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val rawX = event.rawX
                val rawY = event.rawY
                val node = Rect()
                binding.ryInstantMapContent.getGlobalVisibleRect(node)
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (!node.contains(rawX.toInt(), rawY.toInt())) {
                        binding.ryInstantMapCons.visibility = View.GONE
                        return true
                    }
                }
                return false
            }
        })
        binding.ryTvOnAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // The visibility check stops a second tap from calling showEmptyState again while
                // the map is already open.
                if (binding.ryInstantMapCons.visibility != View.VISIBLE) {
                    binding.ryInstantMapCons.visibility = View.VISIBLE
                    presenter.showEmptyState()
                }
            }
        })
        // Same behaviour as the pick-up address: opens the map once and calls
        // presenter.showEmptyState.
        binding.ryTvOffAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                if (binding.ryInstantMapCons.visibility != View.VISIBLE) {
                    binding.ryInstantMapCons.visibility = View.VISIBLE
                    presenter.showEmptyState()
                }
            }
        })
        // The refresh button only forwards to presenter.showLoadingState.
        binding.ryBtnRefresh.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showLoadingState()
            }
        })
        binding.ryIvCloseMap.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // The close icon does not hide the container here; it only calls
                // presenter.showRetryState.
                presenter.showRetryState()
            }
        })
        binding.ryRvAuditor.layoutManager = RyLinearLayoutManager(activityContext)
        binding.ryLlProcessAuditor.setOnClickListener { v -> toggleAuditorList(v) }
        // The picture grid uses three columns, and its adapter starts empty until showWaypoints
        // fills it.
        binding.ryRvPic.layoutManager = RyGridLayoutManager(activityContext, 3)
        mInstantPicAdapter = InternalPicAdapter(ArrayList(), true)
        mInstantPicAdapter.setOnItemChildClickListener { adapter, view, position ->
            onPicChildClick(
                adapter,
                view,
                position,
            )
        }
        binding.ryRvPic.adapter = mInstantPicAdapter
        binding.ryBtnCancelUseCar.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // A new dialog is built on each tap, and the listener gets this dialog so its
                // confirm button can dismiss it.
                val cancelDialog = CommonDialog(activityContext)
                cancelDialog.showContent(
                    null, "确定取消用车？", "确定取消", "再等等",
                    false, CancelTripDialogListener(this@InstantOrderDetailView, cancelDialog)
                )
            }
        })
        binding.ryBtnUseCar.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // The use-car button only forwards to presenter.showStatusBanner.
                presenter.showStatusBanner()
            }
        })
        binding.ryBtnLookTrip.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // The look-trip button only forwards to presenter.showCompletedState.
                presenter.showCompletedState()
            }
        })
    }
}
