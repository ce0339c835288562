// Stand-in for xUtils 2 (not served): downloads a url to a file on a background thread (HttpURLConnection),
// reporting start, progress and the result to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * autoResume: go on from the bytes already in the file. autoRename: name the file from the server's
     * Content-Disposition; this stand-in always keeps the given target.
     */
    public void download(final String url, final String target, final boolean autoResume, final boolean autoRename,
                         final RequestCallBack<File> callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final File file = new File(target);
                HttpURLConnection connection = null;
                try {
                    long done = autoResume && file.exists() ? file.length() : 0;
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    if (done > 0) {
                        connection.setRequestProperty("Range", "bytes=" + done + "-");
                    }
                    final int status = connection.getResponseCode();
                    if (status >= 300) {
                        fail(callback, new HttpException(status, connection.getResponseMessage(), null));
                        return;
                    }
                    boolean append = status == HttpURLConnection.HTTP_PARTIAL;
                    if (!append) {
                        done = 0;
                    }
                    final long total = done + Math.max(0, connection.getContentLengthLong());
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            final long current = done;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onLoading(total, current, false);
                                }
                            });
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new ResponseInfo<>(file, status));
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    fail(callback, new HttpException(0, e.getMessage(), e));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    private void fail(final RequestCallBack<File> callback, final HttpException error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error, error.getMessage());
            }
        });
    }
}
