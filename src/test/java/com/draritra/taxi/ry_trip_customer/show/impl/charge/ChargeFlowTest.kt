package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.Manifest
import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import app.charge.presenter.ChargeStationDetailPresenter
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.show.impl.main.WeChatQRCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.logIn

/**
 * A charge: the connector's code scanned at the station, the plate and points confirmed, the
 * charge started and seen charging, stopped, and its order shown with the bill.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeFlowTest {

    @Before
    fun setUp() {
        StubBackend.server
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        System.clearProperty("camerascan.code")
    }

    /** The next screen the activity starts, built and shown. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Scans the connector's code at its station and lands on the confirm screen. */
    private fun scan(stationId: String, code: String): ChargeStationsDetailsNewActivity {
        val details = Robolectric.buildActivity(ChargeStationsDetailsNewActivity::class.java,
            ChargeStationDetailPresenter.createIntent(RuntimeEnvironment.getApplication(), stationId, null)).setup().get()
        idleUntil { !details.binding.mCollapsingTbLayout.title.isNullOrEmpty() }
        details.binding.ryIvParkingClose.performClick()
        System.setProperty("camerascan.code", code)
        next(details, WeChatQRCodeActivity::class.java)
        return details
    }

    private fun confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ry_common_alert_buttons).getChildAt(1).performClick()
    }

    @Test
    fun chargeIsStartedStoppedAndBilled() {
        logIn("13800138000")
        val confirm = next(scan("ST1003", "RYCHARGE:440113003001"), ChargeConfirmNewActivity::class.java)
        idleUntil { confirm.binding.ryTvConnectorId.text.toString() == "440113003001" }

        confirm.binding.ryLlCardPoints.performClick()
        val boxes = listOf<EditText>(confirm.binding.ryEdtProvince, confirm.binding.ryEdtPlate1, confirm.binding.ryEdtPlate2,
            confirm.binding.ryEdtPlate3, confirm.binding.ryEdtPlate4, confirm.binding.ryEdtPlate5, confirm.binding.ryEdtPlate6)
        "粤A12345".forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        confirm.binding.ryEdtIntegral.setText("50")
        confirm.binding.ryBtnConfirm.performClick()

        val charging = next(confirm, ChargeChargingActivity::class.java)
        charging.binding.submitButton.performClick()
        confirmDialog()

        val order = next(charging, ChargeOrderDetailsActivity::class.java)
        idleUntil { order.binding.root.isShown }
    }
}
