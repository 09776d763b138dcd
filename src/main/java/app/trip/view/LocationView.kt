/*
 * Shows locations in two ways, as PositionInfo objects or as plain name strings, through separate
 * calls.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import app.mvp.contract.PhotoPickerView
import java.util.ArrayList

interface LocationView : PhotoPickerView {
    fun showLocations(locations: ArrayList<PositionInfo>)
    fun showLocationNames(names: ArrayList<String>)
}
