/*
 * Shows the common-address screen, which has a fixed home row, a fixed company row and a list of
 * other saved addresses, all driven by a LovedAddressListPresenter. The presenter fills the home
 * row through showLovedListTip, the company row through showLovedListError and the list through
 * showLovedAddressList. Taps on the two row icons, on a list item's children and on the add button
 * each call a presenter method. The list adapter exists only after initView, so the presenter's
 * list updates must come after that.
 */
package app.user.auth.view

import android.view.View
import app.address.presenter.LovedAddressListPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.LovedAddressListView
import app.ui.view.OrderView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetLovedAddressResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityCommonAddressBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.user.adapter.CommonAddressAdapter
import com.briroria.ruyueuser.R

class CommonAddressView2(control: ActivityContext, binding: RyUserActivityCommonAddressBinding)
    : TitleView<OrderView>(control), LovedAddressListView {
    private var binding: RyUserActivityCommonAddressBinding

    /**
     * lateinit: if showLovedAddressList runs before initView assigns the adapter, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCommonAddressAdapter: CommonAddressAdapter

    init {
        this.binding = binding
    }

    override fun createView(): LovedAddressListPresenter {
        return LovedAddressListPresenter(hostControl, this)
    }

    override fun showLovedAddressList(list: ArrayList<GetLovedAddressResponse>?) {
        // Hands the list, or null, straight to the adapter; any empty-state handling is left to
        // CommonAddressAdapter.setList.
        mCommonAddressAdapter.setList(list)
    }

    override fun showLovedListError(address: String) {
        // Empty address shows "未设置" with the setting icon; any other value shows the text with the
        // edit icon. showLovedListTip applies the same rule to the home row.
        binding.ryTvCompanyAddress.text = if(address.isEmpty()) "未设置" else address
        binding.ryIvCompanyAddress.setImageResource(if(address.isEmpty()) R.drawable.ry_user_ic_setting_address else R.drawable.ry_user_ic_edit_address)
    }

    override fun showLovedListTip(address: String) {
        binding.ryTvHomeAddress.text = if(address.isEmpty()) "未设置" else address
        binding.ryIvHomeAddress.setImageResource(if(address.isEmpty()) R.drawable.ry_user_ic_setting_address else R.drawable.ry_user_ic_edit_address)
    }

    override fun initView(root: View) {
        super.initView(root)

        getTopTitle().setTitle(getString(R.string.ry_user_title_common_address_hint))

        // The home and company icons get both their images from the two show methods above and these click handlers.
        binding.ryIvHomeAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showOrderEmpty()
            }
        })

        binding.ryIvCompanyAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showOrderError()
            }
        })

        binding.ryRvAddress.setLayoutManager(RyLinearLayoutManager(getContext()))
        mCommonAddressAdapter = CommonAddressAdapter(ArrayList())
        // When a row's edit icon (ry_iv_edit_address) is tapped, the row position goes to
        // showOrderCount. Any other child click in that row sends the same position to
        // showOrderStatus.
        mCommonAddressAdapter.setOnItemChildClickListener { _, view, position ->
            if(view.id == R.id.ry_iv_edit_address) {
                presenter.showOrderCount(position)
            } else {
                presenter.showOrderStatus(position)
            }
        }
        // The child-click listener is set before the adapter is attached to the RecyclerView, so
        // taps are handled from the first displayed row.
        binding.ryRvAddress.setAdapter(mCommonAddressAdapter)

        binding.ryBtnAddAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // The add button passes no data; the presenter decides what opens next.
                presenter.showOrderLoading()
            }
        })
    }

}
