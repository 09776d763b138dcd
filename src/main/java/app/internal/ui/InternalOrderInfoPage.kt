/*
 * Renders the detail screen for one internal vehicle order and passes user actions on to the
 * presenter. showRouteStatus fills every text, list and visibility from a GetAppOrderInfoResponse.
 * Its type argument, kept in orderMode, picks which action buttons show and how the cancel button
 * behaves. initView wires the click listeners and creates the picture adapter, so it must run
 * before showRouteStatus touches picAdapter. bindRouteMap stores the map, which drawOrderRoute
 * then clears and refills with markers and a route line before fitting the camera after a delay. A
 * global layout listener watches the visible window height to show a spacer and scroll the remark
 * input into view.
 */
package app.internal.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetOrderRouteDataResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityOrderInfoBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalOrderInfoAuditorAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalOrderInfoViaAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

import app.link.DateUtils
import app.ui.dialog.AuditDialog
import app.ui.dialog.PassengerDialog
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import app.ui.dialog.PickerDialog
import app.trip.view.OrderDetailView
import app.trip.view.OrderRouteView
import app.home.presenter.TaxiOrderPresenter
import app.mvp.context.ActivityContext
import app.charter.chooseaddress.LocationMapPresenter
import app.link.DisplayUtils
import app.mvp.listener.ClickListener

import kotlin.math.min

/**
 * 内部用车订单详情
 *
 */
