/*
 * Declares the calls that fill an order list screen with single text values, string lists, a count
 * and reviewer records. It extends PhotoPickerView, so implementers supply those members too.
 */
package app.trip.order.view

import app.mvp.contract.PhotoPickerView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo

interface OrderListView : PhotoPickerView {
    fun showPickupText(value: String)
    fun showDropoffText(value: String)
    /**
     * Both name and phone are nullable, so either half of the pair may be missing.
     */
    fun showNamePhonePair(name: String?, phone: String?)
    fun showCarType(value: String?)
    fun showLicense(value: String)
    fun showMobile(value: String)
    fun showComment(value: String)
    fun showImageList(images: ArrayList<String>)
    fun showAddressList(addresses: ArrayList<String>)
    fun showLabelList(labels: ArrayList<String>)
    fun showFeatureList(features: ArrayList<String>)
    fun showBadge(value: String)
    fun showChoiceList(choices: ArrayList<String>)
    fun showMemoList(items: ArrayList<String>)
    /**
     * This is the only method here taking an Int; every other single value arrives as a String.
     */
    fun showCount(value: Int)
    fun showHeading(value: String)
    fun showReviewerList(records: ArrayList<AuditorInfo>)
}
