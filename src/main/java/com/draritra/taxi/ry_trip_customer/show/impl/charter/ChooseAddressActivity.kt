/*
 * Hosts the address choosing screen. initPresenter wraps the view binding in a
 * ChooseAddressPageView and registers it, so the binding is inflated before super.onCreate.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter

import android.os.Bundle
import android.view.WindowManager
import app.charter.ui.order.confirm.ChooseAddressPageView
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityChooseAddressBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class ChooseAddressActivity : RyBaseActivity() {
    lateinit var binding: RyCharterActivityChooseAddressBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(ChooseAddressPageView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyCharterActivityChooseAddressBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // Asks the system to show the soft keyboard when the window gains focus, so typing can
        // start at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(binding.root)
    }
}
