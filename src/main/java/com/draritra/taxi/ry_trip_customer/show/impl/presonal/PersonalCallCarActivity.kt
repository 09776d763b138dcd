/*
 * Hosts the call-car screen. The activity inflates its binding, wraps it in a CallCarPage,
 * registers that page with the presenter dispatcher and shows the layout. The back key goes to the
 * page's presenter instead of the default handling.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.presonal

import android.os.Bundle
import android.view.KeyEvent
import app.callcar.contract.CallCarPresenter
import app.callcar.ui.CallCarPage
import com.draritra.taxi.ry_trip_customer.databinding.RyPersonalActivityCallCarBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class PersonalCallCarActivity : RyBaseActivity() {

    private lateinit var binding: RyPersonalActivityCallCarBinding
    private lateinit var view: CallCarPage


    override fun initPresenter() {
        presenterDispatcher.addPresenter(view)
    }

    /**
     * The binding and page are built before super.onCreate, so view is already set if the base
     * onCreate calls initPresenter. Reading a lateinit before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        binding = RyPersonalActivityCallCarBinding.inflate(layoutInflater)
        view = CallCarPage(this, binding)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes back. The cast throws if the presenter is not a CallCarPresenter.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                (view.getPresenter() as CallCarPresenter).refreshContent()
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

}
