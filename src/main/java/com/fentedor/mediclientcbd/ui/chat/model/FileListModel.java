/*
 * Lists the entries of one directory off the UI thread and delivers them sorted by name to the
 * FileListContract callback. getAllFileList starts an AsyncTask and stores it in mLoadFileTask so
 * that cancelTask can stop it; the field is cleared when the task finishes or is cancelled. The
 * loading indicator is shown before the work starts and hidden when it ends, fails or is
 * cancelled.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import android.os.AsyncTask;

import com.zallalio.common.file.FileInfo;
import com.zallalio.common.file.FileTypeUtil;
import com.fentedor.mediclientcbd.ui.chat.contract.FileListContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileListModel {

	private LoadFileTask mLoadFileTask;

	private FileListContract.callback mCallback;

	public FileListModel(FileListContract.callback callback) {
		this.mCallback = callback;
	}

	/**
	 * cancel(true) may interrupt the worker; afterwards onCancelled runs instead of onPostExecute,
	 * so no list is delivered.
	 */
	public void cancelTask() {
		if (mLoadFileTask != null) {
			mLoadFileTask.cancel(true);
		}
	}

	public void getAllFileList(File rootFile) {
		mLoadFileTask = new LoadFileTask();
		// THREAD_POOL_EXECUTOR runs this task in parallel rather than on the default serial queue;
		// each call replaces the stored task without cancelling the previous one.
		mLoadFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, rootFile);
	}

	class LoadFileTask extends AsyncTask<File, Void, List<FileInfo>> {
		/**
		 * 当使用cancel函数做异步取消时候 在UI线程调用
		 */
		@Override
		protected void onCancelled() {
			mLoadFileTask = null;
			if (mCallback != null) {
				mCallback.hideLoading();
			}
			super.onCancelled();
		}

		/* 用于在开始异步线程前做一些UI操作 这里显示加载动画 */
		@Override
		protected void onPreExecute() {
			if (mCallback != null) {
				mCallback.showLoading("");
			}
			super.onPreExecute();
		}

		/**
		 * 子线程中加载文件列表返回
		 */
		@Override
		protected List<FileInfo> doInBackground(File... params) {

			try {
				// Only the immediate children of params[0] that pass the filter are converted; a
				// null result becomes an empty list.
				List<FileInfo> files = FileTypeUtil.getFileInfosFromFileArray(params[0]
						.listFiles(FileTypeUtil.ALL_FOLDER_AND_FILES_FILTER));

				if (files == null) {
					return new ArrayList<>();
				}
				// A cancelled task skips the sort, since its result will not be delivered.
				if (isCancelled()) {
					return new ArrayList<>();
				}
				Collections.sort(files, new FileTypeUtil.FileNameComparator());
				if (mCallback != null) {
					mCallback.hideLoading();
				}
				return files;

			} catch (Exception e) {
				if (mCallback != null) {
					mCallback.hideLoading();
				}
				return new ArrayList<>();
			}
		}

		/**
		 * 在使用cancle方法之后，此函数不会再被调用！
		 */
		@Override
		protected void onPostExecute(List<FileInfo> files) {
			super.onPostExecute(files);
			// Clearing the reference makes a later cancelTask do nothing.
			mLoadFileTask = null;
			if (mCallback != null) {
				mCallback.onGetFileList(files);
			}
		}
	}
}
