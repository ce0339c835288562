/*
 * Serves the disease-management fragment. It posts the filter request as JSON and passes the raw
 * response string back for the view to parse. It also supplies a fixed list of twelve months, ids
 * "1" to "12", straight to the view without any network call.
 */
package com.fentedor.mediclientcbd.taskdata.management

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean

class DiseaseManagerPresenter(context: Context) : BasePresenter<DiseaseManagerView>(context) {
    val TAG = "DiseaseManagerPresenter"
    fun getDataList(requestContractBean: RequestContractBean) {
        MaxLog.v(JsonUtil.toJsonString(requestContractBean))
        HttpUtil.getInstance()
                .httPostJson("/managment/chronic/disease/", requestContractBean, object : ParseCallback<String>() {
                    override fun onFailure(responseCode: ResponseCode?, errCode: Int) {
                        super.onFailure(responseCode, errCode)
                        // On failure the view gets null, which shows the empty view, clears the
                        // bar chart and hides loading.
                        getView().showDataListView(null)
                    }

                    // The parsed data argument is not used; the view receives the whole raw
                    // response string, and only when the response object is non-null.
                    override fun onSuccess(data: String?, response: ResponseCode?, errCode: Int) {
                        if (null != response) {
                            getView().showDataListView(response.getResponseStr())
                        }
                    }
                }, TAG)
    }

    fun getMonthList() {
        val list = ArrayList<PeopleBean>()
        list.add(PeopleBean("1", "一月"))
        list.add(PeopleBean("2", "二月"))
        list.add(PeopleBean("3", "三月"))
        list.add(PeopleBean("4", "四月"))
        list.add(PeopleBean("5", "五月"))
        list.add(PeopleBean("6", "六月"))
        list.add(PeopleBean("7", "七月"))
        list.add(PeopleBean("8", "八月"))
        list.add(PeopleBean("9", "九月"))
        list.add(PeopleBean("10", "十月"))
        list.add(PeopleBean("11", "十一月"))
        list.add(PeopleBean("12", "十二月"))
        getView().showMonthListView(list)
    }

}
