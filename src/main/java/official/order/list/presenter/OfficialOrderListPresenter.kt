/*
 * Loads a paged list of official vehicle apply orders for one audit type and sends list actions to
 * the detail, taxi booking and cancel flows. showLoading restarts at page 1 and hideLoading asks
 * for the next page. Both end in loadApplyList, whose callback appends the page to orderList and
 * hands the whole list to the view. listSeq ties each callback to the listing it was sent for, so
 * a refresh discards late pages. showItemStatus has the view build its adapter before loading, and
 * sets skipNextRefresh so that the following onResume does not load the list twice.
 */
package official.order.list.presenter

import android.os.Bundle
import android.view.View
import app.charter.officialapply.InstantOrderDetailPresenter
import app.charter.officialapply.InstantTaxiPresenter
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.official.view.ApplyListView
import app.official.view.OfficialVehicleView
import app.ui.dialog.CommonDialog
import app.ui.dialog.CommonDialog.CommonDialogListener
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CancelOfficialVehiclesApplyRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.GetOfficialVehiclesListApplyRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.CancelOfficialVehiclesApplyResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.response.GetOfficialVehiclesApplyListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.CancelOfficialVehiclesApplyProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.GetOfficialVehiclesApplyListProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.official.fragment.OfficialOrderListFragment
import com.draritra.taxi.ry_trip_customer.show.impl.official.mvp.presenter.OfficialVehiclesOrderDetailPresenter

class OfficialOrderListPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    BasePresenter<OfficialVehicleView>(control, view), ApplyListView {

