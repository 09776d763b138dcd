/*
 * Shows the common-address picker: a ChooseAddressView is registered with the inflated binding,
 * and the window asks for the soft keyboard to be open when the screen appears.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import android.view.WindowManager
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityChooseAddressBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.ChooseAddressView

/**
 * 功 能：选择常用地址
 */

class ChooseCommonAddressActivity : RyBaseActivity() {
    lateinit var binding: RyCharterActivityChooseAddressBinding
    override fun initPresenter() {
        presenterDispatcher.addPresenter(ChooseAddressView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the binding exists if the base class calls initPresenter
        // while it runs.
        binding = RyCharterActivityChooseAddressBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // 进入界面时显示软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(binding.root)
    }
}
