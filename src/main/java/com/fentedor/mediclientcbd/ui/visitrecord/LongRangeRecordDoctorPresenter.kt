/*
 * Does the same two loads as the detail presenter but parses LongRangeRecordDoctorBean, and also
 * submits a form. saveEventRecord may overwrite formState, logs the bean as JSON, and posts it to
 * "/form/submit/". onBefore shows loading before the request. On success the "router" value is
 * read from the raw response and passed to saveVisitRecordSuccess, and on failure loading is
 * hidden.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.content.Context
import android.text.TextUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import org.json.JSONException
import org.json.JSONObject

class LongRangeRecordDoctorPresenter(context: Context) :
    BasePresenter<LongRangeRecordDoctorView>(context) {
    fun loadInfo(type: String?,memberRole: String?) {
        val params = RequestParams()
        params.put("type", type)
        params.put("memberRole", memberRole)

        HttpUtil.getInstance().httGet("/form/load/info/", params, object : ParseCallback<LongRangeRecordDoctorBean>() {
            override fun onSuccess(bean: LongRangeRecordDoctorBean?, code: ResponseCode?, position: Int) {
                if (bean != null) {
                    getView().updateView(bean)
                }
            }
        }, "")
    }

    fun loadForm(id: String) {
        val params = RequestParams()
        params.put("id", id)
        params.put("type", "24")

        HttpUtil.getInstance().httGet("/form/load/detail/", params, object : ParseCallback<LongRangeRecordDoctorBean>() {
            override fun onSuccess(bean: LongRangeRecordDoctorBean?, code: ResponseCode?, position: Int) {
                if (bean != null) {
                    getView().updateView(bean)
                }
            }
        }, "")
    }

    /**
     * Changes the caller's bean in place. An empty formState keeps the state the bean already
     * holds, and a non-empty one overwrites it before the bean is logged and posted.
     */
    fun saveEventRecord(bean: LongRangeRecordDoctorBean, formState: String, flag: Boolean) {
        val params = RequestParams()
        if (!TextUtils.isEmpty(formState)) {
            bean.formState = formState
        }
        MaxLog.json(JsonUtil.toJsonString(bean))
        HttpUtil.getInstance().httPostJson("/form/submit/", bean, object : ParseCallback<String>() {
            @Throws(JSONException::class)
            override fun onSuccess(result: String?, code: ResponseCode?, position: Int) {
                var router = ""
                // optString returns "" when the response has no "router" key, so the view is then
                // told to navigate nowhere. A response body that is not a JSON object makes the
                // JSONObject constructor throw, as the @Throws annotation declares.
                if (code != null && !TextUtils.isEmpty(code.responseStr)) {
                    val `object` = JSONObject(code.responseStr)
                    router = `object`.optString("router")
                }

                // Reports success only while a view is attached.
                if(getView() != null){
                    getView().saveVisitRecordSuccess(router)
                }
            }

            override fun onBefore(position: Int) {
                super.onBefore(position)
                showLoading("")
            }

            // Left empty without calling super, so nothing here hides loading after a success;
            // that is left to the view's saveVisitRecordSuccess.
            override fun onAfter(position: Int) {
            }

            override fun onFailure(responseCode: ResponseCode?, position: Int) {
                // The base failure handling runs first, and then the loading indicator shown in
                // onBefore is hidden.
                super.onFailure(responseCode, position)
                hideLoading()
            }
        }, "")
    }
}
