/*
 * Hosts the settings page: it shows the inflated layout and registers a SettingView over this
 * activity and its binding with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivitySettingBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.SettingView

class SettingActivity : RyBaseActivity() {

    private lateinit var binding: RyUserActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated ahead of super.onCreate in case the base setup calls initPresenter, which reads
        // binding.
        binding = RyUserActivitySettingBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        presenterDispatcher.addPresenter(SettingView(this, binding))
    }
}
