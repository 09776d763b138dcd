/*
 * Stand-in for WeChatQRCode's WeChatQRCodeDetector (com.king.wechat.qrcode, jenly1314/
 * WeChatQRCode), which Maven Central does not serve and which runs OpenCV's native WeChat
 * detector: finds and decodes the QR codes in a picture with zxing (served), with each code's
 * corners (top-left, top-right, bottom-right, bottom-left) when asked.
 */
package com.king.wechat.qrcode;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.List;

public final class WeChatQRCodeDetector {

    private WeChatQRCodeDetector() {
    }

    /** The real one loads the WeChat detector's model files; zxing needs none, so there is nothing to load. */
    public static void init(Context context) {
    }

    public static List<String> detectAndDecode(Bitmap bitmap) {
        return detectAndDecode(bitmap, null);
    }

    public static List<String> detectAndDecode(Bitmap bitmap, List<Mat> points) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        List<String> texts = new ArrayList<>();
        try {
            for (Result result : new QRCodeMultiReader().decodeMultiple(image)) {
                texts.add(result.getText());
                if (points != null) {
                    points.add(corners(result.getResultPoints()));
                }
            }
        } catch (NotFoundException e) {
            // No code in the picture.
        }
        return texts;
    }

    /** zxing gives the finder patterns bottom-left, top-left and top-right; the fourth corner completes them. */
    private static Mat corners(ResultPoint[] finder) {
        ResultPoint bottomLeft = finder[0];
        ResultPoint topLeft = finder[1];
        ResultPoint topRight = finder[2];
        float[][] corners = {
                {topLeft.getX(), topLeft.getY()},
                {topRight.getX(), topRight.getY()},
                {topRight.getX() + bottomLeft.getX() - topLeft.getX(), topRight.getY() + bottomLeft.getY() - topLeft.getY()},
                {bottomLeft.getX(), bottomLeft.getY()},
        };
        Mat mat = new Mat(4, 2);
        for (int i = 0; i < corners.length; i++) {
            mat.put(i, 0, corners[i][0]);
            mat.put(i, 1, corners[i][1]);
        }
        return mat;
    }
}
