/*
 * Shows an application's detail page through InstantOrderDetailView and turns the back key into a
 * content refresh instead of closing the screen.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official

import android.os.Bundle
import android.view.KeyEvent
import app.official.vehicle.ui.InstantOrderDetailView
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesApplyDetailBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class OfficialVehiclesApplyDetailActivity : RyBaseActivity() {

    lateinit var mView: InstantOrderDetailView
    lateinit var binding: RyOfficialActivityVehiclesApplyDetailBinding

    override fun initPresenter() {
        // The view is constructed here rather than in onCreate, so binding must already be
        // inflated when initPresenter runs; onCreate assigns it before super.onCreate for that
        // reason.
        mView = InstantOrderDetailView(this, binding)
        presenterDispatcher.addPresenter(mView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyOfficialActivityVehiclesApplyDetailBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default handling never finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mView.presenter.refreshContent()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
