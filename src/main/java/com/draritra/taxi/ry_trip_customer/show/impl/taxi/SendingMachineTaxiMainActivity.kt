/*
 * Hosts the sending-machine taxi main screen. The activity inflates its binding, wraps it in a
 * SendingMachineTaxiView, registers that view with the presenter dispatcher and shows the layout.
 * The back key goes to the view's presenter.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle
import android.view.KeyEvent
import app.map.view.RedEnvelopeView
import app.charter.chooseaddress.SendingMachineTaxiView
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivitySendingMachineTaxiMainBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class SendingMachineTaxiMainActivity : RyBaseActivity() {

    private lateinit var binding: RyTaxiActivitySendingMachineTaxiMainBinding
    private lateinit var view: SendingMachineTaxiView


    override fun initPresenter() {
        presenterDispatcher.addPresenter(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyTaxiActivitySendingMachineTaxiMainBinding.inflate(layoutInflater)
        view = SendingMachineTaxiView(this, binding)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }

    // 返回键拦截
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // On back, only refreshContent runs and the event is consumed. The cast throws
        // ClassCastException if the presenter is not a RedEnvelopeView. Other keys go to the base
        // class.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                (view.presenter as RedEnvelopeView).refreshContent()
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

}
