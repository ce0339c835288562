package com.fentedor.mediclientcbd.ui.form

import android.content.Context
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.router.RouterManager
import com.zallalio.common.util.StringUtil
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import org.json.JSONException
import org.json.JSONObject

class RefuseFormPresenter(context: Context) : BasePresenter<IRefuseView>(context) {

    val formModel = FormModelKt()
    var formSessionId: String? = ""
    fun getRefuseReason(refuseReasonType: String) {
        formModel.getRefuseReason(refuseReasonType, object : ParseCallback<String>() {
            override fun onSuccess(result: String?, code: ResponseCode?, code_int: Int) {
                code?.let {
                    val list = JsonUtil.parseArrList(code.responseStr, String::class.java)
                    view.updateReasonListView(list!!)
                }
            }
        })
    }

    fun loadData(submitType:String,id:String) {
        formModel.getMoreRefuseReason(submitType,id,object : ParseCallback<RefuseReasonDetailBean>(){
            override fun onSuccess(result: RefuseReasonDetailBean?, code: ResponseCode?, code_int: Int) {
                result?.let { view.updateView(it) }
            }
        })
    }

    fun submitData(submitType: String,formUpload: FormUpload) {
        formModel.refuseForm(submitType,formUpload,object : ParseCallback<String>(){
            override fun onSuccess(result: String?, code: ResponseCode?, code_int: Int) {
                try {
                    if (code != null && !StringUtil.isEmpty(code.responseStr)) {
                        var router = JSONObject(code.responseStr).optString("router")
                        RouterManager.getInstance().navigation(context, router)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }
}
