/*
 * Drives a supplement-order form through a SupplementOrderPresenter built in createView. Clicks on
 * the time and address rows, the add-via button and submit each call one presenter method with no
 * arguments. Clicks in the via-point list pass only the tapped position. The presenter fills the
 * form back through the NoOrderTripView methods: they write text fields or replace the via list.
 * initView must run before showOrderStatus, because it creates the via adapter.
 */
package app.internal.ui

import android.view.View
import app.home.presenter.SupplementOrderPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.trip.view.NoOrderTripView
import app.trip.view.RecommendListView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfNoOrderTripForUserResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivitySupplementOrderBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalViaAdapter
import com.briroria.ruyueuser.R

class SupplementOrderView : TitleView<RecommendListView>,
    NoOrderTripView {
    private val binding: RyInternalActivitySupplementOrderBinding
    /**
     * Assigned in initView, so calling showOrderStatus before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viaAdapter: InternalViaAdapter

    constructor(control: ActivityContext, binding: RyInternalActivitySupplementOrderBinding) : super(
        control
    ) {
        // Kept so initView and the show methods can reach the widgets directly.
        this@SupplementOrderView.binding = binding
    }

    override fun createView(): SupplementOrderPresenter {
        // The presenter gets this view, so it can call the NoOrderTripView methods below.
        return SupplementOrderPresenter(hostControl, this@SupplementOrderView)
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_internal_title_supplement_order))
        binding.ryRvVia.layoutManager = RyLinearLayoutManager(context)
        // Starts empty; showOrderStatus fills it.
        viaAdapter = InternalViaAdapter(context, ArrayList<PositionInfo>())
        // Child clicks come from views inside a row, checked in onViaDeleteClick. Item clicks
        // cover the row as a whole.
        viaAdapter.setOnItemChildClickListener { adapter, view, position ->
            onViaDeleteClick(adapter, view, position)
        }
        viaAdapter.setOnItemClickListener { adapter, view, position ->
            onViaItemClick(adapter, view, position)
        }
        binding.ryRvVia.adapter = viaAdapter
        // These row listeners read no widget values. Whatever the presenter decides comes back
        // through the show methods.
        binding.ryLlStartTime.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.hideEmpty()
            }

        })

        binding.ryLlEndTime.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showEmpty()
            }

        })

        binding.ryLlStartAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showLoadingMore()
            }
        })

        binding.ryLlEndAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showNetworkError()
            }

        })
        binding.ryIvAddVia.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.refresh()
            }

        })
        // Submit reads nothing from the form here; it only calls presenter.hideLoadingMore.
        binding.ryBtnSubmit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.hideLoadingMore()
            }

        })

    }

    private fun onViaDeleteClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the delete icon acts, and it passes the row's adapter position.
        if (view.id == R.id.ry_iv_delete) {
            presenter.showItemAt(position)
        }
    }

    private fun onViaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any tap on a row passes its position, whichever part of the row was hit.
        presenter.onItemClick(position)
    }

    override fun showOrderNo(time: String) {
        // Writes into the start-time field, the same one showNoOrderTrips fills.
        binding.ryTvStartTime.text = time
    }

    override fun showOrderStatus(list: ArrayList<PositionInfo>) {
        // The add button is hidden only when the list holds exactly 5 entries: 4 keeps it visible
        // and 5 hides it. Any other size keeps it visible.
        binding.ryIvAddVia.visibility = if (list.size != 5) View.VISIBLE else View.GONE
        viaAdapter.setList(list)
    }

    override fun showAddress(address: String) {
        binding.ryTvStartAddress.text = address
    }

    override fun showPrice(address: String) {
        // Writes the given text into the end-address field.
        binding.ryTvEndAddress.text = address
    }

    override fun showTime(time: String) {
        binding.ryTvEndTime.text = time
    }

    override fun showNoOrderTrips(info: GetListOfNoOrderTripForUserResponse) {
        // Copies plate number, start time and end time from the response as they are, with no
        // formatting.
        binding.ryTvPlateNo.text = info.PlateNo
        binding.ryTvStartTime.text = info.StartTime
        binding.ryTvEndTime.text = info.EndTime
        binding.ryTvPlateNo.text = info.PlateNo
    }
}
