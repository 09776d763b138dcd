/*
 * Drives an internal list screen whose tab type decides both the adapter and which filter controls
 * are visible. removeItem configures the screen for a type, and showOrders later fills whichever
 * adapter that type chose, so removeItem must run first or the lateinit adapter read throws. The
 * four filter labels, the refresh layout and the current-day checkbox each forward to a presenter
 * method, and the show* text methods write captions back into those labels. tabType and checked
 * are the only state kept between calls.
 */
package app.internal.fragment.view

import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.InternalOrderListInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalFragmentOrderListBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter.InternalOrderListAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter.InternalTaskListAdapter
import com.briroria.ruyueuser.R
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.internal.orderlist.InternalOrderListPresenter
import app.ui.internal.view.InternalListActionView
import app.ui.internal.view.InternalOrderListView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.mvp.listener.ClickListener

class OrderListViewImpl(control: ActivityContext, val binding: RyInternalFragmentOrderListBinding) :
    ButterKnifeBaseView<InternalListActionView>(control), InternalOrderListView {

    /**
     * Only one of the two adapters is assigned for a given tabType, so every access must repeat
     * the tabType test used in removeItem.
     */
    private lateinit var mInternalOrderListAdapter: InternalOrderListAdapter
    private lateinit var mInternalTaskListAdapter: InternalTaskListAdapter

    /**
     * Last type passed to removeItem; showOrders reads it again to pick the adapter.
     */
    private var tabType: Int = 0
    private var checked: Boolean = false

    override fun createView(): InternalOrderListPresenter {
        return InternalOrderListPresenter(hostControl, this)
    }

    override fun initView(root: View) {
        binding.ryIncludeList.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.hideLoading()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.dismissDialog()
            }
        })
        binding.ryTvDateFilter.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.refreshData()
            }
        })

        binding.ryTvTimeType.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showLoadingMore()
            }
        })
        binding.ryTvOrderStatus.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showNoData()
            }
        })
        binding.ryTvBusinessType.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.loadFirstPage()
            }
        })
        // Tapping the row flips the box from the stored state; the change listener then updates
        // checked and notifies the presenter, so row taps and box taps end in the same path.
        binding.ryLlCurrentDay.setOnClickListener { binding.ryCbCurrentDay.isChecked = !checked }

        binding.ryCbCurrentDay.setOnCheckedChangeListener { _, isChecked ->
            checked = isChecked
            presenter.setRefreshing(isChecked)
        }
    }

    /**
     * type picks both the adapter and the visibilities. Type 3 shows the current-day row, date
     * filter, time type and order status with the order adapter; type 1 shows the date filter and
     * business type; type 5 uses the task adapter with its flag true and shows only the date
     * filter; types 4 and 6 show no filters.
     */
    override fun removeItem(type: Int) {
        tabType = type
        binding.ryLlCurrentDay.visibility =
            if (tabType == 3) View.VISIBLE else View.GONE
        // A new layout manager and adapter are created on every call, which drops the items shown
        // for the previous type.
        binding.ryIncludeList.recyclerView.layoutManager = RyLinearLayoutManager(context)

        // Types 4, 5 and 6 list tasks, all others list orders
        if (tabType == 4 || tabType == 5
            || tabType == 6) {
            mInternalTaskListAdapter = InternalTaskListAdapter(arrayListOf(), tabType == 5)
            mInternalTaskListAdapter.setOnItemClickListener { _, _, position ->
                presenter.onItemClick(position)
            }

            binding.ryIncludeList.recyclerView.adapter = mInternalTaskListAdapter
            mInternalTaskListAdapter.setEmptyView(R.layout.ry_none_data)
            // The empty placeholder stays off until showOrders delivers a first list, so a list
            // that is still loading is not shown as empty.
            mInternalTaskListAdapter.isUseEmpty = false
        } else {
            mInternalOrderListAdapter = InternalOrderListAdapter(arrayListOf(), tabType)
            mInternalOrderListAdapter.setOnItemClickListener { _, _, position ->
                presenter.onItemClick(position)
            }

            binding.ryIncludeList.recyclerView.adapter = mInternalOrderListAdapter
            mInternalOrderListAdapter.setEmptyView(R.layout.ry_none_data)
            mInternalOrderListAdapter.isUseEmpty = false
        }
        // Marks load-more as finished with no more data for the freshly created list.
        binding.ryIncludeList.refreshLayout.finishLoadMoreWithNoMoreData()
        binding.ryTvDateFilter.visibility = if (tabType == 1
            || tabType == 3
            || tabType == 5) View.VISIBLE else View.GONE
        binding.ryTvTimeType.visibility = if (tabType == 3) View.VISIBLE else View.GONE
        binding.ryTvOrderStatus.visibility = if (tabType == 3) View.VISIBLE else View.GONE

        binding.ryTvBusinessType.visibility =
            if (tabType == 1) View.VISIBLE else View.GONE

        // Computed after the four filter visibilities because it depends on them; for types 4 and
        // 6 all four are gone, so the whole top bar hides.
        binding.ryLlTopSelect.visibility =
            if (binding.ryTvTimeType.visibility == View.VISIBLE
                || binding.ryTvBusinessType.visibility == View.VISIBLE
                || binding.ryTvDateFilter.visibility == View.VISIBLE
                || binding.ryTvOrderStatus.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun clearList() {
        binding.ryIncludeList.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * Uses the same type test as removeItem, turns the placeholder on so an empty result now shows
     * it, replaces the items and ends any running refresh or load-more.
     */
    override fun showOrders(orders: ArrayList<InternalOrderListInfo>) {
        if (tabType == 4 || tabType == 5
            || tabType == 6) {
            mInternalTaskListAdapter.isUseEmpty = true
            mInternalTaskListAdapter.setList(orders)
        } else {
            mInternalOrderListAdapter.isUseEmpty = true
            mInternalOrderListAdapter.setList(orders)
        }
        binding.ryIncludeList.refreshLayout.finishRefresh()
        binding.ryIncludeList.refreshLayout.finishLoadMore()
    }

    /**
     * Each show* method writes to a fixed label: showStartTime to the time-type label, showEndTime
     * to the business-type label, showFilter to the order-status label and showSearchResult to the
     * date-filter label.
     */
    override fun showStartTime(start: String) {
        binding.ryTvTimeType.text = start
    }

    override fun showEndTime(start: String) {
        binding.ryTvBusinessType.text = start
    }

    override fun showFilter(start: String) {
        binding.ryTvOrderStatus.text = start
    }

    override fun showSearchResult(start: String) {
        binding.ryTvDateFilter.text = start
    }
}
