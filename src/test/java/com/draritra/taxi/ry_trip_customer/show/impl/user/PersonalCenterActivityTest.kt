/*
 * Covers three paths on the profile screen. editName opens the screen, taps the name row and types
 * into the dialog that opens. A saved name then appears on the screen, on the backend's user
 * record and in the UserStore. A blank name gets a toast, and both the backend record and the
 * shown name keep the phone number. The WeChat test stores privacy consent and reruns
 * AppInitializer. It then sends WeChat's authorisation answer through the WeChat SDK's own message
 * class, resolves the activity that this starts, and builds it.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.address.presenter.PersonalCenterPresenter
import app.init.AppContext
import app.init.AppInitializer
import com.briroria.draritra.coach.client.lib3rd_wechat.other.WxBasePayActivity
import com.briroria.ruyueuser.R
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.idleUntil
import testsupport.logIn

/**
 * The profile: the name edited in its dialog is saved on the backend, kept and shown; an empty name is refused;
 * WeChat's answer to a bind binds the account.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterActivityTest {

    private fun editName(name: String): PersonalCenterActivity {
        val intent = PersonalCenterPresenter.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(PersonalCenterActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.ry_ll_name).performClick()
        // The latest dialog is the name editor that the row tap just opened; its ensure button
        // sends the name.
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

        // user is the backend's own record returned by logIn, so its name changing shows the save
        // reached the backend and not only the screen.
        assertEquals("王五", user.name)
        assertEquals("王五", AppContext.getRepository().getUserStore().getUserResponse().name)
    }

    @Test
    fun emptyNameIsRefused() {
        val user = logIn("13800000202")
        // A single space rather than an empty string, so the check must look at the trimmed name.
        val activity = editName(" ")
        idleUntil { ShadowToast.getTextOfLatestToast() == "姓名不能为空" }

        // A fresh user's name is its phone number, which logIn copied into the UserStore, and the
        // refusal leaves it unchanged.
        assertEquals("13800000202", user.name)
        assertEquals("13800000202", activity.findViewById<TextView>(R.id.ry_tv_name).text.toString())
    }

    @Test
    fun weChatsAnswerToABindBindsTheAccount() {
        logIn("13800000203")
        val app = RuntimeEnvironment.getApplication()
        // A start after the user has agreed: the WeChat SDK is set up.
        AppContext.getPreferences().put(R.string.ry_sp_user_allow_private, true)
        // Built only for its start-up side effects; nothing keeps a reference to it.
        AppInitializer(app)
        val activity = Robolectric.buildActivity(PersonalCenterActivity::class.java,
            PersonalCenterPresenter.createIntent(app)).setup().get()
        val wechat = activity.findViewById<TextView>(R.id.ry_tv_wechat)
        // Waiting for the unbound label also waits for the profile to load before the answer is
        // sent.
        idleUntil { wechat.text.toString() == "未绑定" }
        // The WeChat app answers the authorisation by opening <package>.wxapi.WXEntryActivity.
        val answer = Bundle().also {
            // SendAuth.Resp writes its fields into the bundle in the layout the SDK reads back on
            // the receiving side.
            SendAuth.Resp().apply { code = "wx203"; state = "wechat_login" }.toBundle(it)
            it.putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // send starts an activity in targetPkgName instead of calling the app's code, so the
        // started intent is read from the application's queue next.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; content = "weixin://sendresp"; bundle = answer
        })
        val opened = shadowOf(app).nextStartedActivity
        // Only an activity-alias entry in the manifest has targetActivity set. Its target being
        // WxBasePayActivity is what allows that class to be built directly with the same intent.
        val entry = app.packageManager.resolveActivity(opened, 0)!!.activityInfo
        assertEquals(WxBasePayActivity::class.java.name, entry.targetActivity)
        Robolectric.buildActivity(WxBasePayActivity::class.java, opened).setup()
        // The profile screen is neither paused nor resumed here, so it must update its WeChat
        // label on its own once the bind has been handled.
        idleUntil { wechat.text.toString() == "微信用户" }
    }
}
