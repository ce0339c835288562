/*
 * Prepares the app's external storage folders and offers small helpers built on the stored
 * context. On construction, and only when external storage is mounted, it creates the base cache
 * folder and then the image, audio, download and log folders, and marks the image folder with a
 * .nomedia file. It also starts activities with FLAG_ACTIVITY_NEW_TASK, reports and clears cache
 * size, and sorts chat messages in place. getInstance keeps one shared instance, built from the
 * first context passed.
 */
package com.fentedor.mediclientcbd.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.FileUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.adapter.SortBytime;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class DataManager {

	public static DataManager instance;

	public static DataManager getInstance(Context pContex) {
		if (instance == null) {
			instance = new DataManager(pContex);
		}
		return instance;
	}
	private Context context;
	private File mImageDir;
	private File mAudioDir;
	private File mDownLoadDir;
	private File mLogDir;

	private String path = FileUtil.CACHE_PATH;
	private String imagePath = FileUtil.imageFolderPath;
	private String audioPath = FileUtil.audioFolderPath;
	private String downloadPath = FileUtil.downloadFolderPath;
	private String logPath = FileUtils.logFolderPath;

	private final String[] mReadPhonePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

	public DataManager(Context pContext) {
		context = pContext;
		init();
	}

	private void init() {
		if (existSDCard()) {
			// Subfolders are created only after the base folder exists or has been made. mkdir
			// creates just the last path level, so a missing parent makes this step fail.
			if (isFolderExists(path)) {
				// openDir returns its first argument unchanged (still null here) when the folder
				// cannot be made.
				mImageDir = openDir(mImageDir, imagePath);
				mAudioDir = openDir(mAudioDir, audioPath);
				mDownLoadDir = openDir(mDownLoadDir, downloadPath);
				mLogDir = openDir(mLogDir, logPath);
				// A ".nomedia" file tells Android's media scanner to leave the image folder's
				// files out of media listings.
				File nofile = new File(mImageDir, ".nomedia");
				if (!nofile.exists()) {
					try {
						nofile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Returns true when the folder already existed or mkdir succeeded, and false only when
	 * creation fails.
	 */
	private boolean isFolderExists(String strFolder) {
		boolean reslut = true;
		File file = new File(strFolder);
		if (!file.exists()) {
			boolean res = file.mkdir();
			if (res) {
				MaxLog.d("TAG", "创建文件夹成功");
			} else {
				MaxLog.d("TAG", "创建文件夹失败");
				reslut = false;
			}
		}
		return reslut;
	}

	private File openDir(File file, String path) {
		if (isFolderExists(path)) {
			file = new File(path);
		}
		return file;
	}


	public String getAudioPath() {
		return audioPath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getDownloadPath() {
		return downloadPath;
	}

	public String getLogPath() {
		return logPath;
	}

	public boolean existSDCard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public void gotoActivity(Class<?> pClass) {
		gotoActivity(pClass, (Bundle) null);
	}

	public void gotoActivity(Class<?> pClass, int flags) {
		gotoActivity(pClass, null, flags);
	}

	public void gotoActivity(Class<?> pClass, Bundle b) {
		// -100 marks "no caller flags", which the three-argument overload turns into
		// FLAG_ACTIVITY_NEW_TASK alone.
		gotoActivity(pClass, b, -100);
	}

	/**
	 * The class argument is not used; navigation goes through Routers using uriStr.
	 */
	public void gotoActivity(Class<? extends Activity> clazz, String uriStr) {
		Routers.open(context, uriStr);
	}

	public void gotoActivity(Class<?> pClass, Bundle pBundle, int flags) {
		Intent _intent = new Intent(context, pClass);

		if (pBundle != null) {
			_intent.putExtras(pBundle);
		}
		// NEW_TASK is always set because a non-Activity context needs it to start an activity. For
		// example, passing FLAG_ACTIVITY_CLEAR_TOP yields CLEAR_TOP | NEW_TASK.
		_intent.setFlags(flags != -100 ? (flags | Intent.FLAG_ACTIVITY_NEW_TASK) : Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(_intent);
	}

	/**
	 * 内容排序
	 */
	public void sortSupervisorListAsc(List<ChatMessageBean> contents) {
		Collections.sort(contents, new SortBytime(1));
	}

	/**
	 * 展示缓存大小
	 */
	public String getCacheSize() {
		String saveSize = "0K";
		try {
			// Adds the base folder's size to the external cache folder's size. A total of zero or
			// less, or any exception, reports "0K".
			long dataSize = FileUtil.getFileSize(new File(path));
			long cacheSize = FileUtil.getFileSize(FileUtil.getExternalCacheDir(context));
			long allSize = dataSize + cacheSize;
			if (allSize <= 0) {
				saveSize = "0K";
				return saveSize;
			}

			saveSize = FileUtil.formatFileSize(dataSize + cacheSize);

		} catch (Exception e) {
			e.printStackTrace();
			return "0K";
		}

		return saveSize;
	}

	/**
	 * 清除缓存
	 */
	public void clearCache() {
		// Passes the same two folders that getCacheSize measures to FileUtil.deleteAllFile.
		FileUtil.deleteAllFile(new File(path));
		FileUtil.deleteAllFile(FileUtil.getExternalCacheDir(context));
	}
}
