/*
 * Stand-in for OpenCV's loader (org.opencv.OpenCV, of jenly1314's OpenCV package), which loads
 * OpenCV's native Android library in the background. The stand-in's Mat and detector run on the
 * JVM, so there is no library to load.
 */
package org.opencv;

import android.content.Context;

public final class OpenCV {

    private OpenCV() {
    }

    public static void initAsync(Context context) {
    }
}
