/*
 * Declares a page view that receives a loaded sub-order response to display.
 */
package app.charter.suborder.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterSubInfoResponse

interface CharterOrderInfoView2: PageView {

    fun showSubInfo(response: CharterSubInfoResponse)
}
