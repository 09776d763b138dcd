/*
 * Hosts the accessible-taxi main screen. The activity inflates its binding, wraps it in an
 * AccessibleTaxiMainView, registers that view with the presenter dispatcher and shows the layout.
 * The back key is routed to the view's presenter.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle
import android.view.KeyEvent
import app.map.view.OrderDetailView
import app.charter.chooseaddress.AccessibleTaxiMainView
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityAccessibleTaxiMainBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class AccessibleTaxiMainActivity : RyBaseActivity() {

    private lateinit var binding: RyTaxiActivityAccessibleTaxiMainBinding
    private lateinit var view: AccessibleTaxiMainView


    override fun initPresenter() {
        presenterDispatcher.addPresenter(view)
    }

    /**
     * view is assigned before super.onCreate, so initPresenter can read it if the base onCreate
     * calls it; an unassigned lateinit would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyTaxiActivityAccessibleTaxiMainBinding.inflate(layoutInflater)
        view = AccessibleTaxiMainView(this, binding)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

    }

    /**
     * On back, the default handling is skipped and only refreshContent runs. The cast throws
     * ClassCastException if the presenter is not an OrderDetailView.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                (view.presenter as OrderDetailView).refreshContent()
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

}
