/*
 * Stand-in for mlkit-camera-core's PointUtils (com.king.mlkit.vision.camera.util), part of the
 * camera scanner stand-in: maps a point of a picture onto a view showing it scaled to fill the
 * view, centred and cropped (the preview's fill-centre).
 */
package com.king.mlkit.vision.camera.util;

import android.graphics.Point;

public final class PointUtils {

    private PointUtils() {
    }

    public static Point transform(int x, int y, int srcWidth, int srcHeight, int destWidth, int destHeight) {
        float ratio = Math.max(destWidth * 1f / srcWidth, destHeight * 1f / srcHeight);
        float left = (srcWidth * ratio - destWidth) / 2;
        float top = (srcHeight * ratio - destHeight) / 2;
        return new Point((int) (x * ratio - left), (int) (y * ratio - top));
    }
}
