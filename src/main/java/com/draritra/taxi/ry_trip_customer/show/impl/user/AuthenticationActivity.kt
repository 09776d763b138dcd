/*
 * Shows the authentication screen: the inflated binding and this activity go into an
 * AuthenticationView that initPresenter registers on the presenter dispatcher, and the binding
 * root is the content view.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityAuthenticationBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.AuthenticationView

/**
 * 功 能：实名认证
 */

class AuthenticationActivity : RyBaseActivity() {

    lateinit var binding: RyUserActivityAuthenticationBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(AuthenticationView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate; reading the lateinit binding earlier would throw.
        binding = RyUserActivityAuthenticationBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
