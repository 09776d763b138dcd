package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.view.View
import android.widget.TextView
import app.taxi.fixaddress.AccessibleTaxiMainPresenter
import com.briroria.ruyueuser.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.idleUntil
import testsupport.logIn

/**
 * The accessible taxi is booked ahead, so a call with a pick-up but no destination is refused; a
 * destination picked shows the route.
 */
@RunWith(RobolectricTestRunner::class)
class AccessibleTaxiMainActivityTest {
    private val screens = Screens()

    @After
    fun tearDown() = screens.closeAll()

    /** The screen of a logged-in passenger, with 广州塔 picked as the pick-up. */
    private fun fromTheTower(phone: String): AccessibleTaxiMainActivity {
        logIn(phone)
        val main = screens.open(AccessibleTaxiMainActivity::class.java,
            AccessibleTaxiMainPresenter.createIntent(RuntimeEnvironment.getApplication()))
        main.findViewById<View>(R.id.ry_ll_start_address).performClick()
        screens.pickPlace(main, "广州塔")
        return main
    }

    @Test
    fun callWithoutADestinationIsRefused() {
        val main = fromTheTower("13800000741")
        assertEquals("确认叫车", main.findViewById<TextView>(R.id.ry_btn_call_car).text.toString())
        main.findViewById<View>(R.id.ry_btn_call_car).performClick()
        assertEquals("请先选择目的地", ShadowToast.getTextOfLatestToast())
    }

    /** On the default screen the map has its room and loads, so the route is drawn on it. */
    @Test
    fun aDestinationPickedShowsTheRoute() {
        val main = fromTheTower("13800000742")
        main.findViewById<View>(R.id.ry_ll_end_address).performClick()
        screens.pickPlace(main, "广州南站")
        val mileage = main.findViewById<TextView>(R.id.ry_tv_total_mileage)
        idleUntil { mileage.text.isNotEmpty() }
    }
}
