/*
 * Loads paged driver statistics for a date range and passes the accumulated rows to a
 * DriverStatisticsView. Each page index given to selectPage, and each range chosen in the calendar
 * picker, rewrites Start and End on the shared request, resets paging through reload and then
 * calls requestData. onLoadMore only advances PageIndex, so its results are appended to the same
 * responses list. A generation counter ties each callback to the list it was started for, so
 * replies for a replaced range are dropped. A RefreshDataEvent of type 2 returns to page 0 and
 * forgets the picker's remembered dates.
 */
package app.internal.orderlist

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.ui.internal.view.DriverStatisticsView
import app.ui.internal.view.InternalListLoader
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetStatisticsDataOfDriverRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfDriverResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal.GetStatisticsDataOfDriverProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.RefreshDataEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.InternalDriverDataFragment
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

class InternalDriverDataPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    BasePresenter<DriverStatisticsView>(control, view), InternalListLoader {
    /**
     * One request object serves every load; its Start, End and PageIndex are changed in place, so
     * each requestData call sends whatever values were set last.
     */
    val request = GetStatisticsDataOfDriverRequest()

    /**
     * Last range picked in the calendar. It stays null until a pick is made or the picker first
     * opens, and a RefreshDataEvent of type 2 clears it so the next opening preselects the default
     * range again.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var responses = arrayListOf<GetStatisticsDataOfDriverResponse>()
    /**
     * Every reload bumps this, and a callback whose captured value no longer matches discards its
     * reply. Example: page 2 of range A is in flight with generation 1; the user selects page 0,
     * the counter becomes 2, and the late page of A is ignored instead of being appended to the
     * new list.
     */
    private var listGeneration = 0

    /**
     * 日期选择回调
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    private fun onDateRangeSelected(startDate: Date, endDate: Date) {
        this.startDate = startDate
        this.endDate = endDate
        request.Start = DateUtils.formatDate(startDate, "yyyy-MM-dd")
        request.End = DateUtils.formatDate(endDate, "yyyy-MM-dd")
        // The range is stored on the request before reload so the first page already uses the new
        // dates; setTotal gets 4, the same index selectPage uses for the picker branch.
        reload()
        getView2().setTotal(4)
    }

    fun requestData() {
        GetStatisticsDataOfDriverProtocol().request(request, DriverDataCallback())
    }

    /**
     * The page index and list are reset and the generation bumped before the request is sent, so
     * the new callback captures the new generation and earlier callbacks become stale.
     */
    fun reload() {
        request.PageIndex = 1
        responses.clear()
        listGeneration++
        requestData()
    }


    /**
     * Indexes 0 to 3 set a fixed range and reload at once; 4 opens the picker, which reloads only
     * after a range is confirmed; any other index does nothing.
     */
    override fun selectPage(page: Int) {
        when (page) {
            0 -> {
                request.Start = DateUtils.formatCalendar(
                    DateUtils.newCalendar(),
                    "yyyy-MM-dd"
                )
                request.End = DateUtils.formatCalendar(
                    DateUtils.newCalendar(),
                    "yyyy-MM-dd"
                )
                reload()
                getView2().setTotal(page)
            }
            1 -> {
                request.Start = DateUtils.formatCalendar(
                    DateUtils.nowMinusDays(1),
                    "yyyy-MM-dd"
                )
                request.End = DateUtils.formatCalendar(
                    DateUtils.nowMinusDays(1),
                    "yyyy-MM-dd"
                )
                reload()
                getView2().setTotal(page)
            }
            // Six days before now through now, which is seven calendar days counting both ends;
            // index 3 uses 29 for thirty days.
            2 -> {
                request.Start = DateUtils.formatCalendar(
                    DateUtils.nowMinusDays(6),
                    "yyyy-MM-dd"
                )
                request.End = DateUtils.formatCalendar(
                    Calendar.getInstance(),
                    "yyyy-MM-dd"
                )
                reload()
                getView2().setTotal(page)
            }
            3 -> {
                request.Start = DateUtils.formatCalendar(
                    DateUtils.nowMinusDays(29),
                    "yyyy-MM-dd"
                )
                request.End = DateUtils.formatCalendar(
                    Calendar.getInstance(),
                    "yyyy-MM-dd"
                )
                reload()
                getView2().setTotal(page)
            }
            4 -> {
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
                // The listener stores the chosen dates through onDateRangeSelected, so a later
                // opening preselects the last pick.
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
        request.Start = DateUtils.formatCalendar(
            DateUtils.newCalendar(),
            "yyyy-MM-dd"
        )
        request.End = DateUtils.formatCalendar(
            DateUtils.newCalendar(),
            "yyyy-MM-dd"
        )
        // The first load calls requestData without reload; the generation is still 0 and responses
        // is still empty, so the reply fills the list from scratch.
        requestData()
    }


    /**
     * The generation is left unchanged, so the reply passes the callback check and is appended
     * after the rows already shown.
     */
    override fun onLoadMore() {
        request.PageIndex++
        requestData()
    }

    inner class DriverDataCallback :
        RequestCallback<BaseJsonResponse<ArrayList<GetStatisticsDataOfDriverResponse>>>() {
        /**
         * Set when requestData constructs the callback, so it holds the generation that was
         * current when the request was sent.
         */
        private val requestGeneration = listGeneration
        override fun onSuccess(response: BaseJsonResponse<ArrayList<GetStatisticsDataOfDriverResponse>>) {
            if (requestGeneration != listGeneration) return
            // When result is null the list and loading flag stay unchanged, but the list is still
            // re-rendered. For the flag: a page of 10 rows keeps loading on, while 7 rows turns it
            // off.
            response.result?.let { result ->
                responses.addAll(result)
                // a full page of 10 means more may follow
                view2.setLoading(result.size >= 10)
            }
            // The whole accumulated list is passed, not only this page.
            view2.showDriverStatistics(responses)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshDataEvent) {
        if (event.type == 2) {
            // selectPage(0) sends its request before the dates are cleared; page 0 never reads
            // them, so this order does not change what is sent.
            selectPage(0)
            startDate = null
            endDate = null
        }
    }

    companion object DriverFactory {
        fun createFragment(): InternalDriverDataFragment {
            return InternalDriverDataFragment()
        }
    }

}
