/*
 * Goes from the common-address list to the place search and back. Robolectric does not launch
 * started activities itself, so the search screen is built by hand from the intent that the home
 * icon's tap started. A typed query fills the result list from the backend, and tapping the first
 * result closes the search. The test delivers no activity result to the list; it pauses and
 * resumes the list, then waits for the home label.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address.presenter.LovedAddressListPresenter
import com.briroria.ruyueuser.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.logIn

/**
 * Common addresses: the home row opens the place search, and the place picked there is saved as
 * home on the backend and shown on return.
 */
@RunWith(RobolectricTestRunner::class)
class CommonAddressActivityTest {

    @Test
    fun homeAddressIsSetFromAPlaceFound() {
        logIn("13800000501")
        val list = Robolectric.buildActivity(CommonAddressActivity::class.java,
            LovedAddressListPresenter.createIntent(RuntimeEnvironment.getApplication())).setup()
        list.get().findViewById<View>(R.id.ry_iv_home_address).performClick()

        val search = Robolectric.buildActivity(ChooseCommonAddressActivity::class.java,
            shadowOf(list.get()).nextStartedActivity).setup().get()
        search.findViewById<EditText>(R.id.ry_edt_input_address).setText("广州塔")
        val found = search.findViewById<RecyclerView>(R.id.ry_rv_search_address)
        // Results arrive from the backend. The wait only needs one laid-out row, and the first row
        // is tapped whatever its text.
        idleUntil { found.childCount > 0 }
        found.getChildAt(0).performClick()
        idleUntil { search.isFinishing }

        // The controller is kept from setup so the list can be paused and resumed; this runs the
        // list's resume-time work after the search has closed.
        list.pause().resume()
        val home = list.get().findViewById<TextView>(R.id.ry_tv_home_address)
        idleUntil { home.text.toString() == "广州塔" }
        assertEquals("广州塔", home.text.toString())
    }
}
