/*
 * Carries an icon, a router value and a title, mapped to JSON keys through Gson.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

data class DocumentContent(
    @SerializedName("icon")
    var icon: String,
    @SerializedName("router")
    var router: String,
    @SerializedName("title")
    var title: String
)
