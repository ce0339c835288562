package com.zallalio.common.http.download;

import com.zallalio.common.http.OkHttpManager;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * Shared client and thread pool of the DownloadTasks: three downloads run at once, the others wait
 * in priority order.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    // The client never retries a failed connection, so it keeps no idle one that the server may have closed meanwhile.
    private final OkHttpClient mClient = OkHttpManager.getDownloadInstance().newBuilder()
            .connectionPool(new ConnectionPool(0, 1, TimeUnit.SECONDS)).build();
    private final ThreadPool mThreadPool = new ThreadPool(3);

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getDownOkhttpClient() {
        return mClient;
    }

    public ThreadPool getThreadPool() {
        return mThreadPool;
    }

    public static class ThreadPool {
        private final ThreadPoolExecutor mExecutor;

        ThreadPool(int size) {
            mExecutor = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<>());
            mExecutor.allowCoreThreadTimeOut(true);
        }

        public ThreadPoolExecutor getExecutor() {
            return mExecutor;
        }
    }
}
