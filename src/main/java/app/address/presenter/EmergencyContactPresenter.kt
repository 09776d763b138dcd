/*
 * Adds, edits or deletes one emergency contact. An existing contact, if there is one, arrives as a
 * serializable intent extra under "KEY_RESPONSE", and onViewCreated reads it into contact. Whether
 * contact is null decides if showAccountInfo sends an add request or an edit request.
 * onAccountChanged sends a delete request for the same contact's id, and each request callback
 * just closes the screen on success.
 */
package app.address.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.ui.view.AccountView
import app.ui.view.EmergencyContactView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.AddEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.DeleteEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.EditEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetEmergencyContactResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.AddEmergencyContactProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.DeleteEmergencyContactProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.EditEmergencyContactProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.user.AddEmergencyContactActivity
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

class EmergencyContactPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<EmergencyContactView>(control, view), AccountView {


    /**
     * Null means a new contact is being added; the field is set only in onViewCreated.
     */
    var contact: GetEmergencyContactResponse? = null
    /**
     * The callbacks are inner classes so they can call the presenter's finish2; nothing else is
     * done on success.
     */
    inner class AddContactCallback : RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            finish2()
        }
    }

    inner class UpdateContactCallback : RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            finish2()
        }
    }

    inner class DeleteContactCallback : RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            finish2()
        }
    }

    /**
     * Deletes the contact that was passed in; if contact is null, the request carries a null id.
     */
    override fun onAccountChanged() {
        val request = DeleteEmergencyContactRequest()
        request.contactId = contact?.id
        val protocol = DeleteEmergencyContactProtocol()
        val callback = DeleteContactCallback()
        protocol.request(request, callback)
    }

    override fun showAccountInfo(name: String, phone: String) {
        // The phone must have at least 11 characters, so an 11-character entry is accepted and a
        // 10-character one shows the toast. The length check also rejects an empty string.
        if (!NullPointUtils.isEmpty(phone) && phone.length >= 11) {
            if (contact == null) {
                val request = AddEmergencyContactRequest()
                // userAccount is filled in only for a logged-in user; otherwise it is left unset.
                if (status.isLoggedIn()) {
                    request.userAccount = status.userResponse.userId
                }
                request.contactName = name
                request.contactPhone = phone
                val protocol = AddEmergencyContactProtocol()
                val callback = AddContactCallback()
                protocol.request(request, callback)
            } else {
                val request = EditEmergencyContactRequest()
                // Being a mutable property, contact cannot be smart-cast after the null check,
                // hence the ?. call. The !! throws if the contact's id is null.
                request.id = contact?.id!!
                request.contactName = name
                request.contactPhone = phone
                val protocol = EditEmergencyContactProtocol()
                val callback = UpdateContactCallback()
                protocol.request(request, callback)
            }
        } else {
            ToastUtils.toast("请输入正确的联系人手机号")
        }
    }

    companion object launcher {
        /**
         * Passing a null response opens the add flow, because onViewCreated then leaves contact
         * null.
         */
        fun createIntent(context: Context?, response: GetEmergencyContactResponse?): Intent {
            val intent = Intent(context, AddEmergencyContactActivity::class.java)
            intent.putExtra("KEY_RESPONSE", response)
            return intent
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        // Reads the extra back under the same key, and the result is passed to the view even when
        // it is null.
        contact = (getContext() as Activity).intent.getSerializableExtra("KEY_RESPONSE") as GetEmergencyContactResponse?
        this.view.showEmergencyContact(contact)
    }
}
