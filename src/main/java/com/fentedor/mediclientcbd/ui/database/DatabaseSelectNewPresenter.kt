/*
 * Fetches the home-page categories with a GET request and parses the raw response into Channel
 * objects. It passes the list to the view and then caches the raw text under a preference key.
 */
package com.fentedor.mediclientcbd.ui.database

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.util.SPUtil
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.home.channel.HomeChannelBean

class DatabaseSelectNewPresenter(context: Context) : BasePresenter<DatabaseSelectNewView>(context){

    fun getCategory(){
        val params = RequestParams()
        HttpUtil.getInstance().httGet("/get/homepage/category/", params, object : ParseCallback<String>() {
            override fun onSuccess(data: String, responseCode: ResponseCode, count: Int) {
                // Parses the full response string from responseCode, not the data argument.
                val list = JsonUtil.parseArrList(responseCode.getResponseStr(), HomeChannelBean.Channel::class.java)
                view.getCategorySuccess(list!!)
                // Runs after the view update, so the raw response is cached only once the view has
                // received the list.
                SPUtil.save("home_info_new", responseCode.getResponseStr())
            }
        },"")
    }
}
