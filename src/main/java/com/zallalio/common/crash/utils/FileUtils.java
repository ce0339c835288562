package com.zallalio.common.crash.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Files of the crash logs.
 */
public class FileUtils {

    /** Folder of the crash logs: "crash" in the app's external files folder, else its files folder. */
    public static String getCrashLogPath(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, "crash");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The files directly in dir (none when it is missing). */
    public static List<File> getFileList(File dir) {
        List<File> list = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) list.add(f);
            }
        }
        return list;
    }

    /** The file's text (UTF-8), or null when it cannot be read. */
    public static String readFile2String(String filePath) {
        File file = new File(filePath);
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes everything inside dir (dir itself stays). */
    public static void deleteAllFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteAllFiles(f);
            f.delete();
        }
    }
}
