/*
 * Main charging screen: onCreate inflates the binding, initPresenter registers a ChargeMainView
 * built from it, and the status bar is styled through ImmersionBar.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityMainBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charge.mvp.view.ChargeMainView

class ChargeMainActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityMainBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(ChargeMainView(this, binding))
    }

    override fun initStatusBar() {
        // ImmersionBar switches the status bar to dark icons and text, in place of the
        // isStatusBarTinted override most other charge screens use.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Needed before super.onCreate, as initPresenter reads this lateinit binding.
        binding = RyChargeActivityMainBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
