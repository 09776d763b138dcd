/*
 * Checks that the scan screen posts what it read and then closes. The test subscribes itself to
 * the default EventBus, sets the camerascan.code system property and grants the camera permission
 * before it builds the screen. It then lets the loopers run until the screen finishes and checks
 * the single event it received.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main

import android.Manifest
import android.widget.TextView
import com.briroria.ruyueuser.R
import org.robolectric.RuntimeEnvironment
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.ScanResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil

/**
 * The scan screen: the code in front of the camera comes back as a ScanResultEvent of the
 * screen's type, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class WeChatQRCodeActivityTest {
    /**
     * Filled by onScan, and only while this instance is registered on the default bus.
     */
    private val results = ArrayList<ScanResultEvent>()

    @Subscribe
    fun onScan(event: ScanResultEvent) {
        results.add(event)
    }

    @After
    fun tearDown() {
        // Runs even when an assertion fails, so this instance never keeps receiving events and the
        // property never leaks into later tests.
        EventBus.getDefault().unregister(this)
        System.clearProperty("camerascan.code")
    }

    @Test
    fun scannedCodeComesBackWithItsType() {
        // Registers before the screen is built, so an event posted during setup is not missed.
        EventBus.getDefault().register(this)
        System.setProperty("camerascan.code", "CHARGE-0001")
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA)
        val intent = WeChatQRCodeActivity.createIntent(RuntimeEnvironment.getApplication(), 1)
        val activity = Robolectric.buildActivity(WeChatQRCodeActivity::class.java, intent).setup().get()
        assertEquals("手电筒", activity.findViewById<TextView>(R.id.ry_tv_light).text.toString())

        idleUntil { activity.isFinishing }
        assertEquals(1, results.size)
        assertEquals("CHARGE-0001", results[0].result)
        // The same type that was passed to createIntent.
        assertEquals(1, results[0].type)
    }
}
