/*
 * Gson-mapped response with an integer status code, an optional error message, and a data list of
 * strings that defaults to empty.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

data class FormResponseInfo(
    //状态码
    @SerializedName("code")
    var code: Int,

    @SerializedName("errorMsg")
    var errorMsg: String? = null,

    @SerializedName("data")
    var data: List<String> = listOf()
)
