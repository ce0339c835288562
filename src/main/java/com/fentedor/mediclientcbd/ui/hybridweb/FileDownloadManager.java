/*
 * Downloads files over HTTP into an app-specific cache directory and reuses them on later
 * requests. Each cached file name carries "_" plus the first 16 hex characters of the URL's MD5
 * before any extension. The constructor rebuilds the hash-to-path map from those names and records
 * each file's content MD5. downloadFile runs on a three-thread pool and takes a per-URL lock, so
 * requests for one URL run one after another. It either returns the cached path when its content
 * MD5 still matches or streams the file, reporting through DownloadCallback; clearExpiredCache
 * removes old files and their map entries on the same pool.
 */
package com.fentedor.mediclientcbd.ui.hybridweb;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 文件下载管理器
 */
public class FileDownloadManager {

    private static final String TAG = "FileDownloadManager";

    /**
     * One instance per process, created by the first getInstance; Context arguments on later calls
     * are ignored.
     */
    private static FileDownloadManager sInstance;
    private final Context mContext;

    // 文件缓存映射：url hash -> 本地文件路径
    private final Map<String, String> mFileCacheMap = new ConcurrentHashMap<>();

    // 文件MD5缓存：文件路径 -> MD5值
    private final Map<String, String> mFileMd5Cache = new ConcurrentHashMap<>();

    // 每个URL一个下载锁
    private final ConcurrentHashMap<String, ReentrantLock> mDownloadLocks = new ConcurrentHashMap<>();

    // 下载目录
    private final String mDownloadDir;

    // 线程池
    private final ExecutorService mExecutorService;

    private FileDownloadManager(Context context) {
        // The application context is kept, so the long-lived singleton never holds on to an
        // activity.
        this.mContext = context.getApplicationContext();
        // At most three downloads or cache sweeps run at once; further tasks wait in the pool's
        // queue.
        this.mExecutorService = Executors.newFixedThreadPool(3);

        // 设置下载目录
        this.mDownloadDir = getDownloadDirectory();

        // 加载已缓存的文件
        loadCachedFilesInfo();
    }

