/*
 * Hosts the start-address screen. The activity builds a StartAddressView from its binding,
 * registers it with the presenter dispatcher, and asks for the soft keyboard to show.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle
import android.view.WindowManager
import app.charter.chooseaddress.StartAddressView
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityFixAddressStartBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class TaxiFixAddressStartActivity : RyBaseActivity() {

    lateinit var binding: RyTaxiActivityFixAddressStartBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(StartAddressView(this, binding))
    }

    /**
     * The binding is inflated before super.onCreate because initPresenter passes it to
     * StartAddressView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyTaxiActivityFixAddressStartBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(binding.root)
    }
}
