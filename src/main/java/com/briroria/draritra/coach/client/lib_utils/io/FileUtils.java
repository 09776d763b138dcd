package com.briroria.draritra.coach.client.lib_utils.io;

import java.io.File;
import java.util.List;

public class FileUtils {

    /**
     * The file's name without its folder and without what follows its last dot.
     */
    public static String getFileNameWithoutExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static boolean makeDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes a file, or a folder with all it holds. True when nothing is left at the path.
     */
    public static boolean delete(String path) {
        return delete(new File(path));
    }

    public static void delete(List<File> files) {
        for (File file : files) {
            delete(file);
        }
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean moveFile(File from, File to) {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return from.renameTo(to);
    }
}
