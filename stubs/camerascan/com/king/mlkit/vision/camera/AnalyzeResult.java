/*
 * Stand-in for mlkit-camera-core's AnalyzeResult (com.king.mlkit.vision.camera): the analysed
 * frame and what was found in it. The library is on Maven Central, but it runs on CameraX, which
 * is not; see CameraScan.
 */
package com.king.mlkit.vision.camera;

import android.graphics.Bitmap;

public class AnalyzeResult<T> {
    private final Bitmap bitmap;
    private final T result;

    public AnalyzeResult(Bitmap bitmap, T result) {
        this.bitmap = bitmap;
        this.result = result;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public T getResult() {
        return result;
    }
}
