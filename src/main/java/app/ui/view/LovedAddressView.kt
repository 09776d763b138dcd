package app.ui.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetLovedAddressResponse

/**
 * Frequent-address screen; errors and plain tips come through separate string calls; the list may
 * be null.
 */
interface LovedAddressView: StatusView {

    // 显示常用地址
    fun showLovedAddresses(info: ArrayList<GetLovedAddressResponse>?)

    fun showLovedAddressError(tip: String)

    fun showLovedAddressTip(tip: String)
}
