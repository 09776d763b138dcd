/*
 * Hosts the taxi address chooser. The activity builds a ChooseAddressPage from its binding,
 * registers it with the presenter dispatcher, and asks for the soft keyboard to show.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle
import android.view.WindowManager
import app.charter.chooseaddress.ChooseAddressPage
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityChooseAddressBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class TaxiChooseAddressActivity : RyBaseActivity() {

    private lateinit var binding: RyTaxiActivityChooseAddressBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(ChooseAddressPage(this,binding))
    }

    /**
     * The binding is inflated before super.onCreate because initPresenter builds the page from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyTaxiActivityChooseAddressBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(binding.root)
    }
}
