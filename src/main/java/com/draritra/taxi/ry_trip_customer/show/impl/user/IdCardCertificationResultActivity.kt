/*
 * Shows the ID-card certification result through an IdCardResultView and turns the back key into a
 * content refresh instead of leaving the screen.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import android.view.KeyEvent
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityIdCardCertificationResultBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.ui.view.HelpView
import app.user.auth.view.IdCardResultView

class IdCardCertificationResultActivity : RyBaseActivity() {
    /**
     * Inflated in onCreate and passed to the view object created on the next line.
     */
    lateinit var binding: RyUserActivityIdCardCertificationResultBinding

    lateinit var mIdCardCertificationResultView: IdCardResultView

    override fun initPresenter() {
        presenterDispatcher.addPresenter(mIdCardCertificationResultView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyUserActivityIdCardCertificationResultBinding.inflate(layoutInflater)
        // Built before super.onCreate so initPresenter adds this exact instance to the dispatcher.
        mIdCardCertificationResultView = IdCardResultView(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Back refreshes content through the presenter, which must implement HelpView or the cast
     * throws, and returns true so the default back handling is skipped; other keys go to the
     * superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                (mIdCardCertificationResultView.presenter as HelpView).refreshContent()
                //拦截按键
                return true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
