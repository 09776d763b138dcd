package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.taxi.fixaddress.AccessibleTaxiMainPresenter
import com.briroria.ruyueuser.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.idleUntil
import testsupport.logIn

/** The accessible taxi is booked ahead, so a call with a pick-up but no destination is refused. */
@RunWith(RobolectricTestRunner::class)
class AccessibleTaxiMainActivityTest {

    @Test
    fun callWithoutADestinationIsRefused() {
        logIn("13800000741")
        val main = Robolectric.buildActivity(AccessibleTaxiMainActivity::class.java,
            AccessibleTaxiMainPresenter.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        main.findViewById<View>(R.id.ry_ll_start_address).performClick()
        val page = Robolectric.buildActivity(TaxiChooseAddressActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        page.findViewById<EditText>(R.id.et_search).setText("广州塔")
        val found = page.findViewById<RecyclerView>(R.id.rv_suggest)
        idleUntil { found.childCount > 0 }
        found.getChildAt(0).performClick()
        idleUntil { page.isFinishing }

        main.findViewById<View>(R.id.ry_btn_call_car).performClick()
        assertEquals("请先选择目的地", ShadowToast.getTextOfLatestToast())
    }
}
