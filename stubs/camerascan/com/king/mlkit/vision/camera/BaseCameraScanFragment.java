/*
 * Stand-in for mlkit-camera-core's BaseCameraScanFragment (com.king.mlkit.vision.camera): the
 * fragment form of the scan screen, of which the app only names the analyzer it creates. The
 * library is on Maven Central, but it runs on CameraX, which is not.
 */
package com.king.mlkit.vision.camera;

import androidx.fragment.app.Fragment;

import com.king.mlkit.vision.camera.analyze.Analyzer;

public abstract class BaseCameraScanFragment<T> extends Fragment {

    public abstract Analyzer<T> createAnalyzer();
}
