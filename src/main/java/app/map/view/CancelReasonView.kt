package app.map.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelReasonResponse
import java.util.ArrayList

/**
 * 取消原因页面视图接口
 */
interface CancelReasonView : StatusView {
    /**
     * Shows the result of a cancellation, passed as plain text.
     */
    fun showCancelResult(reason: String?)

    /**
     * Shows the reason list under a title and description; either text may be missing, the list
     * may not, so an empty list is the only way to offer no reasons.
     */
    fun showCancelReasons(title: String?, des: String?, reasons: ArrayList<OrderCancelReasonResponse>)
}
