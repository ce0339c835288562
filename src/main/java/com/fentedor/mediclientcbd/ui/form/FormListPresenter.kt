/*
 * Fetches the form groups for a chat type with a GET to /form/type/list/ and passes the parsed
 * list to the view's updateFormListView.
 */
package com.fentedor.mediclientcbd.ui.form

import android.content.Context

import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.util.SPUtil
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.FormListBean

class FormListPresenter(context: Context) : BasePresenter<IFormListView>(context) {

    fun loadFormList(chatType: Int) {
        val requestParams = RequestParams()
        // identity is sent only when the stored STATUS_USER is 1. That is also the default when
        // nothing is stored.
        val status = SPUtil.get("STATUS_USER", 1)
        if (status == 1) {
            requestParams.put("identity", status.toString())
        }
        requestParams.put("chatType", chatType)
        HttpUtil.getInstance().httGet("/form/type/list/", requestParams, object : ParseCallback<String>() {
            override fun onSuccess(result: String?, responseCode: ResponseCode?, responseCount: Int) {
                // With no response code the view is never updated, so the tabs keep their layout
                // text.
                if (responseCode == null) {
                    return
                }
                val formListBean = JsonUtil.parseArrList(responseCode.responseStr, FormListBean::class.java)
                // The !! throws if parseArrList yields null.
                view.updateFormListView(formListBean!!)
            }
        }, "")
    }

}
