/*
 * Callback base with empty bodies, so callers override only the events they need.
 */
package com.zallalio.common.http.download;

public class FileDownloadCallback {

    public void onStart() {

    }

    public void onProgress(int progress, long speed) {

    }

    public void onDone() {

    }

    public void onFailure() {

    }
}
