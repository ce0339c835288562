package com.fentedor.mediclientcbd.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.fentedor.mediclientcbd.constant.StrRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Files of the app: folders, picked images, compressed uploads and the crash log folder.
 */
public class FileUtils {

    /** Folder of the crash logs; the log screen lists the names of its files. */
    public static final String logFolderPath = StrRes.IMAGE_CACHE_PATH_CRASH;

    /** Longest side in pixels of a compressed image. */
    private static final int MAX_SIDE = 1280;

    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File createDirFile(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Creates the file (and its folder) when missing and returns it.
     */
    public static File createNewFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * File path of a content uri of the media store, or the uri's path when it has none.
     */
    public static String getUriPath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (path != null) {
                        return path;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /**
     * Names of the files in the log folder (empty when there are none).
     */
    public static ArrayList<String> GetVideoFileName() {
        ArrayList<String> names = new ArrayList<>();
        File[] files = new File(logFolderPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }

    /**
     * Writes a copy of the image scaled down to MAX_SIDE as JPEG into the app's cache folder and
     * returns its path; the original path when the image can't be read.
     */
    public static String compressionImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= 0) {
            return path;
        }
        int sample = 1;
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
