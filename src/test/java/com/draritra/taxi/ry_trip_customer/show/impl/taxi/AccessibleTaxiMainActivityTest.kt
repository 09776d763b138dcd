package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.view.View
import app.taxi.fixaddress.AccessibleTaxiMainPresenter
import com.briroria.ruyueuser.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.logIn

/** The accessible taxi is booked ahead, so a call with a pick-up but no destination is refused. */
@RunWith(RobolectricTestRunner::class)
class AccessibleTaxiMainActivityTest {
    private val screens = Screens()

    @After
    fun tearDown() = screens.closeAll()

    @Test
    fun callWithoutADestinationIsRefused() {
        logIn("13800000741")
        val main = screens.open(AccessibleTaxiMainActivity::class.java,
            AccessibleTaxiMainPresenter.createIntent(RuntimeEnvironment.getApplication()))
        main.findViewById<View>(R.id.ry_ll_start_address).performClick()
        screens.pickPlace(main, "广州塔")

        main.findViewById<View>(R.id.ry_btn_call_car).performClick()
        assertEquals("请先选择目的地", ShadowToast.getTextOfLatestToast())
    }
}
