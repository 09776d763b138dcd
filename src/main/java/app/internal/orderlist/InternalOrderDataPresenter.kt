/*
 * Fetches one set of order statistics for a date range and passes it to an OrderStatisticsView.
 * setPosition either picks a preset range (index 0 or 1) or opens the calendar picker (index 2),
 * writes start and end onto the shared request and sends it. There is no paging, so each reply
 * replaces what the view shows. The callback turns four pending-order counters from the reply into
 * a list of indexed entries for showCarUsage, then passes the whole reply to showOrderStatistics.
 * A RefreshDataEvent of type 0 goes back to position 0 and forgets the picker's remembered dates.
 */
package app.internal.orderlist

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.ui.internal.view.IndexActionView
import app.ui.internal.view.OrderStatisticsView
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetStatisticsDataOfOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfOrderResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal.GetStatisticsDataOfOrderProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.RefreshDataEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.InternalOrderDataFragment
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

class InternalOrderDataPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    BasePresenter<OrderStatisticsView>(control, view), IndexActionView {
    /**
     * Every range change updates this request in place, so requestData always sends the current
     * start and end.
     */
    var request = GetStatisticsDataOfOrderRequest()

    /**
     * Last picked range, reused to preselect the picker. It stays null until the first pick or
     * opening, and a RefreshDataEvent of type 0 clears it.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    /**
     * 日期选择回调
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    private fun onDateRangeSelected(startDate: Date, endDate: Date) {
        this.startDate = startDate
        this.endDate = endDate
        request.start = DateUtils.formatDate(startDate, "yyyy-MM-dd")
        request.end = DateUtils.formatDate(endDate, "yyyy-MM-dd")
        requestData()
        // setTotal gets 2, the index of the picker branch in setPosition.
        getView2().setTotal(2)
    }

    fun requestData() {
        GetStatisticsDataOfOrderProtocol().request(request, OrderDataCallback())
    }

    /**
     * Only 0, 1 and 2 do anything: 0 covers seven days and 1 covers thirty, both counting both
     * ends, and 2 sends nothing until a range is picked.
     */
    override fun setPosition(position: Int) {
        when (position) {
            0 -> {
                request.start = DateUtils.formatCalendar(
                    DateUtils.nowMinusDays(6),
                    "yyyy-MM-dd"
                )
                request.end = DateUtils.formatCalendar(
                    Calendar.getInstance(),
                    "yyyy-MM-dd"
                )
                requestData()
                getView2().setTotal(position)
            }
            // Twenty-nine days before now through now gives thirty calendar days.
            1 -> {
                request.start = DateUtils.formatCalendar(
                    DateUtils.nowMinusDays(29),
                    "yyyy-MM-dd"
                )
                request.end = DateUtils.formatCalendar(
                    Calendar.getInstance(),
                    "yyyy-MM-dd"
                )
                requestData()
                getView2().setTotal(position)
            }
            2 -> {
                // 日期选择起始结束边界
                val startBound = DateUtils.monthsAgo(8).time
                val endBound = Calendar.getInstance().time
                // The presenter's context must be an Activity here, or the cast throws
                // ClassCastException.
                val picker = CalendarPicker(context as Activity)
                picker.setRangeDate(startBound, endBound)
                picker.setColorScheme(
                    com.github.gzuliyujiang.calendarpicker.core.ColorScheme()
                        .daySelectBackgroundColor(context.resources.getColor(R.color.ry_primary_color))
                        .dayStressTextColor(context.resources.getColor(R.color.ry_color_ff4747_ff))
                )
                // On the first opening with no remembered range, the picker preselects from
                // yesterday to today.
                if (startDate == null) {
                    startDate = DateUtils.nowMinusDays(1).time
                }
                if (endDate == null) {
                    endDate = DateUtils.newCalendar().time
                }
                picker.setSelectedDate(startDate, endDate)
                // The listener stores the chosen dates, so a later opening preselects the last
                // pick.
                picker.setOnRangeDatePickListener { startDate: Date, endDate: Date ->
                    onDateRangeSelected(
                        startDate,
                        endDate
                    )
                }
                picker.show()
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View) {
        super.onViewCreated(savedInstanceState, rootView)
        // This initial start uses nowMinusDays(6), as position 0 does. The first load
        // therefore spans seven days counting both ends.
        request.start = DateUtils.formatCalendar(
            DateUtils.nowMinusDays(6),
            "yyyy-MM-dd"
        )
        // The end is now, the same as position 0, but setTotal is not called here, unlike
        // setPosition.
        request.end = DateUtils.formatCalendar(
            Calendar.getInstance(),
            "yyyy-MM-dd"
        )

        requestData()
    }




    inner class OrderDataCallback :
        RequestCallback<BaseJsonResponse<GetStatisticsDataOfOrderResponse>>() {
        override fun onSuccess(response: BaseJsonResponse<GetStatisticsDataOfOrderResponse>) {
            // When result is null, neither view method runs and the view keeps its previous data.
            response.result?.let { result ->
                val carUsage : ArrayList<GetStatisticsDataOfOrderResponse.CarUsageInfo> = arrayListOf()
                // Builds exactly four entries, each carrying its index 0 to 3 and the counter at
                // that place: CountOfNeedAudit, CountOfNeedDispatch, CountOfWaitingPickUp and
                // CountOfWaitingRetrun, in that order.
                for (i in 0..3) {
                    val info=GetStatisticsDataOfOrderResponse.CarUsageInfo(i)
                    when(i) {
                        0-> info.number=result.CountOfNeedAudit
                        1-> info.number=result.CountOfNeedDispatch
                        2-> info.number=result.CountOfWaitingPickUp
                        3-> info.number=result.CountOfWaitingRetrun
                    }
                    carUsage.add(info)
                }
                view2.showCarUsage(carUsage)
                view2.showOrderStatistics(result)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshDataEvent) {
        if (event.type == 0) {
            // setPosition(0) sends its request before the dates are cleared; position 0 never
            // reads them, so only the next picker opening is affected.
            setPosition(0)
            startDate = null
            endDate = null
        }
    }

    companion object OrderFactory {
        fun createFragment(): InternalOrderDataFragment {
            return InternalOrderDataFragment()
        }
    }
}
