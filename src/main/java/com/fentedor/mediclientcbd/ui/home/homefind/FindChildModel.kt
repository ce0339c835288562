/*
 * Sends the discover list's filter queries. Both getListData overloads build a RequestParams with
 * the category id, coordinates, page and third-level menu id. Each sends a GET to the same screen
 * endpoint, passing the callback and the constructor's tag. The second overload also adds
 * district, town and hospital filters when they are given.
 */
package com.fentedor.mediclientcbd.ui.home.homefind

import android.text.TextUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.params.RequestParams
import com.fentedor.mediclientcbd.app.parse.ParseCallback

/**
 * tag is fixed per instance and is sent with every request from both overloads.
 */
class FindChildModel(private var tag: String) {

    /**
     * 获取筛选条件获取列表
     *
     * @param id
     * @param latitude
     * @param longitude
     * @param page
     * @param callback
     * @param thirdId
     */
    fun getListData(id: String,
                    latitude: Double,
                    longitude: Double,
                    page: Int,
                    callback: ParseCallback<*>,
                    thirdId: String) {
        val params = RequestParams()
        params.put("id", id)
        // Coordinates are sent as Double.toString text, so 31.2 goes out as "31.2".
        params.put("latitude", latitude.toString())
        params.put("longitude", longitude.toString())
        params.put("page", page)
        params.put("thirdId", thirdId) // 三级菜单id
        HttpUtil.getInstance().httGet("/mixi/find/category/screen", params, callback, tag)
    }

    /**
     * 获取筛选条件获取列表
     *
     * @param id
     * @param latitude
     * @param longitude
     * @param page
     * @param callback
     * @param thirdId
     */
    fun getListData(id: String,
                    latitude: Double,
                    longitude: Double,
                    page: Int,
                    thirdId: String,
                    districtId: String?,
                    townId: String?,
                    hospitalId: String?,
                    callback: ParseCallback<*>) {
        val params = RequestParams()
        params.put("id", id)
        params.put("latitude", latitude.toString())
        params.put("longitude", longitude.toString())
        params.put("page", page)
        params.put("thirdId", thirdId) // 三级菜单id
        // TextUtils.isEmpty is true for both null and "", so such filters are left out rather than
        // sent blank; with districtId "" and townId "5", only townId is added.
        if (!TextUtils.isEmpty(districtId)) {
            params.put("districtId", districtId) // 区
        }
        if (!TextUtils.isEmpty(townId)) {
            params.put("townId", townId)
        }
        if (!TextUtils.isEmpty(hospitalId)) {
            params.put("hospitalId", hospitalId)
        }
        HttpUtil.getInstance().httGet("/mixi/find/category/screen", params, callback, tag)
    }
}
