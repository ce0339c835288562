/*
 * Drives a collapsible section of a person-info form. initData fills the fields from a
 * PersonSimpleInfoExpand, enables or locks them according to edit mode, and wires the insurance
 * link and the expand toggles. getData copies the current field text back into a bean. Both
 * methods hand the contract-hospital part to ContractHospitalModule using the same bean. The
 * isShowMore flag is shared by initData, both toggle listeners and showMore, and showMore reports
 * every change to showMoreListener.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.IncludeFormPersonInfoExpandBinding
import com.fentedor.mediclientcbd.ui.form.base.PersonSimpleInfoExpand
import java.io.Serializable

class PersonInfoExpandModule(
    val context: Context,
    val llPerInfo: View,
    var showMoreListener: onShowMoreListener? = null
) {
    /**
     * Expanded state, seeded by initData and flipped by either toggle view, so tvMore and ivMore
     * always act on the same value.
     */
    var isShowMore = false
    private val binding = IncludeFormPersonInfoExpandBinding.bind(llPerInfo)
    var contractHospitalModule: ContractHospitalModule? = null

    init {
        // Built once over the nested contract-hospital view inside this section's layout.
        contractHospitalModule = ContractHospitalModule(context, binding.includeContractHospitalView.root)
    }

    /**
     * Null field text becomes an empty string. Insurance is copied only as its displayed string,
     * while the structured insuranceInformation on the bean is left untouched here.
     */
    fun getData(bean: PersonSimpleInfoExpand) {
        //紧急联系人
        bean.emergencyContact = binding.etUrgentContactName.text?.toString() ?: ""
        //紧急联系人电话
        bean.emergencyContactPhone = binding.etUrgentContactPhone.text?.toString() ?: ""
        //社保号
        bean.socialSecurityNumber = binding.etSocialSecurityNumber.text?.toString() ?: ""
        //家庭医生
        bean.familyDoctor = binding.etFamilyDoctorName.text?.toString() ?: ""
        //家庭医生联系方式
        bean.familyDoctorPhone = binding.etFamilyDoctorContact.text?.toString() ?: ""
        //医保信息，只处理字符串的
        bean.insuranceInformationStr = binding.tvInsuranceInfo.text?.toString() ?: ""
        //所属合同医院
        contractHospitalModule?.fillData(bean)
    }

    /**
     * In read-only mode the hints are cleared so empty fields show blank. If no insurance string
     * exists, the insurance row also loses its icon and is disabled, so it cannot be opened.
     */
    fun initData(bean: PersonSimpleInfoExpand, isEdit: Boolean = false, isShowMore: Boolean) {
        this.isShowMore = isShowMore
        binding.etUrgentContactName.isEnabled = isEdit
        binding.etUrgentContactPhone.isEnabled = isEdit
        binding.etSocialSecurityNumber.isEnabled = isEdit
        binding.etFamilyDoctorName.isEnabled = isEdit
        binding.etFamilyDoctorContact.isEnabled = isEdit
        if (!isEdit) {
            binding.etUrgentContactName.hint = ""
            binding.etUrgentContactPhone.hint = ""
            binding.etSocialSecurityNumber.hint = ""
            binding.etFamilyDoctorName.hint = ""
            binding.etFamilyDoctorContact.hint = ""
            binding.tvInsuranceInfo.hint = ""
            if (TextUtils.isEmpty(bean.insuranceInformationStr)) {
                binding.tvInsuranceInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.tvInsuranceInfo.isEnabled = false
            }
        }
        // 打开医保信息页面
        binding.tvInsuranceInfo.setOnClickListener {
            val bundle = Bundle()
            val insuranceInformation = bean.insuranceInformation
            if (insuranceInformation != null) {
                // The structured list is attached only when present. The opened page receives
                // isEdit, and it is started for a result with request code 2000.
                bundle.putSerializable("listData", insuranceInformation as Serializable)
            }
            bundle.putBoolean("isEdit", isEdit)
            ActivityStartUtil.gotoActivityReSult(context, InsuranceInfoActivity::class.java, bundle, 2000)
        }

        // Applies the initial state at once, which also fires showMoreListener one time during
        // initData.
        showMore(isShowMore)

        binding.tvMore.setOnClickListener {
            // Toggles the shared field rather than the parameter, so repeated taps alternate
            // between expanded and collapsed.
            this.isShowMore = !this.isShowMore
            showMore(this.isShowMore)
        }
        binding.ivMore.setOnClickListener {
            this.isShowMore = !this.isShowMore
            showMore(this.isShowMore)
        }
        binding.etUrgentContactName.setText(bean.emergencyContact ?: "")
        binding.etUrgentContactPhone.setText(bean.emergencyContactPhone ?: "")
        binding.etSocialSecurityNumber.setText(bean.socialSecurityNumber ?: "")
        binding.etFamilyDoctorName.setText(bean.familyDoctor ?: "")
        binding.etFamilyDoctorContact.setText(bean.familyDoctorPhone ?: "")
        binding.tvInsuranceInfo.text = bean.insuranceInformationStr ?: ""
        //所属合同医院
        contractHospitalModule?.initData(bean, isEdit, isShowMore)
    }

    fun showMore(isShowMore: Boolean) {
        binding.ivMore.setImageResource(if (isShowMore) R.drawable.ic_up_white else R.drawable.ic_down_white)
        // GONE removes the extra block from layout entirely instead of just hiding it.
        binding.clExpandInfoLayout.visibility = if (isShowMore) View.VISIBLE else View.GONE
        // The label reads "collapse" when expanded and "see more" when collapsed.
        binding.tvMore.text = if (isShowMore) "收起" else "查看更多"
        showMoreListener?.onShowMore(isShowMore)
    }

    /**
     * Implemented by the host to hear every expand or collapse, including the one triggered inside
     * initData.
     */
    interface onShowMoreListener {
        fun onShowMore(isShown: Boolean)
    }

}
