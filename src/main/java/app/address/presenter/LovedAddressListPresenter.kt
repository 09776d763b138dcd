/*
 * Lists the user's loved addresses and routes to the editor to add, edit or delete them. onResume
 * calls loadAddresses, and LoadCallback sorts the fetched items: AddressType 1 goes into
 * homeAddress and 2 into companyAddress, each shown on its own view line, and all others go into
 * addressList. The OrderView callbacks open ChooseAddressPresenter's editor with a type and an ID,
 * passing -1 when no stored address exists so the editor adds instead of modifies. showOrderStatus
 * deletes after confirmation and then reloads.
 */
package app.address.presenter

import android.content.Context
import android.content.Intent
import app.link.DialogUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.user.DeleteLovedAddressCall
import app.net.user.GetLovedAddressCall
import app.ui.view.LovedAddressListView
import app.ui.view.OrderView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.DeleteLovedAddressRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetLovedAddressResponse
import com.draritra.taxi.ry_trip_customer.show.impl.user.CommonAddressActivity
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils

class LovedAddressListPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<LovedAddressListView>(control, view), OrderView {

    /**
     * Set only by LoadCallback. These stay null until an item of type 1 or 2 arrives, which makes
     * the matching launch pass -1.
     */
    private var homeAddress: GetLovedAddressResponse? = null
    private var companyAddress: GetLovedAddressResponse? = null
    /**
     * Holds only items whose AddressType is neither 1 nor 2; positions from the list view index
     * into it.
     */
    private val addressList = ArrayList<GetLovedAddressResponse>()

    override fun showOrderStatus(position: Int) {
        // Only which == 0 deletes. On success the list is fetched again, so the removed entry
        // disappears.
        DialogUtils.showConfirmDialog("确定删除当前地址吗？", null, null, null, getContext()) { _, which ->
            if (which == 0) {
                DeleteLovedAddressCall()
                        .request(
                                DeleteLovedAddressRequest().apply {
                                    this.ID = addressList[position].ID
                                },
                                object : RequestCallback<BaseJsonResponseCmd<Any>>() {
                                    override fun onSuccess(baseJsonResponse: BaseJsonResponseCmd<Any>) {
                                        loadAddresses()
                                    }
                                }
                        )
            }
        }
    }

    private fun loadAddresses() {
        GetLovedAddressCall()
                .request(LoadCallback())
    }

    override fun showOrderEmpty() {
        // Launches type 1 with the stored ID, or with -1 when none is loaded, so the editor adds a
        // new one.
        getContext().startActivity(ChooseAddressPresenter.createIntent(getContext(), 1, homeAddress?.ID ?: -1))
    }

    override fun showOrderCount(position: Int) {
        if (ListUtils.checkPositionRight(position, addressList)) {
            // Passes the item's own type and ID so the editor modifies that entry.
            getContext().startActivity(ChooseAddressPresenter.createIntent(getContext(), addressList[position].AddressType, addressList[position].ID))
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches every time this screen resumes, for example when the address editor opened
        // over it closes.
        loadAddresses()
    }

    override fun showOrderLoading() {
        // Always opens a fresh add of type 3, since -1 is passed as the ID.
        getContext().startActivity(ChooseAddressPresenter.createIntent(getContext(), 3, -1))
    }

    override fun showOrderError() {
        // Type 2 counterpart of showOrderEmpty, keyed on companyAddress.
        getContext().startActivity(ChooseAddressPresenter.createIntent(getContext(), 2, companyAddress?.ID ?: -1))
    }

    inner class LoadCallback : RequestCallback<BaseJsonResponseCmd<ArrayList<GetLovedAddressResponse>>>() {
        override fun onSuccess(baseJsonResponse: BaseJsonResponseCmd<ArrayList<GetLovedAddressResponse>>) {
            // Resets all state first so a reload replaces the old data rather than merging with
            // it. Both text lines are blanked until a matching item refills them.
            addressList.clear()
            homeAddress = null
            companyAddress = null
            view.showLovedListTip("")
            view.showLovedListError("")
            if (baseJsonResponse.data != null) {
                for (item in baseJsonResponse.data!!) {
                    // If several items share type 1 or 2, the last one wins for both the field and
                    // the shown text. With two type 1 items A then B, homeAddress is B.
                    when (item.AddressType) {
                        1 -> {
                            homeAddress = item
                            view.showLovedListTip(item.Road)
                        }
                        2 -> {
                            companyAddress = item
                            view.showLovedListError(item.Road)
                        }
                        else -> {
                            addressList.add(item)
                        }
                    }
                }
            }
            // Runs even when data is null, so an empty response shows an empty list.
            view.showLovedAddressList(addressList)
        }
    }

    companion object launcher {
        /**
         * Opens the address list screen; no extras are needed.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CommonAddressActivity::class.java)
        }
    }
}
