package com.zallalio.common.http.download.model;

import android.os.SystemClock;

/**
 * State of one download: status (0 not started, 2 loading, 3 paused, 4 error, 5 finished), bytes
 * so far and in total, fraction done (0-1), speed in bytes per second, and queue priority.
 */
public class Progress {

    public interface Action {
        void call(Progress progress);
    }

    /** Progress is reported at most this often (ms). */
    private static final long REFRESH_INTERVAL = 300;

    public int status;
    public long totalSize = -1;
    public long currentSize;
    public float fraction;
    public long speed;
    public int priority;

    private long lastRefreshTime;
    private long bytesSinceRefresh;

    /**
     * Adds writeSize new bytes to progress (of totalSize) and calls action at most every 300 ms,
     * and once more when the download is complete.
     */
    public static Progress changeProgress(Progress progress, long writeSize, long totalSize, Action action) {
        progress.totalSize = totalSize;
        progress.currentSize += writeSize;
        progress.bytesSinceRefresh += writeSize;
        long now = SystemClock.elapsedRealtime();
        boolean done = totalSize > 0 && progress.currentSize >= totalSize;
        if (now - progress.lastRefreshTime >= REFRESH_INTERVAL || done) {
            long elapsed = Math.max(1, now - progress.lastRefreshTime);
            progress.fraction = totalSize > 0 ? progress.currentSize * 1f / totalSize : 0;
            progress.speed = progress.lastRefreshTime == 0 ? 0 : progress.bytesSinceRefresh * 1000 / elapsed;
            progress.lastRefreshTime = now;
            progress.bytesSinceRefresh = 0;
            if (action != null) action.call(progress);
        }
        return progress;
    }
}
