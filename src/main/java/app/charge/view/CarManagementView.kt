/*
 * Shows the user's vehicle plates with a search box, pull-to-refresh and an add button, and hands
 * every user action to the PlateNoPresenter built in createView. initView wires the widgets and
 * ends by starting a refresh, whose listener asks the presenter to reload. The presenter answers
 * through showPlateNoList or showEmpty2, which fill the adapter and stop the refresh spinner.
 * Keyword searches are debounced through a Handler and the single pending Runnable held in
 * pendingSearch.
 */
package app.charge.view

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetBillPlateNoListResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityCarManagementBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.CarManagementAdapter
import com.briroria.ruyueuser.R
import app.charge.billing.contract.BillingListPresenter
import app.charge.billing.contract.PlateNoListView
import app.charge.presenter.PlateNoPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener

class CarManagementView(control: ActivityContext, private val binding: RyChargeActivityCarManagementBinding) :
    TitleView<BillingListPresenter>(control), PlateNoListView {
    private var carAdapter = CarManagementAdapter(ArrayList())
    private val handler: Handler = Handler()
    /**
     * Holds the last posted search so that the next keystroke can cancel it; null until the first
     * text change.
     */
    private var pendingSearch: Runnable? = null

    override fun createView(): PlateNoPresenter = PlateNoPresenter(hostControl, this)

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setDefaultStyle()
        topTitle.setTitle(getString(R.string.ry_charge_title_car_management))
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Search only once typing has paused for 500 ms
                pendingSearch?.let { handler.removeCallbacks(it) }
                pendingSearch = Runnable {
                    // Only the Runnable from the latest keystroke survives, so typing "a" then "b"
                    // 200 ms apart sends a single query, 500 ms after the "b".
                    presenter.queryByKeyword(s.toString())
                }
                pendingSearch?.let {
                    handler.postDelayed(it, 500)
                }
            }
        })
        binding.addCarButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showPlateEmpty()
            }
        })
        binding.refreshLayout.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.refreshLayout.setOnRefreshListener {
            presenter.refresh()
        }
        carAdapter = CarManagementAdapter(ArrayList())
        // Child taps are routed by the id of the tapped child view; a tap on any other child does
        // nothing.
        carAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ry_tv_modify) {
                presenter.removeItem(position)
            } else if (view.id == R.id.ry_tv_delete) {
                presenter.setSelectedIndex(position)
            }
        }
        carAdapter.setOnItemClickListener { _, _, position ->
            presenter.onItemClick(position)
        }
        binding.refreshLayout.recyclerView.layoutManager = RyLinearLayoutManager(activityContext)
        binding.refreshLayout.recyclerView.adapter = carAdapter
        carAdapter.setEmptyView(R.layout.ry_charge_none_data)
        // The empty-state layout stays off until the first result arrives, so the placeholder does
        // not flash during the initial load; both result callbacks switch it on.
        carAdapter.isUseEmpty = false
        // Starting the refresh in code fires the listener set above and so triggers the first
        // load.
        binding.refreshLayout.refreshLayout.autoRefresh()
    }

    override fun showPlateNoList(list: ArrayList<GetBillPlateNoListResponse>) {
        carAdapter.isUseEmpty = true
        carAdapter.setList(list)
        // Ends the spinner started by autoRefresh or by a pull.
        binding.refreshLayout.refreshLayout.finishRefresh()
    }

    override fun showEmpty2() {
        carAdapter.isUseEmpty = true
        // An empty list with isUseEmpty on makes the adapter show ry_charge_none_data.
        carAdapter.setList(ArrayList())
        binding.refreshLayout.refreshLayout.finishRefresh()
    }

}
