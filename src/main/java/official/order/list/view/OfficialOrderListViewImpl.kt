/*
 * Shows the official apply list in a pull-to-refresh RecyclerView and forwards user actions to
 * OfficialOrderListPresenter. initView binds the refresh and load-more gestures to the presenter.
 * onApplyClick builds a fresh adapter for an audit status. showApplyList, showEmpty and hideEmpty
 * update that adapter and end the refresh layout's animations, so they need onApplyClick to have
 * run first.
 */
package official.order.list.view

import android.view.View
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.official.view.ApplyListView
import app.official.view.OfficialVehicleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetOfficialVehiclesApplyListResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialFragmentOrderListBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.official.fragment.adapter.OfficialApplyListAdapter
import com.briroria.ruyueuser.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import official.order.list.presenter.OfficialOrderListPresenter

class OfficialOrderListViewImpl(control: ActivityContext, private val binding: RyOfficialFragmentOrderListBinding) :
    ButterKnifeBaseView<ApplyListView>(control), OfficialVehicleView {

    private lateinit var mOfficialApplyListAdapter: OfficialApplyListAdapter

    /**
     * Creates the presenter with this view as its target.
     */
    override fun createView(): OfficialOrderListPresenter {
        return OfficialOrderListPresenter(hostControl, this)
    }

    override fun initView(view: View?) {
        // onLoadMore asks the presenter for the next page. onRefresh restarts the list from page 1.
        binding.refresh.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.hideLoading()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.showLoading()
            }
        })
    }

    override fun showApplyList(list: ArrayList<GetOfficialVehiclesApplyListResponse>) {
        // Turns on the empty placeholder, which onApplyClick left off, so an empty result now
        // shows it.
        mOfficialApplyListAdapter.isUseEmpty = true
        mOfficialApplyListAdapter.setList(list)
        // Both finish calls are made because the list may come from either a refresh or a
        // load-more.
        binding.refresh.refreshLayout.finishRefresh()
        binding.refresh.refreshLayout.finishLoadMore()
    }

    override fun hideEmpty() {
        // Marks the end of the data so load-more is no longer offered; the presenter calls it when
        // a page has fewer than 20 rows.
        binding.refresh.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun onApplyClick(status: Int) {
        binding.refresh.recyclerView.layoutManager = RyLinearLayoutManager(context)
        // A new adapter with an empty list replaces the old one, so switching status drops the
        // rows shown for the previous status.
        mOfficialApplyListAdapter = OfficialApplyListAdapter(ArrayList(), status)
        // Child clicks are routed by view id: the body opens the order, the cancel button asks to
        // cancel, and the use-car button books a ride or shows the detail.
        mOfficialApplyListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ry_ll_body) {
                presenter.onItemClick(position)
            }
            if (view.id == R.id.ry_btn_cancel_use_car) {
                presenter.showPayPage(position)
            }
            if (view.id == R.id.ry_btn_use_car) {
                presenter.showItemDetail(position)
            }
        }
        binding.refresh.recyclerView.adapter = mOfficialApplyListAdapter
        mOfficialApplyListAdapter.setEmptyView(R.layout.ry_none_data)
        // The placeholder stays hidden until the first result or error arrives, so it does not
        // flash while loading.
        mOfficialApplyListAdapter.isUseEmpty = false
    }

    override fun showEmpty() {
        mOfficialApplyListAdapter.isUseEmpty = true
        // On an error the shown rows are cleared, even when earlier pages had been shown.
        mOfficialApplyListAdapter.setList(ArrayList())
        binding.refresh.refreshLayout.finishRefresh()
        binding.refresh.refreshLayout.finishLoadMore()
    }
}
