/*
 * Lets the referral-info screen pick pictures and upload pictures and voice recordings. Every
 * outcome goes to the contract callback passed to the constructor. selectImage opens the picture
 * selector and, depending on its flag, either returns the chosen local paths or sends them on to
 * uploadImageList. uploadImageList shows loading before the upload and hides it after. uploadAudio
 * reports status and percent per recording, tagged with the caller's position so the callback can
 * tell several recordings apart.
 */
package com.fentedor.mediclientcbd.ui.referral.model;

import android.app.Activity;
import android.content.Context;

import com.zallalio.common.log.MaxLog;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.file.FileData;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.ui.referral.contract.AddReferralInfoContract;

import java.util.List;

public class AddReferralInfoModel {

    private String tag;

    private AddReferralInfoContract.callback mCallback;

    public AddReferralInfoModel(String tag, AddReferralInfoContract.callback callback) {
        this.tag = tag;
        mCallback = callback;

    }

    /**
     * The context is cast to Activity, so a context that is not an Activity fails with
     * ClassCastException before the selector opens. With isUpload true, the callback later
     * receives the list delivered by the upload's success handler; otherwise it receives the local
     * paths at once. A null result reports nothing.
     */
    public void selectImage(final Context context, final boolean isUpload) {
        PictureSelector.create((Activity) context).forResult(new PictureResultCallBack() {
            @Override
            public void onResult(List<String> list) {
                if (list != null) {
                    if (isUpload) {
                        uploadImageList(list);

                    } else {
                        mCallback.onGetImageList(list);
                    }
                }

            }
        });
    }

    /**
     * Reports through one callback method using a status code: 0 with the current percent while
     * uploading, 1 with 100 and the FileData on success, and 2 with 0 and null on error. The
     * position is echoed back unchanged in every case.
     */
    public void uploadAudio(String path, String duration, final int position) {
        UploadFileManager.getInstance().uploadAudio(path, duration, new ParseUploadCallBack() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onSuccess(FileData fileData) {
                super.onSuccess(fileData);
                mCallback.onGetUploadAudioProgress(1, 100, position, fileData);
            }

            @Override
            public void onProgress(int progress) {
                super.onProgress(progress);
                MaxLog.d("TAG", "上传语音进度" + progress);
                // A progress of 100 is not forwarded here because completion is reported by
                // onSuccess with status 1, which also carries the FileData.
                if (progress != 100) {
                    mCallback.onGetUploadAudioProgress(0, progress, position, null);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mCallback.onGetUploadAudioProgress(2, 0, position, null);
            }
        });
    }

    public void uploadImageList(List<String> list) {
        UploadFileManager.getInstance().uploadImage(list, new ParseUploadCallBack() {
            @Override
            public void onBefore() {
                mCallback.showLoading("");
            }

            @Override
            public void onAfter() {
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(List<String> list) {
                super.onSuccess(list);
                mCallback.onGetImageList(list);

            }
        });
    }
}
