/*
 * Provides the Intent that opens the consulting service screen and forwards
 * UpdateCornerNumberEvent values to the view.
 */
package app.home.presenter

import android.content.Context
import android.content.Intent
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.ContentView
import app.mvp.presenter.ContentPresenter
import app.trip.view.TimeRangeView
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalConsultingServiceActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.UpdateCornerNumberEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConsultingServicePresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<TimeRangeView>(control, view), ContentView {

    companion object {
        fun createIntent(context: Context?): Intent {
            return Intent(context, InternalConsultingServiceActivity::class.java)
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so setTimeRange may touch views
     * directly; num and type pass through unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: UpdateCornerNumberEvent) {
        view.setTimeRange(event.num, event.type)
    }


}
