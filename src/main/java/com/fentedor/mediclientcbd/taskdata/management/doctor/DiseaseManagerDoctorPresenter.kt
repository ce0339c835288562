/*
 * Posts a fragment's chart request as JSON to the chronic disease endpoint and passes the raw
 * response text back to the view. The request is logged as JSON first. On success the response
 * string is forwarded only when responseCode is not null. On failure the view receives null, which
 * the fragment shows as empty data.
 */
package com.fentedor.mediclientcbd.taskdata.management.doctor

import android.content.Context

import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean

class DiseaseManagerDoctorPresenter(context: Context) : BasePresenter<DiseaseManagerDoctorView>(context) {
    val TAG = "DiseaseManagerDoctorPresenter"

    fun getDataList(requestContractBean: RequestContractBean) {
        MaxLog.v(JsonUtil.toJsonString(requestContractBean))
        HttpUtil.getInstance().httPostJson(
            "/managment/chronic/disease/",
            requestContractBean,
            object : ParseCallback<String?>() {
                override fun onSuccess(t: String?, responseCode: ResponseCode?, id: Int) {
                    responseCode?.run {
                        view.showDataListView(responseCode.responseStr)
                    }
                }

                override fun onFailure(responseCode: ResponseCode?, id: Int) {
                    super.onFailure(responseCode, id)
                    view.showDataListView(null)
                }
            },
            TAG
        )
    }

}
