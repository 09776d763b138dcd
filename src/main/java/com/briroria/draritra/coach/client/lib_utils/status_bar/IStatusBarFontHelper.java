package com.briroria.draritra.coach.client.lib_utils.status_bar;

import android.app.Activity;

/**
 * Turns the status bar's text and icons dark or light on one family of systems.
 */
public interface IStatusBarFontHelper {

    /**
     * True when this helper works on the running system.
     */
    boolean isEffective(Activity activity);

    /**
     * Dark text and icons when dark is true; true when the system took the change.
     */
    boolean setStatusBarLightMode(Activity activity, boolean dark);
}
