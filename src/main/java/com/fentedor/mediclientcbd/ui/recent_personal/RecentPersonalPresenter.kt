/*
 * Issues the network calls behind the recent-contact screen. loadData fetches the list for a type
 * and hands the parsed items to the attached view. addData posts an add request; on success it
 * broadcasts the refresh tag the fragment listens for, which calls loadData again.
 */
package com.fentedor.mediclientcbd.ui.recent_personal

import android.content.Context

import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.rxbus.RxBus
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.event.RefreshEvent

class RecentPersonalPresenter(context: Context) : BasePresenter<IRecentPersonalView>(context) {

    /**
     * 加载数据
     */
    fun loadData(type: Int) {
        val params = RequestParams()
        params.put("type", type)
        HttpUtil.getInstance().httGet("/form/member/recent/", params, object : ParseCallback<String>() {
            override fun onSuccess(result: String?, responseCode: ResponseCode?, index: Int) {
                // A null response code ends the callback silently, so the view is neither updated
                // nor told about it.
                if(responseCode==null) return
                // The list is parsed from the response code's body rather than from result; a null
                // body skips the update.
                responseCode.responseStr?.let {
                    val list =
                        JsonUtil.parseArrList(it, RecentPersonal::class.java)
                    // The view may already be detached, in which case the parsed list is dropped.
                    view?.updateView(list)
                }
            }
        }, "")
    }

    /**
     * 添加数据
     */
    fun addData(type: Int,id:String?,phone:String?) {
        val params = RequestParams()
        // A null id or phone is sent as an empty string rather than being left out.
        params.put("id", id ?: "")
        params.put("type", type)
        params.put("telephones", phone ?: "")

        // Types 1, 2 and 3 go to the family endpoint; every other type, including unknown ones,
        // goes to the label endpoint.
        val url = when (type) {
            1, 2, 3 -> "/insert/family/recent/"
            4, 5 -> "/add/patient/label/"
            else -> "/add/patient/label/"
        }
        HttpUtil.getInstance().httPost(url, params, object : ParseCallback<String>() {
            override fun onSuccess(result: String?, responseCode: ResponseCode?, index: Int) {
                if(responseCode==null) return
                //刷新
                RxBus.getDefault().post("REFRESH_RECENT_PERSONAL", RefreshEvent(true))
            }
        }, "")
    }

}
