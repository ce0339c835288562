/*
 * Holds offline package files in memory for request interception. init walks hybrid_webapp under
 * the root directory, recursing into subfolders, and loads each file's bytes into a concurrent map
 * keyed by absolute path. isCacheExist and getCache answer lookups by that same absolute path, so
 * callers must turn a request into its on-disk path first. Entries are only ever added, never
 * replaced or removed, so a file changed on disk after loading keeps its old bytes here.
 */
package com.valbefen.core;

import android.content.Context;
import android.util.Log;

import com.valbefen.utils.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存管理器：加载离线包加到缓存中--》实现ShouldInterceptRequest(WebView)---》重写ShouldInterceptRequest，做缓存判断---》若缓存存在，
 * 直接从缓存中读取(InputStream)---》若缓存不存在，正常路由发送http请求
 */

public class HybridCacheEngine implements HybridCacheInterceptor {

    private static HybridCacheEngine mInstance = null;

    private HybridCacheEngine() {
    }

    /**
     * Keyed by absolute file path and holding whole file contents, so memory grows with the total
     * size of all packages.
     */
    private final ConcurrentHashMap<String, byte[]> preloadPool = new ConcurrentHashMap<>();


    /**
     * The method-level lock already serializes callers, and the first call creates the single
     * instance.
     */
    public static synchronized HybridCacheEngine getInstance() {
        if (mInstance == null) {
            synchronized (HybridCacheEngine.class) {
                if (mInstance == null) {
                    mInstance = new HybridCacheEngine();
                }
            }
        }

        return mInstance;
    }

    /**
     * 描述：加载资源，在初始化（application，webView初始化）时调用加载
     */
    @Override
    public void init(Context context) {
        File webappFile = new File(FileUtil.getRootDir(context).getAbsolutePath() + "/hybrid_webapp");
        // listFiles returns null when the folder doesn't exist, so nothing loads before the first
        // package is unpacked.
        File[] subFile = webappFile.listFiles();
        if (subFile != null && subFile.length > 0) {
            for (File mFile : subFile) {
                if (mFile.isDirectory()) {
                    addSubFile(mFile);
                } else {
                    String absPath = mFile.getAbsolutePath();
                    // Paths already in the pool are skipped, so calling init again only picks up
                    // new files.
                    if (!preloadPool.containsKey(absPath)) {
                        Log.d("TAG", mFile.getAbsolutePath());
                        byte[] data = HybridCacheEngine.file2BetyArray(mFile);
                        // Files that fail to read give null and are left out, rather than cached
                        // as empty.
                        if (data != null) {
                            preloadPool.put(absPath, data);
                        }
                    }
                }
            }
        }
    }

    /**
     * 描述：通过文件是否为文件夹，递归添加离线包
     * @param file
     */
    private void addSubFile(File file) {
        if (file == null)
            return;
        File[] subFile = file.listFiles();
        // Recurses depth-first, with the same skip and null-bytes rules as init.
        for (File mFile : subFile) {
            if (mFile.isDirectory()) {
                addSubFile(mFile);
            } else {
                String absPath = mFile.getAbsolutePath();
                if (!preloadPool.containsKey(absPath)) {
                    Log.d("TAG", mFile.getAbsolutePath());
                    byte[] data = HybridCacheEngine.file2BetyArray(mFile);
                    if (data != null) {
                        preloadPool.put(absPath, data);
                    }
                }
            }
        }
    }

    @Override
    public boolean isCacheExist(String absPath) {
        return preloadPool.containsKey(absPath);
    }

    @Override
    public InputStream getCache(String absPath) {
        byte[] result = preloadPool.get(absPath);
        // Call isCacheExist first. A missing key gives null bytes, and the stream constructor then
        // throws.
        return new ByteArrayInputStream(result);
    }


    /**
     * Reads the whole file through a 1000-byte buffer. It returns null for a missing file or any
     * read error, and a zero-length array for an empty file.
     */
    public static byte[] file2BetyArray(File resFile) {
        byte[] file2byte = null;
        if (resFile.exists()) {
            FileInputStream fis = null;
            ByteArrayOutputStream baos = null;
            try {
                fis = new FileInputStream(resFile);
                baos = new ByteArrayOutputStream(1000);
                // 建立一个缓冲区
                byte[] buffer = new byte[1000];
                // 判断输入流中的字节是否读完
                int len;
                // 循环写入输出流
                while ((len = fis.read(buffer)) != -1)
                    baos.write(buffer, 0, len);
                file2byte = baos.toByteArray();

            } catch (Exception ex) {
                System.out.println(ex.toString());
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                    if (baos != null) {
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file2byte;
    }


}
