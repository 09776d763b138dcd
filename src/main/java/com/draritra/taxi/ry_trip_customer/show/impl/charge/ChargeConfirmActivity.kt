/*
 * Charge confirmation screen: a ChargeConfirmView built in onCreate around the inflated binding is
 * registered with the presenter dispatcher. The Back key is caught here and passed to the view's
 * presenter as a content refresh.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle
import android.view.KeyEvent

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargeConfirmBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.billing.contract.PayPresenter
import app.charge.view.ChargeConfirmView

class ChargeConfirmActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityChargeConfirmBinding

    lateinit var view: ChargeConfirmView

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(view)
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyChargeActivityChargeConfirmBinding.inflate(layoutInflater)
        // Binding and view are both assigned before super.onCreate, because initPresenter reads
        // the lateinit view field.
        view = ChargeConfirmView(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            (view.presenter as PayPresenter).refreshContent()
            // Returning true consumes the Back press, so super.onKeyDown and its default handling
            // never run.
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }
}
