/*
 * Drives a schedule list screen. initData stores a form id and a doctor flag. The presenter then
 * asks DoctorInfoModel for schedule pages, practice addresses, assignment details and form state,
 * and hands each parsed result to UserScheduleListView. initData must run before
 * acceptOrNotSchedule, getScheduleState or submitSchedule, because those pass mFormId with a
 * non-null assertion. Every request is asynchronous, and results reach the view only through the
 * overridden onSuccess callbacks. Accepting or submitting closes the hosting Activity on success.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.AssignAddressData
import com.fentedor.mediclientcbd.ui.form.base.AssignInfoData
import com.fentedor.mediclientcbd.ui.form.base.DoctorInfoModel
import com.fentedor.mediclientcbd.ui.form.base.FormState
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo

class UserScheduleListPresenter(context:Context):BasePresenter<UserScheduleListView>(context) {
    private val doctorInfoModel = DoctorInfoModel()

    /**
     * Set once in initData; it decides whether the address list is fetched and is passed with
     * every schedule page request.
     */
    private var mIsDoctor: Boolean = false
    /**
     * May stay null for loadSchedule, which forwards it unchanged, but the other form calls assert
     * it is non-null.
     */
    private var  mFormId:String? = null

    fun initData(id:String?,isDoctor:Boolean){
        mFormId=id
        mIsDoctor=isDoctor
        // The first load always asks for page 1.
        loadSchedule(1)
        if(isDoctor){
            getClickAssignAddress()
        }
    }

    //获取执业地点列表
    private fun getClickAssignAddress(){
        doctorInfoModel.getClickAssignAddress(null,object :ParseCallback<String>(){
            override fun onSuccess(result: String?, respCode: ResponseCode?, reqId: Int) {
                LogUtils.i("Presenter::onSuccess ====> "+result)

                // Parsed from the raw response text rather than from result, one AssignAddressData
                // per JSON array element.
                val dataList: List<AssignAddressData> =
                    JsonUtil.parseArrList(respCode!!.responseStr, AssignAddressData::class.java)
                view.updateSuccess(dataList)
            }
        })
    }

    //接受或拒绝医生排班
    fun acceptOrNotSchedule(isAccept:Boolean){
        doctorInfoModel.acceptSchedule(mFormId!!,isAccept,object :ParseCallback<String>(){
            override fun onSuccess(result: String?, respCode: ResponseCode?, reqId: Int) {
                LogUtils.i("Presenter::onSuccess ====> "+result)

                (context as Activity).finish()
            }

        })
    }

    //获取指定的信息
    fun getClickAssignInfo(assignId:String?=null,assignType:String?=null){
        doctorInfoModel.getClickAssignInfo(assignId,assignType,object :ParseCallback<AssignInfoData>(){
            override fun onSuccess(result: AssignInfoData?, respCode: ResponseCode?, reqId: Int) {
                LogUtils.i("Presenter::onSuccess ====> "+result)
                view.updateAssignInfo(result)
            }
        })
    }

    //获取状态
    fun getScheduleState(){
        doctorInfoModel.getScheduleState(mFormId!!,object :ParseCallback<FormState>(){
            override fun onSuccess(result: FormState?, respCode: ResponseCode?, reqId: Int) {
                LogUtils.i("Presenter::onSuccess ====> "+result)
                view.updateFormState(result)
            }

        })
    }

    fun loadSchedule(page:Int){
        doctorInfoModel.getScheduleList(page,mFormId,mIsDoctor,object :ParseCallback<String>(){

            override fun onSuccess(result: String?, respCode: ResponseCode?, reqId: Int) {

                val dataList: List<ScheduleInfo> =
                    JsonUtil.parseArrList(respCode!!.responseStr, ScheduleInfo::class.java)
                // A response without a pager object is treated as having no further page.
                var isHasNext=false
                if(respCode.pagerBean != null){
                    isHasNext= respCode.pagerBean.isHasNext
                }
                LogUtils.i("NoticeListPresenter::onSuccess ====> "+dataList)


                view.updateData(dataList,isHasNext)
            }
        })
    }

    //保存排班信息
    fun submitSchedule(){
        doctorInfoModel.submitSchedule(mFormId!!,object :ParseCallback<String>(){
            override fun onSuccess(result: String?, respCode: ResponseCode?, reqId: Int) {

                LogUtils.i("Presenter::onSuccess ====> "+result)

                (context as Activity).finish()
            }
        })
    }
}
