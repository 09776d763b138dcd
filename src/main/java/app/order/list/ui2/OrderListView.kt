/*
 * Implements the order-list view contract over a binding. initView connects the pull-to-refresh
 * layout, the list adapter, the two picker labels, the time label and a checkbox to
 * OrderListPresenter. The presenter calls back to fill the list, set label text and visibility,
 * and build the two pickers. The pickers exist only after setStatusTags and setFilterOptions have
 * run, so a tap on their labels before that does nothing. The callbacks use presenter with !!, so
 * they rely on it being set once the view is created.
 */
package app.order.list.ui2

import android.annotation.SuppressLint
import android.view.View
import app.common.ui.PickerHelper
import app.link.Analytics
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.order.list.presenter.OrderListPresenter
import app.order.list.ui.OrderItemListener
import app.order.list.ui.OrderListView as OrderListContract
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.bean.other.order.response.info.OrderListInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyOrderFragmentOrderListBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.order.fragment.adapter.OrderListAdapter
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.ruyueuser.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 订单列表操作类
 */
class OrderListView(control: ActivityContext, val binding: RyOrderFragmentOrderListBinding) : ButterKnifeBaseView<OrderItemListener?>(control), OrderListContract {
    /**
     * Starts with an empty list. Each showOrders call replaces the whole list.
     */
    var orderAdapter = OrderListAdapter(ArrayList())
    /**
     * Built by setFilterOptions. The chosen index goes to presenter.setCurrentTab.
     */
    var vehicleTypePicker: OptionsPickerView<String>? = null
    /**
     * Built by setStatusTags. The chosen index goes to presenter.setPageCount.
     */
    var businessTypePicker: OptionsPickerView<String>? = null

    override fun createView(): OrderListPresenter {
        return OrderListPresenter(hostControl, this)
    }

    override fun setEmptyVisible(visible: Boolean) {
        binding.ryLlCurrentDay.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Writes into the label whose tap opens vehicleTypePicker.
     */
    override fun showMessage(text: String) {
        binding.ryTvOrderType.text = text
    }

    /**
     * Writes into the label whose tap opens businessTypePicker.
     */
    override fun showErrorMessage(text: String) {
        binding.ryTvOrderBusinessType.text = text
    }

    override fun setStatusTags(list: ArrayList<String>) {
        // Each call builds a new picker and replaces the previous one, so the latest list wins.
        businessTypePicker = PickerHelper.createOptionsPicker(activityContext, "请选择业务类型") { options1: Int -> presenter!!.setPageCount(options1) }
        businessTypePicker?.setPicker(list)
    }

    override fun refreshList() {
        binding.ryLayoutList.refreshLayout.autoRefresh()
    }

    override fun hideProgress() {
        // Ends load-more and marks that no more data remains, which stops further load-more on the
        // layout.
        binding.ryLayoutList.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.ryTvOrderBusinessType.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ryTvOrderType.visibility = if (visible) View.VISIBLE else View.GONE
        // Follows the same rule as the two lines above, written with the condition inverted.
        binding.ryTvOrderTime.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun setTitle(text: String) {
        // Each '-' becomes 年 and 月 is appended. For input 'a-b' the label reads a年b月.
        binding.ryTvOrderTime.text=text.replace("-", "年") + "月"
    }

    override fun showOrders(list: ArrayList<OrderListInfo>) {
        // Turns the empty view on here, so the placeholder can only appear after the first result.
        // Both the refresh and load-more indicators are then finished.
        orderAdapter.isUseEmpty = true
        orderAdapter.setList(list)
        binding.ryLayoutList.refreshLayout.finishRefresh()
        binding.ryLayoutList.refreshLayout.finishLoadMore()
    }

    override fun setFilterOptions(list: ArrayList<String>) {
        vehicleTypePicker = PickerHelper.createOptionsPicker(activityContext, "请选择用车类型") { options1: Int -> presenter!!.setCurrentTab(options1) }
        vehicleTypePicker?.setPicker(list)
    }

    override fun initView(root: View) {
        // Pulling down calls presenter.refreshList. Pulling up calls presenter.dismissDialog.
        binding.ryLayoutList.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter!!.refreshList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter!!.dismissDialog()
            }
        })
        binding.ryLayoutList.recyclerView.layoutManager = RyLinearLayoutManager(activityContext)
        // Item taps pass the adapter position to onItemClick.
        orderAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, index: Int -> presenter!!.onItemClick(index) }
        // Child taps pick a presenter call by button id. Any other id is ignored.
        orderAdapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, index: Int ->
            when (view.id) {
                R.id.ry_btn_share_bills -> presenter!!.scrollToPosition(index)
                R.id.ry_btn_reapply -> presenter!!.setSelectedIndex(index)
                R.id.ry_btn_evaluate -> presenter!!.removeItem(index)
            }
        }
        binding.ryLayoutList.recyclerView.setAdapter(orderAdapter)
        orderAdapter.setEmptyView(R.layout.ry_none_data)
        // The placeholder is registered but kept off until showOrders, so nothing shows before the
        // first load.
        orderAdapter.isUseEmpty = false
        binding.ryTvOrderBusinessType.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Logs the analytics event first, then shows the picker only if setStatusTags has
                // built it.
                Analytics.getInstance().onEvent("订单中心-业务类型")
                    businessTypePicker?.show()

            }
        })
        binding.ryTvOrderType.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("订单中心-用车类型")
                vehicleTypePicker?.show()
            }

        })
        binding.ryTvOrderTime.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("订单中心-用车时间")
                // A tap on the time label calls presenter.loadMore after logging its event.
                presenter!!.loadMore()
            }

        })
        // Every checkbox change passes the new checked state to setRefreshing.
        binding.ryCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter!!.setRefreshing(isChecked)
        }
    }


}
