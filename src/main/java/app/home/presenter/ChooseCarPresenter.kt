/*
 * Lists vehicles for the order number passed in the intent, lets the user filter and page through
 * them, keeps one selected and hands the chosen plate back. One long-lived request object carries
 * the filters, the page number and the order number. Each filter change clears the list, sets page
 * 1 and calls loadCars, while showChargeSuccess moves to the next page and appends.
 * LoadCarsCallback adds each response to the shared cars list and redraws it, and the single
 * selection lives in the isSelected flags of those cars. The result leaves as a SelectCarEvent on
 * the default EventBus before the screen finishes.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.api.call.GetOrderVehicleListCall
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.mvp.presenter.LoadingPresenter
import app.mvp.contract.BaseView
import app.trip.view.CarTypeView
import app.trip.view.ChargeView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.CarInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetOrderVehicleListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetOrderVehicleListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.TaxiTypes
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalChooseDispatchCarActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectCarEvent
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus

class ChooseCarPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<CarTypeView>(control, view), ChargeView {

    /**
     * Kept for the presenter's lifetime, so the keyword, freeToday, taxiTypeId and gearBox filters
     * persist across page requests.
     */
    private var orderRequest: GetOrderVehicleListRequest = GetOrderVehicleListRequest()
    private val cars: ArrayList<CarInfo> = ArrayList()
    private var taxiTypes: ArrayList<TaxiTypes> = ArrayList()
    private var orderNo: String? = ""
    /**
     * Debounced keyword search: runs 500 ms after the last showChargeText call, then reloads from
     * page 1 with the current filters.
     */
    private val handler = Handler {
        cars.clear()
        orderRequest.pageNumber = 1
        loadCars()
        false
    }

    private fun loadCars() {
        // orderNo is applied on every request because it is only read from the intent once, in
        // onViewCreated.
        orderRequest.orderNo = orderNo
        GetOrderVehicleListCall().request(orderRequest, LoadCarsCallback())
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        // Reads the key that newIntent writes; this is null if the screen was started without it.
        orderNo = (context as Activity).intent.getStringExtra("KEY_ORDER_NO")
        serviceCheck.selfDrive?.let {
            for (item in it) {
                if (item.groupType == 1) {
                    // If several groups have groupType 1, the last one wins; its taxiTypes must be
                    // non-null or this throws.
                    taxiTypes = item.taxiTypes!!
                }
            }
        }
        loadCars()
    }

    /** 载入车辆的回调 */
    inner class LoadCarsCallback :
        RequestCallback<BaseJsonResponseCmd<GetOrderVehicleListResponse>>() {

        override fun onSuccess(data: BaseJsonResponseCmd<GetOrderVehicleListResponse>) {
            // Counts only this response's cars, so the check below looks at this page and not at
            // the accumulated list. A null body counts as 0 and also reaches showCarTypeLoading.
            val pageSize = data.data?.resultCars?.size ?: 0
            data.data?.let { cars.addAll(it.resultCars) }
            view.showCarTypeCars(cars)
            // Pages are assumed to hold 20 cars. Fewer than 20 in the page just received means
            // no further page is requested.
            if (cars.isEmpty() || pageSize < 20) {
                view.showCarTypeLoading()
            }
        }
    }

    override fun showBoardingInfo() {
        view.showCarTypeList(taxiTypes)
    }

    override fun setSwitch(on: Boolean) {
        if (on) {
            orderRequest.freeToday = 1
        } else {
            orderRequest.freeToday = 0
        }
        hideChargeDialog()
    }

    override fun showChargeText(text: String) {
        // Cancels a pending search so that only the last text, after 500 ms without new input,
        // triggers a request.
        handler.removeMessages(1)
        orderRequest.keyWord = text
        handler.sendEmptyMessageDelayed(1, 500)
    }

    override fun hideChargeDialog() {
        cars.clear()
        orderRequest.pageNumber = 1
        loadCars()
    }

    /**
     * Decides on the accumulated total rather than the last page: with 40 cars listed, page 3 is
     * requested; with 12, none is.
     */
    override fun showChargeSuccess() {
        if (cars.size < 20) {
            view.showCarTypeLoading()
        } else {
            orderRequest.pageNumber = orderRequest.pageNumber + 1
            loadCars()
        }
    }

    override fun setChargeLevel(position: Int) {
        // Out-of-range positions and taps on the car that is already selected are ignored, so at
        // most one car is ever flagged.
        if (ListUtils.checkPositionRight(position, cars) && !cars[position].isSelected) {
            for (item in cars) {
                item.isSelected = false
            }
            cars[position].isSelected = true
            view.showCarTypeCars(cars)
        }
    }

    override fun showChargeNotice() {
        var plateNo = ""
        // If more than one car were flagged, the last one's plate would be taken.
        for (level in cars) {
            if (level.isSelected) {
                plateNo = level.plateNo
            }
        }
        if (NullPointUtils.isEmpty(plateNo)) {
            ToastUtils.toast("请选择车辆")
        } else {
            EventBus.getDefault().post(SelectCarEvent(plateNo))
            finish2()
        }
    }

    override fun setChargeRange(carType: Int, energyType: Int) {
        // carType goes to taxiTypeId and energyType to gearBox, and the list restarts from page 1.
        orderRequest.taxiTypeId = carType
        orderRequest.gearBox = energyType
        orderRequest.pageNumber = 1
        cars.clear()
        loadCars()
    }

    companion object {

        /**
         * The extra key must match the one read in onViewCreated.
         */
        fun newIntent(context: Context?, orderNo: String?): Intent {
            val intent = Intent(context, InternalChooseDispatchCarActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            return intent
        }
    }
}
