/*
 * Upload callback base that shows each upload error description as a toast, and leaves progress
 * and both success callbacks empty so subclasses override only what they need.
 */
package com.fentedor.mediclientcbd.app.parse;

import com.fentedor.mediclientcbd.file.FileData;
import com.fentedor.mediclientcbd.file.UploadRequestCallBack;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.List;

public abstract class ParseUploadCallBack extends UploadRequestCallBack {

    @Override
    public void onError(String desc) {
        ToastUtil.normal(desc);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess(FileData data) {

    }

    @Override
    public void onSuccess(List<String> uripathList) {

    }
}
