/*
 * Sends the doctor contract screen's network requests and hands each result to the attached
 * ContractManagerDoctorView. Alert lines are fetched with a GET and saved with a JSON POST, and
 * both report through showAlertLineView. The contract list goes through showDataListView as an
 * unparsed string. Each failure path first runs the base callback's own failure handling and then
 * reports null to the view.
 */
package com.fentedor.mediclientcbd.taskdata.contract.doctor

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.taskdata.bean.RequestBarChartAlertLine
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean

class ContractManagerDoctorPresenter(context: Context) : BasePresenter<ContractManagerDoctorView>(context) {
    /**
     * Passed as the last argument of every request made here, so all three calls share one tag.
     */
    val TAG = "ContractManagerDoctorPresenter"

    fun getAlertDataList(oppositeMid: String, channelId: String) {
        val params = RequestParams()
        params.put("channelId", channelId)
        params.put("oppositeMid", oppositeMid)
        // The query carries both ids, and a successful result is parsed from the raw response
        // text, not from the s argument.
        HttpUtil.getInstance().httGet("/managment/get/indicators/", params, object : ParseCallback<String>() {
            override fun onFailure(responseCode: ResponseCode?, errorTag: Int) {
                super.onFailure(responseCode, errorTag)
                view.showAlertLineView(null)
            }

            override fun onSuccess(s: String?, responseCode: ResponseCode?, errorTag: Int) {
                // A success without a ResponseCode leaves the view untouched, so it gets neither
                // data nor null.
                if (responseCode != null) {
                    val result = JsonUtil.parseObject(responseCode.getResponseStr(), RequestBarChartAlertLine::class.java)
                    view.showAlertLineView(result)
                }
            }
        }, TAG)
    }

    fun getDataList(requestContractBean: RequestContractBean) {
        MaxLog.v(JsonUtil.toJsonString(requestContractBean))
        HttpUtil.getInstance().httPostJson("/managment/contract/hosptial/", requestContractBean, object : ParseCallback<String>() {
            override fun onFailure(responseCode: ResponseCode?, errorTag: Int) {
                super.onFailure(responseCode, errorTag)
                view.showDataListView(null)
            }

            override fun onSuccess(s: String?, responseCode: ResponseCode?, errorTag: Int) {
                if (responseCode != null) {
                    // The view receives the raw JSON string and must parse it itself.
                    view.showDataListView(responseCode.getResponseStr())
                }
            }
        }, TAG)
    }
    fun settingAlertDataList(requestBarChartAlertLine: RequestBarChartAlertLine) {
        MaxLog.v(JsonUtil.toJsonString(requestBarChartAlertLine))
        HttpUtil.getInstance().httPostJson("/managment/submit/indicators/", requestBarChartAlertLine, object : ParseCallback<String>() {
            override fun onFailure(responseCode: ResponseCode?, errorTag: Int) {
                super.onFailure(responseCode, errorTag)
                view.showAlertLineView(null)
            }

            override fun onSuccess(s: String?, responseCode: ResponseCode?, errorTag: Int) {
                if (responseCode != null) {
                    // Echoes the object that was submitted, not the server's reply, so the view
                    // shows the values just saved.
                    view.showAlertLineView(requestBarChartAlertLine)
                }
            }
        }, TAG)
    }
}
