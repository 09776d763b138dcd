package app.charter.info.view

import app.mvp.contract.BaseView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CarListRequest

/**
 * The charter form's actions: the request goes in as a CarListRequest, via points and days are
 * picked by list position.
 */
interface CharterCarListView: BaseView {

    fun requestCarList(request: CarListRequest)
    fun onOrderTypeChanged(orderType: Int)
    fun onChooseGetOn()
    fun onChooseGetOff()
    fun onUseGetOnAsGetOff()
    fun onAddVia()
    fun onItemClick(position: Int)
    fun onChooseDepartureTime()
    fun onRemoveVia(position: Int)
    fun onQueryCarList()
    fun onDaysSelected(index: Int)
    fun setCarListLoading(inLoading: Boolean)

}
