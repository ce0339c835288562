/*
 * Holds one notice as a data class whose seven nullable, mutable string fields are filled by Gson
 * from the JSON keys named in each SerializedName annotation.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

data class NoticeInfo(
    @SerializedName("content") var content: String? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("router") var router: String? = null,
    @SerializedName("senderText") var senderText: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("receiveDisplay") var receiveDisplay: String? = null,
    @SerializedName("receiveName") var receiveName: String? = null

)
