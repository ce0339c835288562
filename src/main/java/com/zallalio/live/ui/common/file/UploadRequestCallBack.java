package com.zallalio.live.ui.common.file;

import java.util.List;

/**
 * The course of one upload: before, progress in percent, the stored file (or files), an error,
 * and after (always last).
 */
public interface UploadRequestCallBack {
    void onBefore();

    void onProgress(int percent);

    void onAfter();

    void onSuccess(FileData fileData);

    void onSuccess(List<String> fileDataList);

    void onError(String message);
}
