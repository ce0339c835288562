/*
 * Holds one level entry of three mutable strings that Gson maps by JSON key names.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

data class Level (
    @SerializedName("content")
    var content : String,
    @SerializedName("goodsId")
    var goodsId : String,
    @SerializedName("router")
    var router : String
)
