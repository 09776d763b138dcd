package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.LocationManager
import app.init.AppContext
import app.init.AppInitializer
import com.briroria.ruyueuser.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.idleUntil
import testsupport.idleUntilAnswered
import java.time.Duration

/**
 * The taxi's screens as a test opens them after a start the user has agreed to (the map SDK set
 * up, the passenger located), each destroyed at the end so that none stays subscribed to the next test's events.
 */
class Screens {
    private val opened = ArrayList<ActivityController<*>>()

    init {
        AppContext.getPreferences().put(R.string.ry_sp_user_allow_private, true)
        AppInitializer(RuntimeEnvironment.getApplication())
        // Located as the start leaves the passenger (by 广州市人民政府): the pages fall back to the
        // device's place where the map gives none.
        System.setProperty("amap.stub.location", "23.125228,113.264490")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        idleUntil { LocationManager.INSTANCE.locationInfo.addressName.isNotEmpty() }
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    /** The screen [from] started last, opened. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T = open(type, shadowOf(from).nextStartedActivity)

    /** Runs frames (layout, animations) until the condition holds. */
    fun framesUntil(condition: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /** On the address page [from] opened, picks the first place found for [name]. */
    fun pickPlace(from: Activity, name: String) {
        val page = next(from, TaxiChooseAddressActivity::class.java)
        page.findViewById<EditText>(R.id.et_search).setText(name)
        val found = page.findViewById<RecyclerView>(R.id.rv_suggest)
        framesUntil { found.childCount > 0 }
        found.getChildAt(0).performClick()
        idleUntil { page.isFinishing }
    }

    /**
     * Destroys the screens once the answers to their requests are in, so none reaches the next
     * test; presenters hear of the destroy from a posted task, run here.
     */
    fun closeAll() {
        opened.reversed().forEach { it.pause().stop() }
        idleUntilAnswered()
        opened.reversed().forEach { it.destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
