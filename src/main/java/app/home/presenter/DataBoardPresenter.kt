/*
 * Presenter for the data board screen; it adds nothing to the base lifecycle and only supplies the
 * Intent that opens InternalDataBoardActivity.
 */
package app.home.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.ContentView
import app.mvp.contract.StatusView
import app.mvp.presenter.ContentPresenter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalDataBoardActivity

class DataBoardPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<StatusView>(control, view), ContentView {


    /**
     * Only delegates to the base class; no data is loaded when the view is created.
     */
    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)

    }

    companion object {
        fun createIntent(context: Context?): Intent {
            return Intent(context, InternalDataBoardActivity::class.java)
        }
    }

}
