/*
 * PageView contract that shows the agreement list response, sets checked and enabled states
 * separately, and reports a result with a tip.
 */
package app.ui.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.AgreementListMsgResponse

interface AgreementView: PageView {

    fun showAgreementList(response: AgreementListMsgResponse)

    fun setAgreementChecked(checked: Boolean)

    fun setAgreementEnabled(enabled: Boolean)

    fun showAgreementResult(success: Boolean, tip: String)
}
