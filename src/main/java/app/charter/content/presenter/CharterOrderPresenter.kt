/*
 * Drives the charter booking form: it collects the pickup point, drop-off point, via points,
 * departure time and number of days, and turns them into a CarListRequest and the shared
 * charterRequest. Addresses are picked on a separate screen that is started with a type tag. The
 * picked place returns as a ChooseAddressEvent over EventBus, and onQueryCarList passes the
 * finished carRequest on by posting a QueryCarListEvent. A server check started in onViewCreated
 * decides, per order type, whether the transfer option is shown and honoured. requestCarList works
 * the other way and refills the form from an earlier request and charterRequest.
 */
package app.charter.content.presenter

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.charter.info.view.CharterCarListView
import app.charter.info.view.CharterPositionView
import app.common.ui.LocationManager
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.net.callback.ResponseCallback
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CarListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CheckTransferRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CheckTransferResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CheckTransferProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.QueryCarListEvent
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * Presents a CharterPositionView through view2 and also implements CharterCarListView; all form
 * state lives in the private fields below.
 */
class CharterOrderPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : BasePresenter<CharterPositionView>(control, view), CharterCarListView {

    /** 上车点 */
    private var pickupPosition: PositionInfo? = null

    /** 下车点 */
    private var dropoffPosition: PositionInfo? = null

    /** 是否为可串联 */
    private var transfer = false

    /** 用车天数 */
    private var maxDays = 30

    /** 选择天数 */
    private var daysList: ArrayList<String> = ArrayList()

    /** 用车信息 */
    private var carRequest = CarListRequest()

    /** 途经点数据 */
    private var viaPositions: ArrayList<PositionInfo> = ArrayList()

    /** 当前选择途经点索引 */
    private var viaIndex = -1

    /** 是否可支持串联单 */
    private var transferResponse = CheckTransferResponse()

    override fun onViewCreated(bundle: Bundle?, rootView: View?) {
        super.onViewCreated(bundle, rootView)
        // The days list must be built before daysList[1] is read. Index 0 holds "0.5", so index 1
        // is "1" and the default is one day.
        buildDaysList()
        view2.showDays("包车${daysList[1]}天（次）")
        carRequest.days = daysList[1].toDouble()
        pickupPosition = LocationManager.INSTANCE.locationInfo
        view2.showCity(pickupPosition?.cityName)
        view2.showGetOnAddress(pickupPosition?.address)

        // Business-order UI is shown only when accountStatus is exactly 1.
        view2.showBusinessOrder(charterRequest.accountStatus == 1)
        // Asynchronous; until it succeeds, transfer visibility comes from a default
        // CheckTransferResponse.
        loadTransferCheck()
    }

    override fun onOrderTypeChanged(orderType: Int) {
        carRequest.orderType = orderType
        // Order type 1 is personal and any other value is business, so only 2 shows the
        // business-order UI. Transfer visibility uses the cached check for the new type.
        view2.showBusinessOrder(orderType == 2)
        view2.showTransfer(if (orderType == 1) transferResponse.personCheck else transferResponse.businessCheck)
    }

    override fun onChooseGetOff() {
        context.startActivity(ChooseAddressPresenterImpl.newIntent(context, "TYPE_GET_OFF"))
    }

    override fun onUseGetOnAsGetOff() {
    	// 快速输入目的地
        dropoffPosition = pickupPosition?.let { PositionInfo().apply { cityCode = it.cityCode; cityName = it.cityName; addressName = it.addressName; latitude = it.latitude; longitude = it.longitude } }
        view2.showGetOffAddress(dropoffPosition?.addressName)
    }

    override fun onChooseGetOn() {
    	// 上车点
        context.startActivity(ChooseAddressPresenterImpl.newIntent(context, "TYPE_GET_ON"))
    }

    override fun onAddVia() {
    	// 添加途经点
        viaIndex = -1
        context.startActivity(ChooseAddressPresenterImpl.newIntent(context, "TYPE_VIA"))
    }

    override fun onItemClick(position: Int) {
        // Keeps the clicked index so the returned via event replaces that entry instead of adding
        // one.
        viaIndex = position
        context.startActivity(ChooseAddressPresenterImpl.newIntent(context, "TYPE_VIA"))
    }

    /**
     * 时间选择结果
     */
    private fun onTimeSelected(millseconds: Date, v: View) {
        // The full formatted value goes into the request; the shorter month-day-time text is for
        // display only.
        val time = DateUtils.formatDateTime(millseconds)
        val showTime = DateUtils.formatDate(millseconds, "MM月dd日 HH:mm")
        view2.showDepartureTime(showTime)
        carRequest.departureTime = time
    }

