/*
 * Drives the change-password screen for a logged-in user. submit types one password into both
 * fields and taps confirm. A well-formed password then raises an AlertDialog, whose positive
 * button sends the change; the screen finishes and starts MainActivity. A badly formed password
 * gets a toast instead, no dialog is created, and the screen stays open.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import app.address.presenter.ChangePasswordPresenter
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.show.common.RyEditView
import com.draritra.taxi.ry_trip_customer.show.impl.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testsupport.idleUntil
import testsupport.logIn

/**
 * Changing the password: a well-formed pair passes the captcha and is reset on the backend, and the
 * screen goes on to the main screen; a password of the wrong form is refused before the captcha.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    /**
     * Both fields always get the same text, so neither test reaches a mismatch between them. logIn
     * runs first, so the UserStore already holds the session when the screen is set up.
     */
    private fun submit(password: String): ChangePasswordActivity {
        logIn("13800000401")
        val intent = ChangePasswordPresenter.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
        activity.findViewById<RyEditView>(R.id.ry_edt_new_password).setText(password)
        activity.findViewById<RyEditView>(R.id.ry_edt_repeat_password).setText(password)
        activity.findViewById<View>(R.id.ry_btn_confirm).performClick()
        return activity
    }

    @Test
    fun passwordIsReset() {
        val activity = submit("Abcdefgh123!")
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The reset goes to the backend and answers asynchronously; the screen finishing is the
        // sign that the answer has come back.
        idleUntil { activity.isFinishing }

        // nextStartedActivity removes and returns the earliest start not yet read, so this checks
        // that the first activity the screen started is MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun malformedPasswordIsRefused() {
        // This differs from the accepted "Abcdefgh123!" only in the case of its first letter, so
        // the screen's format check must reject it for that difference alone.
        val activity = submit("abcdefgh123!")

        assertEquals("请输入符合格式要求的密码", ShadowToast.getTextOfLatestToast())
        // This is asserted straight after the click with no idling, so the toast and the refusal
        // must happen within the click. A null latest AlertDialog means none was ever created.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(activity.isFinishing)
    }
}
