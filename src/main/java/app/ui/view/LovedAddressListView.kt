package app.ui.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetLovedAddressResponse

/**
 * Frequent-address list contract; errors and tips come through separate string calls; the list
 * may be null.
 */
interface LovedAddressListView:StatusView {

    // 显示常用地址
    fun showLovedAddressList(info: ArrayList<GetLovedAddressResponse>?)

    fun showLovedListError(tip: String)

    fun showLovedListTip(tip: String)
}
