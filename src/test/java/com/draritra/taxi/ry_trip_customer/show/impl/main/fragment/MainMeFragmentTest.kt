package com.draritra.taxi.ry_trip_customer.show.impl.main.fragment

import android.view.View
import android.widget.TextView
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.show.impl.main.MainActivity
import com.draritra.taxi.ry_trip_customer.show.impl.user.SettingActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.logIn

/**
 * The me tab of the main screen: it shows the logged-in passenger's name and what his coupons are
 * worth, and opens the settings.
 */
@RunWith(RobolectricTestRunner::class)
class MainMeFragmentTest {

    @Test
    fun meTabShowsTheUserAndWhatHisCouponsAreWorthAndOpensSettings() {
        logIn("13800000601")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.ry_tab_layout).getTabAt(2)!!.select()
        idleUntil { activity.findViewById<TextView>(R.id.user_name_text) != null }
        val name = activity.findViewById<TextView>(R.id.user_name_text)
        idleUntil { name.text.toString() == "13800000601" }
        // Two charge coupons of 5 yuan and one of 10, none used.
        val coupons = activity.findViewById<TextView>(R.id.coupon_detail_text)
        idleUntil { coupons.text.isNotEmpty() }
        assertEquals("20.00", coupons.text.toString())

        activity.findViewById<View>(R.id.coupon_page_item).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
