/*
 * Shows the charge order list on the fragment side: it connects a refresh layout and a recycler
 * view to OrderListPresenterImpl and draws what the presenter sends. Pulling down calls
 * presenter.refresh, pulling up calls loadMore, and item clicks pass their position to
 * onItemClick. The presenter answers with showOrders, showEmpty or showNoMoreData, and each of
 * these ends the refresh layout's running state.
 */
package app.charge.orderlist.view

import android.view.View
import app.charge.orderlist.contract.OrderListPresenter
import app.charge.orderlist.contract.OrderListView
import app.charge.orderlist.presenter.OrderListPresenterImpl
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrdersResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeFragmentOrderListBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.adapter.OrderListAdapter
import com.briroria.ruyueuser.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

//充电订单列表展示的页面
class OrderListFragment2(
    control: ActivityContext,
    private val binding: RyChargeFragmentOrderListBinding
) : ButterKnifeBaseView<OrderListPresenter>(control), OrderListView {

    /**
     * Starts empty; setList later replaces its contents with the presenter's orders list.
     */
    private val adapter = OrderListAdapter(arrayListOf())

    //订单请求失败时调用，展示空列表
    override fun showEmpty() {
        // isUseEmpty is switched on before the empty list is set, so a failed load can show the
        // no-data layout in place of old rows.
        adapter.isUseEmpty = true
        adapter.setList(arrayListOf<GetChargeOrdersResponse>())
        // Both finish calls run because the view can't tell whether a refresh or a load-more
        // started the failed request.
        binding.listContainer.refreshLayout.finishRefresh()
        binding.listContainer.refreshLayout.finishLoadMore()
    }

    override fun showNoMoreData() {
        // The presenter calls this just before showOrders when a response holds fewer than 20
        // orders.
        binding.listContainer.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    //订单请求之后，展示接口传递过来的数据
    override fun showOrders(orders: ArrayList<GetChargeOrdersResponse>) {
        // isUseEmpty is on here too, so a successful but empty response can also show the no-data
        // layout.
        adapter.isUseEmpty = true
        adapter.setList(orders)
        binding.listContainer.refreshLayout.finishRefresh()
        // As in showEmpty, both the refresh and the load-more state are ended, since either one
        // may have started this response.
        binding.listContainer.refreshLayout.finishLoadMore()
    }
    //页面数据，以及下拉刷新，上拉加载数据的触发方法
    override fun initView(root: View) {

        binding.listContainer.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            //下拉刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.refresh()

            }
            //上拉加载更多
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.loadMore()
            }


        })

        // The layout manager is set before the adapter is attached below.
        binding.listContainer.recyclerView.layoutManager = RyLinearLayoutManager(context)
        //选择订单调起的页面
        adapter.setOnItemClickListener { _, _, position ->
            presenter.onItemClick(position)
        }
        // The adapter is attached only after its click listener is set, so it is fully set up when
        // rows first bind.
        binding.listContainer.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.ry_charge_none_data)
        // isUseEmpty is turned off after setEmptyView so the no-data layout stays hidden until the
        // first response; showOrders and showEmpty turn it back on.
        adapter.isUseEmpty = false
        // autoRefresh starts the first load through the onRefresh listener set above, so the
        // listener and the adapter must be ready before this call.
        binding.listContainer.refreshLayout.autoRefresh()
    }

    /**
     * Supplies the presenter: an OrderListPresenterImpl given hostControl and this fragment as its
     * view.
     */
    override fun createView() = OrderListPresenterImpl(hostControl, this)
}
