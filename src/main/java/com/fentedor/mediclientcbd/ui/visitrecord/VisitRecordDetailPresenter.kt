/*
 * Loads a form's detail for a caller-supplied type into loadView, and deletes a form by id. Both
 * calls are HTTP GET requests. Unlike the long-range presenters, these callbacks call view
 * directly without checking whether it is attached.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.fileFolder.bean.VisitRecordCommitData

class VisitRecordDetailPresenter(context: Context) :
    BasePresenter<VisitRecordDetailView>(context) {
    /**
     * A null parse result is dropped without telling the view.
     */
    fun loadForm(id: String, type: String) {
        val params = RequestParams()
        params.put("id", id)
        params.put("type", type)

        HttpUtil.getInstance().httGet("/form/load/detail/", params, object : ParseCallback<VisitRecordCommitData>() {
            override fun onSuccess(data: VisitRecordCommitData?, code: ResponseCode?, position: Int) {
                if (data != null) {
                    view.loadView(data)
                }
            }
        }, "")
    }

    fun deleteForm(id: String) {
        val params = RequestParams()
        params.put("id", id)
        // Any successful response triggers deleteSuccess; the result string is not inspected.
        HttpUtil.getInstance().httGet("/form/delete/", params, object : ParseCallback<String>() {
            override fun onSuccess(result: String?, code: ResponseCode?, position: Int) {
                view.deleteSuccess()
            }
        }, "")
    }
}
