/*
 * Newer charge confirmation screen: onCreate wraps the inflated binding in a ChargeConfirmPage,
 * and initPresenter registers that page with the presenter dispatcher. Pressing Back triggers a
 * content refresh on the page's presenter instead of the default key handling.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle
import android.view.KeyEvent

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargeConfirmNewBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.billing.contract.PayCardPresenter
import app.charge.view.ChargeConfirmPage

class ChargeConfirmNewActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityChargeConfirmNewBinding

    lateinit var view: ChargeConfirmPage

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(view)
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyChargeActivityChargeConfirmNewBinding.inflate(layoutInflater)
        // Both lateinit fields are set before super.onCreate, since initPresenter reads view.
        view = ChargeConfirmPage(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            (view.presenter as PayCardPresenter).refreshContent()
            // True marks the Back press as consumed, so super.onKeyDown is skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }
}
