package app.charter.info.view

import app.mvp.contract.BaseView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CarListRequest

/**
 * The request goes in as a CarListRequest, and selections and removals are made by list position.
 */
interface CharterCarListView: BaseView {

    fun requestCarList(carRequest: CarListRequest)
    fun onCarTypeSelected(position: Int)
    fun loadMoreCars()
    fun onItemClick(position: Int)
    fun refreshCarList()
    fun onCarSelected(position: Int)
    fun onConfirmCar()
    fun onCancelCar()
    fun setCarListLoading(loading: Boolean)
    fun clearCarList()
    fun onCarRemoved(position: Int)
    fun onCarListFinished()

}
