/*
 * Checks that KeepAliveService is declared in the manifest, that creating it stores it as
 * KeepAliveService.instance, and that starting its InnerService puts the outer service in the
 * foreground with a notification and makes the inner service stop itself.
 */
package com.briroria.draritra.lib_common.libs.keep.alive.show

import android.content.Intent
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The keep-alive service, registered in the manifest: once it runs, its inner service puts it in
 * the foreground and stops itself.
 */
@RunWith(RobolectricTestRunner::class)
class KeepAliveServiceTest {

    @Test
    fun innerServiceKeepsTheServiceInTheForeground() {
        val app = RuntimeEnvironment.getApplication()
        // resolveService only finds the service if the manifest declares it.
        assertNotNull(app.packageManager.resolveService(Intent(app, KeepAliveService::class.java), 0))

        val keep = Robolectric.buildService(KeepAliveService::class.java).create().get()
        assertSame(keep, KeepAliveService.instance)
        // startCommand(0, 1) delivers a start with no flags and start id 1. That start is what
        // acts on the outer service.
        val inner = Robolectric.buildService(KeepAliveService.InnerService::class.java).create().startCommand(0, 1).get()

        // The foreground notification is recorded on the outer service.
        assertNotNull(shadowOf(keep).lastForegroundNotification)
        assertTrue(shadowOf(inner).isStoppedBySelf)
    }
}
