/*
 * Drives the self-drive car picker: it reads the in-memory order request from the launching
 * intent, loads cars page by page filtered by keyword, taxi type and gearbox, and keeps one car
 * selected. Confirming runs a prepare call whose success triggers the submit call, which opens the
 * order screen and posts FinishPassengersEvent. The car list, the shared chooseCarRequest (filters
 * and page number) and orderRequest are mutated by the callbacks and view events. onViewCreated
 * must run first, because loadCarList and submitOrder copy fields from orderRequest.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.api.call.PrepareSelfDriveOrderCall
import app.api.call.SelfDriveChooseCarCall
import app.api.call.SubmitSelfDriveOrderCall
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.trip.view.CarPoolView
import app.trip.view.ChooseCarView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CreateSelfDriveOrderInMemoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.PrepareSelfDriveOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.SelfDriveChooseCarRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.SubmitSelfDriveOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.SelfDriveChooseCarResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.SelfDriveChooseCarResponse.CarList
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.SubmitSelfDriveOrderResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.TaxiTypes
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalChooseCarActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.FinishPassengersEvent
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus

class ChooseCarPresenter2(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<ChooseCarView>(control, view), CarPoolView {
    companion object IntentFactory {
        /**
         * Stores the request under "KEY_REQUEST", the same key onViewCreated reads back.
         */
        fun createIntent(
            context: Context,
            request: CreateSelfDriveOrderInMemoryRequest?
        ): Intent {
            val intent = Intent(context, InternalChooseCarActivity::class.java)
            intent.putExtra("KEY_REQUEST", request)
            return intent
        }
    }

    /**
     * Holds the filters and page number shared by loadCarList, the handler, reset and
     * setSeatRange.
     */
    var chooseCarRequest = SelfDriveChooseCarRequest()
    private var orderRequest: CreateSelfDriveOrderInMemoryRequest? = null
    /**
     * Accumulates every loaded page; it is cleared whenever the filters or keyword change, so the
     * next page-1 results replace it.
     */
    private var carList = arrayListOf<CarList>()
    var taxiTypes = arrayListOf<TaxiTypes>()

    inner class PrepareOrderCallback :
        RequestCallback<BaseJsonResponseCmd<*>>() {
        // Submitting only after the prepare call succeeds keeps the two requests in order.
        override fun onSuccess( data: BaseJsonResponseCmd<*>) {
            submitOrder()
        }

    }

    override fun showBoarding() {
        view.showTaxiTypes(taxiTypes)
    }

    /**
     * Takes the guId of the selected car as ruleID; if several were flagged, the last one wins. An
     * empty ruleID means nothing is selected, so only a toast is shown.
     */
    override fun hideBoarding() {
        val request = PrepareSelfDriveOrderRequest()
        orderRequest?.let { request.orderNo = it.orderNo }
        for (list in carList) {
            if (list.isSelected) {
                request.ruleID = list.carInfo.guId
            }
        }
        if (request.ruleID.isEmpty()) {
            ToastUtils.toast("请选择车辆")
            return
        }
        PrepareSelfDriveOrderCall().request(request, PrepareOrderCallback())
    }

    override fun showStartButton() {
        orderRequest?.let { view.submitOrder(it) }
    }

    fun loadCarList() {
        orderRequest?.let {
            chooseCarRequest.orderNo = it.orderNo
            chooseCarRequest.submitOrganizationID = it.model.submitOrganizationID.toString()
        }
        SelfDriveChooseCarCall().request(chooseCarRequest, ChooseCarListCallback())
    }

    inner class ChooseCarListCallback :
        RequestCallback<BaseJsonResponseCmd<SelfDriveChooseCarResponse>>() {
        /**
         * Appends the page, then re-flags the car whose id equals billingRuleID so the earlier
         * choice survives a reload.
         */
        override fun onSuccess(data: BaseJsonResponseCmd<SelfDriveChooseCarResponse>) {
            data.data?.let {
                carList.addAll(it.carList)
            }
            if (!orderRequest?.billingRuleID.isNullOrEmpty()){
                for (list in carList) {
                    if (list.carInfo.id == orderRequest?.billingRuleID){
                        list.isSelected = true
                    }
                }
            }
            view.showCarList(carList)
            // A page shorter than 20 entries means there is nothing more to load
            if ((data.data?.carList?.size ?: 0) < 20){
                view.showCarLoading()
            }
        }
    }

    inner class SubmitOrderCallback :
        RequestCallback<BaseJsonResponseCmd<SubmitSelfDriveOrderResponse>>() {
        /**
         * Navigates and posts the finish event only when the response carries data.
         */
        override fun onSuccess(data: BaseJsonResponseCmd<SubmitSelfDriveOrderResponse>) {
            data.data?.let {
                context.startActivity(TaxiOrderPresenter.createIntent(context, it.orderNo, 0))
                EventBus.getDefault().post(FinishPassengersEvent())
            }
        }
    }

    /**
     * Any message resets to page 1 and reloads from an empty list; returning false reports the
     * message as unhandled.
     */
    val handler = Handler { _ ->
        carList.clear()
        chooseCarRequest.pageNumber = 1
        loadCarList()
        false
    }

    private fun submitOrder() {
        val request = SubmitSelfDriveOrderRequest()
        orderRequest?.let {
            request.orderNo = it.orderNo
            request.exceptKm = it.exceptKm
        }
        SubmitSelfDriveOrderCall().request(request, SubmitOrderCallback())
    }

    /**
     * Typing "a" and then "b" within 500 ms removes the first pending message, so only one reload
     * runs, 500 ms after "b".
     */
    override fun showTitle(title: String) {
        // Debounce keyword input before reloading the list
        handler.removeMessages(1)
        chooseCarRequest.keyWord = title
        handler.sendEmptyMessageDelayed(1, 500)
    }

    override fun onViewCreated(bundle: Bundle?, rootView: View?) {
        super.onViewCreated(bundle, rootView)
        orderRequest = (context as Activity).intent.getSerializableExtra("KEY_REQUEST") as CreateSelfDriveOrderInMemoryRequest
        val selfDrive = serviceCheck.selfDrive
        if (selfDrive != null) {
            for (group in selfDrive) {
                // Organization IDs are compared as strings; if several groups match, the last one
                // supplies taxiTypes.
                if (group.groupOrganizationID == orderRequest?.model?.submitOrganizationID.toString()){
                    taxiTypes = group.taxiTypes!!
                }
            }
        }
        // Runs after orderRequest is set so the first page uses its orderNo and organization ID.
        loadCarList()
    }

    /**
     * Example: 15 cars loaded means the first page was short, so the end-of-list view is shown.
     * With 20 cars, pageNumber goes from 1 to 2 and the new results are appended.
     */
    override fun reset() {
        if (carList.size < 20){
            view.showCarLoading()
            return
        }
        chooseCarRequest.pageNumber++
        loadCarList()
    }

    /**
     * Ignores out-of-range positions and taps on the already selected car. Otherwise it records
     * the car id as billingRuleID, clears every flag and selects just this one.
     */
    override fun showSeats(position: Int) {
        if (ListUtils.checkPositionRight(position, carList) && !carList[position].isSelected ) {
            orderRequest?.billingRuleID = carList[position].carInfo.id
            for (list in carList) {
                list.isSelected = false
            }
            carList[position].isSelected = true
            view.showCarList(carList)
        }
    }

    /**
     * Resets to page 1 and clears the list so pages loaded under the old filters are not mixed
     * with the new results.
     */
    override fun setSeatRange(taxiTypeId: Int, gearBox: Int) {
        //筛选参数：车辆类型、变速箱类型
        chooseCarRequest.taxiTypeId = taxiTypeId
        chooseCarRequest.gearBox = gearBox
        chooseCarRequest.pageNumber = 1
        carList.clear()
        loadCarList()
    }
}
