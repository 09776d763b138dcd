package app.ui.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetEmergencyContactResponse

/**
 * Emergency contact list contract; the whole list arrives in one call and may be null.
 */
interface EmergencyContactListView: StatusView {

    fun showEmergencyContactList(response: ArrayList<GetEmergencyContactResponse>?)
}
