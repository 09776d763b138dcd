/*
 * Shows the map point-selection screen: a MapSelectionView is registered with the inflated binding
 * and the status bar uses ImmersionBar's default set-up.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityMapSelectionBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.gyf.immersionbar.ImmersionBar
import app.user.auth.view.MapSelectionView

/**
 * 功 能：地图选点页
 */
class MapSelectionActivity : RyBaseActivity() {

    lateinit var binding: RyUserActivityMapSelectionBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(MapSelectionView(this, binding))
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate so the binding is ready for initPresenter.
        binding = RyUserActivityMapSelectionBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
