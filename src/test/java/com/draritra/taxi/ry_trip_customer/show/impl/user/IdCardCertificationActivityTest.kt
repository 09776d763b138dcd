/*
 * Certifies an ID card end to end. For each side, pick taps the card image, chooses the option
 * sheet's second row, expects a GET_CONTENT request and answers it with a freshly written
 * temporary file. The screen then uploads the photo and fills fields from the backend's answer:
 * the front fills the name and number, the back the validity term. Submitting finishes the screen
 * and starts IdCardCertificationResultActivity. Camera and storage permissions and a gallery
 * activity are set up before the screen is built.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address.presenter.IdCardCertificationPresenter
import com.briroria.ruyueuser.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.idleUntil
import testsupport.logIn
import java.io.File

/**
 * ID card certification: both sides picked from the gallery are uploaded and read, the name is
 * checked against the register, and the submitted certification opens the result screen.
 */
@RunWith(RobolectricTestRunner::class)
class IdCardCertificationActivityTest {

    /** Taps a card side, chooses the gallery and answers the pick with a photo file. */
    private fun pick(activity: Activity, side: Int) {
        activity.findViewById<View>(side).performClick()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.ry_rv_option)
        // The option sheet is a dialog whose rows are laid out after idling. Row 1 is the one that
        // leads to a content pick, as the GET_CONTENT check below confirms.
        idleUntil { options.childCount == 3 }
        options.getChildAt(1).performClick()
        val photo = File.createTempFile("card", ".jpg", RuntimeEnvironment.getApplication().cacheDir)
        // The file holds the bytes 0, 1, … 63 rather than an image.
        photo.writeBytes(ByteArray(64) { it.toByte() })
        // This takes the start recorded by startActivityForResult off the queue. receiveResult
        // matches the same intent against it to find the request code, so that intent is passed
        // back unchanged.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    @Test
    fun cardWithTwoPhotosIsCertified() {
        logIn("13800138000")
        // Granted before the screen is built, so no runtime permission prompt is raised.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The device has a gallery to pick the photos from.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        val activity = Robolectric.buildActivity(IdCardCertificationActivity::class.java,
            IdCardCertificationPresenter.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get()

        pick(activity, R.id.ry_iv_id_card_front)
        val name = activity.findViewById<TextView>(R.id.ry_tv_name)
        // The number is asserted only after the name has appeared, so it is expected to be filled
        // by the same point.
        idleUntil { name.text.toString() == "张三" }
        assertEquals("440106199001011234", activity.findViewById<TextView>(R.id.ry_tv_id_card).text.toString())

        pick(activity, R.id.ry_iv_id_card_back)
        val term = activity.findViewById<TextView>(R.id.ry_tv_id_card_term)
        idleUntil { term.text.toString() == "20350101" }

        activity.findViewById<View>(R.id.ry_btn_submit).performClick()
        // The submit is answered asynchronously, and finishing marks its success before the
        // started screen is checked.
        idleUntil { activity.isFinishing }
        assertEquals(IdCardCertificationResultActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
