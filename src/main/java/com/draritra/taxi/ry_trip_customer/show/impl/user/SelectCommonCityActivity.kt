/*
 * Hosts the common city picker on the RyOnlineActivitySelectCityBinding layout and registers a
 * SelectCityView over this activity and that binding with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyOnlineActivitySelectCityBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.SelectCityView

/**
 * 选择常用城市页面
 */
class SelectCommonCityActivity : RyBaseActivity() {

    private lateinit var binding: RyOnlineActivitySelectCityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so initPresenter finds binding set if the base setup
        // calls it.
        binding = RyOnlineActivitySelectCityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        presenterDispatcher.addPresenter(SelectCityView(this, binding))
    }
}
