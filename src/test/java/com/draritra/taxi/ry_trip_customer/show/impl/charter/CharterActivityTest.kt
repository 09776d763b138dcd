package com.draritra.taxi.ry_trip_customer.show.impl.charter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.charter.content.presenter.CharterListPresenter
import app.charter.content.presenter.CharterOrderInfoPresenter
import app.common.ui.LocationManager
import app.init.AppContext
import app.init.AppInitializer
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.PlatformInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.idleUntilAnswered
import testsupport.logIn

/**
 * Charter: a personal charter booked from the charter home through the car list and the order
 * confirm page shows in its order info and can be cancelled there; an official one is applied for
 * through a group and renewed; a query without a time and an order without a passenger phone are
 * refused before any request.
 */
@RunWith(RobolectricTestRunner::class)
class CharterActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Every screen a test opened; closed after it, so no presenter stays subscribed to events. */
    private val opened = ArrayList<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }

    @After
    fun close() {
        // A stopped order page refreshes itself: its answer is let in before the pages go.
        opened.reversed().forEach { runCatching { it.pause().stop() } }
        idleUntilAnswered()
        opened.reversed().forEach { runCatching { it.destroy() } }
        // Presenters hear the destroy from a posted task.
        idleUntil { true }
    }

    @Before
    fun located() {
        StubBackend.server
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The app started after its privacy agreement was accepted: map and pay SDKs set up.
        AppContext.getPreferences().put(R.string.ry_sp_user_allow_private, true)
        AppInitializer(app)
        idleUntil { LocationManager.INSTANCE.locationInfo.addressName.isNotEmpty() }
    }

    /** A passenger logged in as the login answer leaves one, on the stand-in's platform. */
    private fun platformUser(phone: String) {
        logIn(phone)
        AppContext.getRepository().getUserStore().getUserResponse().platformInfo = PlatformInfo().apply { platformID = 1 }
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        try {
            idleUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == type.name }
        } catch (e: IllegalStateException) {
            throw AssertionError("${type.simpleName} not opened; last toast: ${ShadowToast.getTextOfLatestToast()}", e)
        }
        return open(type, shadowOf(from).nextStartedActivity)
    }

    /** The charter home on the personal or official tab, a time picked, the cars queried. */
    private fun carList(phone: String, official: Boolean): CarListActivity {
        platformUser(phone)
        val home = open(CharterActivity::class.java, CharterListPresenter.createIntent(app)).get()
        if (official) {
            idleUntil { home.findViewById<View>(R.id.ry_ll_tab).visibility == View.VISIBLE }
            home.findViewById<View>(R.id.ry_ll_official).performClick()
        }
        home.findViewById<View>(R.id.ry_ll_start_time).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_common_picker_submit).performClick()
        home.findViewById<View>(R.id.ry_ll_product_type).performClick()
        return next(home, CarListActivity::class.java).get()
    }

    /** The first car chosen from the list opens the order confirm page. */
    private fun confirmPage(cars: CarListActivity): CharterOrderConfirmActivity {
        val list = cars.findViewById<RecyclerView>(R.id.ry_rv_car_list)
        idleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val confirm = next(cars, CharterOrderConfirmActivity::class.java).get()
        // The passenger's name is filled in when the package details arrive.
        idleUntil { confirm.findViewById<EditText>(R.id.ry_et_passenger_name).text.isNotEmpty() }
        return confirm
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun bookPersonal(phone: String): CharterOrderInfoActivity {
        val confirm = confirmPage(carList(phone, false))
        assertEquals("确认订单", text(confirm, R.id.ry_btn_confirm))
        confirm.findViewById<View>(R.id.ry_btn_confirm).performClick()
        return next(confirm, CharterOrderInfoActivity::class.java).get()
    }

    @Test
    fun bookedCharterShowsInItsOrderInfo() {
        val info = bookPersonal("13800000501")
        idleUntil { text(info, R.id.tv_order_status) == "待支付" }
        assertTrue(text(info, R.id.tv_order_no).contains("CP"))
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.ry_btn_pay).visibility)
        assertEquals("支付", text(info, R.id.ry_btn_pay))
        assertEquals("取消订单", text(info, R.id.ry_btn_cancel))
    }

    @Test
    fun bookedCharterIsCancelled() {
        val info = bookPersonal("13800000502")
        idleUntil { info.findViewById<View>(R.id.ry_btn_cancel).visibility == View.VISIBLE }
        info.findViewById<View>(R.id.ry_btn_cancel).performClick()
        idleUntil { text(info, R.id.tv_order_status) == "已取消" }
    }

    /** An official charter applied for through the group that needs no audit. */
    private fun applyOfficial(phone: String): CharterOrderInfoActivity {
        val confirm = confirmPage(carList(phone, true))
        confirm.findViewById<View>(R.id.ry_btn_confirm).performClick()
        val apply = next(confirm, CharterApplyOfficialActivity::class.java).get()
        idleUntil { text(apply, R.id.ry_tv_group).isNotEmpty() }
        apply.findViewById<EditText>(R.id.ry_et_remark).setText("客户接待")
        apply.findViewById<View>(R.id.ry_btn_submit).performClick()
        return next(apply, CharterOrderInfoActivity::class.java).get()
    }

    @Test
    fun officialCharterIsAppliedFor() {
        val info = applyOfficial("13800000503")
        idleUntil { text(info, R.id.tv_order_status) == "待派车" }
    }

    @Test
    fun officialCharterIsRenewed() {
        val info = applyOfficial("13800000504")
        idleUntil { info.findViewById<View>(R.id.ry_btn_order_renewal).visibility == View.VISIBLE }
        assertEquals("续租", text(info, R.id.ry_btn_order_renewal))
        info.findViewById<View>(R.id.ry_btn_order_renewal).performClick()
        val renewal = next(info, CharterOrderRenewalActivity::class.java)
        idleUntil { text(renewal.get(), R.id.ry_tv_on_address).isNotEmpty() }
        renewal.get().findViewById<EditText>(R.id.ry_et_renewal_remark).setText("行程延长")
        renewal.get().findViewById<View>(R.id.ry_btn_submit).performClick()
        idleUntil { renewal.get().isFinishing }

        val reopened = open(CharterOrderInfoActivity::class.java,
            CharterOrderInfoPresenter.createIntent(app, info.intent.getStringExtra("KEY_POOL_ORDER_NO"), false)).get()
        idleUntil { text(reopened, R.id.tv_renewal_day) == "1天" }
        assertEquals("（续期订单审核通过）", text(reopened, R.id.tv_renewal_status))
    }

    @Test
    fun queryWithoutTimeIsRefused() {
        logIn("13800000505")
        val home = open(CharterActivity::class.java, CharterListPresenter.createIntent(app)).get()
        home.findViewById<View>(R.id.ry_ll_product_type).performClick()
        assertTrue(ShadowToast.showedToast("请选择出发时间"))
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun orderWithoutPassengerPhoneIsRefused() {
        val confirm = confirmPage(carList("13800000506", false))
        confirm.findViewById<EditText>(R.id.ry_et_passenger_id).setText("")
        confirm.findViewById<View>(R.id.ry_btn_confirm).performClick()
        assertTrue(ShadowToast.showedToast(app.getString(R.string.ry_charter_input_use_phone_hint)))
        assertNull(shadowOf(confirm).nextStartedActivity)
    }
}
