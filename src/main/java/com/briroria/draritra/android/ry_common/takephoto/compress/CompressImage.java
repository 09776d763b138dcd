package com.briroria.draritra.android.ry_common.takephoto.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a JPEG copy of an image no larger than the configured size: the quality is lowered step
 * by step, and the picture halved when even the lowest quality is too large.
 */
public final class CompressImage {

    /** Longest side an image is decoded at, so large photos fit in memory. */
    private static final int MAX_SIDE = 2048;

    private CompressImage() {
    }

    /**
     * @return the compressed file's path, or path itself when the file is already small enough
     */
    public static String compress(String path, CompressConfig config, File outDir) throws IOException {
        int maxSize = config.getLubanOptions().getMaxSize();
        if (new File(path).length() <= maxSize) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= maxSize || bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
                break;
            }
            if (quality > 10) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                quality = 90;
            }
        }
        outDir.mkdirs();
        File file = File.createTempFile("compress_", ".jpg", outDir);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        }
        return file.getPath();
    }
}
