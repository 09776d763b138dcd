package app.charter.info.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo

/**
 * The charter form: addresses, city, time and days arrive as text, via points as PositionInfo
 * lists and the day choices as plain strings.
 */
interface CharterPositionView : PageView {

    fun showDays(dayCount: String?)
    fun showCity(city: String?)
    fun showGetOnAddress(address: String?)
    fun showGetOffAddress(address: String?)
    fun showDepartureTime(time: String?)
    fun showBusinessOrder(visible: Boolean)
    fun showTransfer(visible: Boolean)
    fun setTransferChecked(checked: Boolean)
    fun showPositions(viaPositions: ArrayList<PositionInfo>)
    fun showPositionNames(days: ArrayList<String>)
}
