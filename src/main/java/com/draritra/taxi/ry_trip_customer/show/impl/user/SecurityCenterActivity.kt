/*
 * Hosts the security center page: it shows the inflated layout, registers a SecurityCenterView
 * over this activity and its binding, and styles the status bar with ImmersionBar.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivitySecurityCenterBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.gyf.immersionbar.ImmersionBar
import app.user.auth.view.SecurityCenterView

class SecurityCenterActivity : RyBaseActivity() {

    private lateinit var binding: RyUserActivitySecurityCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate so binding is ready if the base setup reaches initPresenter.
        binding = RyUserActivitySecurityCenterBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Replaces the base status bar setup with ImmersionBar for this page only.
     */
    override fun initStatusBar() {
        // No options are chained between with and init, so ImmersionBar's defaults apply.
        ImmersionBar.with(this).init()
    }

    override fun initPresenter() {
        presenterDispatcher.addPresenter(SecurityCenterView(this, binding))
    }
}
