/*
 * Shows the emergency contact list screen. An EmergencyContactPresenter2 supplies contacts through
 * showEmergencyContactList into an EmergencyContactAdapter in a RecyclerView. A child click in any
 * row sends the row position to showChargeAmount, and the add button calls showChargeLoading.
 */
package app.user.auth.view

import android.view.View
import app.address.presenter.EmergencyContactPresenter2
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.ChargeView
import app.ui.view.EmergencyContactListView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetEmergencyContactResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityEmergencyContactBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.user.adapter.EmergencyContactAdapter
import com.briroria.ruyueuser.R

class EmergencyContactView(control: ActivityContext, binding: RyUserActivityEmergencyContactBinding)
    : TitleView<ChargeView>(control), EmergencyContactListView {
    private var binding: RyUserActivityEmergencyContactBinding

    /**
     * lateinit: showEmergencyContactList throws UninitializedPropertyAccessException if the
     * presenter calls it before initView has created this adapter.
     */
    private lateinit var mEmergencyContactAdapter: EmergencyContactAdapter

    init {
        this.binding = binding
    }

    override fun createView(): EmergencyContactPresenter2 {
        return EmergencyContactPresenter2(hostControl, this)
    }

    override fun showEmergencyContactList(list: ArrayList<GetEmergencyContactResponse>?) {
        mEmergencyContactAdapter.setList(list)
    }

    override fun initView(root: View) {
        super.initView(root)
        getTopTitle().setTitle(getString(R.string.ry_user_title_emergency_contact_hint))

        binding.ryRvContact.setLayoutManager(RyLinearLayoutManager(getContext()))
        mEmergencyContactAdapter = EmergencyContactAdapter(ArrayList())
        // Every clickable child in a row leads to the same call, because the clicked view is
        // ignored and only the position is passed.
        mEmergencyContactAdapter.setOnItemChildClickListener { _, _, position ->
            presenter.showChargeAmount(position)
        }
        binding.ryRvContact.setAdapter(mEmergencyContactAdapter)

        binding.ryBtnAddContact.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // The add button carries no data; the presenter decides what to open.
                presenter.showChargeLoading()
            }
        })
    }

}
