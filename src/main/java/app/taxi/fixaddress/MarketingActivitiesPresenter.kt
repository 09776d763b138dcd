/*
 * Loads marketing activities page by page, gives the growing list to a MarketingView and opens a
 * web page for an item the view picks. pageNo is the shared cursor for this. onViewCreated loads
 * the first page, showReloading moves to the next page, and showEmptyEvaluate clears the list and
 * starts again from page 1. onError steps the cursor back, so a failed page is requested again on
 * the next advance.
 */
package app.taxi.fixaddress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.map.view.EvaluateView
import app.map.view.MarketingView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.callback.ResponseCallback
import app.web.launcher.WebPagePresenter
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetMarketingActivitiesListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetMarketingActivitiesListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.GetMarketingActivitiesListProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.MarketingActivitiesActivity

class MarketingActivitiesPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<MarketingView>(control, view), EvaluateView {
    companion object {

        fun createIntent(context: Context?) = Intent(context, MarketingActivitiesActivity::class.java)
    }

    /**
     * The same request object is reused for every load, and only its pageNo is overwritten before
     * each call.
     */
    var request = GetMarketingActivitiesListRequest()
    var pageNo = 1
    val activities = ArrayList<GetMarketingActivitiesListResponse>()

    fun loadActivities() {
        // The cursor is copied into the request before sending, so the protocol always asks for
        // the current page.
        request.pageNo = pageNo
        GetMarketingActivitiesListProtocol().request(request, object : ResponseCallback<BaseJsonResponse<ArrayList<GetMarketingActivitiesListResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<GetMarketingActivitiesListResponse>>?) {
                // A null response or a null result changes nothing, and the view is not updated in
                // that case.
                data?.result?.let {
                    // Each page is appended rather than replacing the list, so activities holds
                    // every page loaded since the last reset.
                    activities.addAll(it)
                    // A page shorter than 20 items is the last one
                    if (it.size < 20) {
                        (view2 as MarketingView).hideMarketingDialog()
                    }
                    (view2 as MarketingView).showMarketingActivities(activities)
                }
            }

            override fun onError(msg: ErrorMsg?) {
                super.onError(msg)
                // Undoes the increment from showReloading. For example, a failure on page 3 sets
                // pageNo back to 2, so the next advance asks for page 3 again. Page 1 is never
                // decremented.
                if (pageNo > 1) pageNo--
                if (activities.isEmpty()) (view2 as MarketingView).showMarketingEmpty()
                else (view2 as MarketingView).showMarketingActivities(activities)
            }
        })
    }

    /**
     * Clearing the list before reloading page 1 makes the result replace the old list instead of
     * extending it.
     */
    override fun showEmptyEvaluate() {
        activities.clear()
        pageNo = 1
        loadActivities()
    }

    override fun onViewCreated(savedInstanceState: Bundle?, contentView: View?) {
        super.onViewCreated(savedInstanceState, contentView)
        loadActivities()
    }

    /**
     * The cursor moves forward first, so the load asks for the page after the last one requested.
     */
    override fun showReloading() {
        pageNo++
        loadActivities()
    }

    /**
     * count is used as a position in activities. It must index the list the view was last given,
     * or the ArrayList lookup throws.
     */
    override fun setStarCount(count: Int) {
        activityContext.startActivity(WebPagePresenter.createWebIntent(activityContext, activities[count].linkUrl))
    }
}
