/*
 * Downloads a URL into a target file as an AsyncTask. The constructor clears any old file,
 * doInBackground fetches and writes it on a worker thread, and progress, completion and failure
 * reach the FileDownloadCallback on the UI thread. Progress is published as bytes so far and
 * total, then turned into a percent and an average speed in onProgressUpdate.
 */
package com.zallalio.common.http.download;

import android.os.AsyncTask;

import com.zallalio.common.file.FileUtil;
import com.zallalio.common.http.OkHttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloadTask extends AsyncTask<Void, Long, Boolean> {

    private String url;

    private OkHttpClient okHttpClient;

    private FileDownloadCallback callback;

    private File target;

    /**
     * Start time taken in onPreExecute; speed is the average since then, not since the last
     * update.
     */
    private long previousTime;

    public FileDownloadTask(String url, File target, FileDownloadCallback callback) {

        this.url = url;

        okHttpClient = OkHttpManager.getDownloadInstance();

        this.callback = callback;

        this.target = target;

        // Runs on the creating thread, before execute(), so the old file is gone before the
        // download starts.
        FileUtil.mkdirs(target.getParentFile());
        if (target.exists()) {
            target.delete();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        previousTime = System.currentTimeMillis();
        if (callback != null) callback.onStart();
    }

    /**
     * Writes the whole body without looking at the HTTP status and returns the file path; close
     * errors are printed, not thrown.
     */
    public String saveFile(Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[BUFFER_SIZE];
        int len = 0;
        FileOutputStream fos = null;
        try {

            is = response.body().byteStream();
            long total = response.body().contentLength();

            FileUtil.mkdirs(target.getParentFile());
            fos = new FileOutputStream(target);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Publishes bytes so far and total after every chunk of up to 2048 bytes.
                if (callback != null) publishProgress(sum, total);
            }
            fos.flush();
            return target.getAbsolutePath();

        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        final Request request = new Request.Builder()
                .url(url)
                .build();
        boolean success = false;

        try {
            Response response = okHttpClient.newCall(request).execute();
            long responseLength = response.body().contentLength();
            saveFile(response);
            // An unknown length (-1) never equals the file size, so the result is false; nor is an error answer a download.
            success = response.isSuccessful() && responseLength == target.length();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    @Override
    protected void onPostExecute(Boolean b) {
        super.onPostExecute(b);
        if (b) {
            if (callback != null) {
                callback.onDone();
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (callback != null && values != null && values.length >= 2) {
            // Percent of total: 1024 of 4096 bytes gives 25.
            int progress = (int) (values[0] * 100f / values[1]);
            long newTime = System.currentTimeMillis();
            // Whole seconds; under one second the divisor becomes 1, so 300000 bytes after 2.7 s
            // gives 2 and a speed of 150000 bytes per second.
            long timeDelta = (newTime - previousTime) / 1000;
            long speed = values[0] / (timeDelta == 0 ? timeDelta + 1 : timeDelta);
            callback.onProgress(progress, speed);
        }
    }

    private static final int BUFFER_SIZE = 2048;

}
