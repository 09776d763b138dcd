package app.ui.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo

/**
 * Address popup list contract; the list and tip may be null.
 */
interface AddressListView : StatusView {
    fun showAddressList(popupList: ArrayList<PositionInfo>?)

    fun showAddressTip(tip: String?)

    // 清除提示
    fun clearAddressTip()
}
