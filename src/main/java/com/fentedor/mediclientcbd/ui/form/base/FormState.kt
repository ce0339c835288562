package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

/**
 * 表单状态显示
 * @property stateStr String? 状态文本内容
 * @property state String? 状态
 */
data class FormState(
    @SerializedName("stateStr") var stateStr: String? = null,
    @SerializedName("state") var state: String? = null
)
