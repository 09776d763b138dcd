/*
 * Stand-in for WeChatQRCode's WeChatScanningAnalyzer (com.king.wechat.qrcode.scanning.analyze),
 * which Maven Central does not serve: decodes the QR codes in a camera frame through the
 * WeChatQRCodeDetector stand-in, with their corner points when asked for them.
 */
package com.king.wechat.qrcode.scanning.analyze;

import android.graphics.Bitmap;

import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.analyze.Analyzer;
import com.king.wechat.qrcode.WeChatQRCodeDetector;

import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.List;

public class WeChatScanningAnalyzer implements Analyzer<List<String>> {

    private final boolean isOutputVertices;

    public WeChatScanningAnalyzer() {
        this(false);
    }

    public WeChatScanningAnalyzer(boolean isOutputVertices) {
        this.isOutputVertices = isOutputVertices;
    }

    @Override
    public void analyze(Bitmap image, OnAnalyzeListener<AnalyzeResult<List<String>>> listener) {
        List<Mat> points = isOutputVertices ? new ArrayList<>() : null;
        // Corners come from zxing's finder-pattern centres with the fourth inferred, so they lie
        // inside the code, while OpenCV's WeChat detector returns the code's own corners.
        List<String> result = WeChatQRCodeDetector.detectAndDecode(image, points);
        if (result.isEmpty()) {
            listener.onFailure();
        } else if (isOutputVertices) {
            listener.onSuccess(new QRCodeAnalyzeResult<>(image, result, points));
        } else {
            listener.onSuccess(new AnalyzeResult<>(image, result));
        }
    }

    public static class QRCodeAnalyzeResult<T> extends AnalyzeResult<T> {
        private final List<Mat> points;

        public QRCodeAnalyzeResult(Bitmap bitmap, T result, List<Mat> points) {
            super(bitmap, result);
            this.points = points;
        }

        public List<Mat> getPoints() {
            return points;
        }
    }
}
