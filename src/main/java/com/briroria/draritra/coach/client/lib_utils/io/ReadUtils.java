/*
 * Reads a whole file as text in the app's default charset.
 */
package com.briroria.draritra.coach.client.lib_utils.io;

import com.briroria.draritra.coach.client.lib_utils.other.DefaultUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class ReadUtils {

    /**
     * The whole text of a file, or null when it can't be read.
     */
    public static StringBuilder read(String path) {
        // A missing file throws FileNotFoundException, which is an IOException, so it also gives
        // null.
        try (Reader reader = new InputStreamReader(new FileInputStream(path), DefaultUtils.DEFAULT_CHARSET)) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                // Only the count just read is appended, since the last read may fill only part of
                // the buffer.
                text.append(buffer, 0, count);
            }
            return text;
        } catch (IOException e) {
            return null;
        }
    }
}
