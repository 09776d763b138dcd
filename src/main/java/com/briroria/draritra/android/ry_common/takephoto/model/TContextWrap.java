package com.briroria.draritra.android.ry_common.takephoto.model;

import android.app.Activity;

/**
 * The activity that starts the pick, capture and crop screens and receives their results.
 */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
