/*
 * Calls for an order mode picker, which shows a GetOrderModeListResponse and, through
 * showOptions2, a list of strings.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetOrderModeListResponse
import app.mvp.contract.PhotoPickerView
import java.util.ArrayList

interface OrderModeView : PhotoPickerView {
    fun showOptions2(options2: ArrayList<String>)
    fun showOrderModeList(orderModeListResponse: GetOrderModeListResponse)
}