    override fun onChooseDepartureTime() {
    	// 设置出发时间
    	// 预约时间范围为当前时间下二小时 - 半年
        val startDate = DateUtils.newCalendar()
        // 开始时间设置为当前时间+2小时
        val startJumpDate = DateUtils.addHours(startDate, 2)
        // 半年时间
        val endDate = DateUtils.addMonths(startJumpDate, 6)
        // 半年内是否为同一年
        val sameYear = DateUtils.sameYear(startJumpDate, endDate)
        val builder = TimePickerView.Builder(
            context
        ) { millseconds, v -> onTimeSelected(millseconds, v) }
            .setCancelColor(ContextCompat.getColor(context, R.color.ry_primary_color))
            .setSubmitColor(ContextCompat.getColor(context, R.color.ry_primary_color))
            .setTextColorOut(ContextCompat.getColor(context, R.color.ry_color_666666_ff))
            .setTextColorCenter(ContextCompat.getColor(context, R.color.ry_color_333333_ff))
            .setType(if (sameYear) TimePickerView.Type.MONTH_DAY_HOUR_MIN else TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
            .setRangDate(startJumpDate, endDate)
            .setTitleText(getString(R.string.ry_charter_tv_select_time_hint))
            .setOutSideCancelable(false)
        val dialog = builder.build()
        dialog.show()
    }

    override fun onRemoveVia(position: Int) {
        // position must be a valid index into viaPositions, or removeAt throws.
        viaPositions.removeAt(position)
        view2.showPositions(viaPositions)
    }

    override fun onQueryCarList() {
        // The user's transfer choice is sent only if the server check allows transfer for the
        // current order type; otherwise it is forced to false.
        if (carRequest.orderType == 1) {
    		// 个人
            if (transferResponse.personCheck) {
                carRequest.transfer = transfer
            } else {
                carRequest.transfer = false
            }
        } else {
    		// 商务
            if (transferResponse.businessCheck) {
                carRequest.transfer = transfer
            } else {
                carRequest.transfer = false
            }
        }
        // 出发时间
        if (NullPointUtils.isEmpty(carRequest.departureTime)) {
            ToastUtils.toast("请选择出发时间")
            return
        }
        // 上车点位置信息
        pickupPosition?.let {
            carRequest.onAddress = it.addressName
            carRequest.onAddrLat = it.latitude
            carRequest.onAddrLng = it.longitude
            charterRequest.onCity = it.cityName
            charterRequest.onAddress = it.addressName
            charterRequest.onAddrLat = it.latitude
            charterRequest.onAddrLng = it.longitude
            carRequest.offAddress = "待定"
            carRequest.offAddrLat = it.latitude
            carRequest.offAddrLng = it.longitude
            charterRequest.offCity = it.cityName
            charterRequest.offAddress = "待定"
            charterRequest.offAddrLat = it.latitude
            charterRequest.offAddrLng = it.longitude
        }
        // 下车点位置信息
        dropoffPosition?.let {
            carRequest.offAddress = it.addressName
            carRequest.offAddrLat = it.latitude
            carRequest.offAddrLng = it.longitude
            charterRequest.offCity = it.cityName
            charterRequest.offAddress = it.addressName
            charterRequest.offAddrLat = it.latitude
            charterRequest.offAddrLng = it.longitude
        }
        charterRequest.useTime = carRequest.departureTime
        charterRequest.useDays = carRequest.days
        // The via list is cleared and rebuilt on every query, so repeated queries do not duplicate
        // entries.
        charterRequest.offAddressList.clear()
        // 转换途经点信息
        for (via in viaPositions) {
            val off = OffAddressList()
            off.cityId = via.cityCode
            off.cityName = via.cityName
            off.address = via.addressName
            off.addrLat = via.latitude
            off.addrLng = via.longitude
            off.driverGoType = 2
            charterRequest.offAddressList.add(off)
        }
        // Only carRequest travels in the event; charterRequest is updated in place.
        EventBus.getDefault().post(QueryCarListEvent(carRequest))
    }

    /**
     * 选择事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        // A null event has a null type and falls to the else branch. There, positionInfo is also
        // null, so nothing happens.
        when (event?.type) {
            "TYPE_GET_ON" -> {
                pickupPosition = event?.positionInfo
                view2.showGetOnAddress(pickupPosition?.addressName)
            }
            "TYPE_GET_OFF" -> {
                dropoffPosition = event?.positionInfo
                view2.showGetOffAddress(dropoffPosition?.addressName)
            }
            else -> {
                // 途经点
                event?.positionInfo?.let {
                    // -1 means append (set by onAddVia). Any other value is the index chosen in
                    // onItemClick, which is replaced once and then reset to -1.
                    if (viaIndex == -1) {
                        viaPositions.add(it)
                    } else {
                        viaPositions[viaIndex] = it
                        viaIndex = -1
                    }
                    view2.showPositions(viaPositions)
                }
            }
        }
    }

    /**
     * 构建数据
     */
    private fun buildDaysList() {
        daysList.clear()
    	// 可支持0.5天
        for (i in 1..maxDays) {
            daysList.add("$i")
        }
        daysList.add(0, "0.5")
        view2.showPositionNames(daysList)
    }

    override fun onDaysSelected(index: Int) {
        view2.showDays("包车${daysList[index]}天（次）")
        // The string is parsed back, so index 0 gives 0.5 and index 3 gives 3.0.
        carRequest.days = daysList[index].toDouble()
    }

    /**
     * 加载支持校验
     */
    private fun loadTransferCheck() {
        val request = CheckTransferRequest()
        val protocol = CheckTransferProtocol()
        protocol.request(request, object : ResponseCallback<BaseJsonResponse<CheckTransferResponse>>() {
            override fun onSuccess(result: BaseJsonResponse<CheckTransferResponse>) {
                result.result?.let {
                    // The cached response is replaced only when the body carries a result, then
                    // transfer visibility and the checkbox are refreshed for the current order
                    // type.
                    transferResponse = it
                    if (carRequest.orderType == 1) {
                        // 个人
                        view2.showTransfer(transferResponse.personCheck)
                    } else {
                        // 商务
                        view2.showTransfer(transferResponse.businessCheck)
                    }
                    view2.setTransferChecked(carRequest.transfer)
                }
            }
        })
    }

    override fun requestCarList(request: CarListRequest) {
        // Replaces the form's request object. Transfer visibility is chosen from the incoming
        // orderType, before orderType is recomputed from accountStatus below.
        this.carRequest = request
        if (carRequest.orderType == 1) {
            // 个人
            view2.showTransfer(transferResponse.personCheck)
        } else {
            // 商务
            view2.showTransfer(transferResponse.businessCheck)
        }
        view2.setTransferChecked(carRequest.transfer)
        // Existing pickup and drop-off objects are updated in place. If either is still null, it
        // stays null and its part of charterRequest is not restored into it. The coordinate `!!`
        // throws if charterRequest has none.
        pickupPosition?.let {
            it.cityName = charterRequest.onCity
            it.addressName = charterRequest.onAddress
            it.latitude = charterRequest.onAddrLat!!
            it.longitude = charterRequest.onAddrLng!!
        }
        dropoffPosition?.let {
            it.cityName = charterRequest.offCity
            it.addressName = charterRequest.offAddress
            it.latitude = charterRequest.offAddrLat!!
            it.longitude = charterRequest.offAddrLng!!
        }
        // accountStatus 0 maps to personal (1); any other value maps to business (2).
        carRequest.orderType = if (charterRequest.accountStatus == 0) {
            1
        } else {
            2
        }
        carRequest.departureTime = charterRequest.useTime
        // Falls back to one day when useDays is null. Because days is a Double, the label reads
        // "包车1.0天（次）" rather than the list form "1".
        carRequest.days = charterRequest.useDays ?: 1.0
        view2.showGetOnAddress(charterRequest.onAddress)
        // "待定" is the placeholder written by onQueryCarList when no drop-off was chosen, so it is
        // not shown as an address.
        if (charterRequest.offAddress != "待定") {
            view2.showGetOffAddress(charterRequest.offAddress)
        }
        view2.showDepartureTime(DateUtils.formatMonthDayTime(charterRequest.useTime))
        view2.showDays("包车${carRequest.days}天（次）")
        viaPositions.clear()
        // Via points are rebuilt from offAddressList, and each `!!` on coordinates throws if a
        // stored point lacks them.
        for (off in charterRequest.offAddressList) {
            val position = PositionInfo()
            position.cityCode = off.cityId
            position.cityName = off.cityName
            position.addressName = off.address
            position.latitude = off.addrLat!!
            position.longitude = off.addrLng!!
            viaPositions.add(position)
        }
        view2.showPositions(viaPositions)
    }

    override fun setCarListLoading(inLoading: Boolean) {
        // The flag is kept as transfer, which onQueryCarList copies into carRequest.transfer when
        // the current type's check allows it.
        transfer = inLoading
        if (transfer) {
            // When the flag is true, days reset to the first list entry, so the label shows 0.5
            // and carRequest.days becomes 0.5.
            view2.showDays("包车${daysList[0]}天（次）")
            carRequest.days = daysList[0].toDouble()
        }
    }
}
