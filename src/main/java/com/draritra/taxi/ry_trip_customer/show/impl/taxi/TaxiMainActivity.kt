/*
 * Shows the taxi main screen from a view binding and a TaxiMainView built on it. Both are set
 * before the base onCreate, so they already exist if that setup calls initPresenter, which
 * registers the view with the presenter dispatcher. The back key goes to the view's presenter
 * instead of closing the screen.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle
import android.view.KeyEvent

import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityTaxiMainBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.mvp.view.TaxiMainView

import app.map.view.RideTypeView

class TaxiMainActivity : RyBaseActivity() {
    lateinit var binding: RyTaxiActivityTaxiMainBinding
    lateinit var mView: TaxiMainView

    override fun initPresenter() {
        presenterDispatcher.addPresenter(mView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyTaxiActivityTaxiMainBinding.inflate(layoutInflater)
        mView = TaxiMainView(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Returning true consumes the back press, so the default handling never runs for it; other
     * keys fall through to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key is handled by the page's presenter
                (mView.presenter as RideTypeView).refreshContent()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
