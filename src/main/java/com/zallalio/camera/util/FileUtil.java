package com.zallalio.camera.util;

import java.io.File;

/**
 * File helpers of the camera module.
 */
public class FileUtil {

    /** Deletes the file at path, or a folder with everything in it. Returns false when nothing was there. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
