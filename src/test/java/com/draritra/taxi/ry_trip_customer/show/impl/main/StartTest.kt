/*
 * Walks the app's start under Robolectric: the splash with its privacy agreement, login with an
 * SMS code, the main screen, and a kept session that leads to a password change. The tests read
 * consent from app preferences and read codes from the stub backend's state. awaitStart moves the
 * main looper's clock forward in steps so the splash's delayed work can run. After each step it
 * checks which activity would start next. The agreement dialog comes first and a version alert
 * follows it, so each test dismisses them in that order.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.init.AppContext
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.show.common.RyEditView
import com.draritra.taxi.ry_trip_customer.show.impl.user.ChangePasswordActivity
import com.draritra.taxi.ry_trip_customer.show.impl.user.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.located
import testsupport.logIn
import java.time.Duration

/** The program's start as a user meets it: splash and agreement, login, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * The phone the login test types in and uses as the key for the code the backend sent.
     */
    private val phone = "13800000002"

    @Before
    fun setUp() {
        StubBackend.server
    }

    /**
     * Defaults to false, so a preference never written reads the same as a refusal.
     */
    private fun consent() = AppContext.getPreferences().get(R.string.ry_sp_user_allow_private, false)

    /** Lets delayed work (the splash waits two seconds) run until [activity] starts [next]. */
    private fun awaitStart(activity: Activity, next: Class<*>) = idleUntil(10000) {
        // Each try moves the looper clock 200 ms, so the splash's two-second wait passes in about
        // ten tries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // peek leaves the started intent in place, so repeated polling keeps seeing it.
        shadowOf(activity).peekNextStartedActivity()?.component?.className == next.name
    }

    /**
     * Returns the most recently shown dialog, so after a newer dialog appears this no longer
     * points at the agreement.
     */
    private fun agreementDialog() = ShadowDialog.getLatestDialog()

    @Test
    fun agreeingStoresConsentAndGoesOnToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The safe call covers the time before any dialog has been shown.
        idleUntil { agreementDialog()?.isShowing == true }
        // The confirm and cancel views sit in the agreement dialog's own layout, not in standard
        // buttons.
        agreementDialog().findViewById<View>(R.id.ry_tv_confirm).performClick()
        assertEquals(true, consent())
        // The stand-in offers a newer version, not forced: postponing it goes on to login.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The negative button postpones the update, which lets the start go on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        awaitStart(splash, LoginActivity::class.java)
    }

    @Test
    fun refusingKeepsConsentOffAndCloses() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { agreementDialog()?.isShowing == true }
        agreementDialog().findViewById<View>(R.id.ry_tv_cancel).performClick()
        assertEquals(false, consent())
        // Refusing finishes the splash without starting another activity.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun loginAsksForTheAgreementThenKeepsTheSessionForTheNextStart() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<RyEditView>(R.id.ry_ev_phone).editText.setText(phone)
        login.findViewById<View>(R.id.ry_tv_get_code).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls the stub's code map until the code request has arrived.
        idleUntil { StubBackend.server.state.codes[phone] != null }

        val submit = login.findViewById<TextView>(R.id.ry_tv_login)
        login.findViewById<EditText>(R.id.ry_et_code).setText("12345")
        // A wrong code keeps submit disabled; it is enabled only once the stored code is entered.
        assertFalse(submit.isEnabled)
        login.findViewById<EditText>(R.id.ry_et_code).setText(StubBackend.server.state.codes[phone])
        assertTrue(submit.isEnabled)

        // The agreement box is unticked: the submit asks first, and agreeing ticks it and logs in.
        submit.performClick()
        // With the box unticked, submit first shows the agreement; confirming ticks the box and
        // continues the login.
        agreementDialog().findViewById<View>(R.id.ry_tv_confirm).performClick()
        assertTrue(login.findViewById<CheckBox>(R.id.ry_cb_agreement).isChecked)
        awaitStart(login, MainActivity::class.java)
        assertTrue(AppContext.getRepository().getUserStore().isLoggedIn())

        // The next start, consent given and the session stored, skips the dialog and login.
        AppContext.getPreferences().put(R.string.ry_sp_user_allow_private, true)
        // The session saved by this login is still in the store, so the splash goes straight to
        // main.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitStart(splash, MainActivity::class.java)
    }

    @Test
    fun aKeptSessionWhosePasswordMustChangeOpensThePasswordChange() {
        located()
        logIn("13900000804")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The version alert must be postponed before the splash moves on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        awaitStart(splash, ChangePasswordActivity::class.java)
    }
}
