package com.draritra.taxi.ry_trip_customer.show.impl.official

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import app.charter.officialapply.CallTaxiPresenter
import app.charter.officialapply.OfficialApplyPresenter2
import app.charter.officialapply.OfficialVehiclesListPresenter
import app.init.AppContext
import app.net.callback.ResponseCallback
import app.ui.dialog.AddEmergencyContactDialog
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.AddEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.PlatformInfo
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.AddEmergencyContactProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.main.MainActivity
import com.draritra.taxi.ry_trip_customer.show.impl.order.fragment.OrderListFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import stub.server.OfficialApi
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.idleUntilAnswered
import testsupport.located
import testsupport.logIn
import testsupport.tapUntil

/**
 * Official vehicles: an application for an official car shows in its detail and in the list, and
 * is cancelled from its detail; one in a group that needs no audit is used from the list, its
 * taxi then shown under its number, and once the driver has ended the trip its fare is confirmed
 * or appealed, and the order tab's row opens that trip with its car; an official taxi called from the home's official entry opens its order detail,
 * directly (audit method 2) or (audit method 1) through its application form; an application
 * without a reason or without an end point is refused.
 */
@RunWith(RobolectricTestRunner::class)
class OfficialVehiclesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = located()

    private fun passenger(phone: String) {
        logIn(phone)
        AppContext.getRepository().getUserStore().getUserResponse().apply {
            platformInfo = PlatformInfo().apply { platformID = 1 }
            name = "张三"
            recordingAuthorizationType = 1
        }
    }

    private fun place(name: String, lat: Double, lng: Double) = PositionInfo().apply {
        addressName = name
        address = name
        cityName = "广州市"
        latitude = lat
        longitude = lng
    }

    private fun choose(type: String, position: PositionInfo) = EventBus.getDefault().post(ChooseAddressEvent(type, position))

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        idleUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == type.name }
        return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()
    }

    /** Taps a row of the form: the type of the address page it opens, if it opens one. */
    private fun tap(form: Activity, row: Int): String? {
        form.findViewById<View>(row).performClick()
        return shadowOf(form).nextStartedActivity?.getStringExtra("KEY_TYPE")
    }

    /** The application form with the first (audit-free) group, its ends and reason, submitted. */
    private fun applyForm(phone: String, reason: String, end: PositionInfo? = place("广州塔", 23.1066, 113.3245)): Activity {
        passenger(phone)
        val form = Robolectric.buildActivity(OfficialVehiclesApplyActivity::class.java, OfficialApplyPresenter2.createIntent(app)).setup().get()
        idleUntil { text(form, R.id.ry_tv_group) == "示例企业（免审）" }
        // Each address row opens the address page for its end, which hands the place back; the
        // use-time row opens the date picker.
        assertEquals("TYPE_GET_ON", tap(form, R.id.ry_ll_start_address))
        choose("TYPE_GET_ON", place("广州东站", 23.1505, 113.3249))
        end?.let {
            assertEquals("TYPE_GET_OFF", tap(form, R.id.ry_ll_end_address))
            choose("TYPE_GET_OFF", it)
        }
        assertNull(tap(form, R.id.ry_ll_use_time))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_common_picker_submit).performClick()
        assertEquals("广州东站", text(form, R.id.ry_tv_start_address))
        assertTrue(text(form, R.id.ry_tv_use_time).isNotEmpty())
        form.findViewById<EditText>(R.id.ry_edt_remark).setText(reason)
        form.findViewById<View>(R.id.ry_btn_submit).performClick()
        return form
    }

    @Test
    fun applicationIsListedAndCancelled() {
        val detail = next(applyForm("13800000921", "客户接待"), OfficialVehiclesApplyDetailActivity::class.java)
        idleUntil { text(detail, R.id.ry_tv_remark) == "客户接待" }
        // The pick-up chosen on the form, not where the passenger stood when it opened.
        assertEquals("广州东站", text(detail, R.id.ry_tv_on_address))
        assertEquals("广州塔", text(detail, R.id.ry_tv_off_address))

        val list = Robolectric.buildActivity(OfficialVehiclesListActivity::class.java,
            OfficialVehiclesListPresenter.intentFactory.createIntent(app)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.ry_recycler_view)
        idleUntil { rows?.adapter?.itemCount == 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1600)
        assertEquals("广州东站", rows.getChildAt(0).findViewById<TextView>(R.id.ry_tv_start_address).text.toString())

        detail.findViewById<View>(R.id.ry_btn_cancel_use_car).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_tv_cancel).performClick()
        idleUntil { detail.findViewById<View>(R.id.ry_btn_cancel_use_car).visibility == View.GONE }
    }

    @Test
    fun applicationWithoutAReasonIsRefused() {
        val form = applyForm("13800000922", "")
        assertEquals("请填写申请缘由", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(form).nextStartedActivity)
    }

    /** A passenger with an emergency contact, whom calling a taxi asks for first. */
    private fun withContact(phone: String) {
        passenger(phone)
        var added = false
        AddEmergencyContactProtocol().request(AddEmergencyContactRequest().apply {
            contactName = "妈妈"
            contactPhone = "13912345678"
            userAccount = phone
        }, object : ResponseCallback<BaseJsonResponse<Any>>() {
            override fun onSuccess(data: BaseJsonResponse<Any>) {
                added = true
            }
        })
        idleUntil { added }
    }

    /** The call-taxi screen of a shipped official user with an emergency contact, from the home's official entry. */
    private fun callTaxi(phone: String): Activity {
        withContact(phone)
        // The entry asks for location and storage before it opens the screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val entry = main.findViewById<View>(R.id.ry_iv_instant_use_car)
        idleUntil { entry.visibility == View.VISIBLE }
        entry.performClick()
        return next(main, OfficialVehiclesApplyFrontToCallTaxiActivity::class.java)
    }

    private fun fares(page: Activity) = (page.findViewById<RecyclerView>(R.id.ry_rv_charge_rule).adapter as BaseQuickAdapter<*, *>).data

    /** From 广州东站 to 广州塔, called once the fares and the contacts have come in. */
    private fun call(page: Activity) {
        choose("TYPE_GET_ON", place("广州东站", 23.1505, 113.3249))
        choose("TYPE_GET_OFF", place("广州塔", 23.1066, 113.3245))
        callQuoted(page)
    }

    private fun callQuoted(page: Activity) {
        idleUntil { fares(page).isNotEmpty() }
        // The contacts come in beside the rules; until then the call asks for one first.
        tapUntil(page.findViewById(R.id.ry_btn_call_car)) {
            val asked = ShadowDialog.getLatestDialog()?.takeIf { it is AddEmergencyContactDialog && it.isShowing }
            asked?.dismiss()
            asked == null
        }
    }

    /** The order detail of the taxi called from the list for an application needing no audit. */
    private fun taxiForAnApplication(phone: String): Activity {
        withContact(phone)
        val form = applyForm(phone, "客户接待")
        idleUntil { shadowOf(form).peekNextStartedActivity() != null }
        val list = Robolectric.buildActivity(OfficialVehiclesListActivity::class.java,
            OfficialVehiclesListPresenter.intentFactory.createIntent(app)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.ry_recycler_view)
        assertEquals(listOf("全部", "待审批"), listOf(R.id.ry_rb_one, R.id.ry_rb_two).map { text(list, it) })
        idleUntil { rows.adapter?.itemCount == 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1600)
        val row = rows.getChildAt(0)
        assertEquals("用车", row.findViewById<TextView>(R.id.ry_btn_use_car).text.toString())
        assertEquals("取消用车", row.findViewById<TextView>(R.id.ry_btn_cancel_use_car).text.toString())
        row.findViewById<View>(R.id.ry_btn_use_car).performClick()
        val page = next(list, OfficialVehiclesApplyToCallTaxiActivity::class.java)
        assertEquals("下一步", text(page, R.id.ry_btn_next))
        // The application gives the ends (kept once the service points are in); 下一步 asks for the fares.
        idleUntilAnswered()
        idleUntil { text(page, R.id.ry_tv_start_address).isNotEmpty() }
        page.findViewById<View>(R.id.ry_btn_next).performClick()
        callQuoted(page)
        val detail = next(page, OfficialVehiclesOrderDetailActivity::class.java)
        idleUntil { text(detail, R.id.ry_tv_order_status) == "等待应单" }
        return detail
    }

    @Test
    fun anApplicationNeedingNoAuditCallsItsTaxiFromTheList() {
        val detail = taxiForAnApplication("13800000926")
        assertEquals("1人乘车", text(detail, R.id.ry_tv_passenger_count))
        assertNotEquals("预估¥0.0起", text(detail, R.id.ry_tv_price))
    }

    /** An application's taxi that the driver (the stand-in's) took and brought to its end. */
    private fun endedTrip(phone: String): Activity {
        val detail = taxiForAnApplication(phone)
        val orderNo = detail.intent.getStringExtra("KEY_ORDER_NO")!!
        OfficialApi.of(StubBackend.server).run { driverTakes(orderNo); endTrip(orderNo) }
        detail.findViewById<View>(R.id.ry_iv_refresh).performClick()
        idleUntil { text(detail, R.id.ry_tv_order_status) == "行程结束，请确认费用" }
        return detail
    }

    @Test
    fun anEndedTripsFareIsConfirmed() {
        val detail = endedTrip("13800000927")
        detail.findViewById<View>(R.id.ry_btn_confirm_fee).performClick()
        idleUntil { text(detail, R.id.ry_tv_order_status) == "服务完成" }
    }

    @Test
    fun anEndedTripsFareIsAppealed() {
        val detail = endedTrip("13800000928")
        detail.findViewById<View>(R.id.ry_tv_appeal).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "申诉已提交" }
    }

    @Test
    fun anEndedTripIsOpenedFromTheOrderTabWithItsCar() {
        val orderNo = endedTrip("13800000929").intent.getStringExtra("KEY_ORDER_NO")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.ry_view_pager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val rows = main.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .first { it.requireArguments().getInt("KEY_ORDER_TYPE") == 1 }.getBinding().ryLayoutList
        idleUntil { rows.recyclerView.adapter?.itemCount == 1 }
        rows.refreshLayout.measure(0, 0); rows.refreshLayout.layout(0, 0, 1080, 1600)
        rows.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val trip = next(main, OfficialVehiclesOrderDetailActivity::class.java)
        assertEquals(orderNo, trip.intent.getStringExtra("KEY_ORDER_NO"))
        idleUntil { text(trip, R.id.ry_tv_order_status) == "行程结束，请确认费用" }
        assertEquals(listOf("经济型", "示例网约车公司"), listOf(R.id.ry_tv_car_model, R.id.ry_tv_company).map { text(trip, it) })
    }

    @Test
    fun officialTaxiOpensItsOrderDetail() {
        val page = callTaxi("13900000806")
        call(page)
        val detail = next(page, OfficialVehiclesOrderDetailActivity::class.java)
        idleUntil { text(detail, R.id.ry_tv_order_status) == "等待应单" }
        assertEquals("广州塔", text(detail, R.id.ry_tv_end_address))
    }

    @Test
    fun aCallWithoutAnEmergencyContactAsksForOne() {
        passenger("13800000927")
        val page = Robolectric.buildActivity(OfficialVehiclesApplyFrontToCallTaxiActivity::class.java,
            CallTaxiPresenter.createIntent(app, 2)).setup().get()
        assertEquals("呼叫车辆", text(page, R.id.ry_btn_call_car))
        page.findViewById<View>(R.id.ry_btn_call_car).performClick()
        val asked = ShadowDialog.getLatestDialog() as AddEmergencyContactDialog
        assertEquals("添加紧急联系人", asked.findViewById<TextView>(R.id.ry_btn_add_contact).text.toString())
    }

    @Test
    fun officialTaxiIsAppliedForBeforeItIsCalled() {
        val page = callTaxi("13900000805")
        call(page)
        val form = next(page, OfficialVehiclesApplyFrontActivity::class.java)
        idleUntil { text(form, R.id.ry_tv_group) == "示例企业（免审）" }
        form.findViewById<EditText>(R.id.ry_edt_remark).setText("客户接待")
        form.findViewById<View>(R.id.ry_btn_submit).performClick()
        val detail = next(form, OfficialVehiclesOrderDetailActivity::class.java)
        idleUntil { text(detail, R.id.ry_tv_order_status) == "等待应单" }
        assertTrue(form.isFinishing)
    }

    @Test
    fun applicationWithoutAnEndPointIsRefused() {
        val form = applyForm("13800000924", "客户接待", null)
        assertEquals(app.getString(R.string.ry_instant_tv_end_address_hint), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(form).nextStartedActivity)
    }
}
