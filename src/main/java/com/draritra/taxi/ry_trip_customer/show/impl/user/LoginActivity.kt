/*
 * Shows the login screen via a LoginView on the inflated binding, using ImmersionBar's default
 * status bar set-up, and marks the window secure.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import android.view.WindowManager
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityLoginBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.gyf.immersionbar.ImmersionBar
import app.user.auth.view.LoginView

/**
 * 功 能：登陆
 */

class LoginActivity : RyBaseActivity() {

    lateinit var binding: RyUserActivityLoginBinding
    override fun initPresenter() {
        presenterDispatcher.addPresenter(LoginView(this, binding))
    }


    override fun initStatusBar() {
        // Overrides the base status bar set-up with ImmersionBar's default init.
        ImmersionBar.with(this).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyUserActivityLoginBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        //屏蔽当前界面app截屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(binding.root)
    }
}
