package app.link;

import android.text.TextUtils;

import app.common.ui.AnalyticsManager;
import app.init.AppContext;

/**
 * The app's tracking events: each call sends one event, its id and a data text, through
 * AnalyticsManager.
 */
public class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
        send(eventId, "");
    }

    /**
     * @param type the kind of entry the event came from, such as a pop-up or a floating button
     */
    public void onEvent(int type, String eventId) {
        send(eventId, String.valueOf(type));
    }

    public void trackEvent(String eventId, String label) {
        send(eventId, label);
    }

    public void trackPage(String pageName) {
        send("page", pageName);
    }

    /**
     * Sent when the user logs in.
     */
    public void record() {
        send("login", "");
    }

    /**
     * An evaluated order, its fields joined by "|".
     */
    public void trackOrder(String orderId, String business, String useType, String runType, String code,
                           String onAddress, String offAddress, String useTime, String driverName, String remark) {
        send("order", TextUtils.join("|", new String[]{orderId, business, useType, runType, code,
                onAddress, offAddress, useTime, driverName, remark}));
    }

    public void send(String eventId, String data) {
        AnalyticsManager.INSTANCE.onEvent(AppContext.getContext(), eventId, data);
    }
}
