/*
 * Fetches an assessment report by form id and posts edits back. parseIntent must run first: it
 * stores the type and formId extras and starts the GET, whose result goes to updateDetail. submit
 * posts the edited report as JSON and shows a saving indicator from onBefore, which onAfter hides.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback

class HealthAssessmentDetailPresenter(context: Context) : BasePresenter<HealthAssessmentDetailView>(context) {
    private var mType: String? = null
    private var mFormId: String? = null


    /**
     * Only formId goes into the request, as the "id" parameter.
     */
    private fun loadFormDetail(formId: String, type: String) {
        val params = RequestParams()
        params.put("id", formId)
        HttpUtil.getInstance().httGet("/form/evaluation/report/", params, object : ParseCallback<AssessmentReport>() {
            override fun onSuccess(bean: AssessmentReport?, errcode: ResponseCode, flag: Int) {
                bean?.let { getView().updateDetail(it) }
            }
        }, "")

    }

    fun parseIntent(intent: Intent) {
        val bundle = intent.getExtras()
        if (bundle != null) {
            mType = bundle.getString("type")
            mFormId = bundle.getString("formId")
            // If extras exist but either key is missing, the !! throws a NullPointerException;
            // with no extras nothing loads.
            loadFormDetail(mFormId!!, mType!!)
        }
    }

    fun submit(bean: AssessmentReport?) {
        // A null report returns at once, without a request or a loading indicator.
        if (bean == null) return
        MaxLog.json(JsonUtil.toJsonString(bean))
        // The report is the JSON body, sent with empty RequestParams.
        HttpUtil.getInstance().httPostJson("/form/update/", RequestParams(), bean, object : ParseCallback<String?>() {
            override fun onBefore(flag: Int) {
                super.onBefore(flag)
                getView().showLoading(context.getString(R.string.saving))
            }

            override fun onSuccess(bean: String?, errcode: ResponseCode, flag: Int) {
                getView().submitSuccess()
            }

            override fun onAfter(flag: Int) {
                getView().hideLoading()
            }
        }, "")
    }
}
