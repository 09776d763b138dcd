/*
 * Lists the user's no-order trips page by page for a chosen year and month, with a debounced plate
 * filter, and opens a web page for a tapped trip. One request object holds the filters. hideShare
 * resets to page 1 and bumps loadGeneration, showShareSuccess appends the next page, and loadTrips
 * drops any reply whose captured generation is out of date. The year-month picker is built lazily
 * and, like the plate search, ends in hideShare. onViewCreated only sets the title, so the list is
 * first requested by a later hideShare or showShareSuccess call.
 */
package app.home.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.net.callback.ResponseCallback
import app.bridge.WebUrls
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.trip.view.ShareView
import app.trip.view.TripListView
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import app.web.launcher.WebPagePresenter
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetListOfNoOrderTripForUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfNoOrderTripForUserResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal.GetListOfNoOrderTripForUserProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalNoOrderActivity
import java.util.Date

class NoOrderPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<TripListView>(control, view), ShareView {

    private var dateTimePicker: TimePickerView? = null
    private val trips: ArrayList<GetListOfNoOrderTripForUserResponse> = ArrayList()
    private var pageIndex: Int = 1
    /**
     * Incremented on every reset; a reply is used only if the value captured when its request was
     * sent still matches.
     */
    private var loadGeneration: Int = 0
    private var yearMonth: String = ""
    /**
     * Persists the plate, year and month across page requests.
     */
    private var tripRequest = GetListOfNoOrderTripForUserRequest()
    /**
     * Debounced plate search that ends in a full reset.
     */
    private val handler = Handler {
        hideShare()
        false
    }

    private fun loadTrips() {
        tripRequest.pageIndex = pageIndex
        val generation = loadGeneration
        // yearMonth has the form yyyy年MM月, so characters 0 to 3 are the year, index 4 is the
        // separator and 5 to 6 are the month. When it is empty, the year and month from the
        // previous request stay in place.
        if (yearMonth.isNotEmpty()) {
            tripRequest.year = yearMonth.substring(0, 4)
            tripRequest.month = yearMonth.substring(5, 7)
        }
        GetListOfNoOrderTripForUserProtocol().request(tripRequest, object :
            ResponseCallback<BaseJsonResponse<ArrayList<GetListOfNoOrderTripForUserResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<GetListOfNoOrderTripForUserResponse>>) {
                // Example: page 2 is requested at generation 3, then a plate change resets to 4;
                // the page-2 reply sees 3 ≠ 4 and is dropped instead of landing in the cleared
                // list.
                if (generation != loadGeneration) return
                data.result?.let {
                    trips.addAll(it)
                    // Fewer than 20 trips in a reply marks the last page for the view.
                    if (it.size < 20) {
                        view.showTripLoading()
                    }
                }
                // Runs even when result is null, redrawing the current list.
                view.showTripList(trips)
            }
        })
    }

    override fun reloadShare() {
        // The picker's range starts ten years before now and has no upper bound.
        val startDate = DateUtils.subtractYears(DateUtils.newCalendar(), 10)
        // Built once and reused, with its initial date set to now.
        if (dateTimePicker == null) {
            dateTimePicker = TimePickerView.Builder(context) { date: Date?, v: View? ->
                onYearMonthPicked(date, v)
            }
                .setSubmitColor(context.resources.getColor(R.color.ry_primary_color))
                .setCancelColor(context.resources.getColor(R.color.ry_primary_color))
                .setTextColorOut(context.resources.getColor(R.color.ry_color_666666_ff))
                .setTextColorCenter(context.resources.getColor(R.color.ry_color_333333_ff))
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setRangDate(startDate, null)
                .setTitleText(getString(R.string.ry_internal_tv_select_usr_time_hint))
                .isDialog(false)
                .build()
            dateTimePicker?.setDate(DateUtils.newCalendar())
        }
        if (dateTimePicker != null) {
            dateTimePicker!!.show()
        }
    }

    override fun showShareUrl(text: String) {
        handler.removeMessages(1)
        tripRequest.plateNo = text
        handler.sendEmptyMessageDelayed(1, 500)
    }

    override fun showShareSuccess() {
        // No generation bump here, so the reply appends to the current list.
        pageIndex++
        loadTrips()
    }

    override fun hideShare() {
        loadGeneration++
        trips.clear()
        pageIndex = 1
        loadTrips()
    }

    override fun onItemClick(position: Int) {
        // Positions outside trips are ignored.
        if (ListUtils.checkPositionRight(position, trips)) {
            // The URL carries the user id and token from status, the trip's plate, and its start
            // and end times converted by DateUtils.parseTimeMillis; the trip object is passed
            // along as well.
            context.startActivity(
                WebPagePresenter.createWebIntentWithInfo(
                    context,
                    getString(R.string.ry_internal_title_no_order),
                    WebUrls.PATH_SIMPLIFIER_URL + status.userResponse.userId + "&pageType=supplement&token=" + status.userResponse.token + "&plateNo=" + trips[position].PlateNo + "&startTime=" + DateUtils.parseTimeMillis(
                        trips[position].StartTime
                    ) + "&endTime=" + DateUtils.parseTimeMillis(trips[position].EndTime), trips[position]
                )
            )
        }
    }

    private fun onYearMonthPicked(date: Date?, v: View?) {
        // Uses the same format that loadTrips slices, so the reset below requests the picked year
        // and month.
        yearMonth = DateUtils.formatDate(date, "yyyy年MM月")
        view.showTripTitle(yearMonth)
        hideShare()
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        // Defaults the month filter and title to the current month.
        yearMonth = DateUtils.formatDate(Date(System.currentTimeMillis()), "yyyy年MM月")
        this.view.showTripTitle(yearMonth)
    }

    companion object {
        /**
         * Carries no extras; all filters come from the picker and the plate search.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, InternalNoOrderActivity::class.java)
        }
    }
}
