/*
 * Static access point to the AppInitializer.AppComponent installed through setComponent. Every
 * getter forwards to that component, so any call made before setComponent throws a
 * NullPointerException on the null field.
 */
package app.init;

import android.content.Context;

import androidx.annotation.NonNull;

import app.session.AppSession;

import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.orm.SharePreferenceUtils;

public class AppContext {
    public static AppInitializer.AppComponent component;

    public static Context getContext() {
        return component.getContext();
    }

    public static Object getService(@NonNull String serviceName) {
        if (component == null) {
            RyLog.i("IMPL = null");
        }
        return component.getPref(serviceName);
    }

    public static AppSession getRepository() {
        return component.getDeviceInfo();
    }

    public static SharePreferenceUtils getPreferences() {
        return component.getSharePreferenceUtils();
    }

    public static void setComponent(AppInitializer.AppComponent component) {
        AppContext.component = component;
    }

    /**
     * Returns the component's debug-mode flag, which AppInitializer passes as the dev setting of
     * the map, pay and share SDKs.
     */
    public static boolean isAgreed() {
        return component.isDebugMode();
    }
}
