/*
 * Builds and caches File handles for the image, audio, download, log and video folders under one
 * cache root, creating each folder on disk when it is first resolved. The folder paths start from
 * a fixed default root; cache_path then replaces that root with the app's external files directory
 * plus "medidoctor" and rebuilds every path. Because cache_path reads mContext, init or
 * getAudioFile must supply a context before getDownloadFile, getImageFile, getLogFile,
 * getVideoFile or getCacheSize run. Once a folder File is set, it is returned without checking the
 * disk again.
 */
package com.zallalio.common.file;

import android.content.Context;
import android.os.Environment;

import com.zallalio.common.log.MaxLog;

import java.io.File;

public class FileManager {
    private static FileManager instance;
    private File mImageFile, mAudioFile, mDownloadFile, mLogFile,mVideoFile;
    private Context mContext;
    private String CACHE_PATH = "/storage/emulated/0/Android/data/com.fentedor.mediclientcbd/files/medidoctor";

    private String audioFolderPath;
    private String downloadFolderPath;
    private String logFolderPath;
    public String imageFolderPath;
    private String videoFolderPath;
    public String imageScreenShotPath;

    public FileManager() {
        setFolderPaths();
    }

    private void setFolderPaths() {
        imageFolderPath = CACHE_PATH + File.separator + "image" + File.separator;
        audioFolderPath = CACHE_PATH + File.separator + "audio" + File.separator;
        downloadFolderPath = CACHE_PATH + File.separator + "download" + File.separator;
        logFolderPath = CACHE_PATH + File.separator + "log" + File.separator;
        videoFolderPath = CACHE_PATH + File.separator + "video" + File.separator;
        imageScreenShotPath = CACHE_PATH + File.separator + "screenShot" + File.separator;
    }

    /**
     * Creates the shared instance lazily on the first call. The public constructor still allows
     * separate instances, each with its own cached folders.
     */
    public static FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    /**
     * Returns a File for folderName when that folder exists or could be created; otherwise it
     * returns f unchanged, which is null on a first lookup.
     */
    private File openDir(File f, String folderName) {
        MaxLog.d("Tag", "openDir--" + folderName);
        if (isFolderExists(folderName)) {
            f = new File(folderName);
        }
        return f;
    }

    public File getAudioFile(Context context) {
        mContext = context;
        if (mAudioFile == null) {
            if (isFolderExists(cache_path())) {
                // Rebuilt from CACHE_PATH, which cache_path() has just reset to the external files
                // dir. cache_path() rebuilds the other folder paths from the same value.
                audioFolderPath = CACHE_PATH + File.separator + "audio" + File.separator;
                mAudioFile = openDir(mAudioFile, audioFolderPath);
            }
        }
        return mAudioFile;
    }

    public File getDownloadFile() {
        if (mDownloadFile == null) {
            if (existSDCard() && isFolderExists(cache_path())) {
                mDownloadFile = openDir(mDownloadFile, downloadFolderPath);
            }
        }
        return mDownloadFile;
    }

    public File getImageFile() {
        if (mImageFile == null) {
            if (existSDCard() && isFolderExists(cache_path())) {
                mImageFile = openDir(mImageFile, imageFolderPath);
            }
        }
        return mImageFile;
    }

    public File getLogFile() {
        if (mLogFile == null) {
            if (existSDCard() && isFolderExists(cache_path())) {
                mLogFile = openDir(mLogFile, logFolderPath);
            }
        }
        return mLogFile;
    }

    public File getVideoFile() {
        if (mVideoFile == null) {
            if (existSDCard() && isFolderExists(cache_path())) {
                mVideoFile = openDir(mVideoFile, videoFolderPath);
            }
        }
        return mVideoFile;
    }

    /**
     * Resolves all five folders at once, but only when external storage is mounted and the root
     * folder exists or was just created; otherwise the fields keep their previous values.
     */
    public void init(Context context) {
        MaxLog.d("init file");
        mContext = context;
        if (existSDCard() && isFolderExists(cache_path())) {
            mImageFile = openDir(mImageFile, imageFolderPath);
            mAudioFile = openDir(mAudioFile, audioFolderPath);
            mDownloadFile = openDir(mDownloadFile, downloadFolderPath);
            mLogFile = openDir(mLogFile, logFolderPath);
            mVideoFile = openDir(mVideoFile,videoFolderPath);
        }
    }

    /**
     * Returns true if the path already exists, whether as a folder or as a file, or if mkdirs
     * created it together with any missing parents. It returns false only when creation failed,
     * and the log messages report that outcome.
     */
    public boolean isFolderExists(String strFolder) {
        MaxLog.d("TAG", strFolder);
        File file = new File(strFolder);
        if (!file.exists()) {
            if (file.mkdirs()) {
                MaxLog.d("TAG", "创建文件夹成功");
                return true;
            } else {
                MaxLog.d("TAG", "创建文件夹失败");
                return false;
            }
        }
        return true;
    }

    /**
     * Each call overwrites CACHE_PATH and the folder paths as a side effect. Requires mContext to be set.
     */
    public String cache_path() {
        CACHE_PATH = mContext.getExternalFilesDir(null) + File.separator + "medidoctor";
        setFolderPaths();
        return CACHE_PATH;
    }

    public boolean existSDCard() {
        // Mounted means readable and writable, so a read-only mount returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public String getAudioFolderPath() {
        return audioFolderPath;
    }

    /**
     * Calls cache_path first, so it also refreshes every folder path before measuring the root.
     */
    public String getCacheSize() {
        return FileUtil.getAutoFileOrFilesSize(cache_path());
    }

    public String getDownloadFolderPath() {
        return downloadFolderPath;
    }

    public String getImageFolderPath() {
        return imageFolderPath;
    }

    /**
     * Appends a generated file name to the image folder path. The folder is not created here, so
     * getImageFile or init must run first if it has to exist.
     */
    public String getImagePath() {
        return getImageFolderPath() + FileUtil.getPhotoFileName();
    }

    public String getVideoFolderPath(){
        return videoFolderPath;
    }

    public String getVideoPath(){
        return getVideoFolderPath() + FileUtil.getVideoFileName();
    }
}
