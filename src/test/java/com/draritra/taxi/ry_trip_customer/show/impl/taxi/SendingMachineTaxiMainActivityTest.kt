package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.taxi.fixaddress.SendingMachineTaxiPresenter
import app.ui.dialog.CommonDialog
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.show.common.SelectRedEnvelopeAndCouponDialog
import org.junit.After
import org.junit.Assert.assertEquals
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
 * A taxi to a station: picked up where the passenger stands, the station picked from the list the
 * backend gives for that place, the fare rules agreed to, no offer taken; the new order opens in
 * its details.
 */
@RunWith(RobolectricTestRunner::class)
class SendingMachineTaxiMainActivityTest {
    private val screens = Screens()

    @After
    fun tearDown() = screens.closeAll()

    @Test
    fun taxiToAStationIsOrderedAndShownInItsDetails() {
        logIn("13800000751")
        val main = screens.open(SendingMachineTaxiMainActivity::class.java,
            SendingMachineTaxiPresenter.createIntent(RuntimeEnvironment.getApplication()))
        // The stations arrive once the map has placed the passenger; until then none is offered.
        screens.framesUntil {
            main.findViewById<View>(R.id.end_address_view).performClick()
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.ry_common_picker_submit) != null }
        }
        ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<View>(R.id.ry_common_picker_submit) != null }
            .findViewById<View>(R.id.ry_common_picker_submit).performClick()
        val mileage = main.findViewById<TextView>(R.id.ry_tv_total_mileage)
        idleUntil { mileage.text.isNotEmpty() }

        main.findViewById<View>(R.id.confirm_button).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is CommonDialog }
        // The fare rules can be agreed to once their countdown has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_confirm).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is SelectRedEnvelopeAndCouponDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_confirm).performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == TaxiOrderDetailsActivity::class.java.name }

        val details = screens.next(main, TaxiOrderDetailsActivity::class.java)
        val end = details.findViewById<TextView>(R.id.ry_tv_end_address)
        screens.framesUntil { end.text.isNotEmpty() }
        // The first station offered: the nearest to 广州市人民政府, where the passenger stands.
        assertEquals("广州东站", end.text.toString())
    }
}
