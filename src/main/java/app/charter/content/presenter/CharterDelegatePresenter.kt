/*
 * Passes each CharterCreateView call through to view2 without changing the argument, letting
 * callers reach the CharterSubmitView side through this presenter.
 */
package app.charter.content.presenter

import app.charter.info.view.CharterCreateView
import app.charter.info.view.CharterSubmitView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse

class CharterDelegatePresenter(control: ActivityContext, view: WaitDialogView<*>) : BasePresenter<CharterSubmitView>(control, view), CharterCreateView {

    /**
     * The request is forwarded as given, including null.
     */
    override fun submitCreateRequest(request: CharterUserCreateRequest?) {
        view2.submitCreateRequest(request)
    }

    override fun showCharterInfo(response: CharterInfoResponse?) {
        view2.showCharterInfo(response)
    }
}
