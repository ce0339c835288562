package com.zallalio.picture.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shrinks pictures before upload, on a worker thread. A file no larger than ignoreBy KB, or not a
 * picture, is kept as it is; a larger one is scaled so its longer side is at most 1280 px, turned
 * upright from its EXIF orientation and saved as a JPEG (quality 70) in the target folder. The
 * listener gets the paths in the order given.
 */
public class Luban {
    static final int MAX_SIDE = 1280;
    static final int QUALITY = 70;

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<>();
    private int mIgnoreSizeKb = 100;
    private String mTargetDir;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> paths) {
        mPaths.addAll(paths);
        return this;
    }

    public Luban load(String path) {
        mPaths.add(path);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        mIgnoreSizeKb = sizeKb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (mListener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onStart();
                }
            });
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<String> result = get();
                    if (mListener != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onSuccess(result);
                            }
                        });
                    }
                } catch (final IOException | RuntimeException e) {
                    if (mListener != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onError(e);
                            }
                        });
                    }
                }
            }
        }, "luban").start();
    }

    /** Compresses every path on this thread. */
    List<String> get() throws IOException {
        File dir = new File(mTargetDir != null ? mTargetDir : mContext.getCacheDir().getPath());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        List<String> out = new ArrayList<>();
        int index = 0;
        for (String path : mPaths) {
            out.add(compress(path, dir, index++));
        }
        return Collections.unmodifiableList(out);
    }

    private String compress(String path, File dir, int index) throws IOException {
        File source = new File(path);
        if (source.length() <= mIgnoreSizeKb * 1024L) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        int degree = readDegree(path);
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        if (scale < 1f || degree != 0) {
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (turned != bitmap) {
                bitmap.recycle();
                bitmap = turned;
            }
        }
        File target = new File(dir, "luban_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            bitmap.recycle();
        }
        return target.getPath();
    }

    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
