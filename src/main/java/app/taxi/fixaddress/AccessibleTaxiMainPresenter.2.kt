package app.taxi.fixaddress

import android.graphics.Bitmap
import app.mvp.contract.PageView
import app.mvp.presenter.LoadingPresenter
import app.ui.dialog.CommonDialog
import com.amap.api.maps.AMap
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.DecodeOpenInvoiceDataResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelReasonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import java.net.URLDecoder

class AccessibleTaxiMainPresenter {

    /**
     * Stores the evaluation even when the result is null, but queries evaluation tags only when a
     * result exists, using its overall rating.
     */
    inner class OrderEvaluateCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<GetOrderEvaluateResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<GetOrderEvaluateResponse>) {
            orderEvaluate = data.result
            data.result?.let { queryEvaluateTags(it.overallEvaluation, false, true) }
        }
    }

    inner class CancelReasonCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<ArrayList<OrderCancelReasonResponse>>>() {
        override fun onSuccess(data: BaseJsonResponse<ArrayList<OrderCancelReasonResponse>>?) {
            onCancelReasonsLoaded(data?.result)
        }

        /**
         * A failed request still reaches onCancelReasonsLoaded, with null, so one path handles
         * both a missing list and an error.
         */
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            onCancelReasonsLoaded(null)
        }
    }

    inner class PlateNoCheckCallback : LoadingPresenter<PageView>.RequestCallback<BaseJsonResponse<DecodeOpenInvoiceDataResponse>>() {

        override fun onSuccess(data: BaseJsonResponse<DecodeOpenInvoiceDataResponse>) {
            // Only code 1 is acted on. Any other code, or a null result, shows neither the
            // mismatch prompt nor the payment.
            if (data.code == 1) {
                data.result?.let { result ->
                    // The plate number is compared both as received and URL-decoded
                    if (result.plateNo != orderInfo?.plateNo && URLDecoder.decode(result.plateNo, "UTF-8") != orderInfo?.plateNo) {
                        showPlateMismatch()
                    } else {
                        openMiniPaymentStatic(1)
                    }
                }

            }
        }
    }

    /**
     * Dismissing closes the wrapped dialog. Cancelling does nothing.
     */
    class DismissListener(private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {
        override fun onDismiss() {
            dialog.dismiss()
        }

        override fun onCancel() {
        }
    }

    class MapScreenShotHandler(private val presenter: AccessibleTaxiMainPresenter) : AMap.OnMapScreenShotListener {
        /**
         * Only this overload hands the screenshot to showQrCode, and the bitmap may be null.
         */
        override fun onMapScreenShot(bitmap: Bitmap?) {
            presenter.showQrCode(bitmap)
        }

        override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {}

    }

}
