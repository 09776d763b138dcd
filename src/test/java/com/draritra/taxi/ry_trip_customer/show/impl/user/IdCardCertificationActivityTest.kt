package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address.presenter.IdCardCertificationPresenter
import com.briroria.ruyueuser.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.idleUntil
import testsupport.logIn
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.File

/**
 * ID card certification: both sides picked from the gallery are uploaded and read, the name is
 * checked against the register, and the submitted certification opens the result screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class IdCardCertificationActivityTest {

    /** The other tests' stand-in backend, whose setting this sandbox's own one replaces (see @After). */
    private val sharedServer: String? = System.getProperty("ruyue.server")

    @After
    fun restoreServer() {
        sharedServer?.let { System.setProperty("ruyue.server", it) }
    }

    /**
     * Retrofit, which uploads the photos, answers on the main thread on Android, which it knows by
     * the VM's name; this JVM is not Dalvik. The class's own sandbox (see @Config) lets Retrofit
     * choose here, after OkHttp has chosen as the JVM it runs on.
     */
    @Before
    fun answersOnTheMainThread() {
        OkHttpClient()
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Retrofit.Builder()
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /** Taps a card side, chooses the gallery and answers the pick with a photo file. */
    private fun pick(activity: Activity, side: Int) {
        activity.findViewById<View>(side).performClick()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.ry_rv_option)
        idleUntil { options.childCount == 3 }
        options.getChildAt(1).performClick()
        val photo = File.createTempFile("card", ".jpg", RuntimeEnvironment.getApplication().cacheDir)
        photo.writeBytes(ByteArray(64) { it.toByte() })
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    @Test
    fun cardWithTwoPhotosIsCertified() {
        logIn("13800138000")
        // a gallery on the device, which the image picker's intent finds
        val gallery = ComponentName("gallery.app", "gallery.app.Gallery")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(gallery)
            addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("image/*")
            })
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(IdCardCertificationActivity::class.java,
            IdCardCertificationPresenter.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get()

        pick(activity, R.id.ry_iv_id_card_front)
        val name = activity.findViewById<TextView>(R.id.ry_tv_name)
        idleUntil { name.text.toString() == "张三" }
        assertEquals("440106199001011234", activity.findViewById<TextView>(R.id.ry_tv_id_card).text.toString())

        pick(activity, R.id.ry_iv_id_card_back)
        val term = activity.findViewById<TextView>(R.id.ry_tv_id_card_term)
        idleUntil { term.text.toString() == "20350101" }

        activity.findViewById<View>(R.id.ry_btn_submit).performClick()
        idleUntil { activity.isFinishing }
        assertEquals(IdCardCertificationResultActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
