/*
 * Hosts the internal order-info screen. onCreate inflates the binding and wraps it in an
 * InternalOrderInfoPage kept in mInternalOrderInfoView, and initPresenter registers that same
 * object with presenterDispatcher. The back key refreshes the presenter's content rather than
 * leaving the screen.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle
import android.view.KeyEvent

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityOrderInfoBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.trip.view.OrderDetailView
import app.internal.ui.InternalOrderInfoPage

class InternalOrderInfoActivity : RyBaseActivity() {
    lateinit var binding: RyInternalActivityOrderInfoBinding
    lateinit var mInternalOrderInfoView: InternalOrderInfoPage

    override fun initPresenter() {
        presenterDispatcher.addPresenter(mInternalOrderInfoView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyInternalActivityOrderInfoBinding.inflate(layoutInflater)

        // The page is created before super.onCreate, because initPresenter reads this lateinit
        // field and would throw if it were unassigned.
        mInternalOrderInfoView = InternalOrderInfoPage(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }


    /**
     * Returning true consumes back, so super's default handling never closes the activity. The
     * presenter must be an OrderDetailView or the cast throws ClassCastException.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            (mInternalOrderInfoView.presenter as OrderDetailView).refreshContent()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
