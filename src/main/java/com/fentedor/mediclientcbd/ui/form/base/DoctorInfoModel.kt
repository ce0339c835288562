/*
 * Builds request parameters for the schedule, assignment and form endpoints and hands each request
 * to the shared HttpUtil instance, which reports back through the caller's ParseCallback. The
 * class keeps no state between calls. Each method creates a fresh RequestParams, adds only the
 * optional values that are present, then issues a GET. The submit and save methods instead post a
 * body object as JSON through httPostJson.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.util.SPUtil
import com.fentedor.mediclientcbd.app.parse.ParseCallback

class DoctorInfoModel {
    /**
     * Sends the form id under the key "id" with an empty fourth argument. acceptSchedule uses a
     * different path and sends the id under "formId".
     */
    fun submitSchedule(formId: String, callback: ParseCallback<*>) {
        val params = RequestParams()
        params.put("id", formId)
        HttpUtil.getInstance().httGet("/form/accept/", params, callback, "")
    }

    fun getIssueDetail(id: String, formId: String?, identity: Boolean, callback: ParseCallback<*>) {
        val params = RequestParams()
        // The identity flag is inverted here. Passing false adds identity=1, and passing true
        // leaves the key out of the request.
        if (!identity) {
            params.put("identity", "1")
        }
        // isNullOrBlank skips null, empty and whitespace-only values, so a formId of " " adds no
        // formId key.
        if (!formId.isNullOrBlank()) {
            params.put("formId", formId)
        }
        params.put("id", id)
        HttpUtil.getInstance().httGet("/schedule/info/", params, callback, "issueDetail")
    }

    /**
     * page defaults to 0 and is always sent, while memberId is added only when it is not null or
     * blank.
     */
    fun getDoctorAssignList(page: Int = 0, memberId: String? = null, callback: ParseCallback<*>) {
        val params = RequestParams()
        if (!memberId.isNullOrBlank()) {
            params.put("memberId", memberId)
        }
        params.put("page", page)
        HttpUtil.getInstance().httGet("/schedule/list/doctor/assign/", params, callback, "schedule")
    }

    fun getDoctorAddressInfo(addressID: String, callback: ParseCallback<*>) {
        val params = RequestParams()
        params.put("id", addressID)
        HttpUtil.getInstance().httGet("/schedule/doctor/workspace/info/", params, callback, "issue")
    }

    fun getAssignIssueList(memberId: String? = null, callback: ParseCallback<*>) {
        val params = RequestParams()
        if (!memberId.isNullOrBlank()) {
            params.put("memberId", memberId)
        }
        HttpUtil.getInstance().httGet("/schedule/doctor/workspace/", params, callback, "issue")
    }

    /**
     * Uses the same inverted identity rule as getIssueDetail. date is sent as given, with no
     * format check.
     */
    fun getScheduleIssueList(date: String, identity: Boolean, callback: ParseCallback<*>) {
        val params = RequestParams()
        if (!identity) {
            params.put("identity", "1")
        }
        params.put("date", date)
        HttpUtil.getInstance().httGet("/schedule/list/schedule/", params, callback, "issue")
    }

    fun deleteIssueDetail(id: String, formId: String?, identity: Boolean, callback: ParseCallback<*>) {
        val params = RequestParams()
        if (!identity) {
            params.put("identity", "1")
        }
        if (!formId.isNullOrBlank()) {
            params.put("formId", formId)
        }
        // Unlike getIssueDetail, the id goes into the URL path rather than the parameters: an id
        // of "42" requests "/schedule/delschedule/42".
        HttpUtil.getInstance().httGet("/schedule/delschedule/" + id, params, callback, "issueDetail")
    }

    fun getIssueType(callback: ParseCallback<*>) {
        val params = RequestParams()
        // Reads the stored STATUS_USER value with a default of 1, so identity is also sent when
        // nothing is stored. The value sent is the number 1, where the other methods send the
        // string "1".
        if (SPUtil.get("STATUS_USER", 1) == 1) {
            params.put("identity", 1)
        }
        HttpUtil.getInstance().httGet("/schedule/type/", params, callback, "issue")
    }

    /**
     * 发送问题单
     */
    fun addScheduleIssue(formUpload: IssueDetail, callback: ParseCallback<*>) {
        // Posts the whole IssueDetail object as the JSON body; no query parameters are built.
        HttpUtil.getInstance().httPostJson("/schedule/submit/schedule/", formUpload, callback, "")
    }

    fun addDoctorAssign(doctorAssignInfo: DoctorAssignInfo, callback: ParseCallback<*>) {
        HttpUtil.getInstance().httPostJson("/schedule/sumbit/doctor/assign/", doctorAssignInfo, callback, "")
    }

    fun saveDoctorAddress(type: Int = 0, doctorScheduleAddress: DoctorScheduleAddress, callback: ParseCallback<*>) {
        // A type of 1 selects the member assignment path. Any other value, including the default
        // 0, selects the address update path, and the same DoctorScheduleAddress body goes to
        // either.
        HttpUtil.getInstance().httPostJson(if (type == 1)
            //新增医生行程安排
            "/schedule/sumbit/doctor/assign/member/"
        else
            "/schedule/address/update/", doctorScheduleAddress, callback, "")
    }

    fun getClickAssignAddress(memberId: String? = null, callback: ParseCallback<*>) {
        val params = RequestParams()
        if (!memberId.isNullOrBlank()) {
            params.put("memberId", memberId)
        }
        HttpUtil.getInstance().httGet("/schedule/doctor/workspace/click/", params, callback, "issue")
    }


    fun getClickAssignInfo(id: String? = null, dateYYMMDD: String? = null, callback: ParseCallback<*>) {
        val params = RequestParams()
        if (!id.isNullOrBlank()) {
            params.put("id", id)
        }
        // dateYYMMDD is added even when it is null, whereas id is skipped when blank.
        params.put("dateYYMMDD", dateYYMMDD)
        HttpUtil.getInstance().httGet("/schedule/getAssignInfomation/", params, callback, "issue")

    }

    fun getDoctorScheduleAddressInfo(addressID: String, callback: ParseCallback<*>) {
        val params = RequestParams()
        params.put("id", addressID)
        HttpUtil.getInstance().httGet("/schedule/load/doctor/assign/member/", params, callback, "issue")
    }

    /**
     * Applies the identity and formId rules of getIssueDetail and always sends the page number.
     */
    fun getScheduleList(page: Int, formId: String?, identity: Boolean, callback: ParseCallback<*>) {
        val params = RequestParams()
        if (!identity) {
            params.put("identity", "1")
        }
        if (!formId.isNullOrBlank()) {
            params.put("formId", formId)
        }
        params.put("page", page)
        HttpUtil.getInstance().httGet("/schedule/list/", params, callback, "schedule")
    }

    //获取表单状态
    fun getScheduleState(formId: String?, callback: ParseCallback<*>) {
        val params = RequestParams()
        // With a null or blank formId, the request goes out with no parameters at all.
        if (!formId.isNullOrBlank()) {
            params.put("formId", formId)
        }
        HttpUtil.getInstance().httGet("/form/remind/state/", params, callback, "issueDetail")
    }

    //签单
    fun acceptSchedule(formId: String, isperson: Boolean, callback: ParseCallback<*>) {
        val params = RequestParams()
        params.put("formId", formId)
        // When isperson is true the flag is "1"; when it is false the flag is "2".
        params.put("flag", if (isperson) "1" else "2")
        HttpUtil.getInstance().httGet("/schedule/form/accept/", params, callback, "")
    }
}
