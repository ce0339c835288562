/*
 * Keeps offline H5 packages in step with a version list served over HTTP. checkVersion fetches the
 * list. versionCompare then calls zipVersionCompare, which reports success early if the first
 * stored package version matches, and next, on a background thread, stores the new list and pairs
 * it with the old one. downloadVersion uses that pair to pick the packages that are new or
 * changed. Each chosen zip is fetched with OkHttp, written under hybrid_webapp and unpacked, and
 * UpZipCallBack hears of failure at every stage. The callback can fire more than once per check,
 * because each package reports on its own.
 */
package com.valbefen.core;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valbefen.param.CompareVersion;
import com.valbefen.param.HybridVersionEntity;
import com.valbefen.utils.FileUtil;
import com.valbefen.utils.lIog.Logger;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.callback.RequestCallBack;
import com.fentedor.maxim.http.params.RequestParams;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 简介：离线包存储-下载-版本检测,
 * 文件结构 根目录/hybrid_data_version （版本信息）
 * ----》hybrid_webapp （离线包目录）
 */
public class HybridCache {

	/**
	 * Tag passed to HttpUtil along with the version request.
	 */
	public static final String VERSION_TAG = "version";

	/**
	 * Outcome listener for an update. Any step may report failure, while success comes from
	 * zipVersionCompare or from FileUtil.unZip.
	 */
	public interface UpZipCallBack {
		void upZipSuccess();
		void upZipFailure();
	}

	/**
	 * 描述：离线包版本检测，先检测本地有无历史版本信息
	 * 无->版本检测（web端获取js离线包配置）
	 * 有-》校验，是否更新，更新配置文件，解压缩
	 */
	public static void checkVersion(Context context, String url, UpZipCallBack zipCallBack) {
		RequestParams params = new RequestParams();
		// onSuccess ignores the parsed entity and passes on the raw response string, so the exact
		// JSON can be written to disk.
		HttpUtil.getInstance().httGet(url, params, new RequestCallBack<HybridVersionEntity>() {
			@Override
			public HybridVersionEntity parseNetworkResponse(ResponseCode response, Response okResponse) throws Exception {
				return HybridAction.mGson.fromJson(response.getResponse(), HybridVersionEntity.class);
			}

			@Override
			public void onSuccess(HybridVersionEntity data, ResponseCode response, int id) {
				versionCompare(context, response.getResponse(), zipCallBack);
			}

			@Override
			public void onFailure(ResponseCode response, int id) {
				// Both transport failure and error end in upZipFailure, so the caller always hears
				// back when the version request itself fails.
				Logger.i(response.getMsg());
				if (zipCallBack != null) {
					zipCallBack.upZipFailure();
				}
			}

			@Override
			public void onError(ResponseCode response, Exception e, int id) {
				super.onError(response, e, id);
				if (zipCallBack != null) {
					zipCallBack.upZipFailure();
				}
			}

		}, VERSION_TAG, 100);
	}

