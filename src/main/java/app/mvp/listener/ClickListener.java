package app.mvp.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops repeated clicks: a click within MIN_CLICK_INTERVAL of the last
 * handled one is ignored, so a double tap does not open a page or send a request twice.
 */
public abstract class ClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 500L;

    public long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View v);
}
