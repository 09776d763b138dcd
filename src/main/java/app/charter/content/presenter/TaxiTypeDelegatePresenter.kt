/*
 * Passes each CharterTaxiView call through to view2 without changing the argument, letting callers
 * reach the CharterInfoView side through this presenter.
 */
package app.charter.content.presenter

import app.charter.info.view.CharterInfoView
import app.charter.info.view.CharterTaxiView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiTypeModel
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse

class TaxiTypeDelegatePresenter(control: ActivityContext, view: WaitDialogView<*>) : BasePresenter<CharterInfoView>(control, view), CharterTaxiView {

    /**
     * The model is forwarded as given, including null.
     */
    override fun showTaxiType(model: TaxiTypeModel?) {
        view2.showTaxiType(model)
    }

    override fun showCharterInfo(response: CharterInfoResponse?) {
        view2.showCharterInfo(response)
    }
}
