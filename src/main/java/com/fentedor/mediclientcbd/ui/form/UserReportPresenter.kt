/*
 * Calls the complaint endpoints for the report screen. getReportReason sends a GET, parses the
 * body as a list of reason strings and hands it to the view. submitData posts a FormUpload as JSON
 * and tells the view it succeeded. Only success callbacks are overridden here, so any other
 * outcome is left to ParseCallback.
 */
package com.fentedor.mediclientcbd.ui.form

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

class UserReportPresenter(context: Context) : BasePresenter<UserReportView>(context) {

    val TAG = "UserReportPresenter"


    fun getReportReason() {
        HttpUtil.getInstance().httGet(
            "/app/complaint/load/info/",
            RequestParams(),
            object : ParseCallback<String>() {
                override fun onSuccess(`object`: String?, responseCode: ResponseCode?, mark: Int) {
                    // Parses the raw response string as a JSON array of strings. Nothing reaches
                    // the view when responseCode is null.
                    if (responseCode != null) {
                        val datas =
                            JsonUtil.parseArrList(responseCode.responseStr, String::class.java)
                        view.updateReasonListView(datas!!)
                    }
                }
            },
            TAG
        )
    }

    fun submitData(formUpload: FormUpload) {
        HttpUtil.getInstance().httPostJson(
            "/app/complaint/submit/",
            RequestParams(),
            formUpload,
            object : ParseCallback<String>() {
                override fun onSuccess(`object`: String?, responseCode: ResponseCode?, mark: Int) {
                    // Reports success without reading the response body.
                    view.submitSuccess()
                }
            },
            TAG
        )

    }
}
