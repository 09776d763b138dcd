/*
 * Collects the details of a supplementary self-drive order for a trip that has none, then submits
 * it. onViewCreated reads the trip from the intent extra that createIntent writes. It fills the
 * shared request with the trip times, the user's account fields and the current location, which
 * serves as both start and end. The inherited hooks open the address picker or a time picker.
 * Address results come back as ChooseAddressEvent and update the request or the way point list.
 * hideLoadingMore checks the time span, turns way points into road ways and sends the request; on
 * success, the returned order number is attached and the next screen opens.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.RoadWay
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CreateSelfDriveOrderInMemoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.CreateSelfDriveOrderInMemoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfNoOrderTripForUserResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalSupplementOrderActivity
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import app.api.call.CreateSelfDriveOrderInMemoryCall
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.common.ui.LocationManager
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.contract.PageView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.mvp.presenter.LoadingPresenter
import app.trip.view.NoOrderTripView
import app.trip.view.RecommendListView
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class SupplementOrderPresenter(control: ActivityContext,view: WaitDialogView<*>) : ContentPresenter<NoOrderTripView>(control,view), RecommendListView{
    companion object{
        /**
         * Stores the trip under KEY_INFO, the same key onViewCreated reads back with
         * getSerializableExtra.
         */
        fun createIntent(context: Context?, info: GetListOfNoOrderTripForUserResponse):Intent{
            val intent= Intent(context,InternalSupplementOrderActivity::class.java)
            intent.putExtra("KEY_INFO",info)
            return intent
        }
    }
    var noOrderTrip: GetListOfNoOrderTripForUserResponse?=null
    /**
     * Way points in the order the user added them; each becomes one RoadWay at submit time.
     */
    var wayPoints= ArrayList<PositionInfo>()
    // -1 means a new way point is appended instead of replacing one
    var editIndex=-1
    /**
     * One request object shared by every handler, so picker results and chosen times persist until
     * submit and across repeated submits.
     */
    private val request= CreateSelfDriveOrderInMemoryRequest()
    fun startAddressPicker(type:String){
        context.startActivity(ChooseAddressPresenterImpl.newIntentSelectCommon(context,type,true))
    }

    /**
     * Resets editIndex before opening the via picker, so the chosen point is appended rather than
     * replacing one.
     */
    override fun refresh() {
        editIndex=-1
        startAddressPicker("TYPE_VIA")
    }
    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        // The cast is to a non-null type, so the activity must be started with the extra from
        // createIntent, or this line throws.
        noOrderTrip=(context as Activity).intent.getSerializableExtra("KEY_INFO") as GetListOfNoOrderTripForUserResponse
        noOrderTrip?.apply {
            // Dashes become slashes so the times match the slash-based patterns that patternOf and
            // reformatDate use at submit.
            StartTime=StartTime.replace("-","/")
            EndTime=EndTime.replace("-","/")
            view.showNoOrderTrips(this)
            request.model.useTime=StartTime
            request.model.expectedEndTime=EndTime
            request.noOrderId=ID
            request.plateNo=PlateNo
        }
        // Until the user picks addresses, the current location is shown and stored as both pickup
        // and drop-off.
        val position= LocationManager.INSTANCE.locationInfo
        view.showAddress(position.addressName)
        view.showPrice(position.addressName)

        if(status.isLoggedIn()) {
            request.model.platformID=status.userResponse.platformInfo?.platformID.toString()
            request.model.organizationID=status.userResponse.organizationInfo?.organizationID.toString()
            request.model.userId=status.userResponse.userId
            request.model.name=status.userResponse.name.toString()
            request.model.phone=status.userResponse.userId
        }

        request.model.begining=position.addressName
        request.model.bgInputLat=position.latitude
        request.model.bgInputLon=position.longitude
        request.model.end=position.addressName
        request.model.edInputLat=position.latitude
        request.model.edInputLon=position.longitude

        // take the first service type of each self-drive group of type 1
        serviceCheck.selfDrive?.forEach { group ->
            if(group.groupType==1){
                // The loop does not stop at a match, so if several groups have type 1, the last
                // one's first service type wins.
                group.serviceTypes?.firstOrNull()?.let {
                    request.model.serviceTypeID=it.iD
                }
            }
        }
    }

    override fun showEmpty() {
        // The end-time picker runs from the trip's end time to 24*60-10 = 1430 minutes (23h50m)
        // later.
        val c1=DateUtils.parseDefaultCalendar(noOrderTrip?.EndTime)
        val c2 = DateUtils.addMinutes(DateUtils.parseDefaultCalendar(noOrderTrip?.EndTime),24 * 60-10)
        // The year column is shown only when the range crosses a year, e.g. an end time of 31 Dec
        // 20:00 gives a limit of 1 Jan 19:50.
        val type= if(DateUtils.sameYear(c1,c2))
            TimePickerView.Type.MONTH_DAY_HOUR_MIN
        else TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        val dialog = TimePickerView.Builder(context) { date, v -> onEndTimeSelected(date, v) }
            .setSubmitColor(context.resources.getColor(R.color.ry_primary_color))
            .setCancelColor(context.resources.getColor(R.color.ry_primary_color))
            .setTextColorOut(context.resources.getColor(R.color.ry_color_666666_ff))
            .setTextColorCenter(context.resources.getColor(R.color.ry_color_333333_ff))
            .setType(type).setRangDate(c1,c2).setTitleText(getString(R.string.ry_internal_tv_end_time_hint)).setOutSideCancelable(false).build();
        dialog.show()
    }
    private fun onEndTimeSelected(date: Date, v: View) {
        // Whatever pattern formatDateTime produces is detected again by patternOf when submitting.
        request.model.expectedEndTime = DateUtils.formatDateTime(date)
        view.showTime(request.model.expectedEndTime)
    }

    /**
     * Opens the pickup picker; the choice arrives in the TYPE_GET_ON branch of onMessage.
     */
    override fun showLoadingMore() {
        startAddressPicker("TYPE_GET_ON")
    }

    override fun hideLoadingMore() {
        // The span is checked before the times are shortened below. Each time is parsed with the
        // pattern its text has, as a failed submit leaves them shortened. The limit is
        // 24*60*60*1000 = 86,400,000 ms, so a trip from 08:00 to 08:00 the next day passes and one
        // to 08:01 is refused.
        if((DateUtils.parseTimeMillisWithPattern(request.model.expectedEndTime, patternOf(request.model.expectedEndTime))-
                        DateUtils.parseTimeMillisWithPattern(request.model.useTime,patternOf(request.model.useTime)))
            > 24*60*60*1000L) {
            // Shows a toast and returns without sending anything or changing the request.
            ToastUtils.toast("补单时间跨度不能大于24小时！")
            return
        }

        // Cleared first so that a repeated submit does not duplicate road ways.
        request.roadWays.clear()
        wayPoints.forEach {
            val v=RoadWay()
            // Every road way gets desIndex 1, whatever its position in the list.
            v.desIndex=1
            v.end=it.addressName
            v.edLat=it.latitude
            v.edLon=it.longitude
            request.roadWays.add(v)
        }
        // Both times are normalised to minute precision before sending, so any seconds are
        // dropped.
        request.model.useTime =DateUtils.reformatDate(request.model.useTime,patternOf(request.model.useTime),"yyyy/MM/dd HH:mm")
        request.model.expectedEndTime = DateUtils.reformatDate(request.model.expectedEndTime,patternOf(request.model.expectedEndTime),"yyyy/MM/dd HH:mm")
        CreateSelfDriveOrderInMemoryCall().request(request,SupplementOrderCallback())
    }

    /**
     * Chooses the pattern by counting colons: "08:00" has one and gets the minute pattern,
     * "08:00:30" has two and gets the seconds pattern, and null also gets the seconds pattern.
     */
    private fun patternOf(time: CharSequence?): String =
        if (time != null && time.count { it == ':' } == 1) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd HH:mm:ss"

    /**
     * Opens the drop-off picker; the choice arrives in the TYPE_GET_OFF branch of onMessage.
     */
    override fun showNetworkError() {
        startAddressPicker("TYPE_GET_OFF")
    }

    override fun hideEmpty() {
        // The start-time picker runs from one day before the trip's start time to 10 minutes
        // before it.
        val c1 = DateUtils.subtractDays(DateUtils.parseDefaultCalendar(noOrderTrip?.StartTime),1)
        val c2 = DateUtils.subtractMinutes(DateUtils.parseDefaultCalendar(noOrderTrip?.StartTime),10)
        val type= if(DateUtils.sameYear(c1,c2)) TimePickerView.Type.MONTH_DAY_HOUR_MIN
        else TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN
        val dialog = TimePickerView.Builder(context) { date, v -> onStartTimeSelected(date, v) }
            .setSubmitColor(context.resources.getColor(R.color.ry_primary_color))
            .setCancelColor(context.resources.getColor(R.color.ry_primary_color))
            .setTextColorOut(context.resources.getColor(R.color.ry_color_666666_ff))
            .setTextColorCenter(context.resources.getColor(R.color.ry_color_333333_ff))
            .setType(type).setRangDate(c1,c2).setTitleText(getString(R.string.ry_internal_tv_start_time_hint)).setOutSideCancelable(false).build();
        dialog.show()
    }

    private fun onStartTimeSelected(date: Date, v: View){
        request.model.useTime = DateUtils.formatDateTime(date)
        // The chosen start time is displayed through showOrderNo.
        view.showOrderNo(request.model.useTime)
    }
    inner class SupplementOrderCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<CreateSelfDriveOrderInMemoryResponse>>(){
        override fun onSuccess(data: BaseJsonResponseCmd<CreateSelfDriveOrderInMemoryResponse>) {
            // If the response carries no data, nothing happens and no screen opens.
            data.data?.apply{
                request.orderNo=orderNo
                // Passes the request, now carrying the server's order number, on to the next
                // screen.
                context.startActivity(ApplicantNavigator.buildIntent(context,request))
            }
        }
    }

    /**
     * Records which way point the next via pick replaces; onMessage resets it after use.
     */
    override fun onItemClick(index: Int) {
        editIndex=index
        startAddressPicker("TYPE_VIA")
    }

    /**
     * Runs on the main thread, so the view updates below happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: ChooseAddressEvent?){

        if(message!=null) {
            when(message.type){
                "TYPE_GET_ON" -> {
                    message.positionInfo?.apply {
                    view.showAddress(addressName)
                    request.model.begining=addressName
                    request.model.bgInputLat=latitude
                    request.model.bgInputLon=longitude
                }}
                "TYPE_GET_OFF" -> {
                    message.positionInfo?.apply {
                    view.showPrice(addressName)

                    request.model.end=addressName
                    request.model.edInputLat=latitude
                    request.model.edInputLon=longitude
                }}
                else -> message.positionInfo?.apply {
                    if(editIndex==-1) {
                        wayPoints.add(this)
                    }else{
                        // Replaces the point in place, then resets the index so the next pick
                        // appends.
                        wayPoints[editIndex]=this
                        editIndex=-1
                    }
                    view.showOrderStatus(wayPoints)
                }
            }
        }
    }

    /**
     * Resets editIndex, because removal shifts later indices and a pending edit would otherwise
     * hit the wrong point.
     */
    override fun showItemAt(i: Int) {
        editIndex=-1
        wayPoints.removeAt(i)
        view.showOrderStatus(wayPoints)
    }


}
