/*
 * Hosts the order-cancel-reason screen through a CancelReasonView registered with the presenter
 * dispatcher. The back key does not close the screen through the default path. Instead it submits
 * a cancel reason through the view.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle
import android.view.KeyEvent
import app.charter.chooseaddress.CancelReasonView
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityOrderCancelReasonBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.briroria.draritra.coach.client.lib_log.RyLog

class OrderCancelReasonActivity : RyBaseActivity() {

    private lateinit var binding: RyTaxiActivityOrderCancelReasonBinding
    private lateinit var view: CancelReasonView

    override fun initPresenter() {
        presenterDispatcher.addPresenter(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyTaxiActivityOrderCancelReasonBinding.inflate(layoutInflater)
        view = CancelReasonView(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    // 返回键拦截
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // On back, the event is logged and submitCancelReason(1, null) is called on the view.
        // Returning true stops the base key handling from running. Every other key goes to the
        // base class.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                RyLog.e("返回键功能")
                view.submitCancelReason(1, null)
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }
}
