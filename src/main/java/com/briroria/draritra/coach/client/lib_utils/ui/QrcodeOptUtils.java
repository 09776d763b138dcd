/*
 * Renders text as a square QR bitmap with ZXing: the writer returns a bit matrix of the asked
 * size, each set module becomes a black pixel and each clear one white, and the pixel array is
 * copied into an ARGB_8888 bitmap.
 */
package com.briroria.draritra.coach.client.lib_utils.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrcodeOptUtils {

    /**
     * A size x size black-on-white QR code of the text, or null when the text can't be encoded.
     */
    public static Bitmap createQRCode(String text, int size) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A quiet zone of one module leaves more of the size for the code itself.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels go in row-major order, so for size 100 the point x=3, y=2 lands at
                    // 2*100+3=203.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // Encoding failures and bad arguments both end in null.
            return null;
        }
    }
}
