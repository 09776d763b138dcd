package com.briroria.draritra.android.ry_common.takephoto.uitl;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a photo upright by its EXIF orientation.
 */
public class ImageRotateUtil {

    public static ImageRotateUtil of() {
        return new ImageRotateUtil();
    }

    /**
     * Rewrites the image at uri rotated by its EXIF orientation. An upright image, or one that
     * cannot be read or written, is left as it is.
     */
    public void correctImage(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try {
            int degree;
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    return;
                }
                degree = new ExifInterface(in).getRotationDegrees();
            }
            if (degree == 0) {
                return;
            }
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            try (OutputStream out = resolver.openOutputStream(uri, "wt")) {
                if (out != null) {
                    rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
        } catch (Exception e) {
            // Unreadable or read-only: the image stays as it was.
        }
    }
}
