package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.callback.ResponseCallback
import app.taxi.fixaddress.RentalLauncher
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiOrderInfoProtocol
import com.draritra.taxi.ry_trip_customer.show.common.SelectRedEnvelopeAndCouponDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.idleUntil
import testsupport.idleUntilAnswered
import testsupport.logIn
import java.time.Duration

/**
 * Calling a taxi: pick-up and destination found by name, the fare estimated, the notice agreed to;
 * without an offer the new order opens in its details, a coupon from the list goes with the order,
 * one whose threshold the route's fare meets too, and one whose threshold it misses is refused; a
 * red envelope shows the chances left and one with chances left is chosen. With only a pick-up
 * the screen comes to rest, and a destination chosen then shows its route.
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

    /** A taxi from 广州塔 to [to] called, the notice agreed to: the offers dialog opens. */
    private fun offers(phone: String, to: String = "广州南站"): Pair<Activity, SelectRedEnvelopeAndCouponDialog> {
        logIn(phone)
        val main = openMain()
        main.findViewById<View>(R.id.ry_view_route_first).performClick()
        screens.pickPlace(main, "广州塔")
        main.findViewById<View>(R.id.ry_view_route_second).performClick()
        screens.pickPlace(main, to)
        val mileage = main.findViewById<TextView>(R.id.ry_tv_total_mileage)
        idleUntil { mileage.text.isNotEmpty() }
        // The time comes with its unit, once.
        val estimate = main.findViewById<TextView>(R.id.ry_tv_estimate_time).text.toString()
        assertTrue(estimate, estimate.matches(Regex("预计(\\d+小时)?(\\d+分钟)?")))

        main.findViewById<View>(R.id.ry_view_option).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The notice can be agreed to once its countdown has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_confirm).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is SelectRedEnvelopeAndCouponDialog }
        return main to ShadowDialog.getLatestDialog() as SelectRedEnvelopeAndCouponDialog
    }

    /** On the coupon tab, the coupon named [name] taken and confirmed. */
    private fun takeCoupon(offers: SelectRedEnvelopeAndCouponDialog, name: String) {
        val coupons = offers.couponFragment.requireView().findViewById<RecyclerView>(R.id.ry_recycler_coupon)
        screens.framesUntil { coupons.childCount == 2 }
        (0 until coupons.childCount).map { coupons.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.ry_tv_coupon_name).text.toString() == name }.performClick()
        offers.findViewById<View>(R.id.ry_tv_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_confirm).performClick()
    }

    private fun startedDetails(main: Activity): Boolean =
        shadowOf(main).peekNextStartedActivity()?.component?.className == TaxiOrderDetailsActivity::class.java.name

    @Test
    fun taxiFromAToBIsOrderedAndShownInItsDetails() {
        val (main, offers) = offers("13800000701")
        offers.findViewById<View>(R.id.ry_tv_submit).performClick()
        // Going without: confirmed once more.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_confirm).performClick()
        idleUntil { startedDetails(main) }

        val details = screens.next(main, TaxiOrderDetailsActivity::class.java)
        val start = details.findViewById<TextView>(R.id.ry_tv_start_address)
        screens.framesUntil { start.text.isNotEmpty() }
        // The pick-up as the map's place search names it: the full address, ending with the place.
        assertTrue(start.text.endsWith("广州塔"))
        assertEquals("广州南站", details.findViewById<TextView>(R.id.ry_tv_end_address).text.toString())
    }

    @Test
    fun withOnlyAPickUpTheScreenComesToRestAndAChosenDestinationShowsItsRoute() {
        logIn("13800000707")
        val main = openMain()
        main.findViewById<View>(R.id.ry_view_route_first).performClick()
        screens.pickPlace(main, "广州塔")
        // No request under way once the pick-up's estimate and nearby cars are in.
        idleUntilAnswered()
        main.findViewById<View>(R.id.ry_view_route_second).performClick()
        screens.pickPlace(main, "广州南站")
        idleUntilAnswered()
        val mileage = main.findViewById<TextView>(R.id.ry_tv_total_mileage).text.toString()
        assertTrue(mileage, mileage.startsWith("全程") && mileage != "全程0.00公里")
    }

    @Test
    fun aCouponFromTheListGoesWithTheOrder() {
        val (main, offers) = offers("13800000702")
        takeCoupon(offers, "出租车无门槛3元券")
        idleUntil { startedDetails(main) }

        val orderNo = shadowOf(main).nextStartedActivity.getStringExtra("KEY_ORDER_NO")
        val info = ArrayList<TaxiOrderInfoResponse>()
        TaxiOrderInfoProtocol().request(TaxiOrderInfoRequest().apply { this.orderNo = orderNo!! },
            object : ResponseCallback<BaseJsonResponse<TaxiOrderInfoResponse>>() {
                override fun onSuccess(data: BaseJsonResponse<TaxiOrderInfoResponse>) {
                    info.add(data.result!!)
                }
            })
        idleUntil { info.isNotEmpty() }
        assertEquals("TX20260002", info[0].couponCode)
    }

    @Test
    fun aRedEnvelopeIsChosenForTheOrder() {
        val (main, offers) = offers("13800000704")
        val envelopes = offers.redEnvelopeFragment.requireView().findViewById<RecyclerView>(R.id.ry_recycler_red_envelope)
        screens.framesUntil { envelopes.childCount == 1 }
        envelopes.getChildAt(0).performClick()
        screens.framesUntil { envelopes.getChildAt(0).findViewById<View>(R.id.ry_tv_select).visibility == View.VISIBLE }
        offers.findViewById<View>(R.id.ry_tv_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_confirm).performClick()
        idleUntil { startedDetails(main) }
    }

    @Test
    fun aRedEnvelopeShowsTheChancesLeft() {
        val (_, offers) = offers("13800000706")
        val envelopes = offers.redEnvelopeFragment.requireView().findViewById<RecyclerView>(R.id.ry_recycler_red_envelope)
        screens.framesUntil { envelopes.childCount == 1 }
        assertEquals("剩余3次", envelopes.getChildAt(0).findViewById<TextView>(R.id.ry_tv_status).text.toString())
    }

    @Test
    fun aCouponWhoseThresholdTheRouteFareMeetsGoesWithTheOrder() {
        // 满20: the app sends 12 yuan, the ride to 广州南站 is estimated at 42.55.
        val (main, offers) = offers("13800000705")
        takeCoupon(offers, "出租车满20减5元券")
        idleUntil { startedDetails(main) }
    }

    @Test
    fun aCouponWhoseThresholdTheFareMissesIsRefused() {
        // The ride to 天河城 is estimated at 13.07.
        val (main, offers) = offers("13800000703", "天河城")
        takeCoupon(offers, "出租车满20减5元券")
        // The deduction check answers with the backend's reason, and no order is sent.
        idleUntil { ShadowToast.getTextOfLatestToast() == "未达到优惠券使用门槛" }
        assertNull(shadowOf(main).peekNextStartedActivity())
    }
}
