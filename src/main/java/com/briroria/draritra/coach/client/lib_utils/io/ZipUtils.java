/*
 * Writes several files into one flat zip archive, with no folder entries.
 */
package com.briroria.draritra.coach.client.lib_utils.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Packs the files, each under its own name, into one zip file.
     */
    public static void zip(File[] files, String zipPath) throws IOException {
        // An existing file at zipPath is overwritten, and a failure on any file throws out of this
        // method.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                // Two files with the same name make putNextEntry throw ZipException for the
                // duplicate entry.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
                out.closeEntry();
            }
        }
    }
}
