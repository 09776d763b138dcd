/*
 * Shows a trip list with a plate-number input, a pull-to-refresh list and a clickable title, and
 * passes each user action to the NoOrderPresenter built in createView. initView attaches the
 * listeners and sets up the list with an empty adapter whose empty view is turned off. It then
 * starts an automatic refresh. The presenter answers through the TripListView callbacks, which
 * fill the adapter and end the refresh and load-more animations. The adapter is created only in
 * initView, so list callbacks and item clicks have to come after it.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.home.presenter.NoOrderPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.trip.view.ShareView
import app.trip.view.TripListView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfNoOrderTripForUserResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityNoOrderBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalNoOrderAdapter
import com.briroria.ruyueuser.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class NoOrderPage(
    control: ActivityContext,
    private val binding: RyInternalActivityNoOrderBinding
) : TitleView<ShareView>(control), TripListView {


    /**
     * Set only in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: InternalNoOrderAdapter

    override fun showTripTitle(str: String) {
        binding.ryTvTripTitle.text = str
    }

    override fun showTripLoading() {
        // Ends the running load-more and marks the list as having no more data, so the footer
        // stops asking for further pages.
        binding.ryIncludeList.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun showTripList(trips: ArrayList<GetListOfNoOrderTripForUserResponse>) {
        // The empty placeholder is turned on only once a result arrives, so it does not flash
        // during the first automatic refresh.
        adapter.isUseEmpty = true
        // setList replaces the whole content instead of appending to it, so each call shows
        // exactly the given trips.
        adapter.setList(trips)
        // Both states are closed because this one callback answers either a pull-down refresh or a
        // pull-up load-more.
        binding.ryIncludeList.refreshLayout.finishRefresh()
        binding.ryIncludeList.refreshLayout.finishLoadMore()
    }

    private fun onAdapterItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the position reaches the presenter; the adapter and view arguments are ignored.
        presenter.onItemClick(position)
    }

    override fun initView(mRoot: View) {
        super.initView(mRoot)
        topTitle.title = getString(R.string.ry_internal_title_no_order)
        binding.ryEdtInputPlateNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) {

            }

            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                 // Runs after every edit with the whole current text, so the presenter sees the
                 // full plate input on each keystroke.
                 presenter.showShareUrl(s.toString())
            }
        })
        binding.ryIncludeList.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pulling down calls presenter.hideShare; the layout stays in its refreshing state
                // until showTripList finishes it.
                presenter.hideShare()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Pulling up calls presenter.showShareSuccess; showTripList or showTripLoading
                // ends the loading state.
                presenter.showShareSuccess()
            }
        })
        binding.ryTvTripTitle.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.reloadShare()
            }
        })
        binding.ryIncludeList.recyclerView.layoutManager = RyLinearLayoutManager(activityContext)
        adapter = InternalNoOrderAdapter(arrayListOf())
        adapter.setOnItemClickListener { adapter, view, position ->
            onAdapterItemClick(
                adapter,
                view,
                position
            )
        }
        binding.ryIncludeList.recyclerView.adapter = adapter
        // The empty view is registered but turned off at once, and stays hidden until showTripList
        // turns it on.
        adapter.setEmptyView(R.layout.ry_none_data)
        adapter.isUseEmpty = false
        // Set after the refresh listener, so it fires onRefresh and calls presenter.hideShare as
        // soon as the page opens.
        binding.ryIncludeList.refreshLayout.autoRefresh()
    }


    override fun createView(): NoOrderPresenter {
        return NoOrderPresenter(hostControl, this)
    }
}
