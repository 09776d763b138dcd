package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.widget.EditText
import android.widget.TextView
import app.address.presenter.PersonalCenterPresenter
import app.init.AppContext
import com.briroria.ruyueuser.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.idleUntil
import testsupport.logIn

/** The profile: the name edited in its dialog is saved on the backend, kept and shown; an empty name is refused. */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterActivityTest {

    private fun editName(name: String): PersonalCenterActivity {
        val intent = PersonalCenterPresenter.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(PersonalCenterActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.ry_ll_name).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.ry_edt_name).setText(name)
        dialog.findViewById<android.view.View>(R.id.ry_tv_ensure).performClick()
        return activity
    }

    @Test
    fun editedNameIsSaved() {
        val user = logIn("13800000201")
        val activity = editName("王五")
        val shown = activity.findViewById<TextView>(R.id.ry_tv_name)
        idleUntil { shown.text.toString() == "王五" }

        assertEquals("王五", user.name)
        assertEquals("王五", AppContext.getRepository().getUserStore().getUserResponse().name)
    }

    @Test
    fun emptyNameIsRefused() {
        val user = logIn("13800000202")
        val activity = editName(" ")
        idleUntil { ShadowToast.getTextOfLatestToast() == "姓名不能为空" }

        assertEquals("13800000202", user.name)
        assertEquals("13800000202", activity.findViewById<TextView>(R.id.ry_tv_name).text.toString())
    }
}
