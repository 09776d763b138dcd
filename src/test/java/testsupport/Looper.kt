package testsupport

import android.os.Looper
import android.view.View
import app.mvp.listener.ClickListener
import com.briroria.draritra.coach.client.lib_net.http.HttpClient
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

/**
 * Taps [view] until the condition holds, for a control whose data arrives from the backend; the
 * paused clock is moved past ClickListener's guard before each tap, so every tap counts.
 */
fun tapUntil(view: View, condition: () -> Boolean) = idleUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickListener.MIN_CLICK_INTERVAL))
    view.performClick()
    condition()
}
