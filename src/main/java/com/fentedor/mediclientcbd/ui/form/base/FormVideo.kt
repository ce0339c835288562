package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 表单视频数据
 * @property url String
 * @property duration Float
 * @property thumbnailUrl String
 */
data class FormVideo(
    @SerializedName("url") var url: String = "",
    @SerializedName("duration") var duration: Float = 0.0f,
    @SerializedName("thumbnailUrl") var thumbnailUrl: String = ""
) : Serializable
