/*
 * Passenger info screen with a five-column grid of selectable passengers, an expandable node list,
 * a name input, a select-all checkbox and a form for name, phone and remark. initView connects
 * each widget to a SelectPassengerPresenter method and creates both adapters. The presenter sends
 * data back through the PassengerSelectView callbacks. setSelectAll switches between the selection
 * panel and the add-passenger panel. Both adapters are set only in initView, so the callbacks must
 * arrive after it.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.home.presenter.SelectPassengerPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.trip.view.InvoiceView
import app.trip.view.PassengerSelectView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityPassengerInfoBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPassengerAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPassengerListAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.briroria.ruyueuser.R

class PassengerInfoPage(
    control: ActivityContext,
    private val binding: RyInternalActivityPassengerInfoBinding
) : TitleView<InvoiceView>(control), PassengerSelectView {

    /**
     * True until the first showSelectNodes call, so the first group is expanded automatically only
     * once; later lists are shown without being expanded.
     */
    private var pendingExpand: Boolean = true
    private lateinit var passengerListAdapter: InternalPassengerListAdapter
    private lateinit var passengersAdapter: InternalPassengerAdapter

    override fun showSelectablePassengers(passengers: ArrayList<PassengerInfo>) {
        // The delete label is shown only when there is at least one selectable passenger.
        binding.ryTvDeletePassenger.isVisible = passengers.size > 0
        passengersAdapter.setList(passengers)
    }

    override fun showSelectEmpty() {
        // Clears the form fields. None of these three fields has a watcher in this class, so
        // clearing them sends nothing to the presenter.
        binding.ryEdtPassengerName.setText("")
        binding.ryEdtPassengerPhone.setText("")
        binding.ryEdtPassengerRemark.setText("")
    }

    override fun clearSelection() {
        // Redraws every row from the adapter's current data without changing the list, so
        // selection marks are read again.
        passengerListAdapter.notifyDataSetChanged()
    }

    override fun showSelectNodes(nodes: List<BaseNode>) {
        passengerListAdapter.setList(nodes)
        if (pendingExpand) {
            // The isNotEmpty guard is needed because position 0 exists only in a non-empty list.
            // The flag is cleared even when the list is empty, so an empty first result means no
            // automatic expansion later.
            if (nodes.isNotEmpty()) passengerListAdapter.expand(0, false, false, null)
            pendingExpand = false
        }
    }

    private fun onSelectAllChanged(button: CompoundButton, checked: Boolean) {
        // Passes the checkbox state unchanged to presenter.setInvoiceEnabled; the view changes no
        // panels here itself.
        presenter.setInvoiceEnabled(checked)
    }

    override fun setSelectAll(checked: Boolean) {
        // Exactly one of the two panels is visible. Checked shows the add panel and hides the
        // selection panel and both buttons; unchecked does the reverse.
        binding.ryLlSelectPassenger.isVisible = !checked
        binding.ryLlAddPassenger.isVisible = checked
        binding.ryBtnAddPassengers.isVisible = !checked
        binding.ryBtnFinish.isVisible = !checked
    }

    override fun initView(mRoot: View) {
        super.initView(mRoot)
        topTitle.title = getString(R.string.ry_internal_title_passenger_info)
        binding.ryEdtInputName.addTextChangedListener(object : TextWatcher {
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
                // Sends the whole current name text to the presenter after every edit.
                presenter.showInvoiceTitle(s.toString())
            }
        })
        binding.ryBtnAddPassengers.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showInvoiceForm()
            }
        })
        binding.ryBtnFinish.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.hideInvoice()
            }
        })
        binding.ryCbSelectAll.setOnCheckedChangeListener { button, checked ->
            onSelectAllChanged(
                button,
                checked
            )
        }
        passengerListAdapter = InternalPassengerListAdapter(1)
        binding.ryRvPassengerList.layoutManager = RyLinearLayoutManager(activityContext)
        binding.ryRvPassengerList.adapter = passengerListAdapter

        binding.ryTvCancel.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.refreshContent()
            }
        })
        binding.ryBtnSave.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // Sends the current text of the name, phone and remark fields in that order.
                // Nothing is checked here, so empty strings can be passed on.
                presenter.showInvoiceInfo(binding.ryEdtPassengerName.text.toString(),
                    binding.ryEdtPassengerPhone.text.toString(), binding.ryEdtPassengerRemark.text.toString())
            }

        })

        // Lays out five passengers per row.
        binding.ryRvPassengers.layoutManager = RyGridLayoutManager(activityContext, 5)
        // Starts empty; showSelectablePassengers fills it and also shows or hides the delete
        // label.
        passengersAdapter = InternalPassengerAdapter(arrayListOf())
        passengersAdapter.setOnItemClickListener { adapter, view, position ->
            onPassengerItemClick(
                adapter,
                view,
                position
            )
        }
        binding.ryRvPassengers.adapter = passengersAdapter
    }

    private fun onPassengerItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the tapped position reaches presenter.setInvoiceType; the adapter and view
        // arguments are ignored.
        presenter.setInvoiceType(position)
    }

    override fun createView(): SelectPassengerPresenter {
        return SelectPassengerPresenter(hostControl, this)
    }

}
