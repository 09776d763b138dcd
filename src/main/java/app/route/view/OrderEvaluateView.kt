/*
 * Declares the rating screen's view operations: the evaluation dialog, the rating, comment errors,
 * submission, result display and loading state. onCancelClick defaults cancelType to 3.
 */
package app.route.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest
import app.mvp.contract.ContentView

interface OrderEvaluateView : ContentView {
    fun showEvaluateDialog()
    fun setRating(rating: Float)
    fun hideKeyboard()
    fun showCommentError()
    fun onCancelClick(cancelType: Int = 3)
    fun clearComments()
    fun submitEvaluate()
    fun showSubmitSuccess()
    fun showEvaluateResult(evaluateResp: CreateOrderEvaluateRequest)
    fun showLoading()
    fun dismissLoading()

}
