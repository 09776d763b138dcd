/*
 * Declares what a presenter calls to fill an order detail screen with text fields, string lists
 * and auditor records. It extends PhotoPickerView, so implementers also supply those members.
 */
package app.trip.order.view

import app.mvp.contract.PhotoPickerView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo

interface OrderDetailListView : PhotoPickerView {
    fun showOrigin(value: String)
    fun showDestination(value: String)
    /**
     * Either name or phone may be null, so the implementation must render a missing half itself.
     */
    fun showContactPair(name: String?, phone: String?)
    fun showCarModel(value: String?)
    fun showPlate(value: String)
    fun showPhone(value: String)
    fun showRemark(value: String)
    fun showPhotoList2(photos: ArrayList<String>)
    fun showAddressHistory(addresses: ArrayList<String>)
    fun showTagList(tags: ArrayList<String>)
    fun showServiceList(services: ArrayList<String>)
    fun showOptionList(options: ArrayList<String>)
    fun showNoteList(notes: ArrayList<String>)
    fun showTitle(value: String)
    fun showAuditorList(records: ArrayList<AuditorInfo>)
}
