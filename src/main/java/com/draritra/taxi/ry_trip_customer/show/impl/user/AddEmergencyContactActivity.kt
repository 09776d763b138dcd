/*
 * Shows the add-emergency-contact screen: onCreate inflates the layout binding, initPresenter
 * wraps it with this activity in an AddEmergencyContactView registered on the presenter
 * dispatcher, and the binding root becomes the content view.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityAddEmergencyContactBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.AddEmergencyContactView

/**
 * 功 能：添加紧急联系人
 */

class AddEmergencyContactActivity : RyBaseActivity() {
    lateinit var binding: RyUserActivityAddEmergencyContactBinding
    override fun initPresenter() {
        presenterDispatcher.addPresenter(AddEmergencyContactView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so the lateinit binding is set if the base class reaches
        // initPresenter during its own onCreate.
        binding = RyUserActivityAddEmergencyContactBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
