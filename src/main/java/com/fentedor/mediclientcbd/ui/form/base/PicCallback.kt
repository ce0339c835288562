/*
 * Callback for picture and audio uploads: it receives the image list and per-file upload progress
 * with its position and file data.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.zallalio.common.res.base.mvp.BaseCallback
import com.fentedor.mediclientcbd.file.FileData

interface PicCallback: BaseCallback {
    fun onGetImageList(imageList: List<String>?)
    //添加上传结果给组件
    fun onGetUploadAudioProgress(progress: Int, maxPro: Int, position: Int, fileData: FileData?)
}
