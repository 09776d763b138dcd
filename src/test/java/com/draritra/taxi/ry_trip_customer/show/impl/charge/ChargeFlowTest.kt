package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.charge.presenter.ChargeScanPresenter
import app.charge.presenter.ChargeStationDetailPresenter
import app.base.store.PrefStore
import app.ui.dialog.SelectorDialog
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.show.impl.main.WeChatQRCodeActivity
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pay.PayChannel
import pay.core.PayCallback
import pay.core.PayMessage
import pay.core.request.PayRequest
import pay.core.request.WechatPayRequest
import stub.server.ChargeApi
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.idleUntilAnswered
import testsupport.logIn
import testsupport.tapUntil
import java.time.Duration

/**
 * A charge: the connector's code scanned at the station, the plate and points confirmed, the
 * charge starting and then seen charging, stopped, the seat occupied until the car leaves (the
 * station charges a seat fee), and its order shown with the bill and a coupon picked for it; a
 * points bill paid by WeChat from its order; a user on the white list scanning from the charge home
 * is offered the substitute fund, which pays the charge once it is stopped.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeFlowTest {

    @Before
    fun setUp() {
        StubBackend.server
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Screens opened, closed after each test (once the backend has answered what they asked, so
     * that no answer reaches the next test) so that their presenters leave the EventBus.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun tearDown() {
        System.clearProperty("camerascan.code")
        idleUntilAnswered()
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }.get()

    /** The next screen the activity starts, built and shown; the clock runs meanwhile, so the screens' polls go on. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(from).peekNextStartedActivity() != null
        }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return open(type, intent)
    }

    /** Scans the connector's code at its station and lands on the confirm screen. */
    private fun scan(stationId: String, code: String): ChargeStationsDetailsNewActivity {
        val details = open(ChargeStationsDetailsNewActivity::class.java,
            ChargeStationDetailPresenter.createIntent(RuntimeEnvironment.getApplication(), stationId, null))
        idleUntil { !details.binding.mCollapsingTbLayout.title.isNullOrEmpty() }
        details.binding.ryIvParkingClose.performClick()
        System.setProperty("camerascan.code", code)
        next(details, WeChatQRCodeActivity::class.java)
        return details
    }

    private fun confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ry_common_alert_buttons).getChildAt(1).performClick()
    }

    /** The confirm screen of a scanned connector, paying with member points, the plate typed in. */
    private fun confirm(stationId: String, code: String, plateNo: String): ChargeConfirmNewActivity {
        val confirm = next(scan(stationId, code), ChargeConfirmNewActivity::class.java)
        idleUntil { confirm.binding.ryTvConnectorId.text.toString() == code.substringAfter(":") }
        confirm.binding.ryLlCardPoints.performClick()
        val boxes = listOf<EditText>(confirm.binding.ryEdtProvince, confirm.binding.ryEdtPlate1, confirm.binding.ryEdtPlate2,
            confirm.binding.ryEdtPlate3, confirm.binding.ryEdtPlate4, confirm.binding.ryEdtPlate5, confirm.binding.ryEdtPlate6)
        plateNo.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        confirm.binding.ryEdtIntegral.setText("50")
        return confirm
    }

    /** The started charge's screen once energy is charged: starting until the connector charges, then polled on the clock. */
    private fun charging(confirm: Activity): ChargeChargingActivity {
        val starting = next(confirm, ChargeStartingActivity::class.java)
        idleUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            shadowOf(starting).peekNextStartedActivity() != null
        }
        val charging = next(starting, ChargeChargingActivity::class.java)
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            charging.binding.powerText.text.isNotEmpty()
        }
        return charging
    }

    /**
     * Stop pressed and confirmed with no status poll under way, the clock still until the stop is
     * answered, so that only the poll the stop sends finds the charge ended (and opens one screen).
     */
    private fun stopCharge(charging: ChargeChargingActivity) {
        idleUntilAnswered()
        charging.binding.submitButton.performClick()
        confirmDialog()
        idleUntilAnswered()
    }

    /** The charge stopped at a station without a seat fee: its order details. */
    private fun stop(charging: ChargeChargingActivity): ChargeOrderDetailsActivity {
        stopCharge(charging)
        val order = next(charging, ChargeOrderDetailsActivity::class.java)
        idleUntil { order.binding.ryTvPayStatus.text.isNotEmpty() }
        return order
    }

    @Test
    fun chargeIsStartedStoppedAndBilled() {
        logIn("13800138000")
        val confirm = confirm("ST1002", "RYCHARGE:440104002001", "粤A12345")
        confirm.binding.ryBtnConfirm.performClick()
        // Shown once energy has been charged: the connector's power (60kW), not its current (250A).
        val charging = charging(confirm)
        assertEquals("60kW", charging.binding.powerText.text.toString())

        // Someone else scanning the connector in use gets no order.
        logIn("13800138201")
        val other = scan("ST1002", "RYCHARGE:440104002001")
        idleUntil { ShadowToast.getTextOfLatestToast() == "该充电枪正在使用中，请更换其他充电枪" }
        assertNull(shadowOf(other).peekNextStartedActivity())

        logIn("13800138000")
        assertEquals("停止充电", charging.binding.submitButton.text.toString())
        stopCharge(charging)
        val seating = next(charging, ChargeSeatingActivity::class.java)
        ChargeApi.carLeaves(StubBackend.server, "440104002001")
        assertEquals("刷新", seating.binding.ryBtnRefresh.text.toString())
        tapUntil(seating.binding.ryBtnRefresh) { shadowOf(seating).peekNextStartedActivity() != null }
        val order = next(seating, ChargeOrderDetailsActivity::class.java)
        idleUntil { order.binding.ryTvTotalCost.text.startsWith("￥") }
        assertTrue(order.binding.ryTvTotalPower.text.endsWith("度"))
        assertEquals("支付", order.binding.ryTvDetailEntry.text.toString())

        // A coupon picked for the bill.
        idleUntil { order.binding.ryTvCoupon.text.startsWith("您有") }
        order.binding.ryLlCoupon.performClick()
        val coupons = next(order, ChargeSelectCouponActivity::class.java)
        val rows = coupons.binding.ryRvCoupon
        idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ry_tv_count).performClick()
        val amount = ShadowDialog.getLatestDialog()
        // A quantity that is no number gets a hint and leaves the dialog open.
        amount.findViewById<EditText>(R.id.ry_edt_text).setText("a")
        amount.findViewById<View>(R.id.ry_btn_confirm).performClick()
        assertEquals("请输入正确的数量", ShadowToast.getTextOfLatestToast())
        assertTrue(amount.isShowing)
        // Past the confirm button's double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        amount.findViewById<EditText>(R.id.ry_edt_text).setText("1")
        amount.findViewById<View>(R.id.ry_btn_confirm).performClick()
        // The pick holds once the backend has checked the deduction.
        val checked = System.currentTimeMillis() + 1500
        idleUntil { System.currentTimeMillis() > checked }
        assertEquals("确定", coupons.binding.ryTvConfirm.text.toString())
        assertEquals("默认排序", coupons.binding.ryTvSortDefault.text.toString())
        coupons.binding.ryTvConfirm.performClick()
        idleUntil { order.binding.ryTvCoupon.text.toString() == "已选1张" }
    }

    @Test
    fun aPointsBillIsPaidByWeChatFromItsOrder() {
        logIn("13800138001")
        val confirm = confirm("ST1001", "RYCHARGE:440106001001", "粤A12346")
        confirm.binding.ryBtnConfirm.performClick()
        val order = stop(charging(confirm))
        // The WeChat app, absent here, would take the pay data the pay helper is handed.
        var pay: WechatPayRequest? = null
        PrefStore.INSTANCE.bindService("SERVICE_PAY", object : PayChannel {
            override fun init(msg: PayMessage) {}
            override fun requestPay(request: PayRequest<*>, callback: PayCallback) { pay = request.data as WechatPayRequest }
        })
        order.binding.ryTvDetailEntry.performClick()
        val channels = (ShadowDialog.getLatestDialog() as SelectorDialog).optionList
        idleUntil { channels.findViewHolderForAdapterPosition(0) != null }
        channels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { pay != null }
        assertTrue(pay!!.prepayId.startsWith("wx"))
        // Unpaid until the pay returns: the bill stays open, with its coupons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        idleUntilAnswered()
        assertEquals("待支付", order.binding.ryTvOrderStatus.text.toString())
        assertEquals(View.VISIBLE, order.binding.ryLlCoupon.visibility)
    }

    @Test
    fun aWhiteListedUsersFundPaysTheChargeOnceStopped() {
        logIn("13800138300")
        val home = open(ChargeMainActivity::class.java, ChargeScanPresenter.createIntent(RuntimeEnvironment.getApplication()))
        System.setProperty("camerascan.code", "RYCHARGE:440106001002")
        home.binding.ryIvScan.performClick()
        next(home, WeChatQRCodeActivity::class.java)
        val confirm = next(home, ChargeConfirmActivity::class.java)
        idleUntil { confirm.binding.ryLlSubstituteFund.visibility == View.VISIBLE }

        confirm.binding.ryLlSubstituteFund.performClick()
        val boxes = listOf<EditText>(confirm.binding.ryEdtProvince, confirm.binding.ryEdtPlate1, confirm.binding.ryEdtPlate2,
            confirm.binding.ryEdtPlate3, confirm.binding.ryEdtPlate4, confirm.binding.ryEdtPlate5, confirm.binding.ryEdtPlate6)
        "粤A12347".forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        confirm.binding.ryBtnConfirm.performClick()
        val order = stop(charging(confirm))
        assertEquals("已支付", order.binding.ryTvPayStatus.text.toString())
        // Paid from the fund: what the charge cost, not nothing.
        assertNotEquals(0.0, order.binding.ryTvTotalCost.text.substring(1).toDouble(), 0.0)
    }

    @Test
    fun noChargeStartsWithoutAPlate() {
        logIn("13800138202")
        val confirm = confirm("ST1001", "RYCHARGE:440106001001", "")
        confirm.binding.ryBtnConfirm.performClick()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ry_common_alert_msg)
        assertTrue(message.text.startsWith("请输入车牌号才能启动充电"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(confirm).peekNextStartedActivity())
    }
}
