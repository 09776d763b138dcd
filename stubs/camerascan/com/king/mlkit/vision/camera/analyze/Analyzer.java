/*
 * Stand-in for mlkit-camera-core's Analyzer (com.king.mlkit.vision.camera.analyze): looks for
 * results in one camera frame. The real one takes CameraX's ImageProxy; this one the frame's
 * Bitmap, as the camera stand-in (CameraScan) captures it.
 */
package com.king.mlkit.vision.camera.analyze;

import android.graphics.Bitmap;

import com.king.mlkit.vision.camera.AnalyzeResult;

public interface Analyzer<T> {

    void analyze(Bitmap image, OnAnalyzeListener<AnalyzeResult<T>> listener);

    interface OnAnalyzeListener<T> {
        void onSuccess(T result);

        void onFailure();
    }
}