class InternalOrderInfoPage(
    control: ActivityContext,
    val binding: RyInternalActivityOrderInfoBinding
) :
    TitleView<OrderDetailView>(control), OrderRouteView {

    /**
     * Created once in initView and reused. showRouteStatus only replaces its list, so calling
     * showRouteStatus before initView would hit an uninitialized lateinit property.
     */
    private lateinit var picAdapter: InternalPicAdapter
    /**
     * Built lazily on the first clearRoute call and reused after that, so its result listener is
     * attached only once.
     */
    var timePicker: AuditDialog? = null
    /**
     * Tracks whether binding.ryLlRouteDetail is expanded by binding.ryTvExpand. It starts as
     * false.
     */
    private var isExpanded = false
    /**
     * Set by bindRouteMap. Until then, every map call in this class is skipped through the
     * safe-call operator.
     */
    private var aMap: AMap? = null
    /**
     * The polyline currently on the map. drawRoute removes it before it adds a replacement.
     */
    private var routePolyline: Polyline? = null
    /**
     * Line styling that drawRoute builds once and then reuses, resetting its points on each call.
     */
    private var routeOptions: PolylineOptions? = null

    /**
     * Rebuilt by every showRouteStatus call from the passenger names and phones, and shown when
     * binding.ryLlPassengers is clicked. It is null before the first call, so that click does
     * nothing until then.
     */
    private var passengerAdapter: PassengerDialog? = null

    /**
     * Stays -1 until showRouteStatus runs. It selects the -1 branch of the button handling and the
     * 7-day check, and decides whether binding.ryBtnCancel opens the picker.
     */
    private var orderMode = -1

    /**
     * Holds the latest text of binding.ryEtDispatchRemark as kept by its watcher, and is passed to showOrderNote.
     */
    private var remark:String = ""

    // 同一个监听实例, 便于注销
    private val keyboardListener = createKeyboardListener()

    init {
        // Registers a LocationMapPresenter alongside the presenter that createView returns.
        getPresenterDispatcher().addPresenter(LocationMapPresenter(this))
    }

    @SuppressLint("SetTextI18n")
    override fun showRouteStatus(info: GetAppOrderInfoResponse, type: Int) {
        // Stored before any branch below, so the button handling and the 7-day check read the same
        // mode, and later cancel clicks can read it too.
        this.orderMode = type

        //标题 状态
        topTitle.setTitle(info.orderStatusStr)

        // orderResult 8 is the value this method treats as a finished trip. It drops the address
        // arrows, shows the departure time, actual end time and route map, and turns the route
        // detail into a collapsible panel.
        if (info.orderResult == 8) { //去除箭头
            binding.ryTvStartAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.ryTvEndAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        //订单号
        binding.ryTvOrderNo.text =(info.orderNo)

        binding.ryTvStartAddress.text =(info.begining)

        // The second argument is false only for orderResult 8. Tapping a via item calls
        // hideOrderPanel, just as tapping the start or end address does.
        val viaAdapter = InternalOrderInfoViaAdapter(info.orderDesList, info.orderResult != 8)
        viaAdapter.setOnItemClickListener { adapter, view, position -> getPresenter().hideOrderPanel() }
        binding.ryRvVia.adapter = viaAdapter

        binding.ryTvEndAddress.text =(info.end)
        //用车类型
        binding.ryTvUseType.text =(info.useTypeStr)
        //实际出发时间
        binding.ryLlDepartureTime.setVisibility(if (info.orderResult == 8) View.VISIBLE else View.GONE)

        // Each time is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "yyyy/MM/dd HH:mm", which
        // drops the seconds and uses slashes.
        binding.ryTvDepartureTime.text =(
            DateUtils.reformatLocale(
                info.departureTime,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy/MM/dd HH:mm"
            )
        )
        binding.ryTvUseTime.text =(
            DateUtils.reformatLocale(
                info.useTime,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy/MM/dd HH:mm"
            )
        )

        // The countdown shows only for orderResult 1 with orderStatus below 4, and only while the
        // use time is still ahead. Every other case hides binding.ryTvCountdown.
        if (info.orderResult == 1 && info.orderStatus < 4) {
            // The value is divided by 60 before it is formatted. A result of zero or below hides
            // the countdown and sets no text.
            val minutes = DateUtils.secondsUntil(info.useTime)
            binding.ryTvCountdown.setVisibility(if (minutes > 0) View.VISIBLE else View.GONE)
            if (minutes > 0) {
                val min = DateUtils.formatMinutesLong((minutes / 60))
                val str = "距离发车还剩$min"
                val spannableString = SpannableString(str)
                val forColor = ForegroundColorSpan(Color.RED)
                // The span starts at 6, the character count of the fixed prefix before $min, and
                // runs for min.length, so only the formatted time turns red.
                spannableString.setSpan(forColor, 6, 6 + min.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.ryTvCountdown.text =(spannableString)
            }
        } else {
            binding.ryTvCountdown.setVisibility(View.GONE)
        }

        binding.ryTvExpectEndTime.text =(DateUtils.reformatLocale(
            info.exceptEndTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm"
        ))
        binding.ryLlActualEndTime.setVisibility(if (info.orderResult == 8) View.VISIBLE else View.GONE)

        binding.ryTvEndTime.text =(DateUtils.reformatLocale(
            info.endTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm"
        ))

        // The group shows as "groupName/groupTempName" when the temp name is non-empty, and as
        // groupName alone otherwise.
        if (info.groupTempName.isNotEmpty()) {
            binding.ryTvGroup.text =(info.groupName + "/" + info.groupTempName)
        } else {
            binding.ryTvGroup.text =(info.groupName)
        }
        binding.ryTvApplicant.text =(info.applyMan) //申请人

        // Names and phones are paired by index. A name without a matching phone gets an empty
        // string.
        val passengers = info.passengers.split(",") //乘车人
        val passengerPhones = info.passengerPhones.split(",")
        passengerAdapter = PassengerDialog(context, passengers.mapIndexed { i, name ->
            PassengerInfo().apply { this.name = name; phone = passengerPhones.getOrElse(i) { "" } }
        })
        val count = 3
        val names = StringBuilder()
        // The loop covers at most the first three names. split always returns at least one
        // element, so at least one name and one separator are appended, and deleteCharAt can drop
        // the trailing "、". For "A,B,C,D,E" the result is "A、B、C等5位"; for "A,B" it is "A、B".
        for (i in 0..min(count - 1, passengers.size - 1)) {
            names.append(passengers[i]).append("、")
        }
        names.deleteCharAt(names.length - 1)
        if (passengers.size > count) {
            names.append("等" + passengers.size + "位")
        }
        binding.ryTvPassengers.text =(names.toString())

        binding.ryTvPassengerNumber.text =(info.passengerNumber.toString() + "人") //人数

        //备注信息
        binding.ryTvRemark.text =(if (info.renewalDays > 0) info.renewalRemark else info.remark)

        // The auditor section shows only when the audit list has entries.
        binding.ryLlAuditor.setVisibility(if (info.auditList.isNotEmpty()) View.VISIBLE else View.GONE)
        // Marks exactly the entries whose accountId equals info.auditor and clears the flag on all
        // others, so the adapter can highlight the current auditor.
        info.auditList.forEach {
            it.isAuditing = false
            if (it.accountId == info.auditor) {
                it.isAuditing = true
            }
        }
        val auditorAdapter = InternalOrderInfoAuditorAdapter(info.auditList) //审核信息
        binding.ryRvAuditor.adapter = auditorAdapter

        // Picture paths are collected in response order. An empty list shows binding.ryTvNoPic
        // instead.
        val pics = ArrayList<String?>() //图片信息
        info.pictures.forEach {
            pics.add(it.fullPath)
        }
        picAdapter.setList(pics)
        binding.ryTvNoPic.setVisibility(if (pics.isEmpty()) View.VISIBLE else View.GONE)

        //备注显示
        binding.ryLlBackRemark.setVisibility(
            if (info.dispatchStatus <= 1 && info.orderResult != 8 && !(type == 2 && info.dispatchStatus == 1)) {
                // Hidden only when dispatchStatus is 1 or less, the order is not orderResult 8,
                // and it is not the type 2 with dispatchStatus 1 case. For example, type 2 with
                // dispatchStatus 1 shows it, while type 1 with dispatchStatus 1 hides it.
                View.GONE
            } else {
                View.VISIBLE
            }
        )

        binding.ryLlDispatchRemark.setVisibility(
            if (info.dispatchStatus <= 1 && info.orderResult != 8 && !(type == 2 && info.dispatchStatus == 1)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        // Unlike the two rows above, this condition has no type 2 exception. In the type 2 with
        // dispatchStatus 1 case, the row shows but this text stays hidden, and the input below is
        // shown instead.
        binding.ryTvDispatchRemark.setVisibility(
            if (info.dispatchStatus <= 1 && info.orderResult != 8) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )

        // The type 2 branch below sets this again and decides the final visibility for that mode.
        binding.ryLlRemarkInput.setVisibility(if (type == 2 && info.dispatchStatus == 1) View.VISIBLE else View.GONE)
        binding.ryLlRouteMap.setVisibility(if (info.orderResult == 8) View.VISIBLE else View.GONE)

        //备注
        if (!info.dispatchRemark.isBlank()) {
            // A blank remark leaves the view's earlier text in place instead of clearing it.
            binding.ryTvDispatchRemark.setText(info.dispatchRemark)
        }
        if (!info.backRemark.isBlank()) {
            binding.ryTvBackRemark.setText(info.backRemark)
        }

        //取消原因
        val cancelOrderLog = info.cancelOrderLog
        // With no cancel log, binding.ryLlCancelReason keeps whatever visibility it had.
        if (cancelOrderLog != null) {
            // The cancel reason row shows only when the log has a non-empty reason.
            binding.ryLlCancelReason.setVisibility(if (cancelOrderLog.reason.isNotEmpty()) View.VISIBLE else View.GONE)
            binding.ryTvCancelReason.setText(cancelOrderLog.reason)
        }

        //车辆信息
        var taxiName = if (!NullPointUtils.isEmpty(info.taxiModelName)) {
            // The model name is preferred. The brand name is used when NullPointUtils reports the
            // model name as empty.
            info.taxiModelName
        } else {
            info.taxiBrandName
        }
        binding.ryCarInfo.ryTvTaxiModelName.text =(taxiName)
        // 车辆图片
        val taxiImage = if (!NullPointUtils.isEmpty(info.taxiModelUrl)) {
            // The image is chosen the same way, model image first and then taxiUrl, with
            // R.drawable.ry_charter_img_car as the error placeholder.
            info.taxiModelUrl
        } else {
            info.taxiUrl
        }
        getRepository().with().setErrorHolder(R.drawable.ry_charter_img_car)
            .load(taxiImage)
            .into(binding.ryCarInfo.ryIvCar)
        // 车辆的其他信息
        if (!NullPointUtils.isEmpty(info.plateNo)) {
            // The plate number is appended as a third " | " segment only when it is present.
            binding.ryCarInfo.ryTvTaxiGearboxAndType.setText(
                info.gearboxName + " | " + info.taxiTypeName + " | " + info.plateNo
            )
        } else {
            binding.ryCarInfo.ryTvTaxiGearboxAndType.setText(info.gearboxName + " | " + info.taxiTypeName)
        }

        //派车信息
        val taxiUrl = if (NullPointUtils.isEmpty(info.taxiModelUrl)) {
            "null"
        } else {
            info.taxiModelUrl
        }
        binding.ryTvPlateNo.text =(info.plateNo) //车牌号
        binding.ryTvCarModel.text =(info.taxiModelName) //车辆型号
        getRepository().with().setErrorHolder(R.drawable.ry_charter_img_car)
            .load(taxiUrl)
            .into(binding.ryIvDispatchCar)
        binding.ryTvDriverName.text =(info.driverName) //司机名称


        //按钮处理
        when (type) {
            // Mode 3 picks between the no-car row and the dispatch row by plate number and shows
            // the return-car button. It does not touch the other buttons.
            3 -> {
                binding.ryLlNoCar.setVisibility(if (info.plateNo.isEmpty()) View.VISIBLE else View.GONE)
                binding.ryLlDispatchInfo.setVisibility(if (info.plateNo.isNotEmpty()) View.VISIBLE else View.GONE)
                binding.ryBtnReturnCar.setVisibility(View.VISIBLE)
            }
            // Every button of this branch is hidden first and then shown per dispatchStatus, so
            // later lines override earlier ones. This also overrides the binding.ryLlRemarkInput visibility set
            // above.
            2 -> {
                // In this mode, the dispatch status replaces the order status in the title.
                topTitle.setTitle(info.dispatchStatusStr) //状态
                binding.ryLlNoCar.setVisibility(if (info.plateNo.isEmpty()) View.VISIBLE else View.GONE)
                binding.ryLlDispatchInfo.setVisibility(if (info.plateNo.isNotEmpty()) View.VISIBLE else View.GONE)
                binding.ryBtnCancel.setVisibility(View.GONE)
                binding.ryLlStart.setVisibility(View.GONE)
                binding.ryBtnReturnCar.setVisibility(View.GONE)
                binding.ryLlChooseCar.setVisibility(View.GONE)
                binding.ryBtnDispatch.setVisibility(View.GONE)
                binding.ryLlRemarkInput.setVisibility(View.GONE)

                // dispatchStatus 1 shows choose car, dispatch, remark input and cancel. Statuses 2
                // and 3 force the dispatch info row. Status 2 adds start and cancel, and status 3
                // adds return car. Any other status keeps all the buttons hidden.
                if (info.dispatchStatus == 1) {
                    binding.ryLlChooseCar.setVisibility(View.VISIBLE)
                    binding.ryBtnDispatch.setVisibility(View.VISIBLE)
                    binding.ryLlRemarkInput.setVisibility(View.VISIBLE)
                    binding.ryBtnCancel.setVisibility(View.VISIBLE)
                } else if (info.dispatchStatus == 2 || info.dispatchStatus == 3) {
                    binding.ryLlNoCar.setVisibility(View.GONE)
                    binding.ryLlDispatchInfo.setVisibility(View.VISIBLE)
                }

                if (info.dispatchStatus == 2) {
                    binding.ryLlStart.setVisibility(View.VISIBLE)
                    binding.ryBtnCancel.setVisibility(View.VISIBLE)
                } else if (info.dispatchStatus == 3) {
                    binding.ryBtnReturnCar.setVisibility(View.VISIBLE)
                }
            }
            1 -> {
                // 审核
                topTitle.setTitle(info.auditStatusStr)
                // The audit button shows only when auditStatus is 0 and the logged-in user's id
                // equals info.auditor.
                var visible = false
                if (info.auditStatus == 0) {
                    val loginInfo = charterRequest.getUserStore().userResponse
                    visible = (info.auditor == loginInfo?.userId)
                }
                binding.ryBtnAudit.setVisibility(if (visible) View.VISIBLE else View.GONE)
            }
            -1 -> {
                // For orderResult 8, binding.ryLlNoCar is shown and binding.ryLlDispatchInfo hidden whatever the plate
                // number.
                binding.ryLlNoCar.setVisibility(if (info.plateNo.isEmpty() || info.orderResult == 8) View.VISIBLE else View.GONE)
                // The dispatch info row needs both a plate number and an unfinished order. The
                // cancel button below needs orderStatus 0.
                binding.ryLlDispatchInfo.setVisibility(if (info.plateNo.isNotEmpty() && info.orderResult != 8) View.VISIBLE else View.GONE)
                binding.ryBtnCancel.setVisibility(if (info.orderStatus == 0) View.VISIBLE else View.GONE)
            }
            else -> {
                // Any other mode sets only the cancel button, again shown only for orderStatus 0.
                binding.ryBtnCancel.setVisibility(if (info.orderStatus == 0) View.VISIBLE else View.GONE)
            }
        }

        //补充用车原因
        binding.ryLlSupplyRemark.setVisibility(if (info.supplyRemark.isNotEmpty()) View.VISIBLE else View.GONE)
        binding.ryTvSupplyRemark.text =(info.supplyRemark) //备注

        //结束7天内显示
        if (this.orderMode == -1 && info.orderResult == 8
            && NullPointUtils.isEmpty(info.supplyRemark)
            && DateUtils.daysBetween(
                DateUtils.newCalendar(),
                DateUtils.parseCalendar(info.endTime, "yyyy-MM-dd HH:mm:ss")
            ) < 7
        ) {
            // Shown only in mode -1 for an orderResult 8 order that has no supplementary remark
            // yet, and only when daysBetween of now and the parsed endTime is below 7. If any
            // condition fails, the button is hidden.
            binding.ryBtnSupplementReason.setVisibility(View.VISIBLE)
        } else {
            binding.ryBtnSupplementReason.setVisibility(View.GONE)
        }

        //延期时间
        binding.ryLlRenewal.setVisibility(if (info.renewalDays > 0) View.VISIBLE else View.GONE)
        // The day count is written even while binding.ryLlRenewal is hidden.
        binding.ryTvRenewalDays.text =(info.renewalDays.toString() + "天")

        // Unfinished orders always show the route detail. For orderResult 8 it starts hidden, and
        // binding.ryTvExpand, which shows only then, toggles it.
        binding.ryLlRouteDetail.setVisibility(if (info.orderResult != 8) View.VISIBLE else View.GONE)
        binding.ryTvExpand.setVisibility(if (info.orderResult == 8) View.VISIBLE else View.GONE)
        binding.ryLlRouteTrack.setVisibility(if (info.orderResult == 8) View.VISIBLE else View.GONE)
    }

    override fun showRouteTitle(plateNo: String) {
        binding.ryTvRoutePlateNo.text =(plateNo)
    }

    override fun showRouteHint(name: String) {
        binding.ryTvRouteName.text =(name)
    }

    override fun clearRoute() {
        // The first call creates the dialog and its listener. Later calls only redisplay that same
        // instance.
        if (timePicker == null) {
            timePicker = AuditDialog(context)
            // Forwards the dialog's content and count to the presenter's showOrderPrice.
            timePicker!!.setResultListener { content, count ->
                getPresenter().showOrderPrice(
                    content,
                    count
                )
            }
        }
        timePicker!!.display()
    }

    override fun setRouteVisible(visible: Boolean) {
        // When visible, the reassignment button reads as the confirm label; otherwise it shows the
        // plain reassignment label.
        binding.ryLlChooseCar.setVisibility(if (visible) View.VISIBLE else View.GONE)
        binding.ryBtnReassignment.text =(if (visible) getString(R.string.ry_internal_btn_confirm_reassignment) else getString(
            R.string.ry_internal_btn_reassignment
        ))
    }

    override fun bindRouteMap(map: AMap) {
        // Must run before drawOrderRoute; otherwise every drawing call finds a null map and adds
        // nothing.
        aMap = map
        // While a finger is down, the scroll container binding.ryNsvContent is kept from intercepting, so
        // drags move the map. ACTION_UP hands touch handling back to it.
        aMap?.setOnMapTouchListener { event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.ryNsvContent
                    .requestDisallowInterceptTouchEvent(false)
            } else {
                binding.ryNsvContent.requestDisallowInterceptTouchEvent(true)
            }
        }
    }

    /**
     * Order matters. addOrderMarkers clears the map first, so the passed-point markers and route
     * added after it stay. Camera fitting runs last and is posted with a delay.
     */
    override fun drawOrderRoute(
        info: GetAppOrderInfoResponse,
        posList: ArrayList<GetOrderRouteDataResponse>?,
        locationList: ArrayList<PositionInfo>?
    ) {
        // 标记起点终点
        addOrderMarkers(info)
        // 已走过的轨迹
        addPassedMarkers(locationList)

        // 绘制路线
        drawRoute(posList)

        //定位地图
        postFitBounds(info, posList, locationList)
    }

    /**
     * Called once during field initialization, so onDestroy can remove the same instance that
     * initView adds.
     */
    fun createKeyboardListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            val view = binding.root.rootView
            view.getWindowVisibleDisplayFrame(r)

            val screenHeight = view.height
            // This is the part of the window below the visible frame. For example, a root height
            // of 2000 with a visible bottom of 1200 gives 800, which is above 300 (15%), so the
            // keyboard counts as showing.
            val heightDiff = screenHeight - r.bottom

            // 如果屏幕高度的15%以上,则认为键盘已弹出
            val isKeyboardShowing = heightDiff > screenHeight * 0.15

            if (isKeyboardShowing) {
                // Checking the spacer first means the scroll runs once per keyboard appearance,
                // not on every layout pass while the keyboard stays open.
                if (binding.ryKeyboardSpace.getVisibility() != View.VISIBLE) {
                    binding.ryKeyboardSpace.setVisibility(View.VISIBLE)
                    scrollToKeyboardView(binding.ryNsvContent, binding.ryKeyboardSpace)
                }
            } else {
                // When the keyboard is hidden, the spacer is removed and the remark input loses
                // focus.
                binding.ryKeyboardSpace.setVisibility(View.GONE)
                binding.ryEtDispatchRemark.clearFocus()
            }
        }
    }

    /**
     * 滚动到目标视图下方
     */
    fun scrollToKeyboardView(nestedScrollView: NestedScrollView, targetView: View) {
        // Posted so the spacer is measured and positioned after it becomes visible.
        targetView.post {
            val location = IntArray(2)
            targetView.getLocationOnScreen(location)
            val height = targetView.height
            // The scroll target is the spacer's screen top minus the root view's top, plus the
            // spacer's height, which puts its bottom edge in view.
            nestedScrollView.smoothScrollTo(0, location[1] - nestedScrollView.rootView.top + height)
        }
    }

    /**
     * 地图坐标点自适应显示
     */
    fun postFitBounds(
        info: GetAppOrderInfoResponse,
        posList: ArrayList<GetOrderRouteDataResponse>?,
        locationList: ArrayList<PositionInfo>?
    ) {
        //定位地图
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs 500 ms later on the main thread. The start and end coordinates are always
            // included in the bounds.
            val boundsBuilder = LatLngBounds.builder()
            // 新增起终点坐标
            boundsBuilder.include(LatLng(info.beginingLat, info.beginingLon))
            boundsBuilder.include(LatLng(info.endLat, info.endLon))

            // Every route point widens the bounds.
            posList?.forEach {
                boundsBuilder.include(LatLng(it.GdLat, it.GdLon))
            }

            //没有行车轨迹时 使用途径点
            if ((posList == null || posList.isEmpty()) && locationList != null) {
                // Passed points are used only when there is no route data at all, meaning the list
                // is null or empty.
                locationList.forEach {
                    boundsBuilder.include(LatLng(it.latitude, it.longitude))
                }
            }

            // 设置边界，添加内边距
            aMap?.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    boundsBuilder.build(),
                    DisplayUtils.dp2px(context, 50f),
                    DisplayUtils.dp2px(context, 50f),
                    DisplayUtils.dp2px(context, 60f),
                    DisplayUtils.dp2px(context, 20f),
                )
            )
        }, 500)
    }

    /**
     * Clears every overlay, including the earlier route polyline and markers, then adds the start
     * and end markers. Each marker is skipped when its latitude is 0 or below.
     */
    fun addOrderMarkers(info: GetAppOrderInfoResponse) {
        // 清除之前的标记和路线
        aMap?.clear()
        // 添加起点标记
        if (info.beginingLat > 0) {
            // Marker icons are rendered from inflated layouts that hold the address name, and the
            // markers are made non-clickable.
            val startMarker = aMap?.addMarker(
                MarkerOptions().position(
                    LatLng(
                        info.beginingLat,
                        info.beginingLon
                    )
                )
                    .icon(BitmapDescriptorFactory.fromView(createAddressView(0, info.begining)))
            )
            startMarker?.setClickable(false)
        }

        // 添加终点标记
        if (info.endLat > 0) {
            val endMarker = aMap?.addMarker(
                MarkerOptions().position(LatLng(info.endLat, info.endLon))
                    .icon(BitmapDescriptorFactory.fromView(createAddressView(1, info.end)))
            )
            endMarker?.setClickable(false)
        }
    }

    @SuppressLint("InflateParams")
    fun addPassedMarkers(posList: ArrayList<PositionInfo>?) {
        // 添加途径点标记
        posList?.let {
            // Labels count from 1, so the first passed point reads "途径点1".
            it.forEachIndexed { index, info ->
                val marker = aMap?.addMarker(
                    MarkerOptions().position(LatLng(info.latitude, info.longitude)).icon(
                        BitmapDescriptorFactory.fromView(
                            createPassedView(
                                index + 1,
                                info
                            )
                        )
                    )
                )
                marker?.setClickable(false)
            }
        }

    }

    @SuppressLint("SetTextI18n", "InflateParams")
    fun createPassedView(index: Int, info: PositionInfo): View {
        // Inflated without a parent because the view is only rendered into a marker bitmap.
        val passedView = LayoutInflater.from(context).inflate(R.layout.ry_map_cover_passed_address, null)
        passedView.findViewById<TextView>(R.id.ry_tv_address_name).text = info.addressName
        passedView.findViewById<TextView>(R.id.ry_tv_passed_type).text =("途径点$index")
        return passedView
    }

    fun drawRoute(posList: ArrayList<GetOrderRouteDataResponse>?) {
        // A null list leaves any existing polyline on the map. An empty list removes the old
        // polyline and adds no new one.
        if (posList == null) {
            return
        }
        //绘制路线
        if (routeOptions == null) {
            // Set up once with a width of 20, round joins and an arrow texture.
            routeOptions = PolylineOptions()
            routeOptions?.width(20f)
            routeOptions?.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)//连接点样式
            routeOptions?.setCustomTexture(
                BitmapDescriptorFactory.fromResource(
                    R.drawable
                        .ry_map_line_arrow
                )
            )
        }
        // Resets the points so each call draws only the new list.
        routeOptions?.setPoints(ArrayList<LatLng>())
        posList.forEach { info -> routeOptions?.add(LatLng(info.GdLat, info.GdLon)) }

        //更新轨迹绘制
        routePolyline?.remove()
        routeOptions?.apply {
            if (!this.points.isNullOrEmpty()) {
                routePolyline = aMap?.addPolyline(this)
            }
        }
    }

    @SuppressLint("InflateParams")
    fun createAddressView(index: Int, name: String?): View? {
        // 起点/终点地址视图
        val locationView: View? = when (index) {
            // Index 0 inflates the start layout and index 1 the end layout. Any other index gives
            // null, and no text is set.
            0 -> {
                LayoutInflater.from(context).inflate(R.layout.ry_map_cover_start_address, null)
            }

            1 -> {
                LayoutInflater.from(context).inflate(R.layout.ry_map_cover_end_address, null)
            }

            else -> null
        }
        locationView?.findViewById<TextView>(R.id.ry_tv_address_name)?.text = name
        return locationView
    }

    override fun createView(): TaxiOrderPresenter {
        // Supplies a TaxiOrderPresenter built from hostControl and this page.
        return TaxiOrderPresenter(hostControl, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same instance that initView added to binding.ryEtDispatchRemark's observer.
        binding.ryEtDispatchRemark.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun initView(root: View?) {
        super.initView(root)
        // A default title that showRouteStatus later replaces with a status title.
        topTitle.setTitle(getString(R.string.ry_internal_title_internal_car))

        binding.ryTvStartAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                getPresenter().hideOrderPanel()
            }
        })
        binding.ryTvEndAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                getPresenter().hideOrderPanel()
            }
        })
        binding.ryTvStartAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                getPresenter().hideOrderPanel()
            }
        })
        binding.ryTvEndAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                getPresenter().hideOrderPanel()
            }
        })

        binding.ryRvVia.layoutManager = RyLinearLayoutManager(context)
        binding.ryRvAuditor.layoutManager = RyLinearLayoutManager(context)

        binding.ryLlPassengers.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                passengerAdapter?.display()
            }
        })
        binding.ryLlAuditor.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Toggles the auditor list. The arrow icon is then chosen from the list's new
                // visibility.
                binding.ryRvAuditor.setVisibility(if (binding.ryRvAuditor.getVisibility() == View.GONE) View.VISIBLE else View.GONE)
                binding.ryIvAuditArrow.setImageResource(if (binding.ryRvAuditor.getVisibility() == View.VISIBLE) R.drawable.ry_internal_ic_expanded else R.drawable.ry_internal_ic_unexpanded)
            }
        })
        binding.ryBtnCancel.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Only mode 2 asks for a reason through PickerDialog and passes it on. Every other
                // mode, including -1 before any data arrives, passes an empty string.
                if (orderMode == 2) {
                    val pickerDialog = PickerDialog(context)
                    pickerDialog.setResultListener { getPresenter().showOrderTip(it) }
                    pickerDialog.display()
                } else {
                    getPresenter().showOrderTip("")
                }
            }
        })
        binding.ryBtnAudit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                getPresenter().hideOrderTip()
            }
        })
        binding.ryBtnDispatch.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Sends the remark that the text watcher keeps, which is at most 200 characters.
                getPresenter().showOrderNote(remark)
            }
        })
        binding.ryLlSelectCar.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                getPresenter().showOrderReady()
            }
        })
        binding.ryLlSelectDriver.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                getPresenter().showOrderError()
            }
        })
        binding.ryBtnReassignment.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                getPresenter().showOrderLoading()
            }
        })
        binding.ryBtnStart.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                getPresenter().showOrderWaiting()
            }
        })
        binding.ryBtnReturnCar.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                getPresenter().showOrderDone()
            }
        })
        binding.ryBtnSupplementReason.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                getPresenter().showOrderRefresh()
            }
        })

        binding.ryRvPic.layoutManager = RyGridLayoutManager(context, 3)
        // Created with an empty list that showRouteStatus fills. Only taps on ry_iv_pic pass the
        // item position on.
        picAdapter = InternalPicAdapter(ArrayList(), true)
        picAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ry_iv_pic) {
                getPresenter().showOrderStatus(position)
            }
        }
        binding.ryRvPic.adapter = picAdapter

        // The counter starts at 0 before any text is typed.
        binding.ryTvRemarkCount.setText(getFormattedString(R.string.ry_charter_tv_remark_max_text_hint, 0))

        binding.ryEtDispatchRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The counter follows the current length, and null text counts as 0.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    binding.ryTvRemarkCount.setText(
                        getFormattedString(
                            R.string.ry_charter_tv_remark_max_text_hint,
                            s.length
                        )
                    )
                } else {
                    binding.ryTvRemarkCount.setText(
                        getFormattedString(
                            R.string.ry_charter_tv_remark_max_text_hint,
                            0
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Text longer than 200 characters is cut to its first 200, the cursor moves to the
                // end, and the method returns. setText runs this watcher again with the
                // 200-character text, and that pass stores remark. For example, pasting 250
                // characters keeps the first 200.
                if (s != null && s.length > 200) {
                    val limitedText = s.subSequence(0, 200)
                    binding.ryEtDispatchRemark.setText(limitedText)
                    binding.ryEtDispatchRemark.setSelection(200)
                    return
                }
                remark = s?.toString() ?: ""
            }
        })

        // Registered here and removed in onDestroy.
        binding.ryEtDispatchRemark.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        binding.ryTvExpand.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Each click flips the flag, and binding.ryLlRouteDetail and the arrow icon follow the new
                // value.
                isExpanded = !isExpanded

                // 根据当前状态改变按钮图标
                val iconRes = if (isExpanded)
                    R.drawable.ry_ic_arr_up
                else
                    R.drawable.ry_ic_arr_down

                // setCompoundDrawables needs bounds, so they are set to the drawable's minimum
                // size. A null drawable leaves the end slot empty.
                val icon = ContextCompat.getDrawable(context, iconRes)
                icon?.let { drawable ->
                    // 确保图标大小合适
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }

                // 设置图标
                binding.ryTvExpand.setCompoundDrawables(null, null, icon, null)
                binding.ryLlRouteDetail.setVisibility(if (isExpanded) View.VISIBLE else View.GONE)
            }
        })
        binding.ryTvCallDriver.setOnClickListener(object : ClickListener() {
            // Tapping the call-driver text forwards to the presenter's showOrderCancel.
            override fun onViewClick(view: View) {
                getPresenter().showOrderCancel()
            }
        })
    }
}
