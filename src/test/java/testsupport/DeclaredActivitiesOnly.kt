package testsupport

import app.init.RyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app's own application for every test (robolectric.properties names it), with Robolectric's
 * activity check on: starting an activity the manifest does not declare throws
 * ActivityNotFoundException, as on a device. After each test the backend answers what the
 * test's screens asked, so that no late answer runs in the next test's start.
 */
class DeclaredActivitiesOnly : RyApplication(), TestLifecycleApplication {
    override fun onCreate() {
        shadowOf(this).checkActivities(true)
        super.onCreate()
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) = idleUntilAnswered()
}
