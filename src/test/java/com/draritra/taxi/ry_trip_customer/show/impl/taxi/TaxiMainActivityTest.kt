package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.taxi.fixaddress.RentalLauncher
import com.briroria.ruyueuser.R
import com.google.android.material.tabs.TabLayout
import com.draritra.taxi.ry_trip_customer.show.common.SelectRedEnvelopeAndCouponDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.idleUntil
import testsupport.logIn
import java.time.Duration

/**
 * Calling a taxi: pick-up and destination found by name, the fare estimated, the notice agreed to,
 * no red envelope or coupon taken; the new order opens in its details. The coupon tab lists the
 * passenger's taxi coupons.
 */
@RunWith(RobolectricTestRunner::class)
class TaxiMainActivityTest {
    private val screens = Screens()

    @After
    fun tearDown() = screens.closeAll()

    private fun openMain(): Activity {
        val main = screens.open(TaxiMainActivity::class.java, RentalLauncher.createIntent(RuntimeEnvironment.getApplication()))
        val carType = main.findViewById<TextView>(R.id.ry_tv_car_type)
        idleUntil { carType.text.toString() == "出租车" }
        return main
    }

    @Test
    fun taxiFromAToBIsOrderedAndShownInItsDetails() {
        logIn("13800000701")
        val main = openMain()
        main.findViewById<View>(R.id.ry_view_route_first).performClick()
        screens.pickPlace(main, "广州塔")
        main.findViewById<View>(R.id.ry_view_route_second).performClick()
        screens.pickPlace(main, "广州南站")
        val mileage = main.findViewById<TextView>(R.id.ry_tv_total_mileage)
        idleUntil { mileage.text.isNotEmpty() }

        main.findViewById<View>(R.id.ry_view_option).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The notice can be agreed to once its countdown has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_confirm).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is SelectRedEnvelopeAndCouponDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_submit).performClick()
        // Going without: confirmed once more.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_confirm).performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == TaxiOrderDetailsActivity::class.java.name }

        val details = screens.next(main, TaxiOrderDetailsActivity::class.java)
        val start = details.findViewById<TextView>(R.id.ry_tv_start_address)
        screens.framesUntil { start.text.isNotEmpty() }
        // The pick-up as the map's place search names it: the full address, ending with the place.
        assertTrue(start.text.endsWith("广州塔"))
        assertEquals("广州南站", details.findViewById<TextView>(R.id.ry_tv_end_address).text.toString())
    }

    @Test
    fun couponTabListsThePassengersCoupons() {
        logIn("13800000702")
        val main = openMain()
        main.findViewById<View>(R.id.ry_tv_underline_second).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is SelectRedEnvelopeAndCouponDialog }
        val dialog = ShadowDialog.getLatestDialog() as SelectRedEnvelopeAndCouponDialog
        dialog.findViewById<TabLayout>(R.id.ry_tab).getTabAt(1)!!.select()
        screens.framesUntil { dialog.couponFragment.view != null }
        val coupons = dialog.couponFragment.requireView().findViewById<RecyclerView>(R.id.ry_recycler_coupon)
        screens.framesUntil { coupons.childCount == 1 }
        assertEquals("出租车满20减5元券", coupons.getChildAt(0).findViewById<TextView>(R.id.ry_tv_coupon_name).text.toString())
    }
}
