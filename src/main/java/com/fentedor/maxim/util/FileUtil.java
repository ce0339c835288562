package com.fentedor.maxim.util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.zallalio.common.util.FileProviderUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Folders of the app's files and file helpers (sizes, delete, assets, unzip, open).
 */
public class FileUtil {

    public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/maxim/";
    public static final String imageFolderPath = CACHE_PATH + "image/";
    public static final String audioFolderPath = CACHE_PATH + "audio/";
    public static final String downloadFolderPath = CACHE_PATH + "download/";

    /** The app's external cache folder, or its internal one when there is no external storage. */
    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /** Size in bytes of a file, or of everything under a folder. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFileSize(child);
        }
        return size;
    }

    /** e.g. 512B, 1.50K, 3.20M, 1.00G. */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return df.format(size / 1024.0) + "K";
        if (size < 1024L * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "M";
        return df.format(size / (1024.0 * 1024 * 1024)) + "G";
    }

    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes a file, or a folder with everything under it. */
    public static void deleteAllFile(File file) {
        if (file == null || !file.exists()) return;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) deleteAllFile(child);
            }
        }
        file.delete();
    }

    public static String getStringFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Unpacks a zip from the assets into outputDirectory; an existing file is replaced only when
     * isReWrite.
     */
    public static void unZip(Context context, String assetName, String outputDirectory, boolean isReWrite) throws IOException {
        File outDir = new File(outputDirectory);
        if (!outDir.exists()) outDir.mkdirs();
        String root = outDir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetName))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside of the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else if (isReWrite || !target.exists()) {
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) parent.mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        copy(zip, out);
                    }
                }
                zip.closeEntry();
            }
        }
    }

    /** A view intent for the file, typed from its extension, through the app's file provider. */
    public static Intent openFile(Context context, String filePath) {
        File file = new File(filePath);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProviderUtil.getUriForFile(context, file), type != null ? type : "*/*");
        return intent;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
    }
}
