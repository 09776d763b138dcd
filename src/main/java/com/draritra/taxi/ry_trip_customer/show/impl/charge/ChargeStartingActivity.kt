/*
 * Start-charging screen: onCreate inflates the layout binding, initPresenter registers a
 * StartingChargeView built on it, and the status bar is set up through ImmersionBar.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityStartingBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.view.StartingChargeView

class ChargeStartingActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityStartingBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(StartingChargeView(this, binding))
    }

    override fun initStatusBar() {
        // Plain ImmersionBar setup with no dark-font option, unlike the main and station-detail
        // screens.
        ImmersionBar.with(this).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because initPresenter reads this lateinit binding.
        binding = RyChargeActivityStartingBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
