/*
 * Backs an order list screen: it keeps the filter choices, the query sent to the server and the
 * loaded orders, and routes taps to detail, evaluation and share screens. Filter and tab callbacks
 * copy the chosen option into queryRequest and reload through refreshList, which clears
 * orderInfoList and resets to page one before loadOrders runs. dismissDialog instead advances the
 * page and appends, so orderInfoList grows page by page until the next refresh. Positions passed
 * in by the view index orderInfoList, businessTypes or orderTypes. The order of entries built in
 * init therefore decides which option each tab position selects.
 */
package app.order.list.presenter

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.net.callback.ResponseCallback
import app.api.call.GetAppOrderInfoCall
import app.api.call.NewServiceCheckCall
import app.charge.presenter.ChargeConfirmPresenter
import app.charge.presenter.ChargeOrderDetailsPresenter
import app.charge.presenter.ChargeOrderPresenter
import app.charge.presenter.ChargeStartingPresenter
import app.charge.presenter.ChargingStatusPresenter
import app.charter.content.presenter.CharterOrderInfoPresenter
import app.charter.officialapply.InstantOrderDetailPresenter
import app.home.presenter.SelfDriveApplyPresenter
import app.home.presenter.TaxiOrderPresenter
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.net.order.GetOrderCurrentAppletsCall
import app.net.order.GetOrderFinishedCall
import app.order.list.ui.OrderItemListener
import app.order.list.ui.OrderListView
import app.taxi.fixaddress.AccessibleTaxiMainPresenter
import app.taxi.fixaddress.TaxiOrderDetailPresenter
import app.ui.dialog.ChargeEvaluateDialog
import app.ui.dialog.ShareImageDialog
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ChargeOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ShareBillRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetAllEvaluateSettingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetAppOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.ServiceCheckResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.order.request.GetOrderCurrentAppletsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.order.response.GetOrderCurrentAppletsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.order.response.info.OrderListInfo
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ChargeOrderEvaluateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetAllEvaluateSettingProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetSimpleChargeOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.ShareBillProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter.OfficialVehiclesOrderDetailPresenter
import com.draritra.taxi.ry_trip_customer.show.impl.order.event.RefreshOrderEvent
import com.draritra.taxi.ry_trip_customer.show.impl.order.fragment.OrderListFragment
import com.draritra.taxi.ry_trip_customer.show.impl.order.fragment.bean.OrderBusinessType
import com.draritra.taxi.ry_trip_customer.show.impl.order.fragment.bean.OrderType
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListPresenter(control: ActivityContext, view: WaitDialogView<*>) : BasePresenter<OrderListView>(control, view),
    OrderItemListener {

    /**
     * Built lazily on the first loadMore call and reused afterwards, so its colours, range and
     * title are set only once.
     */
    var picker: TimePickerView? = null
    /**
     * Keeps the most recently shown evaluate dialog so submitEvaluate can dismiss it after a
     * successful submit.
     */
    var dialog: ChargeEvaluateDialog? = null

    companion object Factory {
        /**
         * Passes the order type to the fragment through its arguments under the "KEY_ORDER_TYPE"
         * key.
         */
        fun newFragment(orderType: Int): OrderListFragment {
            val fragment = OrderListFragment()
            val args = Bundle()
            args.putInt("KEY_ORDER_TYPE", orderType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shared query state: the filter, tab, refresh, date and paging handlers all write into this
     * one request, and every load reuses it as it stands.
     */
    val queryRequest = GetOrderCurrentAppletsRequest()
    /**
     * Accumulates every loaded page; only refreshList clears it, and all position-based handlers
     * read from it.
     */
    val orderInfoList = ArrayList<OrderListInfo>()
    val businessTypes = ArrayList<OrderBusinessType>()
    val orderTypes = ArrayList<OrderType>()
    var orderType = 0

    /**
     * The list order here is the order the view shows the options, so a tab position maps directly
     * to an index. Starting orderType at 1 puts loadOrders into month-query mode.
     */
    init {
        businessTypes.add(OrderBusinessType(-1, -1))
        businessTypes.add(OrderBusinessType(1, -1))
        businessTypes.add(OrderBusinessType(2, 1))
        businessTypes.add(OrderBusinessType(3, -1))
        businessTypes.add(OrderBusinessType(5, -1))
        businessTypes.add(OrderBusinessType(6, -1))
        businessTypes.add(OrderBusinessType(8, -1))

        orderTypes.add(OrderType(-1))
        orderTypes.add(OrderType(0))
        orderTypes.add(OrderType(1))

        orderType = 1
    }

    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View) {
        super.onViewCreated(savedInstanceState, rootView)

        // Names are collected in businessTypes order, so tag position n in the view corresponds to
        // businessTypes[n].
        val builder = ArrayList<String>()
        for (item in businessTypes) {
            builder.add(item.getBusinessName())
        }
        view.setStatusTags(builder)

        val typeBuilder = ArrayList<String>()
        for (orderType in orderTypes) {
            typeBuilder.add(orderType.getTypeName())
        }
        view.setFilterOptions(typeBuilder)
    }

    override fun setCurrentTab(position: Int) {
        var position2 = position
        // An out-of-range position falls back to the last entry; with three order types, position
        // 5 selects index 2.
        if (!ListUtils.checkPositionRight(position2, orderTypes)) {
            position2 = orderTypes.size - 1
        }
        queryRequest.type = orderTypes[position2].type
        view.showMessage(orderTypes[position2].getTypeName())
        view.refreshList()
        refreshList()
    }

    override fun setPageCount(position: Int) {
        var position2 = position
        // Same fallback as setCurrentTab: with seven business types, position 9 selects index 6,
        // the last entry.
        if (!ListUtils.checkPositionRight(position2, businessTypes)) {
            position2 = businessTypes.size - 1
        }
        queryRequest.serviceTypeId = businessTypes[position2].serviceTypeId
        queryRequest.isCorpOrder = businessTypes[position2].isCorpOrder
        view.showErrorMessage(businessTypes[position2].getBusinessName())
        view.refreshList()
        refreshList()
    }

    fun loadOrders() {
        // The loading indicator is shown for order types 1, 4 and 5, while the empty view is shown
        // only for type 1.
        view.setLoadingVisible(orderType == 1 || orderType == 4 || orderType == 5)
        view.setEmptyVisible(orderType == 1)
        // Order types 1, 4 and 5 are queried by month; the others without a date
        if (orderType == 1 || orderType == 4 || orderType == 5) {
            // "0001-01-01" is treated as no date chosen: the current month is filled in only then.
            // A month set earlier, including one chosen in the picker, is kept across reloads.
            if (queryRequest.queryDate == "0001-01-01") {
                queryRequest.queryDate = DateUtils.formatDate(Date(System.currentTimeMillis()), "yyyy-MM")
                view.setTitle(queryRequest.queryDate)
            }
        } else {
            queryRequest.queryDate = "0001-01-01"
        }
        // Order type 5 is fetched with the finished-orders call; every other type uses the
        // current-orders call with the same request.
        val call = if (orderType == 5) {
            GetOrderFinishedCall()
        } else GetOrderCurrentAppletsCall()
        call.request(queryRequest, object : ResponseCallback<BaseJsonResponseCmd<GetOrderCurrentAppletsResponse?>>() {
            override fun onSuccess(response: BaseJsonResponseCmd<GetOrderCurrentAppletsResponse?>) {
                val result = response.data
                if (result != null) {
                    val values = result.data
                    if (values != null) {
                        // Taxi, corporate and electric orders are always kept; any other order is
                        // kept only for service codes 1, 2, 3, 4, 7, 8, 9, 16 or 21, so for
                        // example code 5 is dropped.
                        for (info in values) {
                            if (info.isTaxiOrder == 1 || info.isCorpOrder == 1) {
                                orderInfoList.add(info)
                            } else if (info.isEleOrder == 1) {
                                orderInfoList.add(info)
                            } else {
                                when (info.serviceTypeCode) {
                                    1, 2, 3, 4, 7, 8, 9, 16, 21 -> orderInfoList.add(
                                        info
                                    )
                                }
                            }
                        }

                        // The whole accumulated list is handed to the view each time, not just the
                        // newly added page.
                        view.showOrders(orderInfoList)
                        // A page with fewer than 20 items, including an empty one, hides the
                        // progress indicator; 20 or more leaves it shown.
                        if (values.isEmpty() || values.size < 20) {
                            view.hideProgress()
                        }
                    }
                }
            }
        })
    }

    /**
     * Stores the service-check result in the repository. setSelectedIndex starts this call but
     * does not wait for it.
     */
    fun checkServiceStatus() {
        NewServiceCheckCall().request(object : ResponseCallback<BaseJsonResponseCmd<ServiceCheckResponse>>() {
            override fun onSuccess(response: BaseJsonResponseCmd<ServiceCheckResponse>) {
                repository.setServiceCheck(response.data)
            }
        })
    }

    /**
     * Sets the today flag to 1 while refreshing and to 0 otherwise, then reloads from page one
     * with that flag.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            queryRequest.todayData = 1
        } else {
            queryRequest.todayData = 0
        }
        view.refreshList()
        refreshList()
    }

    /**
     * Clearing before loadOrders means the response of this load fills an empty list rather than
     * appending to old pages.
     */
    override fun refreshList() {
        orderInfoList.clear()
        queryRequest.pageNumber = 1
        loadOrders()
    }

    /**
     * An index outside orderInfoList is ignored. Orders with evaluateStatus 1 first fetch the full
     * charge order info. Any other status builds a minimal response holding only the order number
     * and status, and both paths end in requestEvaluateSetting.
     */
    override fun removeItem(index: Int) {
        if (!ListUtils.checkPositionRight(index, orderInfoList)) {
            return
        }

        val selectedItem = orderInfoList[index]
        if (selectedItem.evaluateStatus == 1) {
            val request = GetChargeOrderInfoRequest()
            request.orderNo = selectedItem.sysOrderNo

            GetSimpleChargeOrderInfoProtocol().request(request, object : RequestCallback<BaseJsonResponse<GetChargeOrderInfoResponse>>() {
                override fun onSuccess(response: BaseJsonResponse<GetChargeOrderInfoResponse>) {
                    val result = response.result
                    if (result != null) {
                        requestEvaluateSetting(result)
                    }
                }
            })
        } else {
            val result = GetChargeOrderInfoResponse()
            result.sysOrderNo = selectedItem.sysOrderNo
            result.evaluateFlag = selectedItem.evaluateStatus
            requestEvaluateSetting(result)
        }
    }

    /**
     * Loads all evaluation settings and opens the dialog with them and the given order; a null
     * result ends the flow with no dialog.
     */
    fun requestEvaluateSetting(value: GetChargeOrderInfoResponse) {
        GetAllEvaluateSettingProtocol().request(object : RequestCallback<BaseJsonResponse<ArrayList<GetAllEvaluateSettingResponse>>>() {
            override fun onSuccess(response: BaseJsonResponse<ArrayList<GetAllEvaluateSettingResponse>>) {
                val items = response.result
                if (items != null) {
                    showEvaluateDialog(value, items)
                }
            }
        })
    }

    /**
     * Requests the bill share content for the order at the index and hands the returned string to
     * a new ShareImageDialog; invalid indexes and null results do nothing.
     */
    override fun scrollToPosition(index: Int) {
        if (!ListUtils.checkPositionRight(index, orderInfoList)) {
            return
        }

        val request = ShareBillRequest()
        request.orderNo = orderInfoList[index].sysOrderNo
        ShareBillProtocol().request(request, object : RequestCallback<BaseJsonResponse<String>>() {
            override fun onSuccess(response: BaseJsonResponse<String>) {
                val result = response.result
                if (result != null) {
                    ShareImageDialog(context).loadImage(result)
                }
            }
        })
    }

    /**
     * Writes the type to both the field and the request. Because loadOrders reads the field,
     * switching to a type other than 1, 4 or 5 resets queryDate to the no-date value.
     */
    override fun updateItemCount(orderType: Int) {
        this.orderType = orderType
        queryRequest.orderType = orderType
        refreshList()
    }

    /**
     * The selectable range is ten years before to ten years after now. Since the picker is built
     * once, that range is fixed at the time of the first call.
     */
    override fun loadMore() {
        val startDate: Calendar = DateUtils.subtractYears(DateUtils.newCalendar(), 10)
        val endDate: Calendar = DateUtils.addYears(DateUtils.newCalendar(), 10)

        if (picker == null) {
            val builder: TimePickerView.Builder = TimePickerView.Builder(context) { date, _ ->
                queryRequest.queryDate = DateUtils.formatDate(date, "yyyy-MM")
                view.setTitle(queryRequest.queryDate)
                view.refreshList()
                refreshList()
            }

            builder.setSubmitColor(ContextCompat.getColor(context, R.color.ry_primary_color))
                .setCancelColor(ContextCompat.getColor(context, R.color.ry_primary_color))
                .setTextColorOut(ContextCompat.getColor(context, R.color.ry_color_666666_ff))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.ry_color_333333_ff))
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setRangDate(startDate, endDate)
                .setTitleText(getString(R.string.ry_internal_tv_select_usr_time_hint))
                .setCyclic(false)
            picker = builder.build()
            // The picker opens on the current date only when first built; later shows keep the
            // picker's own state.
            picker?.setDate(DateUtils.newCalendar())
        }
        picker?.show()
    }

    /**
     * Routing precedence: orderSource 19 wins first, then the taxi flag, the corporate flag and
     * the electric flag, and only then the service type code.
     */
    override fun onItemClick(position: Int) {
        if (!ListUtils.checkPositionRight(position, orderInfoList)) {
            return
        }
        
        if (orderInfoList[position].orderSource == 19) {
            context.startActivity(
                AccessibleTaxiMainPresenter
                .createIntent(
                    context,
                    orderInfoList[position].thirdTn)
                )
            return
        }
        if (orderInfoList[position].isTaxiOrder == 1) {
            context.startActivity(TaxiOrderDetailPresenter.createIntent(context, orderInfoList[position].thirdTn))
        } else if (orderInfoList[position].isCorpOrder == 1) {
            context.startActivity(
                TaxiOrderPresenter
                    .createIntent(context, orderInfoList[position].orderNo, -1)
            )
        } else if (orderInfoList[position].isEleOrder == 1) {
            startEleOrderDetail(position)
        } else {
            when (orderInfoList[position].serviceTypeCode) {
                1, 2, 16 -> {
                    // For codes 1, 2 and 16, only type 1 with dispatchStep 0 opens the instant
                    // order detail; every other combination opens the official vehicle detail.
                    if (orderInfoList[position].type == 1) {
                        if (orderInfoList[position].dispatchStep == 0) {
                            context.startActivity(
                                InstantOrderDetailPresenter.intentFactory.createIntent(
                                    context,
                                    orderInfoList[position].orderNo)
                            )
                        } else {
                            context.startActivity(
                                OfficialVehiclesOrderDetailPresenter.createIntent(
                                    context,
                                    orderInfoList[position].orderNo
                                )

                            )
                        }
                    } else {
                        context.startActivity(
                            OfficialVehiclesOrderDetailPresenter.createIntent(
                                context,
                                orderInfoList[position].orderNo
                            )
                        )
                    }
                }
                // Every service code that loadOrders keeps has a branch here; codes 3, 4, 7, 8, 9
                // and 21 all open the charter info screen with false.
                3,
                4,
                7,
                8,
                9 ->
                    context.startActivity(CharterOrderInfoPresenter.createIntent(context, orderInfoList[position].orderNo, false))
                21 ->
                    context.startActivity(CharterOrderInfoPresenter.createIntent(context, orderInfoList[position].orderNo, false))
            }
        }
    }

    /**
     * The position is not range-checked here, so callers must pass a valid index, as onItemClick
     * does.
     */
    fun startEleOrderDetail(position: Int) {
        // Status 5 with incrementType 1 is caught before the when; any other status 5 falls
        // through to the order details screen.
        if (orderInfoList[position].eleOrderStatus == 5 &&
            orderInfoList[position].incrementType == 1) {
            context.startActivity(ChargeOrderPresenter.createIntent(context, orderInfoList[position].sysOrderNo))
            return
        }

        // Statuses outside 0 to 5 open nothing.
        when (orderInfoList[position].eleOrderStatus) {
            0 -> {
                context.startActivity(ChargeConfirmPresenter.createIntent(context, orderInfoList[position].sysOrderNo))
            }
            1 -> {
                context.startActivity(ChargeStartingPresenter.createIntent(context, orderInfoList[position].sysOrderNo))
            }
            2 -> {
                context.startActivity(ChargingStatusPresenter.newIntent(context, orderInfoList[position].sysOrderNo))
            }
            3, 4, 5 -> {
                context.startActivity(ChargeOrderDetailsPresenter.createIntent(context, orderInfoList[position].sysOrderNo, false))
            }
        }
    }

    /**
     * Advances to the next page and appends to orderInfoList without clearing it, unlike
     * refreshList. Page 1 becomes 2, for example.
     */
    override fun dismissDialog() {
        queryRequest.pageNumber += 1
        loadOrders()
    }

    /**
     * Runs on the main thread because it touches the view; it asks the view to refresh and does
     * not reload orderInfoList itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshOrderEvent) {
        view.refreshList()
    }

    /**
     * On success, shows the server message, dismisses the current evaluate dialog and asks the
     * view to refresh.
     */
    fun submitEvaluate(request: ChargeOrderEvaluateRequest) {
        val protocol = ChargeOrderEvaluateProtocol()
        protocol.request(request, object : RequestCallback<BaseJsonResponse<*>>() {
            override fun onSuccess(response: BaseJsonResponse<*>) {
                ToastUtils.toast(response.getMessage())
                dialog?.dismiss()
                view.refreshList()
            }
        })
    }


    /**
     * Creates a new dialog on each call and replaces the stored one, so submitEvaluate always
     * dismisses the latest.
     */
    fun showEvaluateDialog(
        result: GetChargeOrderInfoResponse,
        items: ArrayList<GetAllEvaluateSettingResponse>) {
        val listener = object : ChargeEvaluateDialog.ChargeEvaluateSubmitListener {
            override fun onSubmit(request: ChargeOrderEvaluateRequest) {
                submitEvaluate(request)
            }
        }
        dialog = ChargeEvaluateDialog(context, listener)
        dialog?.bindOrder(result, items)
    }

    /**
     * Reads orderInfoList[position] without the range check the other handlers use. The service
     * check runs alongside the order info request, and the self-drive apply screen opens only when
     * order info data is returned.
     */
    override fun setSelectedIndex(position: Int) {
        checkServiceStatus()

        val order = GetAppOrderInfoRequest()
        order.orderNo = orderInfoList[position].orderNo
        GetAppOrderInfoCall().request(order, object : RequestCallback<BaseJsonResponseCmd<GetAppOrderInfoResponse?>>() {
            override fun onSuccess(response: BaseJsonResponseCmd<GetAppOrderInfoResponse?>) {
                val result = response.data
                if (result != null) {
                    context.startActivity(
                        SelfDriveApplyPresenter.createIntent(
                            context,
                            result
                        )
                    )
                }
            }
        })
    }
}
