package app.charter.info.view

import app.mvp.contract.PermissionView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.PackageDate

/**
 * Month, hour, minute and date picks are all by position. Only onDateText passes text.
 */
interface CharterDatePickerView : PermissionView {
    fun onMonthSelected(position: Int)
    fun onHourSelected(position: Int)
    fun onMinuteSelected(position: Int)
    fun onDateText(text: String)
    fun onDateSelected(position: Int)
    fun onPrevMonth()
    fun onDateConfirm()
    fun onNextMonth()

    fun showPackageDates(dates: ArrayList<PackageDate>)

}
