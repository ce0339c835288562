/*
 * Drives the visit record form screen through VisitRecordView. loadVisitEventList fetches the form
 * info and passes its grade list on as the event choices. saveEventRecord posts an already
 * serialized JSON string to submit or update and brackets the request with a saving indicator.
 * loadForm fetches a saved record by id and hands it to loadView.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.fileFolder.bean.VisitRecordCommitData
import com.fentedor.mediclientcbd.ui.visitrecord.bean.VisitRecordEventBean

/**
 *  就诊记录presenter
 */
class VisitRecordPresenter(context: Context) :
    BasePresenter<VisitRecordView>(context) {
    /**
     * 加载就诊事件列表
     */
    fun loadVisitEventList(type: String,memberRole: String) {
        var params: RequestParams = RequestParams()
        params.put("type", type)
        params.put("memberRole", memberRole)
        HttpUtil.getInstance().httGet(
            "/form/load/info/",
            params,
            object : ParseCallback<VisitRecordEventBean>() {
                override fun onSuccess(
                    extra: VisitRecordEventBean?,
                    resultCode: ResponseCode?,
                    model: Int
                ) {
                    if (resultCode == null) {
                        return
                    }
                    // The event list is parsed again from the raw response text rather than taken
                    // from the typed extra. The view receives only gradeList, with a null type.
                    val result = JsonUtil.parseObject(
                        resultCode.responseStr,
                        VisitRecordEventBean::class.java
                    )
                    view.showVisitRecordEventList(result.gradeList, null)
                }
            },
            ""
        )

    }

    /**
     * 保存或者提交就诊记录
     */
    fun saveEventRecord(json: String, isNew: Boolean) {
        val params = RequestParams()
        com.blankj.utilcode.util.LogUtils.d(json)
        // isNew chooses /form/submit/ over /form/update/, and the JSON string is sent as the body
        // with empty params.
        HttpUtil.getInstance().httPostJson(
            if (isNew) "/form/submit/" else "/form/update/",
            params,
            json,
            object : ParseCallback<String>() {
                override fun onSuccess(extra: String?, resultCode: ResponseCode?, model: Int) {
                    view.saveVisitRecordSuccess()
                }

                // Hides the saving indicator that onBefore showed.
                override fun onAfter(model: Int) {
                    view.hideLoading()
                }

                override fun onBefore(model: Int) {
                    super.onBefore(model)
                    view.showLoading(context.getString(R.string.saving))
                }
            },
            ""
        )
    }

    fun loadForm(id: String) {
        val params: RequestParams = RequestParams()
        params.put("id", id)
        // As in the doctor presenter, the detail request fixes type to "15"; a null result leaves
        // the view untouched.
        params.put("type", "15")
        HttpUtil.getInstance().httGet(
            "/form/load/detail/",
            params,
            object : ParseCallback<VisitRecordCommitData>() {
                override fun onSuccess(
                    extra: VisitRecordCommitData?,
                    resultCode: ResponseCode?,
                    model: Int
                ) {
                    extra?.let { view.loadView(it) }
                }

            },
            ""
        )
    }
}
