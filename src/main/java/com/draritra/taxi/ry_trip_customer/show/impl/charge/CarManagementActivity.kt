/*
 * Car management screen: onCreate wraps the inflated binding in a CarManagementView, and
 * initPresenter registers that view with the presenter dispatcher. The Back key is intercepted and
 * turned into a content refresh on the view's presenter.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle
import android.view.KeyEvent

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityCarManagementBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.billing.contract.BillingListPresenter
import app.charge.view.CarManagementView

class CarManagementActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityCarManagementBinding

    lateinit var view: CarManagementView

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(view)
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyChargeActivityCarManagementBinding.inflate(layoutInflater)
        // Both lateinit fields are set before super.onCreate, because initPresenter reads view and
        // an unset lateinit throws.
        view = CarManagementView(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            (view.presenter as BillingListPresenter).refreshContent()
            // Returning true consumes Back, so super.onKeyDown and its default handling are
            // skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }
}
