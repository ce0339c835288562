/*
 * Sends the doctor-side visit record form requests and hands the results to a
 * VisitRecordDoctorView. loadInfo fetches the blank form info and loadForm fetches a saved form by
 * id; both parse a VisitRecordDoctorBean and pass it to updateView. saveEventRecord posts the bean
 * to a submit or update path and reports a router string, and deleteForm calls deleteSuccess. Each
 * method builds its own RequestParams and callback, so the calls share no state beyond the
 * presenter's view.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import org.json.JSONObject

/**
 *  就诊记录presenter
 */
class VisitRecordDoctorPresenter(context: Context) :
    BasePresenter<VisitRecordDoctorView>(context) {

    //获取表单信息
    fun loadInfo(type: String?, memberRole: String?) {
        val params: RequestParams = RequestParams()
        params.put("type", type)
        params.put("memberRole", memberRole)
        // The view is updated only when the parsed bean is non-null; a null bean leaves the screen
        // unchanged.
        HttpUtil.getInstance().httGet("/form/load/info/", params, object : ParseCallback<VisitRecordDoctorBean>(){
            override fun onSuccess(
                bean: VisitRecordDoctorBean?,
                code: ResponseCode?,
                requestTag: Int
            ) {
                bean?.let { view.updateView(it) }
            }

        }, "");
    }



    /**
     * 保存或者提交就诊记录
     */
    fun saveEventRecord(bean: VisitRecordDoctorBean, formState: String, isNew: Boolean) {
        val params = RequestParams()
        // An empty formState keeps whatever formState the bean already carries, while a non-empty
        // one overwrites it before the bean is logged and sent.
        if (!formState.isNullOrEmpty()) {
            bean.formState = formState
        }
        MaxLog.json(JsonUtil.toJsonString(bean))
        // isNew picks the path: true posts to /form/submit/ and false to /form/update/. The bean
        // itself is the JSON body, and params stays empty.
        HttpUtil.getInstance().httPostJson(
            if (isNew) "/form/submit/" else "/form/update/",
            params,
            bean,
            object : ParseCallback<String>() {
                override fun onSuccess(extra: String?, resultCode: ResponseCode?, model: Int) {
                    var router: String = ""
                    // router stays an empty string when there is no response text. Otherwise it is
                    // the router field of the response JSON, and optString also yields an empty
                    // string when that field is absent.
                    if (resultCode != null && !resultCode.responseStr.isNullOrEmpty()) {
                        router = JSONObject(resultCode.responseStr).optString("router")
                    }
                    if (view != null) {
                        view.saveVisitRecordSuccess(router)
                    }
                }

                override fun onAfter(model: Int) {
                }

                override fun onBefore(model: Int) {
                    super.onBefore(model)
                    showLoading("")
                }

                // The loading indicator shown in onBefore is hidden here when the request fails.
                override fun onFailure(code: ResponseCode?, model: Int) {
                    super.onFailure(code, model)
                    hideLoading()
                }
            },
            ""
        )
    }

    fun deleteForm(id: String) {
        val params: RequestParams = RequestParams()
        params.put("id", id)
        HttpUtil.getInstance().httGet("/form/delete/", params, object :
            ParseCallback<String?>() {
            override fun onSuccess(
                extra: String?,
                resultCode: ResponseCode,
                model: Int
            ) {
                view.deleteSuccess()
            }
        }, "")
    }

    fun loadForm(id: String) {
        val params: RequestParams = RequestParams()
        params.put("id", id)
        // The detail request always sends type "15" alongside the id.
        params.put("type", "15")
        HttpUtil.getInstance().httGet(
            "/form/load/detail/",
            params,
            object : ParseCallback<VisitRecordDoctorBean>() {
                override fun onSuccess(
                    extra: VisitRecordDoctorBean?,
                    resultCode: ResponseCode?,
                    model: Int
                ) {
                    extra?.let { view.updateView(it) }
                }

            },
            ""
        )
    }
}
