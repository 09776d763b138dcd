/*
 * Reads the list type from the launching Activity's intent and hands it to the view once the view
 * exists. Later, EventBus update events pass a number and a type on to the same view. The
 * companion object builds the intent this presenter expects, so the extra key written there must
 * match the one read here.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.ContentView
import app.mvp.presenter.ContentPresenter
import app.trip.view.TimeSlotView
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalOrderListActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.UpdateCornerNumberEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<TimeSlotView>(control, view),
    ContentView {
    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        val intent = (context as Activity).intent
        // A missing extra falls back to type 1, so an intent built without `createIntent` still
        // shows a valid time slot.
        val type = intent.getIntExtra("KEY_TYPE", 1)
        view2.showTimeSlot(type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: UpdateCornerNumberEvent) {
        // Subscribed on the main thread, so the view is updated directly with the event's number
        // and type.
        view2.setTimeRange(event.num, event.type)
    }

    companion object OrderListLauncher {
        /**
         * Writes the same "KEY_TYPE" key that `onViewCreated` reads back.
         */
        fun createIntent(context: Context?, type: Int): Intent {
            val intent = Intent(context, InternalOrderListActivity::class.java)
            intent.putExtra("KEY_TYPE", type)
            return intent
        }
    }
}
