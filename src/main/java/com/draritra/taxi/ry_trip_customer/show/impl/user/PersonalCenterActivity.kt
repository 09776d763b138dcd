/*
 * Shows the personal center by registering a PersonalCenterView built from this activity and its
 * inflated binding.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityPersonalCenterBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.PersonalCenterView

/**
 * 功 能：个人中心
 */

class PersonalCenterActivity : RyBaseActivity() {
    lateinit var binding: RyUserActivityPersonalCenterBinding
    override fun initPresenter() {
        presenterDispatcher.addPresenter(PersonalCenterView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so the lateinit binding is set before initPresenter reads
        // it.
        binding = RyUserActivityPersonalCenterBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
