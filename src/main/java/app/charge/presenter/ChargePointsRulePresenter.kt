/*
 * Loads and shows the rule text for one adjustment detail, identified by the "KEY_ID" extra that
 * Launcher.createIntent puts into the intent. onViewCreated reads the id and sends the request at
 * once. The callback passes the rule content to the view only when both the result and its
 * ruleContent are non-null. Nothing refreshes the text unless loadRuleContent is called again.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.charge.billing.contract.PayResultView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.ContentView
import app.mvp.presenter.ContentPresenter
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetRuleContentOfAdjustDetailRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetRuleContentOfAdjustDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetRuleContentOfAdjustDetailProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargePointsRuleActivity

class ChargePointsRulePresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<PayResultView>(control, view),
    ContentView {
    /**
     * Null when the extra is missing, in which case request.detailId is left unset.
     */
    private var detailId: String? = ""
    override fun onViewCreated(savedInstanceState: Bundle?, args: View?) {
        super.onViewCreated(savedInstanceState, args)
        detailId = (context as Activity).intent.getStringExtra("KEY_ID")
        loadRuleContent()
    }

    /**
     * Each call sends a new request, so calling it again reloads the text.
     */
    fun loadRuleContent() {
        val request = GetRuleContentOfAdjustDetailRequest()
        detailId?.let { request.detailId = it }
        val protocol = GetRuleContentOfAdjustDetailProtocol()
        protocol.request(request, object : RequestCallback<BaseJsonResponse<GetRuleContentOfAdjustDetailResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetRuleContentOfAdjustDetailResponse>) {
                // If the result or ruleContent is null, the view is not updated and keeps whatever
                // it showed before.
                data.result?.let {
                    it.ruleContent?.let {
                        view2.showResult(it)
                    }
                }
            }
        })
    }

    companion object Launcher {
        /**
         * The id is non-null here, but detailId stays nullable because getStringExtra can return
         * null.
         */
        fun createIntent(context: Context?, id: String): Intent {
            val intent = Intent(context, ChargePointsRuleActivity::class.java)
            intent.putExtra("KEY_ID", id)
            return intent
        }
    }
}
