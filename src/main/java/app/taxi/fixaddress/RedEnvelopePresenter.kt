/*
 * Builds the red envelope fragment through a static factory and shows a description dialog when
 * the PaySuccessView callback is invoked.
 */
package app.taxi.fixaddress

import app.map.view.PaySuccessView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.PageView
import app.mvp.presenter.BasePresenter
import app.ui.dialog.DescriptionDialog
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.RedEnvelopeFragment

class RedEnvelopePresenter(control: ActivityContext, view: WaitDialogView<*>) : BasePresenter<PageView>(control, view), PaySuccessView {
    companion object {
        /**
         * Only the list, the default tab and the change flag are required. The optimal and
         * report-error flags default to false when left out.
         */
        fun createFragment(list: ArrayList<RedEnvelopeInfo>?, defaultTab:Int,isChangeRedEnvelope:Boolean, isOptimalRedEnvelope:Boolean = false, isReportError:Boolean= false)
                : RedEnvelopeFragment {
            return RedEnvelopeFragment(list, defaultTab, isChangeRedEnvelope, isOptimalRedEnvelope,isReportError)
        }
    }

    override fun showPaySuccess(introductionCommon: String) {
        // Prefixes a fixed heading, joined by an HTML line break, to the supplied introduction
        // before displaying the dialog.
        DescriptionDialog(activityContext, "红包活动说明<br>$introductionCommon").display()
    }

}
