/*
 * Hosts the driver-info screen. onCreate inflates the binding and wraps it in a DriverInfoView
 * stored in view, and initPresenter registers that object with presenterDispatcher. Back is
 * intercepted to refresh the presenter's content instead of closing the screen.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle
import android.view.KeyEvent

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityDriverInfoBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.trip.view.PayView
import app.internal.ui.DriverInfoView

class InternalDriverInfoActivity : RyBaseActivity() {

    lateinit var binding: RyInternalActivityDriverInfoBinding
    lateinit var view: DriverInfoView

    override fun initPresenter() {
        presenterDispatcher.addPresenter(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyInternalActivityDriverInfoBinding.inflate(layoutInflater)
        // view is built before super.onCreate, because initPresenter reads this lateinit field and
        // throws if it is unset.
        view = DriverInfoView(this, binding)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }


    /**
     * Returning true swallows back, so super never finishes the activity. The presenter must be a
     * PayView or the cast throws ClassCastException.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            (view.presenter as PayView).refreshContent()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
