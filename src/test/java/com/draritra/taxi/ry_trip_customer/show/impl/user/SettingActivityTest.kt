/*
 * Both tests log in, open a screen through its presenter's intent, tap the destructive button,
 * confirm in the app's alert and wait until the UserStore reports logged out. For logout, the
 * backend record's session key must then be cleared. For account destruction, the user id must be
 * gone from the backend's users map.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.widget.LinearLayout
import app.address.presenter.SecurityPresenter
import app.address.presenter.SettingPresenter
import app.init.AppContext
import com.briroria.ruyueuser.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.logIn

/**
 * Settings: logging out ends the session on the backend and in the app; destroying the account
 * (account security) removes it and logs out likewise.
 */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /** Confirms the AlertView on top: its buttons are cancel, then confirm. */
    private fun confirm() {
        // The app's alert is found as a plain Dialog through its own button row, not as an
        // AlertDialog.
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ry_common_alert_buttons).getChildAt(1).performClick()
    }

    @Test
    fun logoutEndsTheSession() {
        val user = logIn("13800000101")
        val intent = SettingPresenter.createIntent(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
            .findViewById<android.view.View>(R.id.ry_btn_logout).performClick()
        confirm()
        // The app-side logout is awaited first, and the backend record is read only once that
        // holds.
        idleUntil { !AppContext.getRepository().getUserStore().isLoggedIn() }

        // user is the live backend record from logIn, so the cleared key is read straight from the
        // server's state.
        assertNull(user.sessionKey)
    }

    @Test
    fun destroyedAccountIsGone() {
        val user = logIn("13800000102")
        val intent = SecurityPresenter.createIntent(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(SecurityActivity::class.java, intent).setup().get()
            .findViewById<android.view.View>(R.id.ry_btn_destroy_account).performClick()
        confirm()
        idleUntil { !AppContext.getRepository().getUserStore().isLoggedIn() }

        assertFalse(StubBackend.server.state.users.containsKey(user.userId))
    }
}
