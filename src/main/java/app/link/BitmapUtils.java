package app.link;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.briroria.draritra.coach.client.lib_log.RyLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scaling and saving bitmaps, and the name parts of an image path.
 */
public class BitmapUtils {

    /**
     * Scales the bitmap to width x height and re-encodes it as JPEG at the given quality.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int width, int height, int quality) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * @return whether the file was written
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            RyLog.e("saveBitmap", e);
            return false;
        }
    }

    /**
     * "/a/b/photo.jpg" -> "photo".
     */
    public static String getFileName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * "/a/b/photo.jpg" -> "jpg"; empty without an extension.
     */
    public static String getSuffix(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }
}
