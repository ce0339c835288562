package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

/**
 * 问题类型数据
 * @property id String?  单类型id
 * @property itemName String? 申请单类型名称
 */
data class IssueType(
    @SerializedName("id") var id: String? = null,
    @SerializedName("itemName") var itemName: String? = null
)
