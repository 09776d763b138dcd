/*
 * Stand-in for mlkit-camera-core's CameraScan and BaseCameraScan (com.king.mlkit.vision.camera):
 * the camera. The library is on Maven Central (1.0.3), but it runs on CameraX, which is not, and
 * there is no camera here. Once started (with the CAMERA permission granted) this camera captures
 * a frame every 300 ms and shows it on the PreviewView: a white scene holding the QR code whose
 * text the system property "camerascan.code" gives (a blank scene when it is unset). While
 * analysis is on, each frame goes to the analyzer, and a result to the scan callback, with a beep
 * and a vibration when those are on.
 */
package com.king.mlkit.vision.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.Arrays;

public class CameraScan<T> {

    /** The system property holding the text of the QR code in front of the camera. */
    public static final String SCENE_PROPERTY = "camerascan.code";

    private static final long FRAME_INTERVAL_MS = 300;
    private static final int FRAME_WIDTH = 360;
    private static final int FRAME_HEIGHT = 480;
    private static final int CODE_SIZE = 240;

    private final Context mContext;
    private final PreviewView mPreviewView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCapture = this::captureFrame;
    private Analyzer<T> mAnalyzer;
    private OnScanResultCallback<T> mCallback;
    private ToneGenerator mToneGenerator;
    private boolean isAnalyze = true;
    private boolean isPlayBeep;
    private boolean isVibrate;
    private boolean isTorch;
    private boolean isStarted;

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }

    CameraScan(Context context, PreviewView previewView) {
        mContext = context;
        mPreviewView = previewView;
    }

    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        isAnalyze = analyze;
        return this;
    }

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        mAnalyzer = analyzer;
        return this;
    }

    public CameraScan<T> setVibrate(boolean vibrate) {
        isVibrate = vibrate;
        return this;
    }

    public CameraScan<T> setPlayBeep(boolean playBeep) {
        isPlayBeep = playBeep;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        mCallback = callback;
        return this;
    }

    public void startCamera() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.w("CameraScan", "camera permission not granted");
            return;
        }
        if (!isStarted) {
            isStarted = true;
            mHandler.post(mCapture);
        }
    }

    /** This camera has no flash unit; the torch state is only kept. */
    public void enableTorch(boolean torch) {
        isTorch = torch;
    }

    public void release() {
        isStarted = false;
        mHandler.removeCallbacks(mCapture);
        if (mToneGenerator != null) {
            mToneGenerator.release();
            mToneGenerator = null;
        }
    }

    private void captureFrame() {
        if (!isStarted) {
            return;
        }
        Bitmap frame = sceneFrame(System.getProperty(SCENE_PROPERTY));
        if (mPreviewView != null) {
            mPreviewView.setImageBitmap(frame);
        }
        if (isAnalyze && mAnalyzer != null) {
            mAnalyzer.analyze(frame, new Analyzer.OnAnalyzeListener<AnalyzeResult<T>>() {
                @Override
                public void onSuccess(AnalyzeResult<T> result) {
                    onResult(result);
                }

                @Override
                public void onFailure() {
                }
            });
        }
        mHandler.postDelayed(mCapture, FRAME_INTERVAL_MS);
    }

    private void onResult(AnalyzeResult<T> result) {
        if (!isAnalyze || mCallback == null) {
            return;
        }
        if (isPlayBeep) {
            if (mToneGenerator == null) {
                mToneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            }
            mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (isVibrate) {
            ((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        }
        mCallback.onScanResultCallback(result);
    }

    private static Bitmap sceneFrame(String code) {
        int[] pixels = new int[FRAME_WIDTH * FRAME_HEIGHT];
        Arrays.fill(pixels, Color.WHITE);
        if (code != null && !code.isEmpty()) {
            BitMatrix matrix;
            try {
                matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE);
            } catch (WriterException e) {
                throw new IllegalArgumentException(e);
            }
            int left = (FRAME_WIDTH - CODE_SIZE) / 2;
            int top = (FRAME_HEIGHT - CODE_SIZE) / 2;
            for (int y = 0; y < CODE_SIZE; y++) {
                for (int x = 0; x < CODE_SIZE; x++) {
                    if (matrix.get(x, y)) {
                        pixels[(top + y) * FRAME_WIDTH + left + x] = Color.BLACK;
                    }
                }
            }
        }
        Bitmap frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        frame.setPixels(pixels, 0, FRAME_WIDTH, 0, 0, FRAME_WIDTH, FRAME_HEIGHT);
        return frame;
    }
}
