/*
 * Shows the emergency-contact list: the inflated binding goes to an EmergencyContactView
 * registered on the presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityEmergencyContactBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.EmergencyContactView

/**
 * 功 能：紧急联系人列表
 */
class EmergencyContactActivity : RyBaseActivity() {
    lateinit var binding: RyUserActivityEmergencyContactBinding
    override fun initPresenter() {
        presenterDispatcher.addPresenter(EmergencyContactView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate so initPresenter reads an assigned binding.
        binding = RyUserActivityEmergencyContactBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
