/*
 * Inflates the online car screen's binding and registers an OnlineCarPage built from it with the
 * presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.online

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyOnlineActivityOnlineCarBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.online.traveling.order.OnlineCarPage

class OnlineCarActivity : RyBaseActivity() {
    private lateinit var binding: RyOnlineActivityOnlineCarBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(OnlineCarPage(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the lateinit binding is ready if the base class calls
        // initPresenter there.
        binding = RyOnlineActivityOnlineCarBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
