/*
 * Declares a status view that shows the charter info, possibly null, its order days as OrderDay
 * entries, and one day as text.
 */
package app.charter.info.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse

interface CharterDayView : StatusView {

    fun showCharterInfo(infoResponse: CharterInfoResponse?)
    fun showOrderDays(dayList: ArrayList<CharterInfoResponse.OrderDay>)
    fun showDayText(day: String)
}
