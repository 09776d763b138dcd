/*
 * Hosts the screen driven by CarListView. onCreate inflates the view binding before
 * super.onCreate, so the binding is ready when initPresenter builds the CarListView from this
 * activity and the binding and registers it with the base presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter

import android.os.Bundle
import app.charter.ui.order.confirm.CarListView
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityCarListBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class CarListActivity : RyBaseActivity() {
    lateinit var binding: RyCharterActivityCarListBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(CarListView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyCharterActivityCarListBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
