/*
 * Sends form requests for a purchasing-demand screen and passes the results to a
 * PurchasingDemandView. loadInfo fetches a FormUpload by type and hands it to updateView. saveData
 * posts the bean as JSON to the submit or the update endpoint, depending on isSubmit. It shows
 * loading before the call, hides it on failure, and reports to saveSuccess a router read from the
 * raw response.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import android.text.TextUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import org.json.JSONObject

class PurchasingDemandPresenter(context: Context) :
    BasePresenter<PurchasingDemandView>(context) {

    fun loadInfo(type: String) {
        val httpParams = RequestParams()
        httpParams.put("type", type)
        HttpUtil.getInstance()
            .httGet("/form/load/info/", httpParams,
                object : ParseCallback<FormUpload>() {
                    override fun onSuccess(data: FormUpload?, status: ResponseCode?, why: Int) {
                        // Null parsed data is dropped, so updateView is only called with a loaded
                        // form.
                        data?.let { view.updateView(it) }
                    }
                }, "")
    }

    fun saveData(bean: FormUpload, isSubmit: Boolean) {
        // Logs the exact JSON body sent by the post below.
        MaxLog.json(JsonUtil.toJsonString(bean))

        HttpUtil.getInstance()
            .httPostJson(
                if (isSubmit) "/form/submit/" else "/form/update/", RequestParams(), bean,
                object : ParseCallback<String>() {
                    override fun onBefore(why: Int) {
                        super.onBefore(why)
                        showLoading("")
                    }

                    override fun onSuccess(data: String?, status: ResponseCode?, why: Int) {
                        // Stays an empty string when status is null or its response text is empty;
                        // optString also returns an empty string when the key is absent.
                        var router: String? = ""
                        status?.let {
                            if (!TextUtils.isEmpty(it.responseStr)) {
                                val obj = JSONObject(it.responseStr)
                                router = obj.optString("router")
                            }
                        }
                        view?.saveSuccess(router)
                    }

                    override fun onFailure(status: ResponseCode?, why: Int) {
                        super.onFailure(status, why)
                        // Within this callback, hideLoading is called only on this failure path.
                        hideLoading()
                    }

                    override fun onAfter(why: Int) {}
                }, "")
    }

}
