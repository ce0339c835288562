/*
 * Lets the user pick files with PictureSelector and passes the chosen paths to a PicCallback,
 * either directly or after uploading them through UploadFileManager. selectImage is the entry
 * point, and it calls uploadImageList only when upload is true.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.app.Activity
import android.content.Context

import com.zallalio.picture.PictureSelector
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack
import com.fentedor.mediclientcbd.file.UploadFileManager

/**
 *  desc   : 上传相关
 */

class UploadImage(val mPicCallback: PicCallback) {


    private fun uploadImageList(list: List<String>) {
        // onBefore shows the loading indicator and onAfter hides it. onSuccess passes the list
        // returned by the upload, not the locally picked paths, to onGetImageList.
        UploadFileManager.getInstance().uploadImage(list, object : ParseUploadCallBack() {
            override fun onAfter() {
                mPicCallback.hideLoading()
            }

            override fun onBefore() {
                mPicCallback.showLoading("")
            }

            override fun onSuccess(imageList: List<String>) {
                super.onSuccess(imageList)
                mPicCallback.onGetImageList(imageList)
            }

        })
    }

    /**
     * @param upload true则代表图片会先上传，然后回调结果，否则直接回调图片路径！
     */

    fun selectImage(context: Context, upload: Boolean) {
        // The cast throws ClassCastException if the context is not an Activity.
        PictureSelector.create(context as Activity)
                .isAllType(true)
                .forResult { list ->
                    if (upload) {
                        // A null result is ignored in both branches, so no callback fires.
                        list?.let {
                            uploadImageList(it)
                        }

                    } else {
                        list?.let {
                            mPicCallback.onGetImageList(it)
                        }
                    }
                }
    }
}
