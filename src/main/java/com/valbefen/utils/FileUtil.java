package com.valbefen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valbefen.core.HybridCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

/**
 * Files of the hybrid (offline web) part: its root folder, text files, downloaded zips and their
 * unpacking, and image compression.
 */
public class FileUtil {

    private static final int MAX_IMAGE_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /** The app's own files folder, where the hybrid packages live. */
    public static File getRootDir(Context context) {
        return context.getFilesDir();
    }

    /** A fresh empty file name in dir (an old file of that name is deleted). */
    public static File rebuildFile(File dir, String name) {
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, name);
        if (file.exists()) file.delete();
        return file;
    }

    public static boolean writeFile(File file, String text) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeFile(File file, ResponseBody body) {
        if (body == null) return false;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The file's text; null when it can't be read. */
    public static String readFile(File file) {
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static String getStringFromAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteAllFile(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteAllFile(child);
        }
        file.delete();
    }

    /**
     * Unpacks the zip at zipPath into folder, refusing entries that point outside it, then
     * deletes the zip and tells the callback.
     */
    public static void unZip(String zipPath, String folder, HybridCache.UpZipCallBack callBack) {
        File outDir = new File(folder);
        try {
            String root = outDir.getCanonicalPath() + File.separator;
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File target = new File(outDir, entry.getName());
                    if (!target.getCanonicalPath().startsWith(root)) {
                        throw new IOException("zip entry outside the folder: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                    } else {
                        File parent = target.getParentFile();
                        if (parent != null && !parent.exists()) parent.mkdirs();
                        try (OutputStream out = new FileOutputStream(target)) {
                            copy(zip, out);
                        }
                    }
                    zip.closeEntry();
                }
            }
            new File(zipPath).delete();
            if (callBack != null) callBack.upZipSuccess();
        } catch (IOException e) {
            if (callBack != null) callBack.upZipFailure();
        }
    }

    /**
     * A JPEG copy of the image, scaled down to at most MAX_IMAGE_SIDE pixels on its longer side,
     * in the app's cache folder; the original path when it can't be decoded or written.
     */
    public static String compressionImage(Context context, String imagePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return imagePath;
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_IMAGE_SIDE) sample *= 2;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
        if (bitmap == null) return imagePath;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_IMAGE_SIDE) {
            float scale = MAX_IMAGE_SIDE / (float) longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return imagePath;
        } finally {
            bitmap.recycle();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
    }
}
