/*
 * Covers the emergency-contact list and its editor as two separate activities. The list's
 * controller is kept so it can be paused and resumed. The list starts the editor; the test builds
 * the editor from that intent, fills it in and saves, waits for the editor to finish, then cycles
 * the list and waits for the change to show. One test adds, edits and deletes the same contact in
 * that order. The other checks that a ten-digit phone number is refused.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address.presenter.EmergencyContactPresenter2
import com.briroria.ruyueuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.idleUntil
import testsupport.logIn

/**
 * Emergency contacts: one added from the list, edited and deleted from its row, the list showing
 * each change on return; a malformed phone is refused before any request.
 */
@RunWith(RobolectricTestRunner::class)
class EmergencyContactActivityTest {

    /**
     * Set by openList, which each test calls first. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var list: ActivityController<EmergencyContactActivity>

    /**
     * This is a function rather than a stored value because list only exists after openList, and
     * each call looks the view up on the current activity.
     */
    private fun rows() = list.get().findViewById<RecyclerView>(R.id.ry_rv_contact)

    /** Opens the editor the list started, fills it in and saves. */
    private fun save(started: Intent, name: String, phone: String): AddEmergencyContactActivity {
        // The editor is built from whatever intent the list started. For an edit, that intent
        // carries the contact, as the prefilled phone checked later shows.
        val editor = Robolectric.buildActivity(AddEmergencyContactActivity::class.java, started).setup().get()
        editor.findViewById<EditText>(R.id.ry_edt_contact_name).setText(name)
        editor.findViewById<EditText>(R.id.ry_edt_contact_phone).setText(phone)
        editor.findViewById<View>(R.id.ry_btn_save).performClick()
        return editor
    }

    private fun backToList(editor: AddEmergencyContactActivity) {
        // The editor finishing is the sign that its save or delete has been answered. Only after
        // that is the list paused and resumed, so its resume runs once the change exists.
        idleUntil { editor.isFinishing }
        list.pause().resume()
    }

    private fun openList() {
        logIn("13800000301")
        list = Robolectric.buildActivity(EmergencyContactActivity::class.java,
            EmergencyContactPresenter2.createIntent(RuntimeEnvironment.getApplication())).setup()
    }

    @Test
    fun contactIsAddedEditedAndDeleted() {
        openList()
        list.get().findViewById<View>(R.id.ry_btn_add_contact).performClick()
        // nextStartedActivity removes the intent it returns, so each later tap's start is read
        // fresh, in order.
        backToList(save(shadowOf(list.get()).nextStartedActivity, "妈妈", "13912345678"))
        // Waiting for exactly one row means the user's contact list must be empty before the add.
        idleUntil { rows().childCount == 1 }
        assertEquals("13912345678", rows().getChildAt(0).findViewById<TextView>(R.id.ry_tv_phone).text.toString())

        rows().getChildAt(0).findViewById<View>(R.id.ry_iv_edit).performClick()
        backToList(save(shadowOf(list.get()).nextStartedActivity, "妈妈", "13987654321"))
        idleUntil { rows().getChildAt(0).findViewById<TextView>(R.id.ry_tv_phone).text.toString() == "13987654321" }

        rows().getChildAt(0).findViewById<View>(R.id.ry_iv_edit).performClick()
        val editor = Robolectric.buildActivity(AddEmergencyContactActivity::class.java,
            shadowOf(list.get()).nextStartedActivity).setup().get()
        // An editor opened from a row comes prefilled with that contact's current phone, which
        // shows the edit above was stored.
        assertEquals("13987654321", editor.findViewById<EditText>(R.id.ry_edt_contact_phone).text.toString())
        editor.findViewById<View>(R.id.ry_btn_delete).performClick()
        // Index 1 in the alert's button row is the confirm button, the same index
        // SettingActivityTest uses.
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ry_common_alert_buttons).getChildAt(1).performClick()
        backToList(editor)
        // itemCount counts the adapter's data, not laid-out views, so zero means the list holds no
        // contacts at all.
        idleUntil { rows().adapter!!.itemCount == 0 }
    }

    @Test
    fun malformedPhoneIsRefused() {
        openList()
        list.get().findViewById<View>(R.id.ry_btn_add_contact).performClick()
        // Ten digits, one short of the eleven in "13912345678", which the phone format check
        // accepts.
        val editor = save(shadowOf(list.get()).nextStartedActivity, "妈妈", "1391234567")

        assertEquals("请输入正确的联系人手机号", ShadowToast.getTextOfLatestToast())
        // This is checked straight after the click, so the refusal happens within the click and no
        // save has closed the editor.
        assertFalse(editor.isFinishing)
    }
}
