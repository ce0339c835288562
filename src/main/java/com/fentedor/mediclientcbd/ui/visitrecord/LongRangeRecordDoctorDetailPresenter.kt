/*
 * Loads long-range consultation form data over HTTP GET and passes each non-null parsed bean to
 * the view's updateView. The two methods differ only in the endpoint and parameters. Null beans
 * and failed requests are not forwarded, so the view's loading state stays as it is.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback

class LongRangeRecordDoctorDetailPresenter(context: Context) :
    BasePresenter<LongRangeRecordDoctorDetailView>(context) {
    /**
     * Fetches a blank template for the given type and role; the detail activity passes type "24".
     */
    fun loadInfo(type: String?,memberRole: String?) {
        val params = RequestParams()
        params.put("type", type)
        params.put("memberRole", memberRole)

        HttpUtil.getInstance().httGet("/form/load/info/", params, object : ParseCallback<LongRangeRecordDoctorDetailBean>() {
            override fun onSuccess(bean: LongRangeRecordDoctorDetailBean?, code: ResponseCode?, position: Int) {
                if (bean != null) {
                    getView().updateView(bean)
                }
            }
        }, "")
    }

    /**
     * Fetches one saved form by id, with the type fixed at "24" whatever the form is.
     */
    fun loadForm(id: String) {
        val params = RequestParams()
        params.put("id", id)
        params.put("type", "24")

        HttpUtil.getInstance().httGet("/form/load/detail/", params, object : ParseCallback<LongRangeRecordDoctorDetailBean>() {
            override fun onSuccess(bean: LongRangeRecordDoctorDetailBean?, code: ResponseCode?, position: Int) {
                if (bean != null) {
                    getView().updateView(bean)
                }
            }
        }, "")
    }
}
