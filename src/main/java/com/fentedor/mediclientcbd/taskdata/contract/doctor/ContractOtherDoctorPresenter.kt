/*
 * Supplies the contract statistics screen with its data: getDataList posts the filter bean as JSON
 * and passes the raw response string to the view, while getMonthList hands over a fixed list of
 * twelve months without any network call.
 */
package com.fentedor.mediclientcbd.taskdata.contract.doctor

import android.content.Context

import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.taskdata.bean.PeopleBean
import com.fentedor.mediclientcbd.taskdata.bean.RequestContractBean

public class ContractOtherDoctorPresenter(context: Context) :
    BasePresenter<ContractOtherDoctorView>(context) {
    val TAG = "ContractOtherDoctorPresenter"

    /**
     * On failure the view gets null, which makes it show the empty state and hide loading; on
     * success it gets code.getResponseStr(), but only when a response code is present.
     */
    fun getDataList(requestContractBean: RequestContractBean) {
        MaxLog.v(JsonUtil.toJsonString(requestContractBean))
        HttpUtil.getInstance().httPostJson(
            "/managment/contract/hosptial/",
            requestContractBean,
            object : ParseCallback<String>() {
                override fun onFailure(responseCode: ResponseCode?, requestCode: Int) {
                    super.onFailure(responseCode, requestCode)
                    getView().showDataListView(null)
                }

                override fun onSuccess(responseStr: String?, code: ResponseCode?, requestCode: Int) {
                    if (code != null) {
                        getView().showDataListView(code.getResponseStr())
                    }
                }
            }, TAG
        )
    }

    /**
     * The ids run from "1" to "12" and are later sent as the month field of the data request; the
     * view receives the list before this method returns.
     */
    fun getMonthList() {
        val list: MutableList<PeopleBean> = ArrayList()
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
