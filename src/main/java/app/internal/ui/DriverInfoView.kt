/*
 * Builds the driver info screen. A name field, an action button and a select checkbox send their
 * changes to the DriverInfoPresenter that createView returns, and the presenter fills two lists.
 * showPassengerList feeds a grid of passengers and hides its section when the list is empty, while
 * showPassengerNodes feeds a grouped list and expands the first group only once. Both adapters are
 * lateinit and set in initView, so the show methods must not run before it.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import app.home.presenter.DriverInfoPresenter
import app.mvp.listener.ClickListener
import app.mvp.context.ActivityContext
import app.trip.view.PassengerListView
import app.trip.view.PayView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityDriverInfoBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPassengerAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPassengerListAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.briroria.ruyueuser.R

class DriverInfoView(control: ActivityContext, private val binding: RyInternalActivityDriverInfoBinding) :
    TitleView<PayView>(control), PassengerListView {

    private lateinit var passengersAdapter: InternalPassengerAdapter
    private lateinit var passengerListAdapter: InternalPassengerListAdapter
    /**
     * Cleared on the first showPassengerNodes call even when that list is empty, so after an empty
     * first load the later loads stay collapsed.
     */
    private var needsExpand = true


    override fun showPassengerList(passengers: ArrayList<PassengerInfo>) {
        // An empty list hides the whole passengers section, but setList still runs so the grid
        // keeps no stale entries.
        binding.ryLlPassengers.visibility = if (passengers.size > 0) View.VISIBLE else View.GONE
        passengersAdapter.setList(passengers)
    }

    override fun clearPassengerList() {
        passengerListAdapter.notifyDataSetChanged()
    }

    override fun showPassengerNodes(nodes: List<BaseNode>) {
        passengerListAdapter.setList(nodes)
        // Expand the first group only on the first load
        if (needsExpand) {
            // Expansion at position 0 happens only when a node exists, since the list may arrive
            // empty.
            if (nodes.isNotEmpty()) passengerListAdapter.expand(0, false, false)
            needsExpand = false
        }
    }

    override fun createView(): DriverInfoPresenter {
        return DriverInfoPresenter(hostControl, this)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        topTitle.setTitle(getString(R.string.ry_internal_title_driver_info))
        binding.ryEdtInputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Each edit sends the whole current text; a null Editable becomes the string
                // "null" through toString.
                presenter.showPayTitle(p0.toString())
            }

        })
        binding.ryBtnAction.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.hidePayDetail()
            }
        })
        binding.ryCbSelect.setOnCheckedChangeListener { compoundButton, b ->
            onCheckedChanged(
                compoundButton,
                b
            )
        }
        this.passengerListAdapter = InternalPassengerListAdapter(2)
        binding.ryRvPassengerList.layoutManager = RyLinearLayoutManager(context)
        binding.ryRvPassengerList.adapter = passengerListAdapter
        binding.ryRvPassengers.layoutManager = RyGridLayoutManager(context, 5)
        this.passengersAdapter = InternalPassengerAdapter(ArrayList())
        // The tapped grid position goes to setPayMode as it is; for example, the third cell sends
        // 2.
        passengersAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding.ryRvPassengers.adapter = passengersAdapter
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        presenter.setPayMode(position)
    }

    private fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        // Each real change of the checkbox state sends the new value; setting the same state again
        // does not fire.
        presenter.setPayEnabled(b)
    }


}
