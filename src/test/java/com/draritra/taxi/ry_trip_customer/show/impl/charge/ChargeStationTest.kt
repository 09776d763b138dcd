/*
 * Checks that the charge home, with the device location taken from a system property, shows
 * 如约天河体育中心充电站 in its first row and that tapping the row opens that station's details. setUp logs
 * in, records the privacy agreement in both the app's preferences and the AMap client, grants fine
 * location, then restarts LocationManager so that the fix comes from the property; tearDown clears
 * the property so later tests do not locate at this point.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.charge.presenter.ChargeScanPresenter
import app.common.ui.LocationManager
import app.init.AppContext
import com.amap.api.location.AMapLocationClient
import com.briroria.ruyueuser.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.logIn

/** Finding a station: the charge home lists the stations near the user, a row opens its details. */
@RunWith(RobolectricTestRunner::class)
class ChargeStationTest {

    @Before
    fun setUp() {
        // Evaluated only so that StubBackend's server exists before any screen sends a request.
        StubBackend.server
        logIn("13800138002")
        // The user has agreed to the privacy terms and allowed location, standing by 如约天河体育中心充电站.
        val app = RuntimeEnvironment.getApplication()
        AppContext.getPreferences().put(R.string.ry_sp_user_allow_private, true)
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        System.setProperty("amap.stub.location", "23.1365,113.3248")
        // A fix from an earlier test may still be kept: locate afresh, as on a new start.
        LocationManager.INSTANCE.destroyLocation()
        LocationManager.INSTANCE.startLocation()
        // The restarted location reports the latitude from the property, the first half of its
        // "lat,lng" pair, so the station list is asked for around that point.
        idleUntil { LocationManager.INSTANCE.locationInfo.latitude == 23.1365 }
    }

    @After
    fun tearDown() {
        System.clearProperty("amap.stub.location")
    }

    @Test
    fun stationFromTheListOpensItsDetails() {
        val home = Robolectric.buildActivity(ChargeMainActivity::class.java,
            ChargeScanPresenter.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.ry_rv_stations)
        // Waits until the list has laid out a first row that holds a station name view.
        idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.ry_tv_station) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("如约天河体育中心充电站", row.findViewById<TextView>(R.id.ry_tv_station).text.toString())
        row.performClick()

        // The started intent is built into an activity by hand, because the test does not start it
        // any other way.
        val details = Robolectric.buildActivity(ChargeStationsDetailsNewActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        idleUntil { details.binding.mCollapsingTbLayout.title == "如约天河体育中心充电站" }
        // Only the text after 天河区 is compared, so whatever comes before it is left unchecked.
        assertEquals("体育西路", details.binding.ryTvStationAddress.text.toString().substringAfter("天河区"))
    }
}
