/*
 * Presenter that sends tag requests for an ITagmanagerDetailView: getTagDetail fetches the
 * contacts under a label, saveData posts an update bean as JSON, and deleteTag removes a label by
 * name. Each callback reaches the view only when a response code is present. Saving and deleting
 * both report back through saveDataSuccess.
 */
package com.fentedor.mediclientcbd.ui.tag

import android.content.Context
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.data.ContactsData
import com.fentedor.mediclientcbd.ui.tag.bean.RequestUpdateTagManagerBean

class TagManagerDetailPresenter : BasePresenter<ITagmanagerDetailView> {
    constructor(context: Context) : super(context)
    /**
     * Sends the tag name as the label query parameter and hands the view the parsed contact list.
     */
    fun getTagDetail(tagName: String) {
        var params = RequestParams()
        params.put("label", tagName)
        HttpUtil.getInstance().httGet("/patient/label/detail/", params, object : ParseCallback<String>() {
            override fun onSuccess(result: String?, responseCode: ResponseCode?, id: Int) {
                responseCode?.let {
                    // Parses responseStr from the response code object rather than the result
                    // argument, into a list of ContactsData.
                    var data = JsonUtil.parseArrList(it.responseStr, ContactsData::class.java)
                    view.updateDetailView(data!!)
                }
            }
        }, "")
    }
    /**
     * The bean is serialized as the JSON request body.
     */
    fun saveData(data: RequestUpdateTagManagerBean) {
        HttpUtil.getInstance().httPostJson("/patient/save/label/", data, object : ParseCallback<String>() {
            override fun onSuccess(result: String?, responseCode: ResponseCode?, id: Int) {
                responseCode?.let {
                    view.saveDataSuccess()
                }
            }
        }, "")
    }
    fun deleteTag(tagName: String) {
        var params = RequestParams()
        params.put("label", tagName)
        HttpUtil.getInstance()
                .httGet("/patient/delete/label/", params, object : ParseCallback<String>() {
                    override fun onSuccess(result: String?, code: ResponseCode?, id: Int) {
                        // Deletion ends with the same view callback as saving, so the view handles
                        // both alike.
                        if (code != null) {
                            view.saveDataSuccess()
                        }
                    }
                },"")
    }
}
