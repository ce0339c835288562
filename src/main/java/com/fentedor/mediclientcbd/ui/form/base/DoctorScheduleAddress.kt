/*
 * Holds one doctor schedule address as Gson reads it from or writes it to JSON. Each property is
 * tied to the JSON key named in its SerializedName, so renaming a Kotlin property leaves the wire
 * format unchanged.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and mutable, and ids, the disabled flag and type are kept as strings.
 * Goods defaults to an empty list and step to "1", but an explicit null in the JSON replaces these
 * defaults.
 */
data class DoctorScheduleAddress(
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("cityAddress")
    var cityAddress: String? = null,
    @SerializedName("cityId")
    var cityId: String? = null,
    @SerializedName("cityName")
    var cityName: String? = null,
    @SerializedName("communityId")
    var communityId: String? = null,
    @SerializedName("communityName")
    var communityName: String? = null,
    @SerializedName("disabled")
    var disabled: String? = null,
    @SerializedName("districtId")
    var districtId: String? = null,
    @SerializedName("districtName")
    var districtName: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("memberId")
    var memberId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("provinceId")
    var provinceId: String? = null,
    @SerializedName("provinceName")
    var provinceName: String? = null,
    @SerializedName("residentialAddress")
    var residentialAddress: String? = null,
    @SerializedName("townId")
    var townId: String? = null,
    @SerializedName("townName")
    var townName: String?= null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("assignTime")
    var assignTime: AssignTime? = null,
    @SerializedName("goods")
    var goods: List<String>? = emptyList(),
    @SerializedName("step")
    var step: String? = "1"
)
