/*
 * Shows the consulting-service details screen. onCreate inflates its binding, and initPresenter
 * hands a ConsultDetailsView built on that binding to presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityConsultingServiceDetailsBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.internal.ui.ConsultDetailsView

class InternalConsultingServiceDetailsActivity : RyBaseActivity() {
    lateinit var binding: RyInternalActivityConsultingServiceDetailsBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(ConsultDetailsView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated ahead of super.onCreate so that initPresenter never reads the
        // lateinit field before it is assigned.
        binding = RyInternalActivityConsultingServiceDetailsBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
