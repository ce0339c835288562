/*
 * Uploads a list of images for an organisation introduction and passes the resulting URLs to the
 * contract callback, wrapping the upload in show and hide loading calls.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.ui.certification.contract.OrganizeIntroduceContract;

import java.util.List;

public class OrganizeIntroduceModel {
    private String tag;
    private OrganizeIntroduceContract.callback mCallback;

    public OrganizeIntroduceModel(String tag, OrganizeIntroduceContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * 上传图片
     */
    public void uploadPicture(List<String> filePath) {
        // The whole list goes to UploadFileManager in one uploadImage call.
        UploadFileManager.getInstance().uploadImage(filePath, new ParseUploadCallBack() {
            @Override
            public void onAfter() {
                mCallback.hideLoading();
            }

            @Override
            public void onBefore() {
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(List<String> imageUrls) {
                super.onSuccess(imageUrls);
                // The URL list from the uploader is forwarded as received; nothing is stored in
                // this model.
                mCallback.onGetUploadPhotoSuccess(imageUrls);
            }
        });
    }
}
