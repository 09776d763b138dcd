/*
 * Order tab presenter with no logic of its own beyond BasePresenter. Its named companion's
 * createFragment returns a new MainOrderFragment on each call.
 */
package app.main.presenter

import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.BaseView
import app.mvp.contract.PageView
import app.mvp.presenter.BasePresenter
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.MainOrderFragment

class OrderPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : BasePresenter<PageView>(control, view), BaseView {

    companion object OrderFragmentFactory {

        internal fun createFragment(): MainOrderFragment {
            return MainOrderFragment()
        }
    }

}
