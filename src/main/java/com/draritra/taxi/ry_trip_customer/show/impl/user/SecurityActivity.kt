/*
 * Hosts the security page: it shows the inflated layout and registers a SecurityView, built from
 * this activity and its binding, with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivitySecurityBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.SecurityView

class SecurityActivity : RyBaseActivity() {
    private lateinit var binding: RyUserActivitySecurityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate in case the base setup calls initPresenter, which reads
        // binding.
        binding = RyUserActivitySecurityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        presenterDispatcher.addPresenter(SecurityView(this, binding))
    }
}
