/*
 * Builds query parameters for three GET requests and passes each one to the shared HttpUtil
 * instance, which reports results through the caller's ParseCallback. Every request sends the tag
 * field, which nothing here assigns.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.text.TextUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.params.RequestParams
import com.fentedor.mediclientcbd.app.parse.ParseCallback

class PatientModekt {
    private val TAG = "BaseFormModel"
    private var tag: String? = null

    fun bindingFamilyDoc(binding: String?,
                         familyId: String?,
                         callback: ParseCallback<*>) {
        val params = RequestParams()
        params.put("binding", binding)
        // The familyId parameter is added only when non-empty, while binding is always put.
        if (!TextUtils.isEmpty(familyId)) {
            params.put("familyId", familyId)
        }
        HttpUtil.getInstance().httGet("/update/binding/", params, callback, tag)
    }

    fun getDoctors(page: Int, latitude: Double?, longitude: Double?, callback: ParseCallback<*>) {
        val params = RequestParams()
        params.put("ids", "66")
        params.put("name", "医护人员")
        // Each coordinate is sent as a string only when it is non-null, so an unknown location is
        // left out of the request.
        if (longitude != null) {
            params.put("longitude", "" + longitude)
        }
        if (latitude != null) {
            params.put("latitude", "" + latitude)
        }
        params.put("page", page)
        HttpUtil.getInstance().httGet("/mixi/find/screen/", params, callback, tag)
    }

    fun getUsers(type: String, callback: ParseCallback<*>) {
        val params = RequestParams()
        // A type of "-1" picks the contact list and sends no type, while any other value, e.g.
        // "3", queries /search/label/list/ with type=3.
        val path: String = if (type != "-1") {
            "/search/label/list/"
        } else {
            "/contact/list/"
        }
        if (type != "-1") {
            params.put("type", type)
        }
        HttpUtil.getInstance().httGet(path, params, callback, tag)
    }
}
