/*
 * Shows a list of marketing activity entries inside a pull-to-refresh and load-more layout.
 * initView wires the gestures and item clicks to the presenter that createView builds from
 * hostControl and this view: refresh calls showEmptyEvaluate, load-more calls showReloading, and a
 * tap passes the row position to setStarCount. The presenter answers through
 * showMarketingActivities, showMarketingEmpty and hideMarketingDialog. The first two replace the
 * adapter's list and stop both the refresh and load-more animations; the last only marks that
 * there is no more data.
 */
package app.charter.chooseaddress

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetMarketingActivitiesListResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityMarketingActivitiesBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.MarketingActivitiesListAdapter
import com.briroria.ruyueuser.R
import app.map.view.EvaluateView
import app.map.view.MarketingView
import app.taxi.fixaddress.MarketingActivitiesPresenter
import app.mvp.context.ActivityContext
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MarketingActivitiesView(
    control: ActivityContext,
    private val binding: RyTaxiActivityMarketingActivitiesBinding
) : TitleView<EvaluateView>(control), MarketingView {
    /**
     * Built once with an empty list, so initView and every presenter callback work on this same
     * adapter instance.
     */
    private var adapter: MarketingActivitiesListAdapter =
        MarketingActivitiesListAdapter(arrayListOf())

    /**
     * Inflates into the recycler view's layout params without attaching, because the adapter
     * places the view itself once setEmptyView is called.
     */
    fun createEmptyView(): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.ry_none_data2, binding.recyclerView, false)
        view.findViewById<ImageView>(R.id.ry_iv_none_data_img).setImageResource(R.drawable.ry_none_data_img)
        view.findViewById<TextView>(R.id.ry_tv_none_data_text).text = getString(R.string.ry_taxi_marketing_activities_no_data)
        return view
    }

    override fun createView(): MarketingActivitiesPresenter {
        return MarketingActivitiesPresenter(hostControl, this)
    }

    /**
     * Turns the placeholder on before clearing the list, so the emptied list shows the no-data
     * view and not a blank area.
     */
    override fun showMarketingEmpty() {
        adapter.isUseEmpty = true
        adapter.setList(arrayListOf())
        // Both finishes are called because either gesture may have started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * setList swaps in the whole list rather than appending, so after a load-more the rows shown
     * are exactly the list passed here.
     */
    override fun showMarketingActivities(list: ArrayList<GetMarketingActivitiesListResponse>) {
        adapter.isUseEmpty = true
        adapter.setList(list)
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()

        // An empty result also ends with the refreshLayout call that hideMarketingDialog makes.
        if (list.isEmpty()){
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Leaves the rows as they are and only blocks further load-more gestures.
     */
    override fun hideMarketingDialog() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun initView(view: View?) {
        super.initView(view)
        topTitle.title = "活动中心"
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.showEmptyEvaluate()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.showReloading()
            }
        })
        binding.recyclerView.layoutManager = RyLinearLayoutManager(context)
        // Only the position is passed; the presenter has to map it to an entry itself.
        adapter.setOnItemClickListener { adapter, view, position: Int ->
            presenter.setStarCount(position)
        }
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(createEmptyView())
        // The empty view is only shown once a result has been delivered
        adapter.isUseEmpty = false
    }
}
