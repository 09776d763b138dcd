/*
 * Hosts the end-address screen. The activity builds an AddressChooserView from its binding,
 * registers it with the presenter dispatcher, and asks for the soft keyboard to show.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle
import android.view.WindowManager
import app.charter.chooseaddress.AddressChooserView
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityFixAddressEndBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class TaxiFixAddressEndActivity : RyBaseActivity() {

    lateinit var binding: RyTaxiActivityFixAddressEndBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(AddressChooserView(this, binding))
    }

    /**
     * The binding is inflated before super.onCreate because initPresenter passes it to
     * AddressChooserView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyTaxiActivityFixAddressEndBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(binding.root)
    }
}
