/*
 * Station details screen: onCreate inflates the layout binding, initPresenter registers a
 * StationDetailPage built from it, and the status bar is configured through ImmersionBar.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityStationsDetailNewBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.view.StationDetailPage

class ChargeStationsDetailsNewActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityStationsDetailNewBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(StationDetailPage(this, binding))
    }

    override fun initStatusBar() {
        // Dark status-bar icons and text via ImmersionBar, in place of the tinted-bar override.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Needed before super.onCreate, since initPresenter reads this lateinit binding and throws
        // when it is unset.
        binding = RyChargeActivityStationsDetailNewBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
