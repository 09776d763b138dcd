/*
 * Collects a self-drive car application (start and end time, pickup, destination, via points),
 * keeps an estimated distance up to date, and submits the order. onViewCreated fills `request`
 * from the current location and a start time ten minutes ahead, then overlays any order passed in
 * the intent. Address choices open a separate chooser screen and come back as ChooseAddressEvent
 * to onMessage, which updates `request` or `positions` and recalculates. The view callbacks are
 * used for other actions: showEmpty and hideEmpty open the end-time and start-time pickers,
 * showLoadingMore and showNetworkError open the pickup and destination choosers, and
 * hideLoadingMore submits the order.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.net.callback.ResponseCallback
import app.api.call.CreateSelfDriveOrderInMemoryCall
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.common.ui.LocationManager
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.trip.view.RecommendSelectView
import app.trip.view.TripPositionView
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.RoadWay
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CalculationRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CreateSelfDriveOrderInMemoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.CalculationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.CreateSelfDriveOrderInMemoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal.CalculationProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalApplyCarActivity
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class SelfDriveApplyPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<TripPositionView>(control, view), RecommendSelectView {

    companion object {
        /**
         * Uses the same "KEY_ORDER_INFO" key that onViewCreated reads back; passing null leaves
         * the screen on its location-based defaults.
         */
        fun createIntent(context: Context, orderInfo: GetAppOrderInfoResponse? = null): Intent {
            val it = Intent(context, InternalApplyCarActivity::class.java)
            it.putExtra("KEY_ORDER_INFO", orderInfo)
            return it
        }
    }

    /**
     * Set from the launching intent in onViewCreated; when non-null it prefills times, addresses
     * and via points, and it is passed on to the next screen once an order is created.
     */
    var orderInfo: GetAppOrderInfoResponse? = null

    /**
     * The one request that every picker, address event and calculation writes into and that
     * hideLoadingMore submits; requestCalculation's local of the same name shadows it, hence the
     * this@ qualification there.
     */
    var request = CreateSelfDriveOrderInMemoryRequest()

    // Index of the via point being replaced, -1 when a new one is added
    @JvmField
    var selectedIndex: Int = -1
    /**
     * Via points in display order, copied into offAddressList on each calculation and into
     * roadWays on submit.
     */
    var positions: ArrayList<PositionInfo> = arrayListOf()

    /**
     * Sends start, end and every via point; a successful reply updates only exceptKm, so a failed
     * call or null result leaves the previous value in place.
     */
    fun requestCalculation() {
        val request = CalculationRequest()
        request.onAddrLat = this.request.model.bgInputLat
        request.onAddrLng = this.request.model.bgInputLon
        request.offAddrLat = this.request.model.edInputLat
        request.offAddrLng = this.request.model.edInputLon
        positions.forEach {
            val item = OffAddressList()
            item.address = it.addressName
            item.addrLat = it.latitude
            item.addrLng = it.longitude
            request.offAddressList.add(item)
        }
        // The reply is handled asynchronously, and hideLoadingMore does not wait for it before
        // submitting.
        CalculationProtocol().request(request, object : ResponseCallback<BaseJsonResponse<CalculationResponse>>() {
            override fun onSuccess(response: BaseJsonResponse<CalculationResponse>) {
                response.result?.let {
                    this@SelfDriveApplyPresenter.request.exceptKm = it.exceptKm
                }
            }
        })
    }

    /**
     * fillFromOrderInfo passes 0 here when the order's isNeedDrive is 1, and 1 otherwise.
     */
    override fun setSelectedIndex(index: Int) {
        request.model.isSelfDrive = index
    }

    /**
     * Remembers which via point to replace; onMessage overwrites that slot when the chooser
     * returns.
     */
    override fun onItemClick(index: Int) {
        selectedIndex = index
        startChooseAddress("TYPE_VIA")
    }

    /**
     * Resetting to -1 makes the chosen address be appended instead of replacing one.
     */
    override fun refresh() {
        selectedIndex = -1
        startChooseAddress("TYPE_VIA")
    }

    /**
     * Removes the via point, redraws and recalculates; an index outside positions throws
     * IndexOutOfBoundsException.
     */
    override fun showItemAt(index: Int) {
        positions.removeAt(index)
        view.showPositions(positions)
        requestCalculation()
    }

    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        // The cast is to a nullable type, so a missing extra yields null and the order prefill is
        // skipped.
        orderInfo = (context as Activity).intent
            .getSerializableExtra("KEY_ORDER_INFO") as GetAppOrderInfoResponse?
        val info = LocationManager.INSTANCE.locationInfo
        // Pickup and destination both start as the current location, matching the values stored
        // below.
        view.showDestText(info.addressName)
        view.showDistance(info.addressName)

        // Start is now plus ten minutes and end one hour after that, e.g. at 08:50 the defaults
        // are 09:00 and 10:00; later code reads these strings with the pattern "yyyy/MM/dd
        // HH:mm:ss".
        val useTime =
            DateUtils.formatCalendarDefault(DateUtils.addMinutes(DateUtils.newCalendar(), 10))
        val expectedEndTime = DateUtils.formatCalendarDefault(
            DateUtils.addHours(
                DateUtils.addMinutes(
                    DateUtils.newCalendar(),
                    10
                ), 1
            )
        )
        request.model.useTime = useTime
        request.model.expectedEndTime = expectedEndTime
        view.showOriginText(request.model.useTime)
        view.showEta(request.model.expectedEndTime)
        if (status.isLoggedIn()) {
            request.model.platformID = status.userResponse.platformInfo?.platformID.toString()
            request.model.organizationID = status.userResponse.organizationInfo?.organizationID.toString()
            request.model.userId = status.userResponse.userId
            request.model.name = status.userResponse.name.toString()
            // The phone field is filled with userId, the same value as the line above.
            request.model.phone = status.userResponse.userId
        }
        request.model.begining = info.addressName
        request.model.bgInputLat = info.latitude
        request.model.bgInputLon = info.longitude
        request.model.end = info.addressName
        request.model.edInputLat = info.latitude
        request.model.edInputLon = info.longitude

        // Takes the first service type of a self-drive group with groupType 1; if several groups
        // match, the last one wins.
        serviceCheck.selfDrive?.forEach {
            if (it.groupType == 1) {
                it.serviceTypes?.firstOrNull()?.let { types ->
                    request.model.serviceTypeID = types.iD
                }
            }
        }
        // Runs after the defaults so the order's values override them, and the single calculation
        // below then covers the final addresses.
        if (orderInfo!=null)
            fillFromOrderInfo()
        requestCalculation()
    }
    fun fillFromOrderInfo() {
        orderInfo?.let {

            // The order's times are copied only when its start is not earlier than the default
            // start; e.g. with a 09:00 default, an 08:30 order keeps 09:00 and 10:00, while an
            // 11:00 order uses 11:00 and the order's end time, with dashes turned into slashes.
            if (DateUtils.parseTimeMillis(it.useTime)>=DateUtils.parseTimeMillisWithPattern(request.model.useTime,"yyyy/MM/dd HH:mm:ss")){
                request.model.useTime= DateUtils.reformatLocale(it.useTime,"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd HH:mm:ss")
                request.model.expectedEndTime= DateUtils.reformatLocale(it.exceptEndTime,"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd HH:mm:ss")

            }
            view.showOriginText(request.model.useTime)
            view.showEta(request.model.expectedEndTime)
            // isNeedDrive 1 sets the toggle on and selects index 0; any other value selects index
            // 1.
            view.setRefreshing2(it.isNeedDrive==1)
            setSelectedIndex(if (it.isNeedDrive==1)0 else 1)
            request.model.begining = it.begining
            request.model.bgInputLat = it.beginingLat
            request.model.bgInputLon = it.beginingLon

            request.model.end = it.end
            request.model.edInputLat = it.endLat
            request.model.edInputLon = it.endLon

            view.showDistance(it.begining)
            view.showDestText(it.end)

            // Via points from the order are appended after any already in positions.
            if (it.orderDesList.isNotEmpty()){
                it.orderDesList.forEach {it1->
                    val info=PositionInfo()
                    info.addressName=it1.end
                    info.latitude=it1.edLat
                    info.longitude=it1.edLon
                    positions.add(info)
                }
                view.showPositions(positions)
            }
        }

    }
    override fun showEmpty() {
        // The end-time window runs from useTime plus one hour to fifteen days after that. For
        // example, a 09:00 start allows ends from 10:00 to 10:00 fifteen days later. Read to the
        // minute, as a submit has dropped the seconds.
        val startTime = DateUtils.addHours(DateUtils.parseCalendar(request.model.useTime, "yyyy/MM/dd HH:mm"),1)

        val endTime = DateUtils.addDays(DateUtils.addHours(DateUtils.parseCalendar(request.model.useTime, "yyyy/MM/dd HH:mm"),1),15)
        // A window crossing the new year adds a year column; e.g. a start on Dec 25 09:00 gives a
        // range of Dec 25 10:00 to Jan 9 10:00, so YEAR_MONTH_DAY_HOUR_MIN is used.
        val type: TimePickerView.Type = if (DateUtils.sameYear(startTime,endTime)) {
            TimePickerView.Type.MONTH_DAY_HOUR_MIN
        } else {
            TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        }
        // Confirming changes only the end time; the start time stays as it is.
        TimePickerView.Builder(context, { date, v ->
            request.model.expectedEndTime = DateUtils.formatDateTime(date)
            view.showEta(request.model.expectedEndTime)
        }).setSubmitColor(context.resources.getColor(R.color.ry_primary_color))
            .setCancelColor(context.resources.getColor(R.color.ry_primary_color))
            .setTitleColor(context.resources.getColor(R.color.ry_color_666666_ff))
            .setTextColorCenter(context.resources.getColor(R.color.ry_color_333333_ff))
            .setType(type).setRangDate(startTime,endTime)
            .setTitleText(getString(R.string.ry_internal_tv_end_time_hint))
            .setCyclic(false)
            .build()
            .show()
    }

    /**
     * The chosen address comes back to onMessage as "TYPE_GET_ON" and becomes the pickup.
     */
    override fun showLoadingMore() {
        startChooseAddress("TYPE_GET_ON")
    }

    /**
     * Submits the order. roadWays is cleared first so a repeated submit does not duplicate via
     * points, and each via point gets desIndex 1.
     */
    override fun hideLoadingMore() {
        request.roadWays.clear()
        positions.forEach {
            val item = RoadWay()
            item.desIndex = 1
            item.end = it.addressName
            item.edLat = it.latitude
            item.edLon = it.longitude
            request.roadWays.add(item)
        }
        // After this both times are stored to the minute, so later reads must use "yyyy/MM/dd
        // HH:mm".
        request.model.useTime = DateUtils.reformatDate(
            request.model.useTime,
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm"
        )
        request.model.expectedEndTime = DateUtils.reformatDate(
            request.model.expectedEndTime,
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm"
        )
        CreateSelfDriveOrderInMemoryCall().request(request, OrderCreateCallback())
    }

    /**
     * The chosen address comes back to onMessage as "TYPE_GET_OFF" and becomes the destination.
     */
    override fun showNetworkError() {
        startChooseAddress("TYPE_GET_OFF")
    }

    inner class OrderCreateCallback :
        RequestCallback<BaseJsonResponseCmd<CreateSelfDriveOrderInMemoryResponse>>() {

        /**
         * A reply without data does nothing; otherwise the order number is stored on the request
         * before it is handed to the next screen together with orderInfo.
         */
        override fun onSuccess(response: BaseJsonResponseCmd<CreateSelfDriveOrderInMemoryResponse>) {
            response.data?.let {
                request.orderNo = it.orderNo
                context.startActivity(ApplicantNavigator.buildIntent(context, request,orderInfo))
            }
        }
    }

    /**
     * The start range runs from now plus ten minutes to fifteen days after that, with the same
     * year-column rule as the end-time picker.
     */
    override fun hideEmpty() {
        val startTime =
            DateUtils.addMinutes(DateUtils.newCalendar(), 10)

        val endTime = DateUtils.addDays(DateUtils.addMinutes(DateUtils.newCalendar(), 10),15)
        val type: TimePickerView.Type = if (DateUtils.sameYear(startTime,endTime)) {
            TimePickerView.Type.MONTH_DAY_HOUR_MIN
        } else {
            TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        }
        // Picking a start resets the end to one hour later, e.g. 14:30 gives 15:30, discarding any
        // end chosen earlier.
        TimePickerView.Builder(context, { date, v ->
            request.model.useTime = DateUtils.formatDateTime(date)
            view.showOriginText(request.model.useTime)
            var enTime=DateUtils.parseDefaultCalendar(request.model.useTime)
            enTime= DateUtils.addHours(enTime,1)
            request.model.expectedEndTime = DateUtils.formatCalendarDefault(enTime)
            view.showEta(request.model.expectedEndTime)
        }).setSubmitColor(context.resources.getColor(R.color.ry_primary_color))
            .setCancelColor(context.resources.getColor(R.color.ry_primary_color))
            .setTitleColor(context.resources.getColor(R.color.ry_color_666666_ff))
            .setTextColorCenter(context.resources.getColor(R.color.ry_color_333333_ff))
            .setType(type).setRangDate(startTime,endTime)
            .setTitleText(getString(R.string.ry_internal_tv_start_time_hint))
            .setCyclic(false)
            .build()
            .show()
    }

    /**
     * onMessage matches the returned event's type against these same strings: "TYPE_GET_ON",
     * "TYPE_GET_OFF" and "TYPE_VIA".
     */
    fun startChooseAddress(type: String) {
        context.startActivity(
            ChooseAddressPresenterImpl.newIntentSelectCommon(
                context,
                type,
                true
            )
        )
    }

    /**
     * Delivered on the main thread, so the view can be updated directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        event?.let {
            when (it.type) {
                "TYPE_GET_ON" -> it.positionInfo?.let {info->
                    view.showDistance(info.addressName)
                    request.model.begining = info.addressName
                    request.model.bgInputLat = info.latitude
                    request.model.bgInputLon = info.longitude
                }
                "TYPE_GET_OFF" -> it.positionInfo?.let {info->
                    view.showDestText(info.addressName)
                    request.model.end = info.addressName
                    request.model.edInputLat = info.latitude
                    request.model.edInputLon = info.longitude
                }
                // Any other type is treated as a via point
                else -> it.positionInfo?.let {info->
                    if (selectedIndex == -1) {
                       positions.add(info)
                    } else {
                       positions[selectedIndex] = info
                        selectedIndex = -1
                    }
                    view.showPositions(positions)
                }
            }
            // Runs for every non-null event, even when positionInfo is null and nothing changed.
            requestCalculation()
        }
    }
}
