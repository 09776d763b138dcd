/*
 * Opens the taxi city list for a logged-in user, waits for its rows to arrive, taps the third row
 * and checks two things: the city name shown on that row comes back as the only SelectCityEvent on
 * the default EventBus, and the screen finishes. The test class is itself the subscriber, so it
 * registers at the start of the test and unregisters in tearDown.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.taxi.fixaddress.CitySelectPresenter
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectCityEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.idleUntil
import testsupport.logIn

/** The taxi's city list: the cities the taxi serves are listed, and the one tapped comes back. */
@RunWith(RobolectricTestRunner::class)
class TaxiSelectCityActivityTest {
    private val screens = Screens()
    private val picked = ArrayList<SelectCityEvent>()

    @Subscribe
    fun onCity(event: SelectCityEvent) {
        picked.add(event)
    }

    @After
    fun tearDown() {
        // EventBus keeps every registered subscriber, so unregistering stops this test instance
        // from receiving events posted after the test.
        EventBus.getDefault().unregister(this)
        screens.closeAll()
    }

    @Test
    fun tappedCityComesBack() {
        EventBus.getDefault().register(this)
        logIn("13800000731")
        val page = screens.open(TaxiSelectCityActivity::class.java,
            CitySelectPresenter.createIntent(RuntimeEnvironment.getApplication(), 100))
        val list = page.findViewById<RecyclerView>(R.id.ry_rv_list)
        // childCount counts laid-out row views. The wait times out after idleUntil's default 5 s
        // unless exactly three rows are laid out, and index 2 below is then the last row.
        idleUntil { list.childCount == 3 }
        val row = list.getChildAt(2)
        val name = row.findViewById<TextView>(R.id.ry_tv_city_name).text.toString()
        row.performClick()

        // The check runs straight after the click with no idling, so the event must be posted
        // during the click itself; @Subscribe's default mode delivers on the posting thread.
        // single() fails if there are zero or several events.
        assertEquals(name, picked.single().cityInfo.city)
        assertTrue(page.isFinishing)
    }
}
