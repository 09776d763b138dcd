package com.briroria.draritra.coach.client.lib_utils.io;

import com.briroria.draritra.coach.client.lib_utils.other.DefaultUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WriteUtils {

    /**
     * Writes the text as the file's whole content, making its folder if needed. True on success.
     */
    public static boolean write(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(DefaultUtils.DEFAULT_CHARSET));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
