/*
 * Lists the user's emergency contacts and opens the contact screen for a new or tapped entry.
 * loadContacts fetches the list on each resume. ContactsCallback stores the list in contacts and
 * hands it to the view, and showChargeAmount later reads that stored list by position.
 * showChargeLoading opens the contact screen with no contact.
 */
package app.address.presenter

import android.content.Context
import android.content.Intent
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.ui.view.ChargeView
import app.ui.view.EmergencyContactListView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetEmergencyContactResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.GetEmergencyContactProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.user.EmergencyContactActivity
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils

class EmergencyContactPresenter2(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<EmergencyContactListView>(control, view), ChargeView {

    /**
     * Null until the first response arrives. Each reload replaces it as a whole, so positions
     * refer to the list last given to the view.
     */
    private var contacts: ArrayList<GetEmergencyContactResponse>? = null

    companion object {
        fun createIntent(context: Context?): Intent {
            return Intent(context, EmergencyContactActivity::class.java)
        }
    }

    private fun loadContacts() {
        val contactRequest = GetEmergencyContactRequest()
        // The account is set only for a logged-in user; otherwise the request is sent without it.
        if (status.isLoggedIn()) {
            contactRequest.userAccount = status.userResponse.userId
        }
        GetEmergencyContactProtocol().request(contactRequest, ContactsCallback())
    }

    /**
     * Contacts are requested again every time the screen resumes, so a contact added or edited on
     * the screen opened over it shows on return.
     */
    override fun onResume() {
        super.onResume()
        loadContacts()
    }

    override fun showChargeLoading() {
        context.startActivity(EmergencyContactPresenter.createIntent(context, null))
    }

    override fun showChargeAmount(position: Int) {
        val list = contacts
        // A tap before the first load, or at a position ListUtils.checkPositionRight rejects,
        // opens nothing.
        if (list != null && ListUtils.checkPositionRight(position, list)) {
            context.startActivity(EmergencyContactPresenter.createIntent(context, list[position]))
        }
    }

    private inner class ContactsCallback :
        RequestCallback<BaseJsonResponse<ArrayList<GetEmergencyContactResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<GetEmergencyContactResponse>>) {
            // If data.result is null, contacts becomes null and taps open nothing until the next
            // load succeeds.
            contacts = data.result
            view2.showEmergencyContactList(contacts)
        }
    }
}
