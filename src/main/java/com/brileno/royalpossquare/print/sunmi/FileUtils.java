package com.brileno.royalpossquare.print.sunmi;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the folder at path with everything in it; a plain file at path is deleted as well.
     * Nothing happens when path is empty or does not exist.
     */
    public static void deleteDir(String path) {
        if (path == null || path.trim().length() == 0) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }
}
