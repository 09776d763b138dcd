/*
 * Shows the consulting-service screen. onCreate inflates the binding, and initPresenter registers
 * a ConsultServiceView wrapping it with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityConsultingServiceBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.internal.ui.ConsultServiceView

class InternalConsultingServiceActivity : RyBaseActivity() {
    lateinit var binding: RyInternalActivityConsultingServiceBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(ConsultServiceView(this, binding))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, because initPresenter reads this lateinit
        // field and would throw while it is unset.
        binding = RyInternalActivityConsultingServiceBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }
}
