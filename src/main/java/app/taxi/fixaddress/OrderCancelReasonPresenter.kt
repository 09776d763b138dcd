/*
 * Shows order-cancel reasons passed in through intent extras, then reports the user's result over
 * EventBus and closes. launch writes four extras under fixed keys that onViewCreated reads back,
 * so the two sets of keys must stay identical. showToastWithCode posts an OrderCancelReasonEvent
 * with the code, the stored activity title and the message, then finishes the page. refreshContent
 * sends code 1 with no message through that same path. A CloseOrderCancelEvent closes the page
 * without posting a result.
 */
package app.taxi.fixaddress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.map.view.CancelReasonView
import app.map.view.ErrorCodeView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelReasonResponse
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.OrderCancelReasonActivity
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.event.CloseOrderCancelEvent
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.event.OrderCancelReasonEvent
import com.briroria.draritra.coach.client.lib_log.RyLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderCancelReasonPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<CancelReasonView>(control, view), ErrorCodeView {
    /**
     * Set in onViewCreated and sent with every result event, so it is still null if a result is
     * reported before the view has been created.
     */
    private var activityTitle: String? = null

    companion object {
        fun launch(context: Context, activityTitle: String, title: String?, reason: String?, data: ArrayList<OrderCancelReasonResponse>) {
            val intent = Intent(context, OrderCancelReasonActivity::class.java)
            intent.putExtra("KEY_ORDER_CANCEL_ACTIVITY_TITLE", activityTitle)
            intent.putExtra("KEY_ORDER_CANCEL_TITLE", title)
            intent.putExtra("KEY_ORDER_CANCEL_REASON", reason)
            // The list is stored as a Serializable extra and cast back to ArrayList in
            // onViewCreated, so its elements must be serializable.
            intent.putExtra("KEY_ORDER_CANCEL_DATA", data)
            context.startActivity(intent)
        }
    }

    override fun refreshContent() {
        RyLog.e("顶部返回监听")
        showToastWithCode(1,null)
    }

    override fun showToastWithCode(code: Int, msg: String?) {
        // The event is posted before finish2, so subscribers receive the result while the page is
        // closing.
        EventBus.getDefault().post(OrderCancelReasonEvent(code, activityTitle, msg))
        finish2()
    }

    override fun onViewCreated(savedInstanceState: Bundle?, contentView: View?) {
        super.onViewCreated(savedInstanceState, contentView)
        // Assumes that activityContext is an Activity, because the extras are read from its
        // launching intent.
        val intent = (activityContext as Activity).intent
        activityTitle = intent.getStringExtra("KEY_ORDER_CANCEL_ACTIVITY_TITLE")
        val title = intent.getStringExtra("KEY_ORDER_CANCEL_TITLE")
        val reason = intent.getStringExtra("KEY_ORDER_CANCEL_REASON")
        // launch always supplies this extra. If it is missing, casting null to the non-null
        // ArrayList type fails.
        val data = intent.getSerializableExtra("KEY_ORDER_CANCEL_DATA") as ArrayList<OrderCancelReasonResponse>
        (view2 as CancelReasonView).showCancelReasons(title, reason, data)
        view2.showCancelResult(activityTitle)
    }

    /**
     * Runs on the main thread whichever thread posted the event, so finish2 is called on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseOrderCancelEvent(event: CloseOrderCancelEvent) {
        RyLog.e("来自"+event.type)
        finish2()
    }
}
