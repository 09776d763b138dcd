/*
 * Connects the applicant-info screen's views to an ApplicantPresenter, which createView builds
 * from the host control and this view. initView wires the name field, the action button and the
 * checkbox straight to presenter calls, and sets up two lists: a node list of passengers and a
 * five-column grid of passengers. The presenter then pushes data back through the PassengerView
 * methods. Both adapters are lateinit and created only in initView, so those methods must not run
 * before it.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityApplicantInfoBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPassengerAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPassengerListAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.briroria.ruyueuser.R
import app.home.presenter.ApplicantPresenter
import app.mvp.context.ActivityContext
import app.trip.view.PassengerView
import app.trip.view.TripStatusView
import app.mvp.listener.ClickListener

class ApplicantInfoView(control: ActivityContext, binding: RyInternalActivityApplicantInfoBinding) :
    TitleView<TripStatusView>(control), PassengerView {
    val binding: RyInternalActivityApplicantInfoBinding
    private lateinit var mPassengerListAdapter: InternalPassengerListAdapter
    private lateinit var mPassengersAdapter: InternalPassengerAdapter
    /**
     * One-shot flag: true until the first showPassengerNodes call, which expands node 0 and then
     * sets it false so later refreshes keep the user's expand state.
     */
    private var isExpanded: Boolean = true

    override fun createView(): ApplicantPresenter {
        return ApplicantPresenter(hostControl, this)
    }

    init {
        this.binding = binding
    }

    override fun initView(view: View?) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_internal_title_applicant_info))

        // Only afterTextChanged does work: every edit sends the whole current text to
        // presenter.showMessage; a null Editable would arrive as the string "null" through
        // Kotlin's nullable toString.
        binding.ryEdtInputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                presenter.showMessage(s.toString())
            }
        })
        binding.ryBtnAction.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.hideDialog()
            }
        })
        // The checked state is passed through unchanged, so both checking and unchecking reach
        // presenter.showLoading.
        binding.ryCbSelect.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                presenter.showLoading(isChecked)
            }
        })

        mPassengerListAdapter = InternalPassengerListAdapter(3)
        binding.ryRvPassengerList.setLayoutManager(RyLinearLayoutManager(activityContext))
        binding.ryRvPassengerList.setAdapter(mPassengerListAdapter)

        //乘车人
        binding.ryRvPassengers.setLayoutManager(
            RyGridLayoutManager(
                activityContext,
                5
            )
        )
        // The grid starts empty; showPassengers fills it later.
        mPassengersAdapter = InternalPassengerAdapter(ArrayList())
        // Only the adapter position is forwarded, so the presenter must map it back to its own
        // passenger list.
        mPassengersAdapter.setOnItemClickListener { _, _, position ->
            presenter.setTripStatus(
                position
            )
        }
        binding.ryRvPassengers.setAdapter(mPassengersAdapter)
    }

    /**
     * 显示乘车人
     * @param list
     */
    override fun showPassengers(list: ArrayList<PassengerInfo>) {
        // The whole passenger block is hidden for an empty list: 0 items gives GONE, 1 or more
        // gives VISIBLE, and the adapter is updated either way.
        binding.ryLlPassengers.setVisibility(
            if (list.size > 0)
                View.VISIBLE
            else
                View.GONE
        )
        mPassengersAdapter.setList(list)
    }

    override fun clearPassengers() {
        // Only asks the node adapter to rebind the items it already holds; its list is not
        // replaced.
        mPassengerListAdapter.notifyDataSetChanged()
    }

    override fun showPassengerNodes(list: List<BaseNode>) {
        mPassengerListAdapter.setList(list)
        // First call with nodes [a, b]: node 0 is expanded with both expand flags false and the
        // flag drops to false. If the first call gets an empty list, the flag still drops, so no
        // node is ever auto-expanded afterwards.
        if (isExpanded) {
            if (list.isNotEmpty()) mPassengerListAdapter.expand(0, false, false)
            isExpanded = false
        }
    }
}
