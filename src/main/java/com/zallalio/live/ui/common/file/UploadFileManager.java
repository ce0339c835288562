package com.zallalio.live.ui.common.file;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;

import java.io.File;

/**
 * Uploads a local file or picture to the app server and hands back where it is stored.
 */
public class UploadFileManager {
    static final String UPLOAD_FILE = "/upload/file/";
    static final String UPLOAD_IMG = "/upload/img/";
    private static final UploadFileManager INSTANCE = new UploadFileManager();

    public static UploadFileManager getInstance() {
        return INSTANCE;
    }

    private UploadFileManager() {
    }

    /** A courseware or other file; suffix is its extension without the dot. */
    public void uploadFile(String path, String suffix, UploadRequestCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("suffix", suffix);
        upload(UPLOAD_FILE, path, params, callBack);
    }

    public void uploadImage(String path, UploadRequestCallBack callBack) {
        upload(UPLOAD_IMG, path, new RequestParams(), callBack);
    }

    private void upload(String url, String path, RequestParams params, final UploadRequestCallBack callBack) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            callBack.onError("file not found: " + path);
            callBack.onAfter();
            return;
        }
        params.put("file", file);
        callBack.onBefore();
        HttpUtil.getInstance().httPost(url, params, new ParseCallback() {
            @Override
            public void onSuccess(Object data, ResponseCode responseCode, int code) {
                callBack.onProgress(100);
                callBack.onSuccess(JsonUtil.getObject(responseCode.getResponseStr(), FileData.class));
                callBack.onAfter();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int code) {
                super.onFailure(responseCode, code);
                callBack.onError(responseCode.getMsg());
                callBack.onAfter();
            }
        }, "UploadFileManager");
    }
}
