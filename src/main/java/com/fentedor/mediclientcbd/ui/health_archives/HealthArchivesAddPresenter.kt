/*
 * Loads and submits a health record through HttpUtil and reports results to an
 * IHealthArchivesAddView. loadFormData wraps its GET in showLoading and hideLoading.
 * submitFormData posts the whole bean as JSON and reports success or failure.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback

class HealthArchivesAddPresenter(context: Context) : BasePresenter<IHealthArchivesAddView>(context) {
    fun loadFormData(formId: String?) {
        getView().showLoading(context.getString(R.string.loading))
        val params = RequestParams()
        // A null formId is sent as an empty memberId rather than left out.
        params.put("memberId", formId ?: "")
        HttpUtil.getInstance().httGet("/health/records/detail/", params, object : ParseCallback<SubmitHealthBean>() {
            override fun onSuccess(bean: SubmitHealthBean?, errcode: ResponseCode, flag: Int) {
                // A null bean skips loadView, but the loading indicator is still hidden.
                bean?.let { getView().loadView(it) }
                getView().hideLoading()
            }

            override fun onFailure(errcode: ResponseCode, flag: Int) {
                super.onFailure(errcode, flag)
                getView().hideLoading()
            }
        }, "")

    }

    fun submitFormData(submitHealthBean: SubmitHealthBean) {
        HttpUtil.getInstance().httPostJson("/health/records/submit/", submitHealthBean, object : ParseCallback<String?>() {
            override fun onSuccess(bean: String?, errcode: ResponseCode, flag: Int) {
                // Both submit callbacks check the view for null before using it; the load
                // callbacks do not.
                if (view != null) view.submitSuccess()
            }

            override fun onFailure(errcode: ResponseCode, flag: Int) {
                super.onFailure(errcode, flag)
                if (view != null) view.submitFailure()
            }

        }, "")
    }





}
