/*
 * Shows the call-taxi step of an application through ApplyToCallTaxiPage. The page is registered
 * with the presenter dispatcher. Pressing back refreshes the presenter's content rather than
 * closing the activity.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official

import android.os.Bundle
import android.view.KeyEvent
import app.trip.order.view.StatusOverlayView
import app.official.vehicle.ui.ApplyToCallTaxiPage
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesApplyToCallTaxiBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class OfficialVehiclesApplyToCallTaxiActivity : RyBaseActivity() {

    private lateinit var mView: ApplyToCallTaxiPage
    private lateinit var binding: RyOfficialActivityVehiclesApplyToCallTaxiBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(mView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyOfficialActivityVehiclesApplyToCallTaxiBinding.inflate(layoutInflater)
        // Assigned before super.onCreate, because initPresenter reads this lateinit field and
        // would throw if it were still unset.
        mView = ApplyToCallTaxiPage(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The cast requires a StatusOverlayView presenter. The true result consumes back, so
            // the default finish does not happen.
            val applyView: StatusOverlayView = mView.presenter as StatusOverlayView;
            applyView.refreshContent()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
