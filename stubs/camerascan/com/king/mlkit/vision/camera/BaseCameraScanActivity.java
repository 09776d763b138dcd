/*
 * Stand-in for mlkit-camera-core's BaseCameraScanActivity (com.king.mlkit.vision.camera): a scan
 * screen over the camera stand-in, CameraScan. The library is on Maven Central, but it runs on
 * CameraX, which is not. The layout holds a PreviewView with the id previewView.
 */
package com.king.mlkit.vision.camera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

import com.briroria.ruyueuser.R;
import com.king.mlkit.vision.camera.analyze.Analyzer;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {

    protected PreviewView previewView;
    private CameraScan<T> mCameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        previewView = findViewById(getPreviewViewId());
        initCameraScan();
        mCameraScan.startCamera();
    }

    public void initCameraScan() {
        mCameraScan = new CameraScan<T>(this, previewView)
                .setAnalyzer(createAnalyzer())
                .setOnScanResultCallback(this);
    }

    @Override
    protected void onDestroy() {
        if (mCameraScan != null) {
            mCameraScan.release();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public int getPreviewViewId() {
        return R.id.previewView;
    }

    public CameraScan<T> getCameraScan() {
        return mCameraScan;
    }

    public abstract Analyzer<T> createAnalyzer();
}
