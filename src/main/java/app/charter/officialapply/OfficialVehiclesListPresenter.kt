/*
 * Drives the official vehicle list page. When the view is created it asks the view to highlight
 * the route, and showCancelReasons opens the OfficialApplyPresenter2 screen. The companion's
 * factory builds the intent that opens the list activity.
 */
package app.charter.officialapply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.trip.order.view.OrderCancelView
import app.trip.order.view.RouteHighlightView
import com.draritra.taxi.ry_trip_customer.show.impl.official.OfficialVehiclesListActivity

class OfficialVehiclesListPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : ContentPresenter<RouteHighlightView>(control, view), OrderCancelView {

    override fun showCancelReasons() {
        val ctx = context
        val intent = OfficialApplyPresenter2.createIntent(context)
        ctx.startActivity(intent)
    }

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        view2.highlightRoute()
    }

    class ListIntentFactory {
        /**
         * The intent carries no extras, so the list page needs no input to open.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, OfficialVehiclesListActivity::class.java)
            return intent
        }
    }

    companion object {
        @JvmField
        val intentFactory = ListIntentFactory()
    }
}
