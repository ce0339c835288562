/*
 * Loads home-page category channels for a DoctorView. getCategory sends a GET with empty params,
 * parses the raw response string as a list of HomeChannelBean.Channel, and hands that list to the
 * view. It then caches the raw JSON under "home_info_new" via SPUtil.
 */
package com.fentedor.mediclientcbd.ui.home

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.util.SPUtil
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelBean

class DoctorPresenter(context: Context) : BasePresenter<DoctorView>(context) {
    fun getCategory(){
        val params: RequestParams = RequestParams()
        HttpUtil.getInstance().httGet("/get/homepage/category/", params, object : ParseCallback<String>() {
            override fun onSuccess(data: String, responseCode: ResponseCode, status: Int) {
                val bean = JsonUtil.parseArrList(responseCode.responseStr, HomeChannelBean.Channel::class.java)
                // The view is updated before the cache write. If parsing returns null, the !!
                // throws and the save on the next line is skipped.
                view.getCategorySuccess(bean!!)
                SPUtil.save("home_info_new", responseCode.responseStr)
            }

        }, "")
    }

}
