/*
 * Requests the discover categories: getCategories sends the given name as a query parameter in a
 * GET to the category endpoint, passing along the callback and the tag fixed at construction.
 */
package com.fentedor.mediclientcbd.ui.home.homefind

import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.params.RequestParams
import com.fentedor.mediclientcbd.app.parse.ParseCallback

class FindModel(private var tag: String) {
    /**
     * 获取分类
     *
     * @param name
     * @param callback
     */

    fun getCategories(name: String,callback: ParseCallback<*>) {
        val params = RequestParams()
        params.put("name",name)
        HttpUtil.getInstance().httGet("/mixi/find/category/", params, callback, tag)
    }

}
