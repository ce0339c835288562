package com.fentedor.mediclientcbd.file;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.constans.Urls;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads images, voice recordings, videos and other files to the server and reports through an
 * UploadRequestCallBack. A list of images is uploaded one after another; its urls come back in the
 * same order once all are done, and the first failure ends the upload. A path that is already an
 * http(s) url is not uploaded again: its url comes back as it is. onPause cancels the
 * running uploads.
 */
public class UploadFileManager {

    private static final String TAG = "UploadFileManager";

    private static UploadFileManager instance;

    public static synchronized UploadFileManager getInstance() {
        if (instance == null) {
            instance = new UploadFileManager();
        }
        return instance;
    }

    public void uploadImage(String path, UploadRequestCallBack callBack) {
        upload(Urls.UPLOAD_IMAGE, path, "jpg", null, callBack, true);
    }

    public void uploadImage(final List<String> paths, final UploadRequestCallBack callBack) {
        callBack.onBefore();
        uploadNext(paths, 0, new ArrayList<String>(), callBack);
    }

    /**
     * Uploads a voice recording with its length in seconds.
     */
    public void uploadAudio(String path, String duration, UploadRequestCallBack callBack) {
        upload(Urls.UPLOAD_AUDIO, path, suffixOf(path, "amr"), duration, callBack, true);
    }

    public void uploadVideo(String path, UploadRequestCallBack callBack) {
        upload(Urls.UPLOAD_ANNEX, path, suffixOf(path, "mp4"), null, callBack, true);
    }

    public void uploadFile(String path, UploadRequestCallBack callBack) {
        upload(Urls.UPLOAD_ANNEX, path, suffixOf(path, ""), null, callBack, true);
    }

    public void uploadFile(String path, String suffix, UploadRequestCallBack callBack) {
        upload(Urls.UPLOAD_ANNEX, path, suffix, null, callBack, true);
    }

    /**
     * Cancels the uploads still running.
     */
    public void onPause() {
        OkHttpManager.getInstance().cancelTag(TAG);
    }

    private void uploadNext(final List<String> paths, final int index, final List<String> urls,
                            final UploadRequestCallBack callBack) {
        if (index >= paths.size()) {
            callBack.onSuccess(urls);
            callBack.onAfter();
            return;
        }
        upload(Urls.UPLOAD_IMAGE, paths.get(index), "jpg", null, new UploadRequestCallBack() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onProgress(int progress) {
                callBack.onProgress((index * 100 + progress) / paths.size());
            }

            @Override
            public void onSuccess(FileData data) {
                urls.add(data.getUrl());
                uploadNext(paths, index + 1, urls, callBack);
            }

            @Override
            public void onSuccess(List<String> uripathList) {
            }

            @Override
            public void onError(String desc) {
                callBack.onError(desc);
                callBack.onAfter();
            }
        }, false);
    }

    private void upload(String url, String path, String suffix, String duration,
                        final UploadRequestCallBack callBack, final boolean single) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            // already on the server (a form sent again with the pictures it loaded): its url stands
            FileData data = new FileData();
            data.setUrl(path);
            if (single) {
                callBack.onBefore();
            }
            callBack.onSuccess(data);
            if (single) {
                callBack.onAfter();
            }
            return;
        }
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            if (single) {
                callBack.onBefore();
            }
            callBack.onError("文件不存在");
            if (single) {
                callBack.onAfter();
            }
            return;
        }
        RequestParams params = new RequestParams();
        params.put("file", file);
        params.put("suffix", suffix);
        if (duration != null) {
            params.put("medialen", duration);
        }
        HttpUtil.getInstance().httPost(url, params, new ParseCallback<FileData>() {
            @Override
            public void onBefore(int requestId) {
                super.onBefore(requestId);
                if (single) {
                    callBack.onBefore();
                }
            }

            @Override
            public void onSuccess(FileData data, ResponseCode responseCode, int requestId) {
                if (data == null || data.getUrl() == null) {
                    callBack.onError("上传失败");
                } else {
                    callBack.onProgress(100);
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestId) {
                super.onFailure(responseCode, requestId);
                callBack.onError(responseCode != null && responseCode.getMsg() != null ? responseCode.getMsg() : "上传失败");
            }

            @Override
            public void onAfter(int requestId) {
                super.onAfter(requestId);
                if (single) {
                    callBack.onAfter();
                }
            }
        }, TAG);
    }

    private static String suffixOf(String path, String fallback) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot >= 0 && dot > path.lastIndexOf('/') && dot < path.length() - 1 ? path.substring(dot + 1) : fallback;
    }
}
