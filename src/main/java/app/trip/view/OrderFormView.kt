/*
 * Calls for an order entry form: text fields, option lists for seats, tags, cars, areas and
 * drivers, an auditor list and an agreement checkbox.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CreateSelfDriveOrderInMemoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import app.mvp.contract.PhotoPickerView
import java.util.ArrayList

interface OrderFormView : PhotoPickerView {
    fun showRemark(text: String)
    fun showSeatOptions(options: ArrayList<String>)
    fun showTimeText(text: String)
    fun showTagOptions(options: ArrayList<String>)
    /**
     * This call and submitForm take the same request type. Which one the caller invokes decides
     * the step, not the data it passes.
     */
    fun previewOrder(request: CreateSelfDriveOrderInMemoryRequest)
    fun submitForm(request: CreateSelfDriveOrderInMemoryRequest)
    fun showNameText(text: String)
    fun showCarOptions(options: ArrayList<String>)
    fun showPlateNumber(text: String)
    fun showAreaOptions(options: ArrayList<String>)
    fun showPhone(text: String)
    fun showDriverOptions(options: ArrayList<String>)
    fun showStartText(text: String)
    fun showCityName(text: String)
    fun showDateText(text: String)
    fun showAuditors(auditorList: ArrayList<AuditorInfo>)
    fun setAgreementChecked(checked: Boolean)
}