    companion object {
        /**
         * Builds the list fragment, with the order type stored under KEY_ORDER_TYPE in its
         * arguments bundle.
         */
        fun createFragment(type: Int): OfficialOrderListFragment {
            val fragment = OfficialOrderListFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_ORDER_TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Audit filter sent with every list request; set by showItemStatus and kept across page loads
     * and refreshes.
     */
    private var auditType = 0

    /**
     * All rows loaded so far for the current listing; item positions from the view index into it,
     * so it is cleared only when paging restarts.
     */
    private val orderList = ArrayList<GetOfficialVehiclesApplyListResponse>()
    /**
     * Page sent by the next loadApplyList; set to 1 by showLoading, raised by hideLoading and
     * lowered again when a later page fails.
     */
    private var pageNo = 1

    /**
     * Bumped each time paging restarts, so responses to requests from an earlier listing are dropped.
     */
    private var listSeq = 0

    /**
     * 判断是否需要跳过下次的刷新
     */
    private var skipNextRefresh = false

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 on every resume, except the one right after showItemStatus has already
        // reloaded. The flag is cleared either way, so only a single resume is skipped.
        if (!skipNextRefresh) {
            showLoading()
        }
        skipNextRefresh = false
    }

    override fun onItemClick(position: Int) {
        // A position outside the loaded rows is ignored, e.g. a click arriving after a refresh
        // emptied the list.
        val order = orderList.getOrNull(position) ?: return
        context.startActivity(
            InstantOrderDetailPresenter.intentFactory.createIntent(context, order.orderNo)
        )
    }

    override fun showItemDetail(position: Int) {
        if (position !in orderList.indices) return
        // Status -3 rows can be booked as a taxi ride, but only on the day of useTime; all other
        // rows open the order detail screen.
        if (orderList[position].orderStatus == -3) {
            // DateUtils.isSameDayText compares useTime with the current time, which is passed in
            // the same yyyy-MM-dd HH:mm:ss text form.
            val isSame =
                DateUtils.isSameDayText(orderList[position].useTime, DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"))

            if (isSame) {
                // 凭证申请当天，允许下单
                val tempItem = orderList[position]
                // Pickup and drop-off are copied field by field from the row, so the taxi screen
                // opens with both ends plus the row's groupId and orderNo.
                val startPoint = PositionInfo().apply {
                    latitude = tempItem.onAddrLat
                    longitude = tempItem.onAddrLng
                    addressName = tempItem.onAddress
                    cityCode = tempItem.onCity
                    cityName = tempItem.onCityName
                }
                val endPoint = PositionInfo().apply {
                    latitude = tempItem.offAddrLat
                    longitude = tempItem.offAddrLng
                    addressName = tempItem.offAddress
                    cityCode = tempItem.offCity
                    cityName = tempItem.offCityName
                }

                context.startActivity(
                    InstantTaxiPresenter.createIntent(
                        context, startPoint, endPoint, tempItem.groupId, tempItem.orderNo
                    )
                )
            } else {
                // 非凭证申请当天，不允许下单
                val dialog = CommonDialog(context)
                dialog.showContent(null, "当前非可下单时间，请重新选择凭证。可下单时间应与凭证申请日期一致。",
                    null, "我知道了", false, DialogDismissListener(dialog))
            }

        } else {
            // 查看订单详情
            context.startActivity(OfficialVehiclesOrderDetailPresenter.createIntent(
                context, orderList[position].orderNo
            ))
        }
    }

    /**
     * Asks before cancelling the apply. The dialog's cancel button, onCancel, runs cancelOrder,
     * and its confirm button only closes the dialog.
     */
    override fun showPayPage(position: Int) {
        val dialog = CommonDialog(context)
        dialog.showContent(null, "您是否要取消此次凭证？？",
            "取消凭证", "再想想", false, object : CommonDialogListener {
                override fun onConfirm() {
                    dialog.dismiss()
                }

                override fun onCancel() {
                    cancelOrder(position)
                }
            })
    }

    /**
     * Restarts paging: empties orderList, goes back to page 1 and bumps listSeq, so any request
     * still in flight is ignored when it returns.
     */
    override fun showLoading() {
        orderList.clear()
        pageNo = 1
        listSeq++
        loadApplyList()
    }

    /**
     * Load-more: asks for the following page, whose rows onSuccess appends to orderList.
     */
    override fun hideLoading() {
        pageNo++
        loadApplyList()
    }

    override fun showItemStatus(type: Int) {
        auditType = type
        // showLoading below already fetches the list, so the next onResume must not fetch it again.
        skipNextRefresh = true // 下次onResume时不进行刷新

        view2.onApplyClick(auditType)
        showLoading()
    }

    /**
     * Sends one list request for the current auditType and pageNo; the callback keeps the listSeq
     * in force at send time.
     */
    private fun loadApplyList() {
        val request = GetOfficialVehiclesListApplyRequest()
        request.auditType = auditType
        request.pageNo = pageNo
        GetOfficialVehiclesApplyListProtocol().request(request, ApplyListCallback(listSeq))
    }

    private inner class ApplyListCallback(private val seq: Int) : RequestCallback<BaseJsonResponse<ArrayList<GetOfficialVehiclesApplyListResponse>>>() {
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            // If showLoading ran after this request was sent, this result belongs to the old
            // listing and is dropped. For example, listSeq goes from 1 to 2 while page 2 is
            // loading.
            if (seq != listSeq) {
                return
            }
            // The failed page is requested again on the next load-more.
            if (pageNo > 1) {
                // If page 3 fails, pageNo drops back to 2, so the next hideLoading asks for page 3
                // again.
                pageNo--
            }
            view2.showEmpty()
        }
        override fun onSuccess(response: BaseJsonResponse<ArrayList<GetOfficialVehiclesApplyListResponse>>?) {
            // Same listing check as in onError.
            if (seq != listSeq) {
                return
            }
            if (response != null) {
                response.result?.let {
                    // The view gets the whole accumulated list each time, not just the new page.
                    orderList.addAll(it)
                    view2.showApplyList(orderList)

                    // 不足一页时，没有更多数据
                    if (it.isEmpty() || it.size < 20) {
                        view2.hideEmpty()
                    }
                }
            }
        }
    }

    private fun cancelOrder(position: Int) {
        val request = CancelOfficialVehiclesApplyRequest()
        // No request is sent when the position is no longer in orderList.
        request.orderNo = orderList.getOrNull(position)?.orderNo ?: return
        val callback = CancelApplyCallback()
        CancelOfficialVehiclesApplyProtocol().request(request, callback)
    }

    private inner class CancelApplyCallback : RequestCallback<BaseJsonResponse<CancelOfficialVehiclesApplyResponse>>() {
        override fun onSuccess(response: BaseJsonResponse<CancelOfficialVehiclesApplyResponse>?) {
            // Only a response with code 1 reloads the list from page 1; any other code leaves the
            // list as it is.
            if (response != null && response.code == 1) {
                showLoading()
            }
        }
    }

    /**
     * Dialog listener whose confirm button closes the dialog and whose cancel button does nothing.
     */
    class DialogDismissListener(private val dialog: CommonDialog) : CommonDialogListener {
        override fun onCancel() {

        }
        override fun onConfirm() {
            dialog.dismiss()
        }
    }
}
