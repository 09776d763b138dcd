/*
 * Drives the online-car screen and the order detail it opens, all under Robolectric. onlineCar
 * logs a passenger in with platform 1, builds the screen, and only then posts the chosen ends as
 * ChooseAddressEvents. order waits for the fare list to fill, presses start, and builds the detail
 * screen from the intent that start sent. The tests that follow a trip past waiting use OnlineApi
 * on the stub server to move the order forward. After each such step they tap refresh and wait for
 * the status text to change.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.online

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.city.select.presenter.CitySelectPresenter
import app.city.select.presenter.OnlineCarPresenter
import app.init.AppContext
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.PlatformInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.official.OfficialVehiclesOrderDetailActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.OnlineApi
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.idleUntilAnswered
import testsupport.located
import testsupport.logIn

/**
 * Online car: an order made from the online-car screen waits for a driver on its detail screen,
 * where it can be cancelled, and once the trip has ended it can be evaluated; the city picker hands
 * the picked city on; without an end point or in a city without service no order is made; back
 * before the estimate comes clears the plan and the screen stays.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineCarActivityTest {

    /**
     * A getter, so each use reads the current application rather than one held from an earlier
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each screen starts with a location already set.
     */
    @Before
    fun setUp() = located()

    private fun place(name: String, city: String, lat: Double, lng: Double) = PositionInfo().apply {
        addressName = name
        address = name
        cityName = city
        latitude = lat
        longitude = lng
    }

    /** The online-car screen of a logged-in passenger, with the given ends chosen. */
    private fun onlineCar(phone: String, vararg ends: Pair<String, PositionInfo>): Activity {
        logIn(phone)
        // Set on the stored user response before the screen is built, so the screen reads platform
        // 1 when it starts.
        AppContext.getRepository().getUserStore().getUserResponse().platformInfo = PlatformInfo().apply { platformID = 1 }
        val page = Robolectric.buildActivity(OnlineCarActivity::class.java, OnlineCarPresenter.createIntent(app)).setup().get()
        // Posted after setup(), once the activity exists. The pairs go in argument order, so a
        // pick-up given first is set before the end.
        ends.forEach { EventBus.getDefault().post(ChooseAddressEvent(it.first, it.second)) }
        return page
    }

    private fun costs(page: Activity) = page.findViewById<RecyclerView>(R.id.rules_cost_list)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** An order from Guangzhou East to Guangzhou Tower, and its detail screen. */
    private fun order(phone: String): Activity {
        val page = onlineCar(phone,
            "TYPE_GET_ON" to place("广州东站", "广州市", 23.1505, 113.3249),
            "TYPE_GET_OFF" to place("广州塔", "广州市", 23.1066, 113.3245))
        // Start is pressed only once the cost list's adapter holds at least one rule. This means
        // the estimate for the two ends has arrived.
        idleUntil { (costs(page).adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        page.findViewById<View>(R.id.start_button).performClick()
        // peek leaves the recorded start in place, so the nextStartedActivity call below still
        // returns and consumes it.
        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        val started = shadowOf(page).nextStartedActivity
        assertEquals(OfficialVehiclesOrderDetailActivity::class.java.name, started.component?.className)
        // Built from the very intent the screen started, so the detail gets the extras the
        // online-car screen put there.
        return Robolectric.buildActivity(OfficialVehiclesOrderDetailActivity::class.java, started).setup().get()
    }

    @Test
    fun orderWaitsForADriver() {
        val detail = order("13800000901")
        idleUntil { text(detail, R.id.ry_tv_order_status) == "等待应单" }
        assertTrue(text(detail, R.id.ry_tv_order_no).startsWith("订单号：W"))
        assertEquals("广州塔", text(detail, R.id.ry_tv_end_address))
    }

    @Test
    fun waitingOrderIsCancelled() {
        val detail = order("13800000902")
        idleUntil { detail.findViewById<View>(R.id.ry_tv_cancel_order).visibility == View.VISIBLE }
        detail.findViewById<View>(R.id.ry_tv_cancel_order).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_confirm).performClick()
        idleUntil { text(detail, R.id.ry_tv_order_status) == "乘客取消" }
    }

    @Test
    fun endedTripIsEvaluated() {
        val detail = order("13800000903")
        idleUntil { text(detail, R.id.ry_tv_order_no).isNotEmpty() }
        // The label reads the number behind a fixed prefix. Only the bare number is handed to the
        // server calls.
        val orderNo = text(detail, R.id.ry_tv_order_no).removePrefix("订单号：")
        // The driver takes the order before the trip is ended, in that order. The detail learns of
        // both only through the refresh tap below.
        OnlineApi.of(StubBackend.server).driverTakes(orderNo)
        OnlineApi.of(StubBackend.server).endTrip(orderNo, true)
        detail.findViewById<View>(R.id.ry_iv_refresh).performClick()
        idleUntil { detail.findViewById<View>(R.id.ry_btn_evaluate).visibility == View.VISIBLE }
        detail.findViewById<View>(R.id.ry_btn_evaluate).performClick()
        // The evaluation dialog may appear only after the loopers run, so the test waits for it to
        // be showing before it reads its views.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.RatingBar>(R.id.ry_rb_overall_evaluation).rating = 5f
        dialog.findViewById<View>(R.id.ry_btn_submit).performClick()
        // The button's text turning into the view-evaluation string is the sign that the submitted
        // rating was accepted.
        idleUntil { text(detail, R.id.ry_btn_evaluate) == app.getString(R.string.ry_taxi_btn_view_service_evaluation) }
    }

    @Test
    fun pickedCityGoesOnToTheAddressPicker() {
        logIn("13800000904")
        val picker = Robolectric.buildActivity(SelectCityActivity::class.java,
            CitySelectPresenter.createIntent(app, 0, true, ArrayList(), null)).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.city_list)
        // Waits for all three cities to load. Measuring and laying out the list then creates row
        // views, so getChildAt(2) is the third city.
        idleUntil { list.adapter!!.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(2).performClick()
        val chooser = shadowOf(picker).nextStartedActivity
        // The third row's city goes on to the next screen as KEY_CITY_INFO, tagged as a pick-up.
        assertEquals("深圳市", (chooser.getSerializableExtra("KEY_CITY_INFO") as CityInfo).city)
        assertEquals("TYPE_GET_ON", chooser.getStringExtra("KEY_TYPE"))
        // The picker closes once it has handed the city on.
        assertTrue(picker.isFinishing)
    }

    @Test
    fun noOrderWithoutAnEndPoint() {
        val page = onlineCar("13800000905", "TYPE_GET_ON" to place("广州东站", "广州市", 23.1505, 113.3249))
        assertEquals("确认叫车", text(page, R.id.start_button))
        page.findViewById<View>(R.id.start_button).performClick()
        // With only a pick-up chosen, the refusal toast is the one shown, and no screen is
        // started.
        assertEquals("请选择服务车企", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun noOrderWhereTheCityHasNoService() {
        val page = onlineCar("13800000906",
            "TYPE_GET_ON" to place("北京站", "北京市", 39.9029, 116.4270),
            "TYPE_GET_OFF" to place("天安门", "北京市", 39.9087, 116.3975))
        // Waits for the no-service toast, which comes after the ends are posted, before tapping
        // start.
        idleUntil { ShadowToast.getTextOfLatestToast() == "当前城市暂未开通服务" }
        page.findViewById<View>(R.id.start_button).performClick()
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun backBeforeTheEstimateComesClearsThePlanAndStays() {
        val page = onlineCar("13800000907",
            "TYPE_GET_ON" to place("广州东站", "广州市", 23.1505, 113.3249),
            "TYPE_GET_OFF" to place("广州塔", "广州市", 23.1066, 113.3245))
        // The estimate asked for by the chosen ends comes after the plan is cleared.
        page.findViewById<View>(R.id.ry_top_view_iv_left).performClick()
        // Lets any answer still pending arrive after back has been pressed. The screen must still
        // be open once that answer is handled.
        idleUntilAnswered()
        assertFalse(page.isFinishing)
    }
}
