/*
 * Reads an asset file into a String in the app's default charset.
 */
package com.briroria.draritra.coach.client.lib_utils.io;

import android.content.Context;

import com.briroria.draritra.coach.client.lib_utils.other.DefaultUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class ResourceUtils {

    /**
     * The text of a file under assets, or null when it can't be read.
     */
    public static String getFileFromAssets(Context context, String fileName) {
        // A missing asset makes open throw an IOException, which turns into null; closing the
        // reader also closes the asset stream.
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), DefaultUtils.DEFAULT_CHARSET)) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                text.append(buffer, 0, count);
            }
            return text.toString();
        } catch (IOException e) {
            return null;
        }
    }
}
