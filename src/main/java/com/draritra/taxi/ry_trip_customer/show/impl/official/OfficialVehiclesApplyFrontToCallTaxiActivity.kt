/*
 * Shows the call-taxi step reached from the front application. A CallTaxiView is built around the
 * inflated binding and registered with the dispatcher. The back key is intercepted: it asks the
 * presenter to refresh its content instead of leaving.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official

import android.os.Bundle
import android.view.KeyEvent
import app.trip.order.view.BaseStatusEventView
import app.official.vehicle.ui.CallTaxiView
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesApplyFrontToCallTaxiBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class OfficialVehiclesApplyFrontToCallTaxiActivity : RyBaseActivity() {

    private lateinit var mToCallTaxiView: CallTaxiView
    private lateinit var binding: RyOfficialActivityVehiclesApplyFrontToCallTaxiBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(mToCallTaxiView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyOfficialActivityVehiclesApplyFrontToCallTaxiBinding.inflate(layoutInflater)
        // Created before super.onCreate so the lateinit field is set before initPresenter can read
        // it.
        mToCallTaxiView = CallTaxiView(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The presenter must be a BaseStatusEventView for this cast to succeed. Returning true
            // afterwards consumes back, so the activity is not finished.
            val applyView: BaseStatusEventView = mToCallTaxiView.presenter as BaseStatusEventView

            applyView.refreshContent()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
