package com.fentedor.mediclientcbd.file;

import java.util.List;

/**
 * Progress and result of an upload through UploadFileManager: one file ends in onSuccess(FileData),
 * several images in onSuccess with their urls in the order given.
 */
public abstract class UploadRequestCallBack {

    public abstract void onBefore();

    public abstract void onAfter();

    public abstract void onProgress(int progress);

    public abstract void onSuccess(FileData data);

    public abstract void onSuccess(List<String> uripathList);

    public abstract void onError(String desc);
}
