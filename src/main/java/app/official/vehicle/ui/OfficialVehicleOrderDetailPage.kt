/*
 * Renders one official-vehicle order's detail screen: the presenter built in createView loads the
 * data and calls the RideSummaryView methods here, which set views in the binding and draw on an
 * AMap. showOrderFare does most of the work. It hides every section, turns orderStatus plus the
 * payment, audit and company fields into a status key, a set of button flags and a pay type, and
 * then shows only the matching views. The map methods share one map, one car marker with its
 * MovingPointOverlay, and one PolylineOptions/Polyline pair that both the live route and the
 * device track rebuild. bindSummaryMap must run before map drawing has any effect, and initView
 * must run before the evaluation callbacks because it creates that dialog.
 */
package app.official.vehicle.ui

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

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
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetInstantOrderDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DeviceTrajectoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesTaxiOrderDetailBinding
import com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter.OfficialVehiclesOrderDetailPresenter
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.ruyueuser.R

import app.map.overlay.DriveRouteOverlay
import app.map.overlay.RouteOverlay
import app.link.DateUtils
import app.link.DisplayUtils
import app.ui.dialog.OnlineEvaluationDialog
import app.ui.dialog.OnlinePriceDialog
import app.ui.dialog.QrCodeDialog
import app.ui.dialog.ReviewProcessDialog
import app.pay.type.PayType
import app.trip.order.view.RideSummaryView
import app.geo.MapUtils2
import app.charter.chooseaddress.LocationMapPresenter
import app.mvp.listener.ClickListener
import app.mvp.context.ActivityContext
import app.init.AppContext

/** 订单详情
 */
