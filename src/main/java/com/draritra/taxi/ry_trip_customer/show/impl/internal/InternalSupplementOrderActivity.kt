/*
 * Shows the supplement-order screen: onCreate inflates the layout binding and shows its root, and
 * initPresenter wraps that binding in a new SupplementOrderView and registers it with the
 * presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.annotation.SuppressLint
import android.os.Bundle
import app.internal.ui.SupplementOrderView
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivitySupplementOrderBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

@SuppressLint("Registered")
class InternalSupplementOrderActivity : RyBaseActivity() {
    //=====================================根节点============================================
    private lateinit var binding: RyInternalActivitySupplementOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyInternalActivitySupplementOrderBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * binding is lateinit and set in onCreate, so reading it here before that assignment would
     * throw.
     */
    override fun initPresenter() {
        getPresenterDispatcher()
            .addPresenter(
                SupplementOrderView(
                    this,
                    binding
                )
            )
    }
}
