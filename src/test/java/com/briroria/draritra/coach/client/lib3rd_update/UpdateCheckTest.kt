/*
 * Checks the update service registered as "SERVICE_UPDATE" against the update data held by
 * StubBackend's server. check() starts a check on a fresh activity and waits until either a
 * callback sets result or a dialog appears. With the stored version, a dialog opens and its
 * positive button downloads the apk into the external cache. With VersionCode set to the device's
 * own code, onNewest fires and no dialog opens. Any change a test makes to the shared update data
 * is undone in tearDown.
 */
package com.briroria.draritra.coach.client.lib3rd_update

import android.app.Activity
import android.content.DialogInterface
import app.init.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.io.File
import java.util.zip.ZipFile

/**
 * The update check the app binds as "SERVICE_UPDATE" at its start, against the stand-in's update
 * information: a newer version opens the update dialog, whose update downloads the apk; the same
 * version answers newest.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    /**
     * Empty means no callback has fired yet. Each callback sets its own word.
     */
    private var result = ""
    /**
     * A getter, so every use reads the live update object in StubBackend's shared data, including
     * changes made during the test.
     */
    private val update get() = StubBackend.server.data.getAsJsonObject("web").getAsJsonObject("update")
    /**
     * The stored VersionCode is saved in setUp and written back in tearDown. A test that changes
     * it then does not affect later tests sharing the same server.
     */
    private var versionCode = 0

    @Before
    fun setUp() {
        versionCode = update.get("VersionCode").asInt
    }

    @After
    fun tearDown() {
        update.addProperty("VersionCode", versionCode)
    }

    private fun check(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        (AppContext.getService("SERVICE_UPDATE") as IUpdate).checkUpdate(activity, object : IUpdateCallback {
            override fun onNewest() { result = "newest" }
            override fun onUpdate() { result = "update" }
            override fun onCancel() { result = "cancel" }
            override fun onFail() { result = "fail" }
        })
        // The wait stops on either outcome. A newer version shows a dialog without calling back,
        // and the same version calls back without a dialog.
        idleUntil { result.isNotEmpty() || ShadowDialog.getLatestDialog() != null }
        return activity
    }

    @Test
    fun newerVersionOpensTheUpdateDialog() {
        val activity = check()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The title carries the version name from the update data.
        assertEquals("发现新版本 2.0.0", shadowOf(dialog).title.toString())
        // No callback has fired while the dialog is still open.
        assertEquals("", result)

        // The positive button starts the download.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The file is named from the data's ApkName plus ".apk" and sits in the activity's
        // external cache dir.
        val apk = File(activity.externalCacheDir, update.get("ApkName").asString + ".apk")
        // Written on the download's thread: an archive (the apk) once it is whole.
        idleUntil { runCatching { ZipFile(apk).use { it.getEntry("META-INF/MANIFEST.MF") != null } }.getOrDefault(false) }
    }

    @Test
    fun sameVersionIsNewest() {
        // Makes the server's VersionCode equal to the device's, so the check finds nothing newer.
        update.addProperty("VersionCode", AppContext.getRepository().getDeviceDetails().getVersionCode())
        check()
        assertEquals("newest", result)
        // No dialog of any kind was shown.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
