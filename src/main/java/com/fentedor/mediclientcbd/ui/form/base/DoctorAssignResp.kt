/*
 * Holds one doctor assignment record as Gson reads it from JSON or writes it back, with each
 * property bound by @SerializedName to a key of the same name. Every property is a nullable var
 * with a default, so an instance can be created empty and then filled or changed later.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * currentItemNum starts at 0, selClicked and selected start at false, and every other property
 * starts as null.
 */
data class DoctorAssignResp(@SerializedName("id")
                            var id: String? = null,
                            @SerializedName("currentItemNum")
                            var currentItemNum: Int? = 0,
                            @SerializedName("assignTime")
                            var assignTime: String? = null,
                            @SerializedName("assignType")
                            var assignType: Int? = null,
                            @SerializedName("assignTypeColor")
                            var assignTypeColor: String? = null,
                            @SerializedName("assignTypeStr")
                            var assignTypeStr: String? = null,
                            @SerializedName("dateYYMMDD")
                            var dateYYMMDD: String? = null,
                            @SerializedName("appointTime")
                            var appointTime: String? = null,
                            @SerializedName("maxItemNum")
                            var maxItemNum: Int? = null,
                            @SerializedName("residentialAddress")
                            var residentialAddress: String? = null,
                            @SerializedName("address")
                            var address: String? = null,
                            @SerializedName("timeDescription")
                            var timeDescription: String? = null,
                            @SerializedName("selClicked")
                            var selClicked: Boolean? = false,
                            @SerializedName("memberId")
                            var memberId: String? = null,
                            @SerializedName("selected")
                            var selected: Boolean? = false)