class OfficialVehicleOrderDetailPage(
    control: ActivityContext, val binding: RyOfficialActivityVehiclesTaxiOrderDetailBinding
) : TitleView<OfficialVehiclesOrderDetailPresenter>(control), RideSummaryView {

    /**
     * Set by bindSummaryMap and null until then, so the map calls below quietly do nothing before
     * it runs, except showRouteSummary, which dereferences it with !!.
     */
    private var mAMap: AMap? = null
    /**
     * Created lazily by ensureCarMarker. drawSummaryLine clears the map and sets this back to
     * null, so the next location update creates a fresh marker.
     */
    private var mDriverMarker: Marker? = null
    /**
     * Slides mDriverMarker from the previous position to the current one. ensureCarMarker destroys
     * the old instance before it binds a new one to a new marker.
     */
    private var mMoveMarkerOverlay: MovingPointOverlay? = null


    //评价弹窗
    private lateinit var mEvaluationDialog: OnlineEvaluationDialog

    /**
     * Created by the first showRouteSummary call and then reused, with its contents cleared on
     * each call.
     */
    private var mOrderLocationOverlay: RouteOverlay? = null
    /**
     * Assigned only in showOrderFare, for status 0 or 1 with company id "31" and a non-empty code.
     * showSummaryEmpty reads it with !!, so such an order must have been rendered first.
     */
    private var qrCodeUrl: String? = null
    /**
     * The single route or track line on the map. updateRouteLine and showDeviceTrack each remove
     * it before adding a replacement, and showOrderLocation removes it for statuses that show no
     * route.
     */
    private var mPolyLine: Polyline? = null
    /**
     * Style and point list shared by both line drawers. It is built once with width 20, round
     * joins and the arrow texture, and its points are emptied and refilled on every redraw.
     */
    private var mOptions: PolylineOptions? = null
    /**
     * Replaced on every showSummaryDrivePath call, after the previous overlay has been cleared.
     */
    private var mDriveRouteOverlay: DriveRouteOverlay? = null
    /**
     * Created by hideSummary. showAuditorSummary fills it and does nothing while it is still null.
     */
    private var mReviewProcessAdapter: ReviewProcessDialog? = null

    private var mMarkerPoint = ArrayList<Marker>()

    /**
     * Created in init and registered with the presenter dispatcher. showOrderFare switches its
     * my-location layer on or off.
     */
    private var statusHelper: LocationMapPresenter? = null
    /**
     * Status key chosen by showOrderFare. It indexes orderTitleObj, drives which sections are
     * shown, and is handed to the presenter when cancel is tapped. Every assignment in this page
     * is a non-empty key.
     */
    private var orderStatusNetwork: String? = "wait_Pay"             //当前订单状态
    /**
     * Pay type behind the pay button. showOrderFare resets it to PAY on every call, the cancel-fee
     * and audit cases override it, and the button passes it to the presenter.
     */
    private var mPayType = PayType.PAY
    /**
     * Maps status keys to the status text in ryTvOrderStatus. showOrderFare refills the defaults
     * on each call, and some branches then overwrite "cancelled" or "finished".
     */
    private val orderTitleObj =
        HashMap<String, String>()   //当前订单显示标题

    init {
        // The location presenter is added to presenterDispatcher next to the page's own presenter,
        // which createView builds.
        statusHelper = LocationMapPresenter(this)
        presenterDispatcher.addPresenter(statusHelper)
    }

    /**
     * Wires each clickable view to a presenter call and builds the evaluation dialog. Most
     * handlers only forward the tap; the pay and cancel handlers also pass state that
     * showOrderFare last set.
     */
    override fun initView(view: View) {
        super.initView(view)
        topTitle.setTitle("订单详情")

        // The security row and the location icon call the hide and show variants of the
        // presenter's evaluate-loading methods.
        binding.ryLayoutSecurity.ryRlSecurity.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.hideEvaluateLoading()
            }
        })
        binding.ryIvLocation.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showEvaluateLoading()
            }
        })

        binding.ryTvQrCode.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showEvaluateNotice()
            }
        })

        //新增下划线
        val mSpan = SpannableStringBuilder("价格明细")
        // The underline covers indexes 0 to 4, which is the whole four-character "价格明细" label.
        mSpan.setSpan(
            UnderlineSpan(),
            0,
            4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.ryTvPriceDetail.text = mSpan
        binding.ryTvPriceDetail.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.clearEvaluateForm()
            }
        })

        binding.ryLlAuditDetail.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showSubmitButton()
            }
        })

        binding.ryIvRefresh.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {

                presenter.showEvaluateForm()

            }
        })
        // The confirm-fee button always passes the constant 1 to showEvaluateScore.
        binding.ryBtnConfirmFee.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {

                presenter.showEvaluateScore(1)
            }
        })

        // Passes the pay type from the latest showOrderFare, which is the same case that set the
        // button's label.
        binding.ryBtnPay.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {

                presenter.showEvaluationPayload(mPayType)
            }
        })

        binding.ryTvQrPush.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showEvaluateError()
            }
        })
        binding.ryBtnGoReview.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showEvaluateSuccess()
            }
        })
        binding.ryBtnInvoice.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showEvaluateHint()

            }
        })

        binding.ryBtnEvaluate.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.hideSubmitButton()

            }
        })
        // Created only here. showEvaluateList and showOrderEvaluation use it without a check, so
        // they throw if called before initView.
        mEvaluationDialog = OnlineEvaluationDialog(context)
        mEvaluationDialog.listener = object : OnlineEvaluationDialog.EvaluationListener {
            // The dialog's submit request and overall star rating are both handed straight to the
            // presenter.
            override fun onSubmit(request: CreateOrderEvaluateRequest) {
                presenter.showEvaluateRequest(request)
            }

            override fun onOverallRating(rating: Float) {
                presenter.showStarRating(rating)
            }

        }
        // Underlined with a paint flag rather than a span, so the underline stays whatever text is
        // set later.
        binding.ryTvAppeal.paintFlags =
            binding.ryTvAppeal.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.ryTvAppeal.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showEvaluateResult()

            }
        })
        binding.ryTvRecall.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showEvaluateFooter()

            }
        })
        binding.ryTvCallAgain.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showCommentBox()

            }
        })

        binding.ryTvChangeEnd.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showEvaluateTags()
            }
        })

        binding.ryTvCallService.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showTagSelector()

            }
        })
        // This trip-card icon, the driver-card icon and the function-row text all call the same
        // presenter method, showUploadProgress.
        binding.ryIvTripCall.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showUploadProgress()

            }
        })
        binding.ryIvCallDriver.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showUploadProgress()
            }
        })

        binding.ryTvCallDriver.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showUploadProgress()
            }
        })
        binding.ryTvCancelOrder.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // The !! holds because orderStatusNetwork starts as "wait_Pay" and is only ever
                // assigned non-empty keys. The map passed is the live title map, so it carries any
                // branch overrides.
                presenter.showEvaluateExtras(orderStatusNetwork!!, orderTitleObj)
            }
        })

        // Collapses or expands the trip details depending on current visibility, so taps
        // alternate. Hiding rotates the arrow to 180° and showing rotates it back to 0°, each over
        // 200 ms with deceleration.
        binding.ryRlTripFold.setOnClickListener { view ->
            if (binding.ryLlTripFoldContent.visibility == View.VISIBLE) {
                binding.ryLlTripFoldContent.visibility = View.GONE
                ViewCompat.animate(binding.ryIvTripFoldArrow)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(180f)
                    .start()
            } else {
                binding.ryLlTripFoldContent.visibility = View.VISIBLE
                ViewCompat.animate(binding.ryIvTripFoldArrow)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(0f)
                    .start()
            }
        }
    }

    override fun showOrderHeader(detailResponse: GetInstantOrderDetailResponse, orderStatus: String, TIME_DIFF: Int) {
        binding.ryTvResponseTime.text = orderStatus
        // The search block is always made visible. A positive TIME_DIFF shows the animated search
        // GIF and hint; zero or less shows the no-driver image and hint.
        binding.ryLlSearchCar.visibility = View.VISIBLE

        //设置是否显示搜单动画
        if (TIME_DIFF > 0) {
            Glide.with(context).asGif()
                .load(R.drawable.ry_taxi_gif_search_car)
                .into(binding.ryIvSearchCar)
            binding.ryTvSearchHint.text = getString(R.string.ry_taxi_search_car_search_hint)
        } else {
            binding.ryIvSearchCar.setImageResource(R.drawable.ry_taxi_ic_no_driver)
            binding.ryTvSearchHint.text = getString(R.string.ry_taxi_search_car_no_car_hint)
            // Only for leasesCompanyId "31" does the dispatch memo appear, and a null or empty
            // memo is shown as "".
            if (detailResponse.leasesCompanyId == "31") {
                binding.ryTvDispatchMemo.visibility = View.VISIBLE
                val mContet = detailResponse.costResponse.userDispatchMemo
                binding.ryTvDispatchMemo.text = if (mContet == null || mContet.isEmpty()) "" else mContet
            }
        }
    }

    override fun showSummaryLine(estimatedTime: String, countDown: Int) {
        binding.ryTvPayCountdown.text = estimatedTime
        // Text is set every time, but the value and its label are visible only while countDown is
        // above zero.
        binding.ryTvPayCountdown.visibility = if (countDown > 0) View.VISIBLE else View.GONE
        binding.ryTvPayCountdownLabel.visibility = if (countDown > 0) View.VISIBLE else View.GONE
    }

    override fun showOrderLocation(response: OrderLocationResponse) {
        // Status 8 removes the car marker and the route line and returns before any animation. The
        // marker field itself is left non-null.
        if (response.orderStatusInt == 8) {
            //移除车辆marker
            mDriverMarker?.remove()
            //移除路线规划
            mPolyLine?.remove()
            return
        }
        // The marker must exist before the info-window updates and the smooth move below, both of
        // which act on it.
        ensureCarMarker()

        //规划路线
        if (!response.orderDrivingRoute.isNullOrEmpty()) {
            // Any exception from building the route is printed and swallowed, so the marker still
            // moves even when route data is malformed.
            try {
                updateRouteLine(response)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // The line just drawn survives only for status 3, and for 5 or 6 when an end address
        // exists; those cases also get the distance/time bubble. Every other status, 4 included,
        // removes the line again and turns the bubble off.
        when (response.orderStatusInt) {
            3 -> updateEstimatedDistance(response)
            //行程中
            5, 6 -> {
                if (response.isHasEndAddress) {
                    updateEstimatedDistance(response)
                } else {
                    //移除路线规划
                    mPolyLine?.remove()
                    mDriverMarker?.setInfoWindowEnable(false)
                }
            }

            else -> {
                //移除路线规划
                mPolyLine?.remove()

                //不显示气泡
                mDriverMarker?.setInfoWindowEnable(false)
            }
        }

        // The movement path is [previous, current] when a previous position is known; otherwise it
        // holds only the current position.
        val listPosition = ArrayList<LatLng>()

        //如果有上一个位置则添加到第一个位置
        if (response.prePositionInfo != null) {
            listPosition.add(LatLng(response.prePositionInfo!!.latitude, response.prePositionInfo!!.longitude))
        }

        //当前位置
        listPosition.add(LatLng(response.latitude, response.longitude))

        //设置平滑移动的轨迹list
        mMoveMarkerOverlay?.setPoints(listPosition)
        //设置平滑移动的总时间 单位 :s
        mMoveMarkerOverlay?.setTotalDuration(3)
        //开始移动
        mMoveMarkerOverlay?.startSmoothMove()
    }

    override fun zoomToSpan(
        passenger: PositionInfo?,
        driver: PositionInfo?,
        waypoints: ArrayList<OrderDrivingRoute>?,
    ) {
        //只有一个点时直接移动到该点
        if (driver == null && waypoints.isNullOrEmpty()) {
            // With no driver and no waypoints only the passenger matters, so the camera goes
            // straight to it at zoom 16. A null passenger leaves the camera unchanged, because
            // moveSummaryCamera ignores null.
            moveSummaryCamera(passenger, 16f)
            return
        }

        //延迟后把所有点缩放到可视范围内
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs 500 ms later on the main looper. Reaching this point means the driver is
            // non-null or the waypoints are non-empty, so the bounds always contain at least one
            // point.
            val bounds = LatLngBounds.builder()
            if (passenger != null) {
                bounds.include(LatLng(passenger.latitude, passenger.longitude))
            }
            if (driver != null) {
                bounds.include(LatLng(driver.latitude, driver.longitude))
            }

            waypoints?.forEach { point ->
                bounds.include(LatLng(point.latitude, point.longitude))
            }

            // Each side gets 80 dp of padding, converted to pixels for the screen density, so edge
            // points are not drawn flush against the map border.
            val pixelLeft = DisplayUtils.dp2px(context, 80f)
            val pixelRight = DisplayUtils.dp2px(context, 80f)
            val pixelTop = DisplayUtils.dp2px(context, 80f)
            val pixelBottom = DisplayUtils.dp2px(context, 80f)
            val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(
                bounds.build(), pixelLeft, pixelRight, pixelTop, pixelBottom
            )

            mAMap?.animateCamera(cameraUpdate)
        }, 500)
    }

    /**
     * 关于地图模块
     */
    private fun ensureCarMarker() {
        // Does something only when no marker exists. It adds a centred car icon with info-window
        // offset (0, 50), makes it non-clickable, replaces the moving overlay with one bound to
        // the new marker, and installs a bubble adapter.
        if (mDriverMarker == null) {
            mDriverMarker = mAMap
                ?.addMarker(
                    MarkerOptions().anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_taxi_car))
                        .setInfoWindowOffset(0, 50)
                )
            mDriverMarker?.setClickable(false)
            mMoveMarkerOverlay?.destroy()
            mMoveMarkerOverlay = MovingPointOverlay(mAMap, mDriverMarker)

            // getInfoWindow inflates a custom layout showing the marker's title (set by
            // updateEstimatedDistance), and getInfoContents returns null. The adapter is set on
            // the whole map, replacing any earlier one.
            mAMap?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
                override fun getInfoWindow(p0: Marker?): View? {
                    val mInflater = LayoutInflater.from(context)
                    val item = mInflater.inflate(R.layout.ry_map_cover_car, null)
                    val tv = item?.findViewById<TextView>(R.id.ry_tv_title)
                    tv?.text = p0?.title
                    return item
                }

                override fun getInfoContents(p0: Marker?): View? {
                    return null
                }
            })
        }
    }

    /**
     * Redraws the route starting from the route point nearest the previous car position, so the
     * stretch already driven disappears. The PolylineOptions are created once and reused.
     */
    private fun updateRouteLine(response: OrderLocationResponse) {
        if (mOptions == null) {
            mOptions = PolylineOptions()
            mOptions?.run {
                width(20f)
                lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                //描绘轨迹的纹理样式
                setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
            }
        }


        //遍历到达的轨迹点，移除已经过去的轨迹
        var minValue = 1.0E13f
        // minValue starts at 1.0E13 metres, so the first real distance always replaces it; on ties
        // the earlier index is kept. Example: distances [300, 40, 200] give minIndex 1, and the
        // line runs through points 1 and 2. With no previous position minIndex stays 0 and the
        // whole route is drawn.
        var minIndex = 0
        val prePosition = response.prePositionInfo
        if (prePosition != null) response.orderDrivingRoute?.forEachIndexed { index, orderDrivingRoute ->
            val distance = AMapUtils.calculateLineDistance(
                LatLng(prePosition.latitude, prePosition.longitude),
                LatLng(orderDrivingRoute.latitude, orderDrivingRoute.longitude)
            )

            if (distance < minValue) {
                minIndex = index
                minValue = distance
            }
        }
        // The options object is reused, so its points are emptied first; otherwise each call would
        // append to the last route.
        mOptions?.setPoints(ArrayList())
        response.orderDrivingRoute?.forEachIndexed { index, orderDrivingRoute ->
            if (index >= minIndex) {
                mOptions?.add(LatLng(orderDrivingRoute.latitude, orderDrivingRoute.longitude))
            }
        }

        // The old line is removed and the field nulled before re-adding, so an empty point list
        // leaves no line rather than a stale one.
        mPolyLine?.remove()
        mPolyLine = null
        mOptions?.let {
            if (!it.points.isNullOrEmpty()) {
                mPolyLine = mAMap?.addPolyline(it)
            }
        }
    }


    /**
     * Single entry point for the status view. It hides everything, derives a status key, button
     * flags and a pay type from orderStatus and related fields through one if/else chain where the
     * first match wins, and then shows the trip card or the order-info card plus the buttons.
     */
    @SuppressLint("SetTextI18n")
    override fun showOrderFare(detailResponse: GetInstantOrderDetailResponse) {

        //先全部隐藏控件
        hideAllOrderViews()
        // Hiding everything first means no view from a previous status survives a refresh. An
        // order without orderNo leaves the sections hidden.
        if (detailResponse.orderNo.isNullOrEmpty()) {
            return
        }


        // Defaults are rewritten on every call because the branches below overwrite "cancelled"
        // and "finished" with case-specific text.
        orderTitleObj["cancelled"] = "已取消"
        orderTitleObj["finished"] = "服务完成"
        orderTitleObj["go_on_address"] = "前往上车地点"
        orderTitleObj["driver_arrived"] = "司机抵达"
        orderTitleObj["received_order"] = "已接单"
        orderTitleObj["trip_ing"] = "行程中"
        orderTitleObj["wait_audit"] = "待审核"
        orderTitleObj["wait_Order"] = "等待应单"
        orderTitleObj["wait_Pay"] = "待支付"

        orderStatusNetwork = "wait_Pay"

        // The my-location layer is enabled only when orderStatus is below -4.
        statusHelper?.enableMyLocation(detailResponse.orderStatus < -4)

        //当前订单支付方式
        mPayType = PayType.PAY

        // Sums DiscountAmount of coupon records whose Type is 1; other types add nothing. For
        // example, records Type 1 with 3.0, Type 1 with 2.0 and Type 4 with 5.0 give 5.0. The
        // total is used only in the discount text.
        var shouldSubtract = 0.0


        detailResponse.getListOfWechatCouponDeductRecordList?.let {
            for (couponRecord in it) {
                when (couponRecord.Type) {
                    1 -> {
                        shouldSubtract += couponRecord.DiscountAmount
                    }

                    4 -> {
                        couponRecord.DiscountAmount
                    }
                }
            }
        }
        // All flags start false, so a status that matches no branch shows no buttons and keeps the
        // "wait_Pay" key.
        var orderTitle = ""//标题栏文字
        var showCallCarRe = false//是否显示重新叫车按钮
        var showCallService = false//是否显示客服按钮
        var showCallDriver = false//是否显示联系司机按钮
        var showFixOffAddress = false//是否显示修改目的地按钮
        var showCancelOrder = false//是否显示取消订单按钮
        var showPayment = false//是否显示支付按钮
        var showInvoice = false//是否显示发票按钮
        var showEvaluate = false//是否显示评价按钮
        var showPendingFee = false//是否显示确认费用按钮
        var showDispute = false//申诉按钮
        var showGoReview = false//是否显示去审核按钮
        var showCallCarAgain = false//是否显示再次叫车按钮

        // Status -3 with paymentOrder 2, unpaid and useType not 0 becomes wait_Pay with pay,
        // change-destination and cancel. The pay tip and countdown label appear only while
        // DateUtils.secondsUntilOffset(underTime, 15) is still positive.
        if (detailResponse.orderStatus == -3 && detailResponse.paymentOrder == 2 && detailResponse.paymentStatus == 0 && detailResponse.useType != 0) {
            orderStatusNetwork = "wait_Pay"
            if (DateUtils.secondsUntilOffset(detailResponse.underTime, 15) > 0) {
                binding.ryLlPayTip.visibility = View.VISIBLE
                binding.ryTvPayCountdownLabel.visibility = View.VISIBLE
            }
            showFixOffAddress = true
            showCancelOrder = true
            showPayment = true
        } else if (detailResponse.orderStatus == -3 && detailResponse.useType == 0) {
            // Status -3 with useType 0. auditMethod 2 gives wait_Order with the recall button and
            // the wait-window check; any other audit method gives wait_audit. Both allow changing
            // the destination and cancelling.
            if (detailResponse.auditMethod == 2) {
                orderStatusNetwork = "wait_Order"
                showCallCarRe = detailResponse.useType == 0

                // The wait window runs from underTime plus 1 when runType is 0, otherwise plus
                // estimateWaitTimeToMin. Once it has run out (≤ 0) while estimateWaitTime with
                // ":00" appended is not yet past (≥ 0), the dispatch memo shows; otherwise the
                // wait tip shows.
                val timeRemaining =
                    if (detailResponse.runType == 0) DateUtils.secondsUntilOffset(detailResponse.underTime, 1) else DateUtils.secondsUntilOffset(
                        detailResponse.underTime, detailResponse.costResponse.estimateWaitTimeToMin
                    )
                val useTimeRemaining = DateUtils.secondsUntil(detailResponse.costResponse.estimateWaitTime + ":00")

                if (timeRemaining <= 0 && useTimeRemaining >= 0) {
                    binding.ryTvDispatchMemo.visibility = View.VISIBLE
                } else {
                    binding.ryTvWaitTip.visibility = View.VISIBLE
                }

            } else {
                //待审核
                orderStatusNetwork = "wait_audit"
            }
            showFixOffAddress = true
            showCancelOrder = true
        } else if (detailResponse.orderStatus == 0 || detailResponse.orderStatus == 1) {
            // Status 0 or 1. The recall button appears for useType 0, and a QR link is kept only
            // for company "31" with a non-empty code.
            orderTitleObj["cancelled"] = "已取消"
            showCallCarRe = detailResponse.useType == 0

            if (!detailResponse.orderQrCode.isNullOrEmpty() && detailResponse.leasesCompanyId == "31") {
                qrCodeUrl = detailResponse.orderQrCode
            }

            // Status 1 with auditMethod 3 and a non-zero cancelParty counts as cancelled, using
            // cancelPartyStr as the title when it is non-empty. Calling again is offered only when
            // tripOrderNo is empty, and recall is switched off. Everything else follows the same
            // wait-window logic as the -3 branch.
            if (detailResponse.orderStatus == 1 && detailResponse.auditMethod == 3 && detailResponse.cancelParty != 0) {
                val mCancelTitle = detailResponse.cancelPartyStr
                if (!mCancelTitle.isNullOrEmpty()) {
                    orderTitleObj["cancelled"] = mCancelTitle
                }
                orderStatusNetwork = "cancelled"

                //判断取消订单后是否还可以再呼叫车辆
                showCallCarAgain = detailResponse.tripOrderNo.isNullOrEmpty()
                showCallCarRe = false
            } else {
                orderStatusNetwork = "wait_Order"
                val timeRemaining =
                    if (detailResponse.runType == 0) DateUtils.secondsUntilOffset(detailResponse.underTime, 1) else DateUtils.secondsUntilOffset(
                        detailResponse.underTime, detailResponse.costResponse.estimateWaitTimeToMin
                    )
                val useTimeRemaining = DateUtils.secondsUntil(detailResponse.costResponse.estimateWaitTime + ":00")

                if (timeRemaining <= 0 && useTimeRemaining >= 0) {
                    binding.ryTvDispatchMemo.visibility = View.VISIBLE
                } else {
                    binding.ryTvWaitTip.visibility = View.VISIBLE
                }
            }
            showFixOffAddress = true
            showCancelOrder = true
        } else if (detailResponse.orderStatus == 2) {
            // Status 2 becomes received_order. The call-service button appears only for company
            // ids "2363" and "2592", a rule repeated in the later branches.
            orderStatusNetwork = "received_order"

            if (detailResponse.leasesCompanyId == "2363" || detailResponse.leasesCompanyId == "2592") {
                showCallService = true
            }

            // The condition reduces to auditMethod == 3 or cancelOrderLimit != 0.
            if (detailResponse.auditMethod == 3 || (detailResponse.auditMethod != 3 && detailResponse.costResponse.cancelOrderLimit != 0)) {
                showCancelOrder = true
            }
            showCallDriver = true
            showFixOffAddress = true
        } else if (detailResponse.orderStatus == 3 || detailResponse.orderStatus == 4) {
            // Status 3 or 4 becomes go_on_address, and this and trip_ing are the only keys that
            // also replace the title bar text.
            orderStatusNetwork = "go_on_address"
            orderTitle = orderTitleObj["go_on_address"]!!

            if (detailResponse.leasesCompanyId == "2363" || detailResponse.leasesCompanyId == "2592") {
                showCallService = true
            }

            // Cancel is offered only while secondsUntilOffset(orderTime, forbidCancelTime) is
            // positive and cancelOrderLimit is not 0.
            if (DateUtils.secondsUntilOffset(detailResponse.orderTime, detailResponse.costResponse.forbidCancelTime) > 0) {
                if (detailResponse.costResponse.cancelOrderLimit != 0) {
                    //剩余可取消时间
                    showCancelOrder = true
                }
            }
            showCallDriver = true
            showFixOffAddress = true
        } else if (detailResponse.orderStatus == 8) {
            // Status 8 is cancelled. An unpaid positive serviceCharge adds a suffix to the title
            // and shows pay, with PERSONAL_PAY for useType 0 and SERVICE_CHARGE otherwise;
            // go-review also needs auditStatus -1. Without that charge, call-service needs a
            // driver phone and one of the two company ids.
            orderTitleObj["cancelled"] = "已取消"
            val mCancelTitle = detailResponse.cancelPartyStr
            if (!mCancelTitle.isNullOrEmpty()) {
                orderTitleObj["cancelled"] = mCancelTitle
            }
            orderStatusNetwork = "cancelled"

            if (detailResponse.serviceChargeStatus == 0 && detailResponse.serviceCharge > 0.0) {
                orderTitleObj["cancelled"] = orderTitleObj["cancelled"] + "(待支付取消补偿费)"
                showGoReview = detailResponse.useType == 0 && detailResponse.auditStatus == -1
                mPayType = if (detailResponse.useType == 0) PayType.PERSONAL_PAY else PayType.SERVICE_CHARGE
                showPayment = true
            } else {
                showCallService = !detailResponse.driverPhone.isNullOrEmpty() &&
                        (detailResponse.leasesCompanyId == "2363" || detailResponse.leasesCompanyId == "2592")
            }
        } else if (detailResponse.orderStatus >= 10 && detailResponse.paymentOrder == 1 && detailResponse.paymentStatus == 0 && detailResponse.useType != 0) {
            // This is checked before status 11, so a status-11 order with paymentOrder 1, unpaid
            // and useType not 0 ends up as wait_Pay and never reaches the finished branch.
            orderStatusNetwork = "wait_Pay"
            showPayment = true
        } else if (detailResponse.orderStatus == 11) {
            //已完成
            orderTitleObj["finished"] = "服务完成"
            // Status 11 is finished. Invoice is offered for invoiceStatus 1 or 2 and evaluation
            // for evaluateStatus 0 or 1; the audit sub-cases below can then change the title, the
            // pay type and both flags.
            orderStatusNetwork = "finished"
            if (detailResponse.invoiceStatus == 1 || detailResponse.invoiceStatus == 2) {
                showInvoice = true
            }

            if (detailResponse.evaluateStatus == 0 || detailResponse.evaluateStatus == 1) {
                showEvaluate = true
            }

            // auditMethod 2 with auditStatus -1 and unpaid shows pay and hides invoice and
            // evaluation. Go-review, and with it PERSONAL_PAY, applies only when useType is 0.
            if (detailResponse.auditMethod == 2 && detailResponse.auditStatus == -1 && detailResponse.paymentStatus == 0) {
                orderTitleObj["finished"] = "服务完成(待支付)"
                showGoReview = detailResponse.useType == 0
                mPayType = if (showGoReview) PayType.PERSONAL_PAY else PayType.PAY
                showPayment = true
                showInvoice = false
                showEvaluate = false
            } else if (detailResponse.auditMethod == 2 && detailResponse.auditStatus == 0 && detailResponse.useType == 0) {
                // auditStatus 0 for useType 0 is paid via CANCEL_AUDIT_PAY; the invoice flag is
                // left as set above.
                orderTitleObj["finished"] = "待审核"
                mPayType = PayType.CANCEL_AUDIT_PAY
                showPayment = true
                showEvaluate = false
            } else if (detailResponse.auditMethod == 2 && detailResponse.auditStatus == 2 && detailResponse.useType == 0) {
                // auditStatus 2 for useType 0 switches to PERSONAL_PAY and shows pay, while
                // evaluation is hidden.
                orderTitleObj["finished"] = "审核不通过，请及时支付"
                mPayType = PayType.PERSONAL_PAY
                showPayment = true
                showEvaluate = false
            } else if (detailResponse.auditMethod == 2 && detailResponse.auditStatus == 1 && detailResponse.paymentStatus == 1) {
                // Approved and paid changes only the title; invoice and evaluation keep their
                // earlier values.
                orderTitleObj["finished"] = "审核通过，服务完成"
            } else if (detailResponse.auditMethod == 3) {

                // With auditMethod 3, appeal is offered while appealStatus and confirmAmountStatus
                // are both 0. Confirm-fee has the same rule but also requires
                // secondsUntilOffset(completeTime, 5) to be positive, and when it applies it
                // replaces evaluation and changes the title.
                showDispute = detailResponse.appealStatus == 0 && detailResponse.confirmAmountStatus == 0

                //完成后五分钟内可确认费用
                if (DateUtils.secondsUntilOffset(detailResponse.completeTime, 5) > 0) {
                    showPendingFee = detailResponse.appealStatus == 0 && detailResponse.confirmAmountStatus == 0
                    if (showPendingFee) {
                        orderTitleObj["finished"] = "行程结束，请确认费用"
                        showEvaluate = false
                    }
                }
            }
        } else if (detailResponse.orderStatus > 4) {
            //行程中
            orderStatusNetwork = "trip_ing"
            // Catches any status above 4 that no earlier branch matched, for example 5, 6, 7 or 9,
            // as trip_ing with call-driver and change-destination.
            orderTitle = orderTitleObj["trip_ing"]!!

            if (detailResponse.leasesCompanyId == "2363" || detailResponse.leasesCompanyId == "2592") {
                showCallService = true
            }
            showCallDriver = true
            showFixOffAddress = true
        }

        // Only these five flags count as function-row buttons. Call-again is shown inside that row
        // too, and its only branch also sets showFixOffAddress.
        val showFunction = showCallDriver || showCallService || showCallCarRe || showFixOffAddress || showCancelOrder

        //头部标题栏
        topTitle.setTitle(if (orderTitle.isEmpty()) "订单详情" else orderTitle)

        //行程中订单
        if (orderStatusNetwork == "go_on_address" || orderStatusNetwork == "trip_ing") {
            // Trip card for go_on_address and trip_ing: carrier, driver, car and addresses replace
            // the order-info card.
            binding.ryLlTripInfo.visibility = View.VISIBLE

            binding.ryTvCarrier.text = "本行程由 ${detailResponse.leasesCompanyName} 承运"

            // driverName must be non-null and non-empty here. Names under four characters keep the
            // first character and four or more keep two, for example "ABC" becomes "A师傅" and
            // "ABCD" becomes "AB师傅".
            if (detailResponse.driverName!!.length < 4) {
                binding.ryTvTripDriverName.text = "${detailResponse.driverName!!.substring(0, 1)}师傅"
            } else {
                binding.ryTvTripDriverName.text = "${detailResponse.driverName!!.subSequence(0, 2)}师傅"
            }
            binding.ryTvTripPlateNo.text = detailResponse.plateNo
            binding.ryTvTripCarModel.text = detailResponse.vehicleModelName


            // The small call icon shows only when a phone number exists and the function-row call
            // button is not shown.
            binding.ryIvTripCall.visibility = if (!detailResponse.driverPhone.isNullOrEmpty() && !showCallDriver) View.VISIBLE else View.GONE

            binding.ryTvTripStartAddress.text = detailResponse.onAddress

            // The end address row is hidden when offAddress is null or empty; the departure line
            // keeps its old text when departureTime is empty.
            val haveOffAddress = !detailResponse.offAddress.isNullOrEmpty()

            if (!detailResponse.departureTime.isNullOrEmpty()) {
                binding.ryTvTripDepartureTime.text = "${detailResponse.departureTime} 出发"
            }

            binding.ryTvTripEndAddress.visibility = if (haveOffAddress) View.VISIBLE else View.GONE
            binding.ryTvTripEndAddress.text = detailResponse.offAddress
        }

        //行程中且没有任何按钮需要显示时不再继续
        if ((orderStatusNetwork == "go_on_address" || orderStatusNetwork == "trip_ing") && !showFunction && !showInvoice && !showPayment) {
            // A trip state with no function, invoice or pay button stops here, leaving only the
            // trip card.
            return
        }

        //不是行程中的时候显示订单基本信息
        if (orderStatusNetwork != "go_on_address" && orderStatusNetwork != "trip_ing") {

            // Every key other than the two trip keys uses the order-info card.
            binding.ryLlOrderInfo.visibility = View.VISIBLE
            // The other-passenger label shows when the logged-in user's userId is not equal to
            // passengerPhone.
            binding.ryTvOtherPassenger.visibility = if (AppContext.getRepository().userStore.userResponse.userId != detailResponse.passengerPhone
            ) View.VISIBLE else View.GONE

            // Status text comes from orderTitleObj by key; orderStatusName is the fallback for an
            // empty key.
            binding.ryTvOrderStatus.text = if (orderStatusNetwork.isNullOrEmpty()) {
                detailResponse.orderStatusName
            } else {
                orderTitleObj[orderStatusNetwork]
            }
            // The cancel-compensation notice uses the same test as the service-charge branch for
            // status 8.
            if (detailResponse.orderStatus == 8 && detailResponse.serviceChargeStatus == 0 && detailResponse.serviceCharge > 0.0) {
                binding.ryTvServiceCharge.visibility = View.VISIBLE
                binding.ryTvServiceCharge.text = "司机已接单情况下取消了订单，需要支付”取消补偿费“" + detailResponse.serviceCharge + "元"
            }

            // The refund line appears only for a non-null cancelFee above 0.0.
            if (detailResponse.cancelFee != null && detailResponse.cancelFee > 0.0) {
                binding.ryTvRefund.visibility = View.VISIBLE
                binding.ryTvRefund.text = "退款成功，退款金额${detailResponse.cancelFee}元"
            }


            //是否显示当天可再次叫车提示
            if (showCallCarAgain) {
                // When calling again is allowed, the hint about calling again on that day replaces
                // the departure time.
                binding.ryTvUseTime.text = "在${detailResponse.useTime}当天未成行可以再次叫车"
            } else {
                // A non-empty startTime is shown as is; otherwise useTime is shown with "出发"
                // appended.
                if (detailResponse.startTime.isNullOrEmpty()) {
                    binding.ryTvUseTime.text = "${detailResponse.useTime}出发"
                } else {
                    binding.ryTvUseTime.text = detailResponse.startTime
                }
            }

            // The passenger count appears only for orderType 0.
            if (detailResponse.orderType == 0) {
                binding.ryTvPassengerCount.text = "${detailResponse.count}人乘车"
                binding.ryTvPassengerCount.visibility = View.VISIBLE
            }
            binding.ryTvStartAddress.text = detailResponse.onAddress
            // A changed destination shows the old address with the current offAddress below it;
            // otherwise only offAddress is shown.
            if (detailResponse.changeDestination != null) {
                binding.ryTvEndAddress.text = "原目的地：" + detailResponse.changeDestination!!.oldOffAddress
                binding.ryTvNewEndAddress.text = "最新目的地地址：" + detailResponse.offAddress
                binding.ryTvNewEndAddress.visibility = View.VISIBLE
            } else {
                binding.ryTvEndAddress.text = detailResponse.offAddress
            }
            // The label is the masked passengerPhone, plus the formatted passenger list in
            // full-width brackets when the list is non-empty.
            var name = DisplayUtils.maskPhone(detailResponse.passengerPhone)
            if (detailResponse.passengers.isNotEmpty()) {
                val mPassengersList = detailResponse.passengers
                name += "（${DisplayUtils.formatPassengers(mPassengersList)}）"
            }
            binding.ryTvPassenger.text = name
            binding.ryTvPassenger.visibility = View.VISIBLE

            binding.ryTvOrderNo.text = "订单号：${detailResponse.thirdOrderId}"


            //有审核流程时显示审核详情入口
            binding.ryLlAuditDetail.visibility = if (!detailResponse.auditList.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The audit divider follows the same rule as the audit entry above it: shown only when
            // auditList has items.
            binding.ryVAuditLine.visibility = if (!detailResponse.auditList.isNullOrEmpty()) View.VISIBLE else View.GONE
            val gratuitousAmount = detailResponse.sumDisaccountAmount

            // An amount of exactly 0.0 for company id "TAXI" shows the meter text instead of any
            // price.
            if (detailResponse.orderAmount == 0.0 && detailResponse.leasesCompanyId == "TAXI") {
                binding.ryTvPrice.text = "费用已计价器为准"
            } else if (orderStatusNetwork == "wait_Pay") {
                // "应付¥" is three characters, so the span runs from 3 for the amount's string
                // length. For example, 12.5 gives "应付¥12.5元" with indexes 3–7 enlarged to 16 dp
                // and bold, and "元" left plain.
                val text = SpannableString("应付¥" + detailResponse.shouldPayAmount + "元")

                //设置字体大小
                val sizeSpan1 = AbsoluteSizeSpan(16, true)
                val sizeSpan2 = StyleSpan(Typeface.BOLD)

                text.setSpan(sizeSpan1, 3, 3 + detailResponse.shouldPayAmount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(sizeSpan2, 3, 3 + detailResponse.shouldPayAmount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.ryTvPrice.text = text

                // The discount line appears only for a positive sumDisaccountAmount, and the
                // coupon share is appended only when shouldSubtract is positive.
                if (gratuitousAmount != null && gratuitousAmount > 0) {
                    binding.ryTvDiscount.visibility = View.VISIBLE
                    binding.ryTvDiscount.text = "已优惠" + gratuitousAmount + "元"
                    if (shouldSubtract > 0) {
                        binding.ryTvDiscount.text = "已优惠" + gratuitousAmount + "元" + ",其中劵优惠" + shouldSubtract + "元"
                    }
                }

            } else {
                // Unpaid and not wait_Pay: a finished order shows the payable amount, any other
                // order shows the estimate.
                if (detailResponse.paymentStatus == 0) {

                    if (detailResponse.orderStatus == 11) {
                        // "¥" is one character, so the enlarged and bold span starts at index 1.
                        val text = SpannableString("¥" + detailResponse.shouldPayAmount + "元")


                        //设置字体大小
                        val sizeSpan1 = AbsoluteSizeSpan(16, true)
                        val sizeSpan2 = StyleSpan(Typeface.BOLD)

                        text.setSpan(sizeSpan1, 1, 1 + detailResponse.shouldPayAmount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text.setSpan(sizeSpan2, 1, 1 + detailResponse.shouldPayAmount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.ryTvPrice.text = text
                    } else {
                        // "预估¥" is three characters, so the span starts at 3 and covers
                        // estimatedCost's string form, followed by "起".
                        val text = SpannableString("预估¥" + detailResponse.estimatedCost + "起")


                        //设置字体大小
                        val sizeSpan1 = AbsoluteSizeSpan(16, true)
                        val sizeSpan2 = StyleSpan(Typeface.BOLD)

                        text.setSpan(sizeSpan1, 3, 3 + detailResponse.estimatedCost.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text.setSpan(sizeSpan2, 3, 3 + detailResponse.estimatedCost.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.ryTvPrice.text = text
                    }

                    // For a changed destination on an unfinished order, the price turns red and
                    // the old estimate appears in ryTvOldPrice, enlarged but not bold.
                    if (detailResponse.changeDestination != null && detailResponse.orderStatus != 11) {
                        binding.ryTvPrice.setTextColor(ContextCompat.getColor(context, R.color.ry_color_ff4747_ff))
                        val text = SpannableString("预估¥" + detailResponse.oldEstimatedCost + "起")

                        //设置字体大小
                        val sizeSpan1 = AbsoluteSizeSpan(16, true)
                        text.setSpan(sizeSpan1, 3, 3 + detailResponse.oldEstimatedCost.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.ryTvOldPrice.text = text
                        binding.ryTvOldPrice.visibility = View.VISIBLE
                    }

                    if (gratuitousAmount != null && gratuitousAmount > 0) {
                        binding.ryTvDiscount.visibility = View.VISIBLE
                        binding.ryTvDiscount.text = "已优惠${gratuitousAmount}元"
                        if (shouldSubtract > 0) {
                            binding.ryTvDiscount.text = "已优惠" + gratuitousAmount + "元" + ",其中劵优惠" + shouldSubtract + "元"
                        }
                    }

                } else {

                                        // Paid orders show actualPayAmount with no "元" suffix.
                                        val text = SpannableString("¥" + detailResponse.actualPayAmount)

                                        //设置字体大小
                                        val sizeSpan1 = AbsoluteSizeSpan(16, true)
                                        val sizeSpan2 = StyleSpan(Typeface.BOLD)
                                        text.setSpan(sizeSpan1, 1, 1 + detailResponse.actualPayAmount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        text.setSpan(sizeSpan2, 1, 1 + detailResponse.actualPayAmount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        binding.ryTvPrice.text = text

                    // A non-null cancelFee replaces the price with "已退款" and writes the paid
                    // amount into ryTvOldPrice's text.
                    if (detailResponse.cancelFee != null) {
                        binding.ryTvPrice.text = "已退款"
                        binding.ryTvOldPrice.text = "¥" + detailResponse.actualPayAmount
                    }

                    // The price-detail link is made visible only in this paid branch.
                    binding.ryTvPriceDetail.visibility = View.VISIBLE
                    binding.ryTvPrice.visibility = View.VISIBLE
                }
            }


            // The pay tip block is shown for status -3 under wait_Pay. Otherwise audit text
            // depends on an unapproved audit list: "rejected and cancelled" for cancelled, "under
            // review" for any other key. With no pending audit, the arrow appears with "审核详情".
            if (detailResponse.orderStatus == -3 && orderStatusNetwork == "wait_Pay") {
                binding.ryLlPayTip.visibility = View.VISIBLE
                binding.ryTvPayTip.text = "下单成功，请您尽快支付..."
                binding.ryTvPayTip.visibility = View.VISIBLE

                binding.ryTvPayTimeout.visibility = View.VISIBLE
                binding.ryTvPayTimeout.text = "订单超时未支付后自动取消"
            } else if (!detailResponse.auditList.isNullOrEmpty() && detailResponse.auditStatus != 1) {
                if (orderStatusNetwork == "cancelled") {
                    binding.ryTvAuditStatus.text = "订单被拒绝，行程已取消"
                } else {
                    binding.ryTvAuditStatus.text = "订单审核中..."
                }
            } else {
                binding.ryIvAuditArrow.visibility = View.VISIBLE
                binding.ryTvAuditStatus.text = "审核详情"
            }
            // While waiting for a driver, company "31" with a QR code gets the QR push and code
            // buttons; any other order gets the animated search indicator.
            if (orderStatusNetwork == "wait_Order") {
                if (detailResponse.leasesCompanyId == "31" && !detailResponse.orderQrCode.isNullOrEmpty()) {
                    binding.ryTvQrPush.visibility = View.VISIBLE

                    binding.ryTvQrCode.visibility = View.VISIBLE
                } else {
                    binding.ryIvSearchCar.visibility = View.VISIBLE

                    binding.ryTvSearchHint.visibility = View.VISIBLE
                    //设置是否显示搜单动画
                    Glide.with(context).asGif()
                        .load(R.drawable.ry_taxi_gif_search_car)
                        .into(binding.ryIvSearchCar)
                    binding.ryTvSearchHint.text = getString(R.string.ry_taxi_search_car_search_hint)
                }
            } else if (!detailResponse.driverName.isNullOrEmpty() || !detailResponse.plateNo.isNullOrEmpty()) {
                // The driver card appears when a name or a plate exists. It uses the same
                // shortening rule as the trip card, but an empty name shows as "".
                binding.ryLlDriver.visibility = View.VISIBLE

                if (detailResponse.driverName.isNullOrEmpty()) {
                    binding.ryTvDriverName.text = ""
                } else if (detailResponse.driverName!!.length < 4) {
                    binding.ryTvDriverName.text = "${detailResponse.driverName!!.substring(0, 1)}师傅"
                } else {
                    binding.ryTvDriverName.text = "${detailResponse.driverName!!.subSequence(0, 2)}师傅"
                }

                binding.ryTvPlateNo.text = if (detailResponse.plateNo.isNullOrEmpty()) "" else detailResponse.plateNo
                binding.ryTvCarModel.text = detailResponse.vehicleModelName
                binding.ryTvCompany.text = detailResponse.leasesCompanyName

                // The call icon follows the same rule as in the trip card: a phone number exists
                // and the function-row call button is hidden.
                if (!detailResponse.driverPhone.isNullOrEmpty() && !showCallDriver) {
                    binding.ryIvCallDriver.visibility = View.VISIBLE
                }
            } else if (orderStatusNetwork != "wait_Pay") {
                // The no-driver image appears for keys other than wait_Pay and wait_Order when
                // there is neither a name nor a plate.
                binding.ryLlSearchCar.visibility = View.VISIBLE

                binding.ryIvSearchCar.setImageResource(R.drawable.ry_taxi_ic_no_driver)
                binding.ryTvSearchHint.text = getString(R.string.ry_taxi_search_car_no_car_hint)
            }



            //完成订单电子发票
            if (detailResponse.useType == 0 && orderStatusNetwork == "finished") {
                // The download-invoice button needs useType 0, the finished key and a non-empty
                // orderPdfUrl.
                if (!detailResponse.orderPdfUrl.isNullOrEmpty()) {
                    //个人订单完成后直接显示下载按钮
                    binding.ryBtnDownloadInvoice.visibility = View.VISIBLE
                }
            }

            if (showEvaluate) {
                binding.ryBtnEvaluate.visibility = View.VISIBLE
                // evaluateStatus 0 gives the "evaluate" label; any other value gives the "view
                // evaluation" label.
                binding.ryBtnEvaluate.text = if (detailResponse.evaluateStatus == 0) getString(R.string.ry_taxi_btn_service_evaluation) else getString(R.string.ry_taxi_btn_view_service_evaluation)
            }

            if (showInvoice) {
                binding.ryBtnInvoice.visibility = View.VISIBLE
                // invoiceStatus 1 shows "开发票" and any other value shows "查看发票".
                binding.ryBtnInvoice.text = if (detailResponse.invoiceStatus == 1) "开发票" else "查看发票"
            }

            if (showPayment) {
                binding.ryBtnPay.visibility = View.VISIBLE
                // The button label comes from the chosen pay type, so the same button reads
                // differently for service charge, personal pay and audit pay.
                binding.ryBtnPay.text = mPayType.payTitle
            }

            if (showGoReview) {
                binding.ryBtnGoReview.visibility = View.VISIBLE
            }

            if (showPendingFee) {
                binding.ryBtnConfirmFee.visibility = View.VISIBLE
            }


            if (showDispute) {
                binding.ryTvAppeal.visibility = View.VISIBLE
            }

            // The bottom bar is visible only when pay or go-review is shown.
            binding.ryLlBottom.visibility = if (showPayment || showGoReview) View.VISIBLE else View.GONE
        }

        //功能按钮
        if (showFunction) {
            // Each function-row view is set explicitly to VISIBLE or GONE from its flag, so none
            // keeps a stale state.
            binding.ryLlFunction.visibility = View.VISIBLE
            //联系司机
            binding.ryTvCallDriver.visibility = if (showCallDriver) View.VISIBLE else View.GONE
            // The call-service flag is logged at error level on every render that reaches the
            // function row.
            RyLog.e("客服按钮状态:$showCallService")
            binding.ryTvCallService.visibility = if (showCallService) View.VISIBLE else View.GONE
            //重新叫车
            binding.ryTvRecall.visibility = if (showCallCarRe) View.VISIBLE else View.GONE
            //再次叫车
            binding.ryTvCallAgain.visibility = if (showCallCarAgain) View.VISIBLE else View.GONE
            //修改目的地
            binding.ryTvChangeEnd.visibility = if (showFixOffAddress) View.VISIBLE else View.GONE
            //取消订单
            binding.ryTvCancelOrder.visibility = if (showCancelOrder) View.VISIBLE else View.GONE
        }
    }

    /**
     * Draws the uploaded device track as the same shared line. An empty or null list returns early
     * and keeps whatever line is already on the map.
     */
    override fun showDeviceTrack(response: DeviceTrajectoryResponse) {
        if (response.appLocationUploadList.isNullOrEmpty()) {
            return
        }


        if (mOptions == null) {
            mOptions = PolylineOptions()
            mOptions?.run {
                width(20f)
                lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                //描绘轨迹的纹理样式
                setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
            }
        }
        // The reused options are emptied and filled in upload order, replacing any route points
        // that updateRouteLine added.
        mOptions?.setPoints(ArrayList())
        response.appLocationUploadList?.forEach {
            mOptions?.add(LatLng(it.latitude, it.longitude))
        }

        // The list was non-empty at entry, so once the map is bound a new line always replaces the
        // removed one.
        mPolyLine?.remove()
        mOptions?.let {
            if (!it.points.isNullOrEmpty()) {
                mPolyLine = mAMap?.addPolyline(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showSummaryBadge(text: String, unreadCount: Int) {
        // A positive unreadCount shows the confirm-fee button with text inside the label; zero or
        // less hides it.
        if (unreadCount > 0) {
            binding.ryBtnConfirmFee.text = "确费无误，确认($text)"
            binding.ryBtnConfirmFee.visibility = View.VISIBLE
        } else {
            binding.ryBtnConfirmFee.visibility = View.GONE
        }
    }

    /**
     * 创建地图气泡
     */
    private fun createAddressMarkerView(index: Int, point: PositionInfo?): View? {
        // Index 0 inflates the start-address layout and 1 the end-address layout; any other index
        // returns null. A null point leaves the name empty.
        var item: View? = null
        when (index) {
            0 -> {
                item = LayoutInflater.from(context).inflate(R.layout.ry_map_cover_start_address, null)
            }
            1 -> {
                item = LayoutInflater.from(context).inflate(R.layout.ry_map_cover_end_address, null)
            }
        }
        val tv = item?.findViewById<TextView>(R.id.ry_tv_address_name)
        tv?.text = point?.addressName
        return item
    }

    override fun createView(): OfficialVehiclesOrderDetailPresenter {
        // The page's main presenter receives the host control and this view; presenterDispatcher
        // holds it together with the location presenter from init.
        return OfficialVehiclesOrderDetailPresenter(hostControl, this)
    }


    /**
     * 隐藏所有控件
     */
    private fun hideAllOrderViews() {

        // Resets every section showOrderFare can turn on, so each render starts from nothing.
        // ryTvPrice and ryTvPriceDetail are not reset here.
        binding.ryLlDriver.visibility = View.GONE
        binding.ryLlOrderInfo.visibility = View.GONE
        binding.ryLlFunction.visibility = View.GONE
        binding.ryTvServiceCharge.visibility = View.GONE
        binding.ryTvRefund.visibility = View.GONE
        //目的地变更
        binding.ryTvNewEndAddress.visibility = View.GONE
        binding.ryTvPassengerCount.visibility = View.GONE
        binding.ryTvPassenger.visibility = View.GONE

        binding.ryTvDispatchMemo.visibility = View.GONE
        binding.ryTvWaitTip.visibility = View.GONE
        binding.ryTvOtherTip.visibility = View.GONE

        binding.ryTvOldPrice.visibility = View.GONE
        binding.ryTvDiscount.visibility = View.GONE
        binding.ryVAuditLine.visibility = View.GONE
        binding.ryLlSearchCar.visibility = View.GONE
        binding.ryIvSearchCar.visibility = View.GONE
        binding.ryTvSearchHint.visibility = View.GONE
        binding.ryLlAuditDetail.visibility = View.GONE
        binding.ryIvAuditArrow.visibility = View.GONE
        binding.ryTvPayTip.visibility = View.GONE
        binding.ryLlPayTip.visibility = View.GONE
        binding.ryTvPayCountdownLabel.visibility = View.GONE
        binding.ryTvPayTimeout.visibility = View.GONE

        binding.ryBtnConfirmFee.visibility = View.GONE
        //电子发票
        binding.ryBtnDownloadInvoice.visibility = View.GONE
        binding.ryLlBottom.visibility = View.GONE

        binding.ryBtnPay.visibility = View.GONE
        binding.ryBtnGoReview.visibility = View.GONE
        binding.ryBtnInvoice.visibility = View.GONE
        binding.ryBtnEvaluate.visibility = View.GONE
        binding.ryTvAppeal.visibility = View.GONE
        binding.ryTvRecall.visibility = View.GONE
        binding.ryTvCallAgain.visibility = View.GONE
        binding.ryTvCallDriver.visibility = View.GONE
        binding.ryTvCallService.visibility = View.GONE
        binding.ryTvCancelOrder.visibility = View.GONE

        // The QR code entry is made INVISIBLE rather than GONE, so it keeps its layout space;
        // every other view here is GONE.
        binding.ryTvQrCode.visibility = View.INVISIBLE
        binding.ryTvQrPush.visibility = View.GONE
    }

    /**
     * 更新距离和时间
     */
    private fun updateEstimatedDistance(response: OrderLocationResponse) {
        //修改展示距离时间
        mDriverMarker?.title =
            "距离${DisplayUtils.formatKilometers(response.distance / 1000)}公里，预计${DateUtils.formatMinutesText(response.time / 60)}"
        // The title divides distance by 1000 and time by 60 before formatting, so a time of 420
        // passes 7 to formatMinutesText. The bubble is enabled only for a positive distance,
        // though showInfoWindow is called either way.
        mDriverMarker?.setInfoWindowEnable(response.distance > 0)
        mDriverMarker?.showInfoWindow()
    }

    /**
     * Needs bindSummaryMap to have run, since mAMap is read with !!. It clears the overlay before
     * loading, so repeated calls replace the route instead of stacking it.
     */
    override fun showRouteSummary(routes: ArrayList<OrderDrivingRoute>, origin: String?, destination: String?) {
        if(mOrderLocationOverlay == null){
            mOrderLocationOverlay = RouteOverlay(context)
        }
        mOrderLocationOverlay?.clear()
        mOrderLocationOverlay?.loadDrivingRoutes(mAMap!!, routes)
        mOrderLocationOverlay?.setStartAddress(origin)
        mOrderLocationOverlay?.setEndAddress(destination)
        mOrderLocationOverlay?.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
        mOrderLocationOverlay?.refresh()
    }

    override fun showSummaryEmpty() {
        // Throws if qrCodeUrl was never set; see the field for the one case that sets it.
        val mDialog = QrCodeDialog(context)
        mDialog.showQrCode(qrCodeUrl!!)
    }

    /**
     * Statuses 3–4 and 5–7 use different format strings; any other status leaves the distance text
     * unchanged.
     */
    override fun showLocationStep(status: Int, response: OrderLocationResponse) {
        when (status) {
            in 3..4 -> {
                binding.ryTvTripDistance.text =
                    String.format(
                        getString(R.string.ry_instant_tv_distant_and_time),
                        DisplayUtils.formatKilometers(response.distance / 1000),
                        DateUtils.formatMinutesText(response.time / 60)
                    )
            }
            in 5..7 -> {
                binding.ryTvTripDistance.text =
                    String.format(
                        getString(R.string.ry_instant_tv_distant_and_time_two),
                        DisplayUtils.formatKilometers(response.distance / 1000),
                        DateUtils.formatMinutesText(response.time / 60)
                    )
            }
        }
    }

    override fun hideSummary() {
        // Only creates the audit dialog, which showAuditorSummary needs before it can show
        // anything.
        mReviewProcessAdapter = ReviewProcessDialog(context)
    }

    override fun bindSummaryMap(map: AMap) {
        // Stores the map for later drawing calls; it draws nothing itself.
        mAMap = map
    }

    override fun showEvaluateList(evaluateMlist: ArrayList<GetEvaluateMsgListResponse>, star: Float, success: Boolean) {
        // success chooses resetTags with the star value; otherwise the list goes to
        // showNewEvaluation and the star value is not used.
        if (success) {
            mEvaluationDialog.resetTags(evaluateMlist, star)
        } else {
            mEvaluationDialog.showNewEvaluation(evaluateMlist)
        }
    }

    override fun showAuditorSummary(list: ArrayList<AuditorInfo>) {

        //正在审核中
        list.forEach {
            // Every auditor in the caller's list is changed in place to auditing before the list
            // is shown.
            it.isAuditing = true
        }
        mReviewProcessAdapter?.showAuditors(list)
    }

    override fun showSummaryDrivePath(
        path: DrivePath,
        startPoint: LatLonPoint,
        endPoint: LatLonPoint, origin: String?, destination: String?, distance: Int, duration: Int, isRefresh: Boolean
    ) {
        mDriveRouteOverlay?.clear()
        // The old overlay is cleared first so that only one planned route is on the map.
        mDriveRouteOverlay = DriveRouteOverlay(context, mAMap, path, startPoint, endPoint, null)
        mDriveRouteOverlay?.setStartAddress(origin)
        // The mid title divides distance by 1000.0, so 3450 becomes 3.45 before kilometre
        // formatting, followed by the formatted duration.
        mDriveRouteOverlay?.setEndAddress(destination)

        //添加总里程和时间描述
        mDriveRouteOverlay?.setMidTitle("预计" + DisplayUtils.formatKilometers(distance / 1000.0) + "公里  " + MapUtils2.formatDuration(duration))

        //自定义路线纹理
        mDriveRouteOverlay?.setRouteTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
        // isRefresh draws the route with its mid title; otherwise the simple drawing is used.
        if (isRefresh) {
            mDriveRouteOverlay?.drawRouteWithMid()
        } else {
            mDriveRouteOverlay?.drawRouteSimple()
        }
    }

    override fun drawSummaryLine(startPos: PositionInfo?, endPos: PositionInfo?) {
        // Clearing the map also removes the car marker and any line, so mDriverMarker is nulled
        // and ensureCarMarker will build a new one. Start and end markers are then added as
        // non-clickable custom views.
        mAMap?.clear()
        mDriverMarker = null
        if (startPos != null) {
            //添加起点地址
            mAMap?.addMarker(
                MarkerOptions().position(LatLng(startPos.latitude, startPos.longitude))
                    .icon(BitmapDescriptorFactory.fromView(createAddressMarkerView(0, startPos)))
            )?.setClickable(false)
        }

        if (endPos != null) {
            //添加终点地址
            mAMap?.addMarker(
                MarkerOptions().position(LatLng(endPos.latitude, endPos.longitude))
                    .icon(BitmapDescriptorFactory.fromView(createAddressMarkerView(1, endPos)))
            )?.setClickable(false)
        }
    }

    override fun moveSummaryCamera(position: PositionInfo?, zoom: Float) {
        // A null position is ignored; otherwise the camera animates to it at the given zoom.
        if (position != null) {
            val latLng = LatLng(position.latitude, position.longitude)
            //位移中心点
            var mCameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
            mAMap?.animateCamera(mCameraUpdate)
        }
    }

    override fun showPaymentItem(status: Int?, duration: Long, distance: Float) {
        // Same formatting as showLocationStep but from raw values. The Long duration is divided by
        // 60 with integer division, so 125 s gives 2, and the Float distance 1500 becomes 1.5 km.
        if (status != null && status in 3..4) {
            binding.ryTvTripDistance.text =
                String.format(
                    getString(R.string.ry_instant_tv_distant_and_time),
                    DisplayUtils.formatKilometers(distance.toDouble() / 1000),
                    DateUtils.formatMinutesText((duration / 60).toInt())
                )
        }
        if (status != null && status in 5..7) {
            binding.ryTvTripDistance.text =
                String.format(
                    getString(R.string.ry_instant_tv_distant_and_time_two),
                    DisplayUtils.formatKilometers(distance.toDouble() / 1000),
                    DateUtils.formatMinutesText((duration / 60).toInt())
                )
        }
    }

    override fun showSummaryFooter() {
        // Hides only the appeal link; other buttons keep their state.
        binding.ryTvAppeal.visibility = View.GONE
    }

    /**
     * Opens a new price-detail dialog on each call.
     */
    override fun showOrderInfo(detailResponse: GetInstantOrderDetailResponse) {
        //收取费用明细
        OnlinePriceDialog(context).showInstantOrderDetail(detailResponse)
    }

    override fun showOrderEvaluation(response: GetOrderEvaluateResponse, evaluateList: ArrayList<GetEvaluateMsgListResponse>) {
        // Shows an existing evaluation in the same dialog that initView created.
        mEvaluationDialog.showOrderEvaluation(response, evaluateList)
    }

}