	/**
	 * 描述：版本比较，是否需要更新离线包
	 */
	private static void versionCompare(final Context mContext, final String jsonStr, final UpZipCallBack zipCallBack) {
		// Runs synchronously before the background task starts, so it reads the previously stored
		// version file before that file is overwritten below.
		zipVersionCompare(mContext, jsonStr, zipCallBack);
		new AsyncTask<Void, Void, CompareVersion>() {

			@Override
			protected CompareVersion doInBackground(Void... params) {
				HybridVersionEntity localVersion = null;
				HybridVersionEntity webVersion = null;
				File file = new File(FileUtil.getRootDir(mContext), "hybrid_data_version");
				CompareVersion compareVersion;
				//判断本地是否有版本信息
				if (file.exists() && !file.isDirectory()) {
					if (!TextUtils.isEmpty(FileUtil.readFile(file))) {
						//存在离线包，比较版本号，获取离线包的版本信息
						localVersion = new Gson().fromJson(FileUtil.readFile(file), HybridVersionEntity.class);
						//存储网络端返回的版本信息
						File writeFile = FileUtil.rebuildFile(FileUtil.getRootDir(mContext), "hybrid_data_version");
						FileUtil.writeFile(writeFile, jsonStr);
						String resultStr = FileUtil.readFile(writeFile);
						// The remote entity is parsed back from the written file rather than from
						// jsonStr.
						webVersion = new Gson().fromJson(resultStr, HybridVersionEntity.class);
						compareVersion = new CompareVersion(localVersion, webVersion);
					} else {
						//存储网络端返回的版本信息
						File writeFile = FileUtil.rebuildFile(FileUtil.getRootDir(mContext), "hybrid_data_version");
						FileUtil.writeFile(writeFile, jsonStr);
						String resultStr = FileUtil.readFile(file);
						webVersion = new Gson().fromJson(resultStr, HybridVersionEntity.class);
						compareVersion = new CompareVersion(localVersion, webVersion);
					}
				} else {
					//存储网络端返回的版本信息
					File writeFile = FileUtil.rebuildFile(FileUtil.getRootDir(mContext), "hybrid_data_version");
					FileUtil.writeFile(writeFile, jsonStr);
					String resultStr = FileUtil.readFile(file);
					webVersion = new Gson().fromJson(resultStr, HybridVersionEntity.class);
					compareVersion = new CompareVersion(localVersion, webVersion);
				}
				return compareVersion;
			}

			@Override
			protected void onPostExecute(CompareVersion compareVersion) {
				// onPostExecute runs on the main thread, so the downloads are started from there.
				downloadVersion(mContext, compareVersion.localVersion, compareVersion.remoteVersion, zipCallBack);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * 描述：比较本地与远程第一个离线包的版本号，一致时回调成功，远程版本信息为空时回调失败
	 * @param mContext
	 * @param remoteJsonStr
	 */
	private static void zipVersionCompare(final Context mContext, final String remoteJsonStr, final UpZipCallBack zipCallBack) {
		File file = new File(FileUtil.getRootDir(mContext), "hybrid_data_version");
		HybridVersionEntity localVersion = new Gson().fromJson(FileUtil.readFile(file), HybridVersionEntity.class);
		HybridVersionEntity remoteVersion = new Gson().fromJson(remoteJsonStr, HybridVersionEntity.class);
		// No stored list, or an empty one, returns silently and leaves the full download to
		// downloadVersion.
		if (localVersion == null || localVersion.getData() == null || localVersion.getData().isEmpty()) {
			return;
		}
		// A stored list exists but the remote one is unusable, so the caller is told of failure.
		if (remoteVersion == null || remoteVersion.getData() == null || remoteVersion.getData().isEmpty()) {
			if (zipCallBack != null) {
				zipCallBack.upZipFailure();
			}
			return;
		}
		// Only the first entry of each list is compared as plain strings. Local "1.0.2" against
		// remote "1.0.2" reports success at once, even if a later package differs, while "1.0"
		// against "1.0.0" does not match.
		String localVerson = localVersion.getData().get(0).getVersion();
		String remotelVerson = remoteVersion.getData().get(0).getVersion();
		if (localVerson.equals(remotelVerson)) {
			if (zipCallBack != null) {
				zipCallBack.upZipSuccess();
			}
		}
	}

	/**
	 * 描述：判断本地的版本是否与网络端的版本一致，若不一致或本地没有，则下载远程压缩包,并解压缩
	 */
	private static void downloadVersion(Context mContext, HybridVersionEntity localVersion
			, HybridVersionEntity remoteVersion, UpZipCallBack zipCallBack) {
		//远程版本信息无效时不处理
		if (remoteVersion == null || remoteVersion.getCode() != 0) {
			return;
		}
		//版本信息不为空，判断是否需求下载或者部分更新离线包
		List<HybridVersionEntity.DataBean> remoteData = remoteVersion.getData();
		if (remoteData == null || remoteData.isEmpty()) {
			return;
		}
		int remoteSize = remoteData.size();
		//本地已存在离线包
		if (localVersion != null && localVersion.getData() != null) {
			List<HybridVersionEntity.DataBean> loalData = localVersion.getData();
			int loalSize = loalData.size();
			// Each remote package is looked up in the local list by name. Same name with a
			// different version downloads it and ends the scan. Same name and same version only
			// marks it present, and no match downloads it as new. For example, remote [a:2, b:1]
			// against local [a:1] downloads a for the version change and b as new.
			for (int i = 0; i < remoteSize; i++) {
				HybridVersionEntity.DataBean remoteDataBean = remoteData.get(i);
				boolean isHaveOfflinePackage = false;
				for (int j = 0; j < loalSize; j++) {
					HybridVersionEntity.DataBean loalDateBean = loalData.get(j);
					if (remoteDataBean.getPackageName().equals(loalDateBean.getPackageName())) {
						if (!remoteDataBean.getVersion().equals(loalDateBean.getVersion())) {
							// The zip is saved as "<packageName>.zip".
							zipToSdcard(mContext, remoteDataBean.getZipDownloadUrl()
									, remoteDataBean.getPackageName() + ".zip", remoteDataBean.getPackageName(), zipCallBack);
							isHaveOfflinePackage = true;
							break;
						}
						isHaveOfflinePackage = true;
					}
				}
				if (!isHaveOfflinePackage) {
					zipToSdcard(mContext, remoteDataBean.getZipDownloadUrl()
							, remoteDataBean.getPackageName() + ".zip", remoteDataBean.getPackageName(), zipCallBack);
				}
			}
		} else {
			// With no usable local list, every remote package is downloaded.
			for (int i = 0; i < remoteSize; i++) {
				HybridVersionEntity.DataBean remoteDataBean = remoteData.get(i);
				zipToSdcard(mContext, remoteDataBean.getZipDownloadUrl()
						, remoteDataBean.getPackageName() + ".zip", remoteDataBean.getPackageName(), zipCallBack);
			}
		}
	}

	/**
	 * 描述：下载远程压缩包，解压保存至本地文件
	 *
	 * @param mContext
	 * @param url
	 * @param zipFileName
	 */
	private static void zipToSdcard(final Context mContext, String url, final String zipFileName, final String zipFolderName, final UpZipCallBack zipCallBack) {
		Request request = new Request.Builder().url(url).build();
		OkHttpManager.getInstance().getOkHttpClient().newCall(request).
				enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						Logger.i(e.getMessage().toString());
						if (zipCallBack != null) {
							zipCallBack.upZipFailure();
						}
					}

					@Override
					public void onResponse(Call call, final Response response) throws IOException {
						// Any status other than 200, including other 2xx codes, counts as failure.
						// The response is closed here because its body will not be read.
						if (response.code() != 200) {
							response.close();
							if (zipCallBack != null) {
								zipCallBack.upZipFailure();
							}
							return;
						}
						// The open response is handed to a pool thread, where unZipFile consumes
						// its body.
						new AsyncTask<Void, Void, Void>() {
							@Override
							protected Void doInBackground(Void... params) {
								unZipFile(mContext, response, zipFileName, zipFolderName, zipCallBack);
								return null;
							}
						}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
				});
	}

	/**
	 * 描述：解压缩文件
	 */
	private static void unZipFile(Context mContext, Response versionEntity, String zipFileName, String zipFolderName
			, UpZipCallBack zipCallBack) {
		File folder = new File(FileUtil.getRootDir(mContext), "hybrid_webapp");
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// Rejects a zip name that resolves outside hybrid_webapp. For example, "../x.zip"
		// canonicalizes to a sibling of the folder, and the callback is told of failure.
		if (!isInsideFolder(folder, new File(folder, zipFileName))) {
			versionEntity.close();
			if (zipCallBack != null) {
				zipCallBack.upZipFailure();
			}
			return;
		}
		File writeFile = FileUtil.rebuildFile(folder, zipFileName);
		// A failed write of the body reports failure and skips unpacking.
		if (!FileUtil.writeFile(writeFile, versionEntity.body())) {
			if (zipCallBack != null) {
				zipCallBack.upZipFailure();
			}
			return;
		}
		//解压缩
		FileUtil.unZip(writeFile.getAbsolutePath(), folder.getAbsolutePath(), zipCallBack);
	}

	private static boolean isInsideFolder(File folder, File file) {
		try {
			// The trailing separator stops a sibling such as "hybrid_webapp2" from passing the
			// prefix test, and any canonicalization error counts as outside.
			String base = folder.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
}
