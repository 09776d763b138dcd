package testsupport

import android.os.Looper
import com.briroria.draritra.coach.client.lib_net.http.HttpClient
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds: answers from the stand-in backend arrive on
 * OkHttp's threads and are posted to the main thread.
 */
fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(10)
    }
}

/** Runs the main looper until no request of the app is under way and every answer is let in. */
fun idleUntilAnswered() = idleUntil {
    HttpClient.get().dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle
}
