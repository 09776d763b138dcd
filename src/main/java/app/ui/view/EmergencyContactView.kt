package app.ui.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetEmergencyContactResponse

/**
 * Single emergency contact screen; a null response means a new contact is being added.
 */
interface EmergencyContactView: StatusView {

    // 紧急联系人
    fun showEmergencyContact(info: GetEmergencyContactResponse?)
}
