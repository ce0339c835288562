package com.fentedor.mediclientcbd.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the uri of a file picked in the system file chooser into a local path: a file uri gives
 * its path, a content uri is copied under its display name into the app's cache folder.
 */
public class FileChooseUtil {

    private static FileChooseUtil instance;

    private final Context context;

    private FileChooseUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FileChooseUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FileChooseUtil(context);
        }
        return instance;
    }

    /**
     * The local path of the chosen file, or null when it can't be read.
     */
    public String getChooseFileResultPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = displayName(uri);
        File dir = new File(context.getCacheDir(), "choose");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return target.getAbsolutePath();
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                String name = cursor.getString(0).replace('/', '_');
                if (!name.equals(".") && !name.equals("..")) {
                    return name;
                }
            }
        } catch (RuntimeException e) {
            // no display name: fall back to the last path segment
        }
        String segment = uri.getLastPathSegment();
        return segment == null ? "file" : segment.replace('/', '_');
    }
}