    public static synchronized FileDownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FileDownloadManager(context);
        }
        return sInstance;
    }

    /**
     * 获取下载目录
     */
    private String getDownloadDirectory() {
        // getExternalFilesDir returns null when external storage is unavailable; a folder under
        // the shared external storage root is used instead. The directory itself is only created
        // later by downloadFileFromUrl.
        File downloadDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        if (downloadDir != null) {
            File cacheDir = new File(downloadDir, "file_viewer_cache");
            return cacheDir.getAbsolutePath();
        } else {
            return Environment.getExternalStorageDirectory().getPath() +
                    "/file_viewer_cache";
        }
    }

    /**
     * 加载已缓存的文件信息
     */
    private void loadCachedFilesInfo() {
        // Runs inside the constructor, so the first getInstance caller's thread reads and
        // MD5-hashes every cached file.
        File cacheDir = new File(mDownloadDir);
        if (!cacheDir.exists() || !cacheDir.isDirectory()) {
            return;
        }

        File[] files = cacheDir.listFiles();
        if (files == null) return;

        for (File file : files) {
            if (file.isFile() && file.length() > 0) {
                String fileName = file.getName();
                // 从文件名中提取URL hash
                int lastDotIndex = fileName.lastIndexOf('.');
                // Example: "report_0123456789abcdef.pdf" has its dot at 23, the name
                // "report_0123456789abcdef" has its last underscore at 6, and the hash is
                // "0123456789abcdef". A name without a dot uses the whole name, and names with a
                // leading dot or without a later underscore are skipped.
                if (lastDotIndex < 0) lastDotIndex = fileName.length();
                if (lastDotIndex > 0) {
                    String nameWithoutExt = fileName.substring(0, lastDotIndex);
                    int lastUnderscoreIndex = nameWithoutExt.lastIndexOf('_');
                    if (lastUnderscoreIndex > 0) {
                        String urlHash = nameWithoutExt.substring(lastUnderscoreIndex + 1);
                        mFileCacheMap.put(urlHash, file.getAbsolutePath());

                        // 计算并缓存MD5
                        String md5 = calculateFileMD5(file);
                        if (md5 != null) {
                            mFileMd5Cache.put(file.getAbsolutePath(), md5);
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载文件
     * @param zipUrl 文件的URL
     * @param callback 下载回调
     */
    public void downloadFile(String zipUrl, DownloadCallback callback) {
        mExecutorService.execute(() -> {
            // The lock is taken inside the task, so a second request for the same URL blocks a
            // pool thread until the first finishes, then usually finds the file in the cache.
            ReentrantLock downloadLock = getDownloadLock(zipUrl);
            downloadLock.lock();
            try {
                // 生成URL的hash作为缓存key
                String urlHash = generateUrlHash(zipUrl);

                // 检查缓存
                String cachedFilePath = mFileCacheMap.get(urlHash);
                // A hit needs the file to exist and be non-empty, and, if an MD5 was recorded, the
                // file is re-hashed on every hit and must match it.
                if (cachedFilePath != null && isFileValid(cachedFilePath, zipUrl)) {
                    // 文件已缓存且有效
                    callback.onSuccess(cachedFilePath);
                    return;
                }

                // 通知开始下载
                callback.onStart();

                // 生成本地文件名
                String fileName = generateFileName(zipUrl, urlHash);
                // Example: a URL path ending in "doc.PDF?x=1" gives the original name "doc.PDF",
                // the extension "pdf" and the file name "doc_" plus the 16-character hash plus
                // ".pdf".
                String filePath = mDownloadDir + File.separator + fileName;

                // Any HTTP or I/O failure is thrown from here and reported by the catch below; a
                // partly written file has already been deleted.
                downloadFileFromUrl(zipUrl, filePath, callback);

                // 下载完成后验证文件
                if (verifyDownloadedFile(filePath)) {
                    // Overwrites any earlier path under the same hash, such as an entry that just
                    // failed isFileValid.
                    mFileCacheMap.put(urlHash, filePath);

                    // 計算並緩存MD5
                    File file = new File(filePath);
                    String md5 = calculateFileMD5(file);
                    if (md5 != null) {
                        mFileMd5Cache.put(filePath, md5);
                    }

                    callback.onSuccess(filePath);
                } else {
                    new File(filePath).delete();
                    callback.onFailure(new IOException("文件下载不完整或损坏"));
                }

            } catch (Exception e) {
                Log.e(TAG, "文件下载失败", e);
                // Any exception ends up here, including one thrown by a callback method, so
                // onFailure can follow an onSuccess that threw.
                callback.onFailure(e);
            } finally {
                // Released in finally, so the early return on a cache hit also unlocks.
                downloadLock.unlock();
            }
        });
    }

    private ReentrantLock getDownloadLock(String url) {
        // String.valueOf turns a null URL into the key "null"; generateUrlHash then throws on it
        // and the task reports onFailure.
        String key = String.valueOf(url);
        ReentrantLock lock = new ReentrantLock();
        // putIfAbsent makes concurrent callers for one URL share a single lock; the new lock is
        // discarded when one already exists. Locks stay in the map after use.
        ReentrantLock existing = mDownloadLocks.putIfAbsent(key, lock);
        return existing != null ? existing : lock;
    }

    /**
     * 從URL下載文件
     */
    private void downloadFileFromUrl(String downloadUrl, String filePath, DownloadCallback callback) throws IOException {
        // These are JVM-wide system properties, set again before every download.
        System.setProperty("java.net.preferIPv4Stack", "true");
        System.setProperty("java.net.preferIPv6Addresses", "false");

        URL url = new URL(downloadUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(60000); // 60秒連接超時
        connection.setReadTimeout(60000);    // 60秒讀取超時
        connection.setDoInput(true);

        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        // Any status other than 200 is turned into an IOException that carries the code.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("服务器响应错误: " + responseCode);
        }

        // 获取文件大小
        int fileSize = connection.getContentLength();

        // 确保下载目录存在
        File downloadDir = new File(mDownloadDir);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        // 开始下载
        try (InputStream inputStream = connection.getInputStream();
             FileOutputStream outputStream = new FileOutputStream(filePath)) {

            byte[] buffer = new byte[8192];
            int bytesRead;
            long totalBytesRead = 0;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                totalBytesRead += bytesRead;

                // 报告下载进度
                if (fileSize > 0) {
                    // The long product avoids overflow; example: 4096000 of 8192000 bytes gives
                    // 50. onProgress is called for every 8 KB chunk, so values repeat.
                    int progress = (int) (totalBytesRead * 100 / fileSize);
                    callback.onProgress(progress);
                }
            }

        } catch (IOException e) {
            // 删除不完整的文件
            new File(filePath).delete();
            // Rethrown so downloadFile's catch reports onFailure.
            throw e;
        } finally {
            // The connection is closed on success and on failure alike.
            connection.disconnect();
        }
    }

    /**
     * 验证下载的文件
     */
    private boolean verifyDownloadedFile(String filePath) {
        File file = new File(filePath);

        // 检查文件是否存在
        if (!file.exists()) {
            return false;
        }

        // 检查文件大小是否大于0
        if (file.length() == 0) {
            return false;
        }

        return true;
    }

    /**
     * 检查文件是否有效
     */
    private boolean isFileValid(String filePath, String originalUrl) {
        File file = new File(filePath);

        // 检查文件是否存在
        if (!file.exists()) {
            return false;
        }

        // 检查文件大小
        if (file.length() == 0) {
            return false;
        }

        // 检查MD5（如果之前计算过）
        String cachedMd5 = mFileMd5Cache.get(filePath);
        // A file with no recorded MD5 (its hashing failed earlier) is accepted on existence and
        // size alone.
        if (cachedMd5 != null) {
            String currentMd5 = calculateFileMD5(file);
            // Any change to the file's bytes since it was cached, or a failed re-hash, forces a
            // new download.
            if (currentMd5 == null || !currentMd5.equals(cachedMd5)) {
                Log.d(TAG, "文件MD5不匹配，需要重新下载");
                return false;
            }
        }

        return true;
    }

    /**
     * 計算文件MD5
     */
    private String calculateFileMD5(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int bytesRead;

            while ((bytesRead = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, bytesRead);
            }

            byte[] md5Bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : md5Bytes) {
                // %02x prints a negative byte as its unsigned value, e.g. -1 as "ff", so the
                // digest always gives 32 hex characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e(TAG, "计算文件MD5失败", e);
            // null means the digest could not be computed; callers store nothing for it.
            return null;
        }
    }

    /**
     * 获取远程文件大小
     */
    private long getRemoteFileSize(String urlString) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(5000);
            connection.connect();

            // HEAD request only; -1 means the length is unknown or the request failed.
            return connection.getContentLength();
        } catch (Exception e) {
            Log.w(TAG, "获取远程文件大小失败", e);
            return -1;
        }
    }

    /**
     * 生成文件名
     */
    private String generateFileName(String zipUrl, String urlHash) {
        String originalFileName = getFileNameFromUrl(zipUrl);
        String extension = getFileExtension(originalFileName);

        if (extension.isEmpty()) {
            // A name without an extension gets the hash appended, e.g. "readme" becomes "readme_"
            // plus the hash.
            return originalFileName + "_" + urlHash;
        } else {
            // 在文件名中插入hash，避免不同URL的同名文件冲突
            String nameWithoutExt = originalFileName.substring(0,
                    originalFileName.length() - extension.length() - 1);
            return nameWithoutExt + "_" + urlHash + "." + extension;
        }
    }

    /**
     * 获取文件扩展名
     */
    private String getFileExtension(String fileName) {
        try {
            int dotIndex = fileName.lastIndexOf('.');
            // A leading dot (".bashrc") or a trailing dot ("file.") yields no extension.
            if (dotIndex > 0 && dotIndex < fileName.length() - 1) {
                return fileName.substring(dotIndex + 1).toLowerCase();
            }
        } catch (Exception e) {
            // Ignore
        }
        return "";
    }

    /**
     * 从URL获取文件名
     */
    private String getFileNameFromUrl(String urlString) {
        try {
            // 移除参数部分
            if (urlString.contains("?")) {
                // Only the query is cut off; "a/b/c.txt?x=1" gives "c.txt", while a "#" fragment
                // stays part of the name.
                urlString = urlString.substring(0, urlString.indexOf("?"));
            }

            // 获取最后一段
            String fileName = urlString.substring(urlString.lastIndexOf("/") + 1);

            // 如果为空，使用默认名称
            if (fileName.isEmpty()) {
                // A URL ending in "/" has an empty last segment and gets this name.
                fileName = "unknown_file";
            }

            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "获取文件名失败", e);
            return "unknown_file_" + System.currentTimeMillis();
        }
    }

    /**
     * 生成URL的hash
     */
    private String generateUrlHash(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hashBytes = digest.digest(url.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : hashBytes) {
                sb.append(String.format("%02x", b));
            }
            // Keeps 16 of the 32 hex characters; if the digest fails, the decimal String.hashCode
            // is used instead.
            return sb.toString().substring(0, 16); // 取前16位
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }

    /**
     * 清除过期缓存
     */
    public void clearExpiredCache(long maxAgeMs) {
        mExecutorService.execute(() -> {
            File cacheDir = new File(mDownloadDir);
            if (!cacheDir.exists() || !cacheDir.isDirectory()) {
                return;
            }

            long currentTime = System.currentTimeMillis();
            File[] files = cacheDir.listFiles();
            if (files == null) return;

            for (File file : files) {
                if (file.isFile()) {
                    long lastModified = file.lastModified();
                    // Age is measured from when the file was written; cache hits do not update
                    // lastModified, so files in regular use still expire.
                    if (currentTime - lastModified > maxAgeMs) {
                        if (file.delete()) {
                            Log.d(TAG, "删除过期缓存: " + file.getName());
                            // 从缓存映射中移除
                            mFileCacheMap.values().remove(file.getAbsolutePath());
                            mFileMd5Cache.remove(file.getAbsolutePath());
                        }
                    }
                }
            }
        });
    }

    /**
     * 下载回调接口
     */
    public interface DownloadCallback {
        /**
         * Called on a pool thread; onStart and onProgress come only on a download, followed by
         * onSuccess or onFailure.
         */
        void onStart();
        void onProgress(int progress);
        void onSuccess(String filePath);
        void onFailure(Exception e);
    }
}
