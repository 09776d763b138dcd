/*
 * Lists the display calls for an address search screen. Each call takes ready-made strings or
 * string lists and returns nothing, so all formatting happens in the caller.
 */
package app.trip.view

import app.mvp.contract.PhotoPickerView
import java.util.ArrayList

interface AddressSearchView : PhotoPickerView {
    fun showHistory(history: ArrayList<String>)
    fun showKeyword(value: String)
    fun showSuggestions(results: ArrayList<String>)
    fun showNearby(nearby: ArrayList<String>)
    fun showCity(city: String)
    fun showHint(value: String)
    fun showSubtitle(value: String)
    fun showPoiName(value: String)
    fun showAddressText(value: String)
    fun showDetail(value: String)
    fun showTag(value: String)
}
