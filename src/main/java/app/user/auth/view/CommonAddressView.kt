/*
 * Renders the saved-address screen: initView sets the title, wires two fixed address rows and a
 * RecyclerView of further addresses, and hands every tap to the SelectCommonAddressPresenter that
 * createView builds. The presenter then pushes data back through showLovedAddresses for the list,
 * and through showLovedAddressError and showLovedAddressTip for the two fixed rows. initView must
 * run before showLovedAddresses, because the adapter that method fills only exists after initView.
 */
package app.user.auth.view

import android.view.View
import app.address.presenter.SelectCommonAddressPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.LovedAddressView
import app.ui.view.RideView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetLovedAddressResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivitySelectCommonAddressBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.user.adapter.CommonAddressAdapter
import com.briroria.ruyueuser.R

/**
 * Shows the two fixed addresses (home, company) above a list of saved addresses.
 */
class CommonAddressView(
    control: ActivityContext,
    private val binding: RyUserActivitySelectCommonAddressBinding
) : TitleView<RideView>(control), LovedAddressView {
    /**
     * Assigned only in initView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCommonAddressAdapter: CommonAddressAdapter

    override fun createView(): SelectCommonAddressPresenter {
        return SelectCommonAddressPresenter(hostControl, this)
    }

    override fun showLovedAddresses(list: ArrayList<GetLovedAddressResponse>?) {
        mCommonAddressAdapter.setList(list)
    }

    override fun showLovedAddressError(address: String) {
        // Empty input falls back to 无, so "" shows 无 while any other string is shown as given;
        // this method fills the company row, and showLovedAddressTip fills the home row.
        binding.ryTvCompanyAddress.text = if (address.isEmpty()) "无" else address
    }

    override fun showLovedAddressTip(address: String) {
        binding.ryTvHomeAddress.text = if (address.isEmpty()) "无" else address
    }

    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_user_title_common_address_hint))
        binding.ryTvHomeAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showRideEnd()
            }
        })
        binding.ryTvCompanyAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showRideStart()
            }
        })
        binding.ryRvAddress.layoutManager = RyLinearLayoutManager(context)
        mCommonAddressAdapter = CommonAddressAdapter(ArrayList(), false)
        // The position is the row index in the list last passed to setList, forwarded unchanged to
        // the presenter.
        mCommonAddressAdapter.setOnItemClickListener { _, _, position ->
            presenter.showRideStatus(position)
        }
        binding.ryRvAddress.adapter = mCommonAddressAdapter
    }
}
