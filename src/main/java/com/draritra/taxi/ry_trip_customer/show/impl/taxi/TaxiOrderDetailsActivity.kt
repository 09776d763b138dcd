/*
 * Shows an order's details from a view binding and a TaxiOrderDetailsView built on it. Both are
 * set before the base onCreate, so they exist if that setup calls initPresenter to register the
 * view. The back key refreshes the presenter's content instead of leaving the screen.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle
import android.view.KeyEvent

import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityOrderDetailsBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.map.view.OrderFinishView
import app.charter.chooseaddress.TaxiOrderDetailsView

class TaxiOrderDetailsActivity : RyBaseActivity() {
    lateinit var binding: RyTaxiActivityOrderDetailsBinding
    lateinit var mView: TaxiOrderDetailsView

    override fun initPresenter() {
        presenterDispatcher.addPresenter(mView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyTaxiActivityOrderDetailsBinding.inflate(layoutInflater)
        mView = TaxiOrderDetailsView(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * The cast throws ClassCastException unless the presenter is an OrderFinishView. Returning
     * true stops the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key is handled by the page's presenter
                (mView.presenter as OrderFinishView).refreshContent()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
