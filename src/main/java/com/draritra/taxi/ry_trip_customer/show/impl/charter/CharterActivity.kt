/*
 * Hosts the charter tab screen through CharterTabView, which initPresenter builds from this
 * activity and its view binding and registers with the base presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter

import android.os.Bundle
import app.charter.ui.order.confirm.CharterTabView
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityCharterBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.gyf.immersionbar.ImmersionBar

class CharterActivity : RyBaseActivity() {
    lateinit var binding: RyCharterActivityCharterBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(CharterTabView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because initPresenter reads this lateinit binding, and reading
        // it before assignment throws.
        binding = RyCharterActivityCharterBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Overrides the base status bar setup with a bare ImmersionBar init call.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this)
            .init()
    }
}
