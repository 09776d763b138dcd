/*
 * Hosts the charter order confirm screen. The binding is inflated before super.onCreate so that
 * initPresenter can build a CharterOrderConfirmPage from it and register that page with the base
 * presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter

import android.os.Bundle
import app.charter.ui.order.confirm.CharterOrderConfirmPage
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityOrderConfirmBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class CharterOrderConfirmActivity : RyBaseActivity() {
    lateinit var binding: RyCharterActivityOrderConfirmBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(CharterOrderConfirmPage(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyCharterActivityOrderConfirmBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
