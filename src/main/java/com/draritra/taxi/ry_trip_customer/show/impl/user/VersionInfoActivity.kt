/*
 * Hosts the version info page: it shows the inflated layout and registers a VersionInfoView over
 * this activity and its binding with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityVersionInfoBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.VersionInfoView

/**
 * 版本信息页面
 */
class VersionInfoActivity : RyBaseActivity() {
    private lateinit var binding: RyUserActivityVersionInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so binding is already set if the base setup calls
        // initPresenter.
        binding = RyUserActivityVersionInfoBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        presenterDispatcher.addPresenter(VersionInfoView(this, binding))
    }
}
