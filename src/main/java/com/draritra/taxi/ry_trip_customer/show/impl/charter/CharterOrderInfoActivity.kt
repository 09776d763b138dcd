package com.draritra.taxi.ry_trip_customer.show.impl.charter

import android.os.Bundle
import android.view.KeyEvent
import app.charter.info.view.CharterActionView
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityOrderInfoBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charter.mvp.view.CharterOrderInfoView

class CharterOrderInfoActivity : RyBaseActivity() {

    lateinit var binding: RyCharterActivityOrderInfoBinding
    lateinit var orderInfoView: CharterOrderInfoView

    override fun initPresenter() {
        presenterDispatcher.addPresenter(orderInfoView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyCharterActivityOrderInfoBinding.inflate(layoutInflater)
        // Created before super.onCreate; attachView registers this instance and onKeyDown later
        // reads it.
        orderInfoView = CharterOrderInfoView(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed, so the default handling never finishes the activity;
        // refreshContent decides, as the title bar's back icon does. presenter2 must be a CharterActionView or the cast throws.
        return if(keyCode == KeyEvent.KEYCODE_BACK) {
            (orderInfoView.presenter as CharterActionView).refreshContent()
            true
        } else super.onKeyDown(keyCode, event)
    }
}
