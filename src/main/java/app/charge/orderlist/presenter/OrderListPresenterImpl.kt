/*
 * Loads charge orders and opens a screen chosen by the clicked order's status. refresh clears the
 * shared orders list and resets pageNo before loading, and loadMore increments pageNo and loads
 * again. Each success appends the results to orders and pushes the whole list to the view, and any
 * error switches the view to its empty state. orders is both the list the view shows and the list
 * onItemClick indexes into, so positions from the adapter match it.
 */
package app.charge.orderlist.presenter

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrdersRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrdersResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetChargeOrdersProtocol
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import app.charge.orderlist.contract.OrderListPresenter
import app.charge.orderlist.contract.OrderListView
import app.charge.presenter.ChargeConfirmPresenter
import app.charge.presenter.ChargeOrderDetailsPresenter
import app.charge.presenter.ChargeStartingPresenter
import app.charge.presenter.ChargingStatusPresenter
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.net.callback.ResponseCallback

class OrderListPresenterImpl(control: ActivityContext, view: WaitDialogView<*>) :
    BasePresenter<OrderListView>(control, view), OrderListPresenter {

    /**
     * Holds every order loaded since the last refresh; it is public, so code outside the presenter
     * can read it.
     */
    val orders: ArrayList<GetChargeOrdersResponse> = arrayListOf()

    /**
     * Starts at DEFAULT_PAGE (1). refresh resets it and loadMore adds one, so after a refresh and
     * two loadMore calls it is 3.
     */
    private var pageNo = DEFAULT_PAGE

    /**
     * One request object is created with the presenter and reused for every load.
     */
    private var request = GetChargeOrdersRequest()


    override fun refresh() {
        // The list is cleared first so the success callback appends onto an empty list, which
        // makes a refresh replace the shown orders instead of extending them.
        orders.clear()
        pageNo = DEFAULT_PAGE
        loadOrders()
    }

    override fun loadMore() {
        pageNo++
        loadOrders()
    }

    override fun onItemClick(position: Int) {
        // Navigation happens only when ListUtils.checkPositionRight accepts the position for
        // orders.
        if (ListUtils.checkPositionRight(position, orders)) {
            // 按订单状态跳转对应页面
            when(orders[position].orderStatus){
                // Statuses 0, 1 and 2 each open a different presenter's screen, passing the
                // order's sysOrderNo; status 1 builds its intent with newIntent, not createIntent.
                0 ->context.startActivity(ChargeConfirmPresenter.createIntent(context, orders[position].sysOrderNo))
                1 ->context.startActivity(ChargingStatusPresenter.newIntent(context, orders[position].sysOrderNo))
                2 ->context.startActivity(ChargeStartingPresenter.createIntent(context, orders[position].sysOrderNo))
                // Statuses 3, 4 and 5 all open the details page without the evaluate prompt. Any other
                // status does nothing.
                3, 4, 5 -> context.startActivity(
                    ChargeOrderDetailsPresenter.createIntent(
                        context = context,
                        orderNo = orders[position].sysOrderNo,
                        showEvaluateDialog = false
                    )
                )
            }

        }
    }

    //订单列表请求
    private fun loadOrders() {
        GetChargeOrdersProtocol().request(request, object : ResponseCallback<BaseJsonResponse<ArrayList<GetChargeOrdersResponse>>>() {
                override fun onSuccess(data: BaseJsonResponse<ArrayList<GetChargeOrdersResponse>>) {
                    // A null result adds nothing, but showOrders below still runs with the list as
                    // it stands.
                    data.result?.let {
                        orders.addAll(it)
                        // Example: a response of 12 orders is appended and showNoMoreData is
                        // called; a response of 20 or more is not. This runs before showOrders.
                        if (it.size < 20) {
                            view2.showNoMoreData()
                        }
                    }
                    view2.showOrders(orders)
                }

                override fun onError(msg: ErrorMsg) {
                    // The base callback's error handling runs first; then the view shows its empty
                    // state whether the request came from refresh or loadMore.
                    super.onError(msg)
                    view2.showEmpty()
                }

            })
    }

    companion object {
        /**
         * The first page number, used as the starting pageNo and on every refresh.
         */
        private val DEFAULT_PAGE = 1
    }
}
