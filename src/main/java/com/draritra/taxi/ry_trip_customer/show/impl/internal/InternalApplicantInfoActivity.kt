/*
 * Hosts the applicant-info screen. onCreate inflates the binding and wraps it in an
 * ApplicantInfoView kept in mView, and initPresenter registers that same object with
 * presenterDispatcher. Pressing back does not leave the screen; it asks the view's presenter to
 * refresh instead.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle
import android.view.KeyEvent

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityApplicantInfoBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.trip.view.TripStatusView
import app.internal.ui.ApplicantInfoView

class InternalApplicantInfoActivity : RyBaseActivity() {
    lateinit var binding: RyInternalActivityApplicantInfoBinding
    lateinit var mView: ApplicantInfoView


    override fun initPresenter() {
        presenterDispatcher.addPresenter(mView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyInternalActivityApplicantInfoBinding.inflate(layoutInflater)
        // mView is set before super.onCreate, because initPresenter reads this lateinit field and
        // would throw if it were still unset.
        mView = ApplicantInfoView(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }

    /**
     * Returning true consumes back, so super never finishes the activity. The presenter must be a
     * TripStatusView or the cast throws ClassCastException.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            (mView.presenter as TripStatusView).refreshContent()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
