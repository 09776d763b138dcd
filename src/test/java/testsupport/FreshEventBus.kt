package testsupport

import org.greenrobot.eventbus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric keeps one sandbox for all tests, and with it EventBus's default bus: screens and
 * presenters an earlier test left open would still hear the next test's events. Each test's
 * application starts with a new default bus.
 */
class FreshEventBus : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
