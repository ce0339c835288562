/*
 * Issues the network calls behind the form screens: loading form structure and detail, submitting,
 * paying, transfers, notice lists, and accepting or refusing forms. Each method either builds
 * RequestParams or takes a FormUpload body, then hands it to the shared HttpUtil instance along
 * with the caller's ParseCallback, so results arrive only through that callback. GET calls and the
 * single form-encoded post pass the tag field as the request tag, while JSON posts pass an empty
 * string. The class holds no other state between calls.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.text.TextUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.log.MaxLog
import com.zallalio.common.util.SPUtil
import com.fentedor.mediclientcbd.app.parse.ParseCallback

class FormModelKt {
    private val TAG: String = "BaseFormModel"
    /**
     * This is the request tag for GET and form posts; nothing in this class assigns it, so it
     * stays null.
     */
    private var tag: String? = null

    fun loadFormDetail(
        id: String,
        type: String,
        callback: ParseCallback<*>
    ) {
        val params = RequestParams()
        params.put("id", id)
        params.put("type", type)
        HttpUtil.getInstance().httGet("/form/load/detail/", params, callback, tag)
    }

    fun loadFormInfo(
        type: String,
        formSessionId: String?,
        callback: ParseCallback<*>
    ) {
        val params = RequestParams()
        // memberRole comes from the stored STATUS_USER value, which defaults to 1. A stored 0
        // sends "2"; any other value, including a missing one, sends "1".
        params.put("memberRole", if (SPUtil.get("STATUS_USER", 1) == 0) "2" else "1")
        params.put("type", type)
        // formSessionId is sent only when it is non-null and non-empty, so a first load without a
        // session leaves the key out.
        if (!TextUtils.isEmpty(formSessionId)) {
            params.put("formSessionId",formSessionId)
        }
        MaxLog.d("${TAG}_api", "url:/form/load/info/")
        MaxLog.d("${TAG}_api", "type:$type")
        HttpUtil.getInstance().httGet("/form/load/info/", params, callback, tag)
    }

    fun driectPayment(
        formUpload: FormUpload,
        callback: ParseCallback<*>
    ) {

        // The whole FormUpload is posted as the JSON body, with no separate query parameters.
        HttpUtil.getInstance().httPostJson("/form/pay/", formUpload, callback, "")
    }

    fun uploadForm(
        formUpload: FormUpload, callback: ParseCallback<*>
    ) {
        HttpUtil.getInstance().httPostJson(
            "/form/submit/",
            formUpload,
            callback,
            ""
        )
    }

    fun uploadTransferAddForm(formUpload: FormUpload, callback: ParseCallback<*>){
        HttpUtil.getInstance().httPostJson(
            "/transfer/add/",
            formUpload,
            callback,
            ""
        )
    }

    fun getNoticeList(page: Int, hasIdentity: Boolean, type: Int, callback: ParseCallback<*>) {
        val params = RequestParams()
        // identity=1 is added only when the caller has no identity; page and type are always sent.
        if (!hasIdentity) {
            params.put("identity", "1")
        }
        params.put("page", page)
        params.put("type", type)
        MaxLog.e("getNoticeList: ", params.toString())
        HttpUtil.getInstance().httGet("/form/list/", params, callback, tag)
    }

    fun readNotice(callback: ParseCallback<*>) {
        val params = RequestParams()
        HttpUtil.getInstance().httGet("/form/read/", params, callback, tag)
    }

    fun getMoreRefuseReason(submitType: String,id: String, callback: ParseCallback<*>) {
        val params = RequestParams()
        params.put("id", id)
        // A submitType of "0" uses the form refusal-detail endpoint; any other value, such as "1",
        // goes to the seller order endpoint.
        if (submitType == "0") {
            HttpUtil.getInstance().httGet("/form/refuse/detail/", params, callback, tag)
        } else {
            HttpUtil.getInstance().httGet("/seller/order/refuse/detail/", params, callback, tag)
        }
    }

    /**
     * 同意
     */
    fun acceptForm(id: String, price: String? = null, content: String? = null, callback: ParseCallback<*>) {
        val params = RequestParams()
        params.put("id", id)
        // price and content are added only when non-null, so omitted arguments leave those keys
        // out of the query.
        price?.let { params.put("price", it) }
        content?.let { params.put("content", it) }

        HttpUtil.getInstance().httGet("/form/accept/", params, callback, tag)
    }

    /**
     * 拒绝
     */
    fun refuseForm(
        submitType: String,
        formUpload: FormUpload,
        callback: ParseCallback<*>
    ) {
        val params = RequestParams()
        // The id also goes out as a request parameter next to the FormUpload body. submitType
        // picks the endpoint the same way as in getMoreRefuseReason.
        params.put("id", formUpload.id)
        if (submitType == "0") {
            HttpUtil.getInstance().httPostJson(
                "/form/refuse/",
                params,
                formUpload,
                callback,
                ""
            )
        } else {
            HttpUtil.getInstance().httPostJson(
                "/seller/order/refuse/",
                params,
                formUpload,
                callback,
                ""
            )
        }
    }

    /**
     * 拒绝原因列表
     */
    fun getRefuseReason(
        refuseReasonType: String,
        callback: ParseCallback<*>
    ) {
        val params = RequestParams()
        params.put("refuseReasonType", refuseReasonType)
        HttpUtil.getInstance().httGet("/config/refuse/reason/list/", params, callback, tag)
    }

    // 获取表单结构
    fun loadFormInfo(params: RequestParams, callback: ParseCallback<*>) {
        // Unlike the other loadFormInfo, the caller builds every parameter here, so memberRole and
        // type are not added automatically.
        HttpUtil.getInstance().httGet("/form/load/info/", params, callback, tag)
    }

    fun loadFormTransferType(params: RequestParams, callback: ParseCallback<*>) {
        HttpUtil.getInstance().httGet("/transfer/transfer-type/", params, callback, tag)
    }

    fun loadFormTransferReason(params: RequestParams, callback: ParseCallback<*>) {
        HttpUtil.getInstance().httGet("/transfer/transfer-reason/", params, callback, tag)
    }

    fun loadFormtTansferMemberInfo(params: RequestParams, callback: ParseCallback<*>) {
        HttpUtil.getInstance().httGet("/transfer/member-info/", params, callback, tag)
    }

    fun loadFormtTansferDetail(params: RequestParams, callback: ParseCallback<*>) {
        // This is the only form-encoded POST in the class; the other transfer lookups send the
        // same kind of params by GET.
        HttpUtil.getInstance().httPost("/transfer/detail/", params, callback, tag)
    }
}
