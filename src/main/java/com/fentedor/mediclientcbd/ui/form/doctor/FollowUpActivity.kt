/*
 * Builds and submits a doctor's follow-up appointment form. initData registers for recent-person
 * events and hands the intent to FollowUpPresenter. The presenter loads a FormHintInfo and returns
 * it through updateData, which fills the person module and builds two single-select lists. Clicks
 * on those lists store the chosen follow-up item in serviceType and the time arrangement in
 * dosage. The send button runs uploadData, which packs the modules' fields and both choices into a
 * FormUpload for the presenter. updateData reads binding, so initView has to run before loaded
 * data arrives.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.rxbus.annotation.Subscribe
import com.zallalio.common.rxbus.annotation.Tag
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.SelectRecentPersonInfoEvent
import com.fentedor.mediclientcbd.databinding.ActivityDoctorFollowUpBinding
import com.fentedor.mediclientcbd.ui.form.base.Drug
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormSingleSelectAdapter
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.base.MediaAddModule
import com.fentedor.mediclientcbd.ui.form.base.PersonInfoModule
import com.fentedor.mediclientcbd.util.ToastUtil

/**
 * 类描述：预约随访页面
 * 1. 接收 extra : [type] 界面标记
 */
class FollowUpActivity : BaseSwileBackActivity<FollowUpPresenter>() , FollowUpView{

    private lateinit var binding: ActivityDoctorFollowUpBinding


    /**
     * Adapter for the follow-up item list; rebuilt on each non-null updateData call.
     */
    private var mFormSingleSelectAdapter : FormSingleSelectAdapter? = null
    /**
     * Adapter for the time-arrangement list; its last entry has a text field that is watched for
     * free input.
     */
    private var mFormSingleSelectAdapter2 : FormSingleSelectAdapter? = null

    // 预约服务信息模块
    private var personInfoModule: PersonInfoModule? = null
    // 备注信息模块
    private var mediaAddModule: MediaAddModule? = null

    /**
     * Label of the clicked follow-up item; while it is empty, upload is blocked.
     */
    private var serviceType : String = ""
    /**
     * Chosen time arrangement: an option label, or text typed into the last option's field.
     */
    private var dosage : String = ""
    private val drugs = arrayListOf<Drug>()

    /**
     * 上传表单数据
     */
    private fun uploadData(){
        // The modules write their fields into upload before any check, so a failed check only
        // discards this object and nothing is sent. With both choices empty, only the follow-up
        // item toast appears, because that check returns first.
        val upload = FormUpload()
        upload.type = intent.getStringExtra("type")
        personInfoModule?.fillUploadInfo(upload)
        mediaAddModule?.fillUploadInfo(upload)

        if(serviceType.isBlank()){
            ToastUtil.normal("请选择随访事项")
            return
        }
        upload.serviceType = serviceType

        if(dosage.isBlank()){
            ToastUtil.normal("请选择随访时间安排。")
            return
        }
        upload.dosage = dosage

        if(drugs.isNotEmpty()){
            upload.drugList = drugs
        }

        mPresenter.uploadFormData(upload)
    }

    /**
     * 使用RxBus接收就是诊人选择的结果
     */
    @Subscribe(tags = [Tag("SELECT_RECENT_PERSON_INFO")])
    fun getRecentPersonInfo(event: SelectRecentPersonInfoEvent) {
        // Delivered only between register in initData and unregister in onDestroy; if the module
        // has not been created yet, the event is dropped.
        personInfoModule?.setData(event)
    }

    override fun initData() {
        RxBus.getDefault().register(this)

        // The presenter loads form data only when the intent has extras; the result comes back
        // through updateData.
        mPresenter.parseIntent(intent)
    }

    override fun initTitle() {
        titleBar.setNavTitle(intent.getStringExtra("title") ?: "")
        // The right-hand text opens NoticeListActivity, passing is_doctor true and type 14.
        titleBar.setNavRightText(R.string.record,R.id.right){
            val bundle = Bundle()
            bundle.putBoolean("is_doctor",true)
            bundle.putInt("type",14)
            ActivityStartUtil.gotoActivity(this@FollowUpActivity,NoticeListActivity::class.java,bundle)
        }
    }

    override fun initView() {
        // Binds to the view already placed in the content frame instead of inflating one, so the
        // layout from getContentViewLayoutID must already be set.
        binding = ActivityDoctorFollowUpBinding.bind( (this.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup).getChildAt(0) )

        personInfoModule = PersonInfoModule(
            this@FollowUpActivity,
            binding.includeFormPerinfo.root,
            1000,
            1,
            1
        )

        mediaAddModule = MediaAddModule(
            this@FollowUpActivity,
            binding.includeFormMediaAdd.root ,
            "备注信息","请输入您想备注的信息"
        )

        // Each tap validates again; nothing is sent until both selections are made.
        binding.stvSend.setOnClickListener{  uploadData() }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 必须这样解开订阅
        RxBus.getDefault().unregister(this)
    }

    override fun updateData(info: FormHintInfo?) {
        // A null result leaves both lists without adapters and both choices empty.
        if(info == null){
            return
        }

        personInfoModule?.setData(info)

        LogUtils.i("FollowUpActivity::updateData ====> $info")
        // 随访事项选择
        mFormSingleSelectAdapter = FormSingleSelectAdapter(info.gradeList)
        // Clicking position i stores that label in serviceType, marks it in the adapter and
        // redraws; for example, clicking index 2 of [A, B, C] sets serviceType to C.
        mFormSingleSelectAdapter?.setOnItemClickListener { view, o, i ->
            val s = info.gradeList[i]
            serviceType = s
            mFormSingleSelectAdapter?.setServiceType(s)
            mFormSingleSelectAdapter?.notifyDataSetChanged()
        }

        binding.tlvDoctorFollowIssue.setAdapter(mFormSingleSelectAdapter)
        binding.tlvDoctorFollowIssue.setMoreTextVisibility(false)
        // 默认为展开事项
        binding.tlvDoctorFollowIssue.setShowListView(true)

        mFormSingleSelectAdapter2 = FormSingleSelectAdapter(info.dosageList)
        // Each text change in the last option's field writes the field's whole current text into
        // dosage. A later click on another option replaces it with that option's label.
        mFormSingleSelectAdapter2?.addTextWatcher(info.dosageList.size - 1 , object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                dosage = s.toString()
            }
        })
        mFormSingleSelectAdapter2?.setOnItemClickListener { view, o, i ->
            val s = info.dosageList[i]
            // Picking 其他 replaces dosage with the text typed into that option, empty if none.
            if (s != "其他") {
                dosage = s
            } else {
                dosage = view.findViewById<TextView>(R.id.et_description).text.toString()
            }
            // Records the clicked label in the adapter and redraws to show the selection.
            mFormSingleSelectAdapter2?.setServiceType(s)
            mFormSingleSelectAdapter2?.notifyDataSetChanged()
        }

        // 随访时间安排
        binding.tlvDoctorFollowTimeIssue.setAdapter(mFormSingleSelectAdapter2)
        binding.tlvDoctorFollowTimeIssue.setMoreTextVisibility(false)
        // 默认为展开事项
        binding.tlvDoctorFollowTimeIssue.setShowListView(true)
    }

    override fun createPresenter(): FollowUpPresenter = FollowUpPresenter(this)

    override fun getContentViewLayoutID(): Int = R.layout.activity_doctor_follow_up

    override fun getTargetView(): View? = null

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(hintString: String?) {}

    override fun showLoading(hintString: String?) {
        showLoadView(hintString)
    }

}
