/*
 * Shows the change-password screen through a ChangePasswordView registered with the inflated
 * binding, and swallows the back key so this screen cannot be left by pressing back.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import android.view.KeyEvent
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityChangePasswordBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.ChangePasswordView

/**
 * 功 能：修改密码
 */

class ChangePasswordActivity : RyBaseActivity() {
    lateinit var binding: RyUserActivityChangePasswordBinding
    override fun initPresenter() {
        presenterDispatcher.addPresenter(ChangePasswordView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned ahead of super.onCreate so initPresenter finds the binding set.
        binding = RyUserActivityChangePasswordBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true marks the back key as consumed, so the superclass back handling never
        // runs; every other key still goes to super.onKeyDown.
        return when (keyCode) {
            // 拦截返回键
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
