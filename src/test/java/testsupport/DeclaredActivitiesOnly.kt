package testsupport

import app.init.RyApplication
import org.robolectric.Shadows.shadowOf

/**
 * The app's own application for every test (robolectric.properties names it), with Robolectric's
 * activity check on: starting an activity the manifest does not declare throws
 * ActivityNotFoundException, as on a device.
 */
class DeclaredActivitiesOnly : RyApplication() {
    override fun onCreate() {
        shadowOf(this).checkActivities(true)
        super.onCreate()
    }
}
