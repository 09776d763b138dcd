/*
 * Shows a paged list of charge orders inside a refresh layout that supports pull-to-refresh and
 * load-more. Pull and load-more gestures go to the presenter's refresh and loadMore. The presenter
 * answers with showOrders or showEmpty3, which both replace the adapter's rows and end any running
 * refresh or load-more indicator, or with finishLoadMore once no more data is left. Item taps, and
 * taps on an ry_btn_evaluate child, are passed to the presenter by position.
 */
package app.charge.view

import android.view.View
import app.charge.billing.contract.ChargeListPresenter
import app.charge.presenter.ChargeOrderListPresenter
import app.mvp.context.ActivityContext
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrdersResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargingOrderBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.adapter.OrderListAdapter
import com.briroria.ruyueuser.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ChargeOrderView(
    control: ActivityContext,
    private val binding: RyChargeActivityChargingOrderBinding
) : TitleView<ChargeListPresenter>(control), app.charge.billing.contract.ChargeOrderView {

    /**
     * Starts with no rows; showOrders and showEmpty3 replace the whole list with setList, so rows
     * are never appended here.
     */
    private val orderAdapter = OrderListAdapter(arrayListOf())

    override fun createView(): ChargeOrderListPresenter {
        return ChargeOrderListPresenter(this.hostControl, this)
    }

    /**
     * Clears the rows and turns on the empty view, then finishes both refresh and load-more, so
     * neither indicator keeps spinning whichever one started the request.
     */
    override fun showEmpty3() {
        orderAdapter.isUseEmpty = true
        orderAdapter.setList(arrayListOf())
        binding.refreshLayout.refreshLayout.finishRefresh()
        binding.refreshLayout.refreshLayout.finishLoadMore()
    }

    override fun refresh() {
        // autoRefresh plays the refresh animation and fires onRefresh, so this ends in
        // presenter.refresh.
        binding.refreshLayout.refreshLayout.autoRefresh()
    }

    override fun finishLoadMore() {
        // Ends load-more and marks the layout as having no further data, so further load-more
        // gestures are not offered.
        binding.refreshLayout.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun showOrderNo(title: String) {
        topTitle.setTitle(title)
    }


    override fun showOrders(list: ArrayList<GetChargeOrdersResponse>) {
        orderAdapter.isUseEmpty = true
        // setList replaces the rows rather than adding to them, so the list passed in must hold
        // every row to show, earlier pages included.
        orderAdapter.setList(list)
        binding.refreshLayout.refreshLayout.finishRefresh()
        binding.refreshLayout.refreshLayout.finishLoadMore()
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setDefaultStyle()
        binding.refreshLayout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.loadMore()
            }

        })
        binding.refreshLayout.recyclerView.layoutManager = RyLinearLayoutManager(activityContext)
        orderAdapter.setOnItemClickListener { _, _, position ->
            presenter.onItemClick(position)
        }
        // Only ry_btn_evaluate child taps are forwarded; taps on other child views are ignored.
        orderAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ry_btn_evaluate)
                presenter.selectChargeItem(position)
        }
        binding.refreshLayout.recyclerView.adapter = orderAdapter
        orderAdapter.setEmptyView(R.layout.ry_none_data)
        // The empty view stays off until the first showOrders or showEmpty3 call turns it on.
        orderAdapter.isUseEmpty = false
    }

}
