/*
 * Form for adding one schedule entry. The date, current item count, maximum count, type and
 * address arrive as intent extras. The user may pick another address through
 * DoctorAddressListActivity and enter an appointment limit, and Save sends a DoctorAssignInfo to
 * DoctorAssignPresenter. On success the screen posts a RefreshEvent under REFRESH_ISSUE_LIST on
 * RxBus and closes. initData writes into the binding that initView assigns, so initView has to run
 * first.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.rxbus.RxBus
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.RefreshEvent
import com.fentedor.mediclientcbd.databinding.ActivityDoctorNewAssignBinding
import com.fentedor.mediclientcbd.ui.form.base.AssignAddressData
import com.fentedor.mediclientcbd.ui.form.base.DoctorAssignInfo
import com.fentedor.mediclientcbd.util.ToastUtil

class DoctorAssignActivity : BaseSwileBackActivity<DoctorAssignPresenter>(), DoctorAssignView {

    private lateinit var binding: ActivityDoctorNewAssignBinding


    private var mType:Int = 0
    private var mDate:String=""
    private var mCurrentItemNum:Int=0
    private var maxNum:Int=0
    private var mAddressId:String=""


    override fun initData() {
        // The date and address_id extras are required; a missing one fails the non-null assertion.
        mDate = intent?.getStringExtra("date")!!
        mCurrentItemNum = intent?.getIntExtra("num",0) as Int
        maxNum=intent?.getIntExtra("max_num",0) as Int
        mType = intent?.getIntExtra("type",0) as Int
        mAddressId = intent?.getStringExtra("address_id")!!

        val area=intent?.getStringExtra("address")

        binding.tvArea.text=area ?:""
        // A max_num of zero or less leaves the limit field empty for the user to fill.
        if(maxNum>0){
            binding.etAppointNum.setText((maxNum).toString())
        }
    }

    override fun getTargetView(): Nothing? =null

    override fun initTitle() {
        titleBar.setNavTitle("添加排班信息")
    }

    override fun initView() {
        val viewContent = findViewById<ViewGroup>(android.R.id.content)
        binding =
            ActivityDoctorNewAssignBinding.bind(viewContent.getChildAt(0))
        binding.llArea.setOnClickListener {
            ActivityStartUtil.gotoActivityReSult(
                this, DoctorAddressListActivity::class.java,
                Bundle(),1000
            )
        }
        binding.btnSave.setOnClickListener {
            updateData()
        }
    }

    private var address: AssignAddressData?=null
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 matches the address picker started from llArea.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Only a result that carries data updates the address. The picked id replaces
                    // the one from the intent, or becomes empty when the address has none.
                    address = data.getParcelableExtra("address")

                    binding.tvArea.text=address?.residentialAddress

                    mAddressId=address?.id?:""
                }
            }
        }

    }

    private fun updateData() {
        // The area text is checked rather than mAddressId, so an address from either the intent or
        // the picker passes.
        if (binding.tvArea.text.isNullOrEmpty()){
            ToastUtil.normal("职业地点为空")
            return
        }
        if (binding.etAppointNum.text.isNullOrBlank()){
            ToastUtil.normal("请输入您的预约上限")
            return
        }

        var data=DoctorAssignInfo()
        // For example, 20 in the field becomes maxItemNum 20, while the count from the intent is
        // sent unchanged as currentItemNum.
        data.maxItemNum = binding.etAppointNum.text.toString().toInt()
        data.memberAddressId=mAddressId
        data.currentItemNum=mCurrentItemNum
        data.assignType=mType
        data.assignTime=mDate
        mPresenter.updateData(data)
    }


    override fun createPresenter(): DoctorAssignPresenter {
        return DoctorAssignPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_doctor_new_assign
    }

    override fun showLoading(message: String?) {

    }

    override fun hideLoading() {

    }

    override fun showEmpty(message: String?) {

    }


    override fun updateSuccess() {
        // Posted before finish, so listeners subscribed to this tag receive it.
        RxBus.getDefault()
            .post(
                "REFRESH_ISSUE_LIST",
                RefreshEvent(true)
            )

        finish()
    }
}
