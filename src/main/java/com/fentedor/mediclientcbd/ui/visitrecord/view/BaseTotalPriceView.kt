/*
 * Binds a fee-summary layout that has a collapsible section with a list of medicines and their
 * prices, two fee input fields and a total. The constructor runs initView, which wires the
 * collapse arrow, adds text watchers only in edit mode, and creates the list adapter. updateView
 * then supplies a VisitRecordDoctorBean, picks the list source, sums the medicine prices and shows
 * the total. In edit mode the watchers keep the two fees and the total in step with the input
 * fields and write the fee values back onto the bean.
 */
package com.fentedor.mediclientcbd.ui.visitrecord.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.log.MaxLog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.FormBaseTotalPriceLayoutBinding
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean
import com.fentedor.mediclientcbd.ui.visitrecord.VisitRecordDoctorBean
import com.fentedor.mediclientcbd.util.MoneyUtil

class BaseTotalPriceView(val context: Context, val rootLayout: View, val isEdit: Boolean = true, var isShow: Boolean = true) {

    /**
     * rootLayout must already contain the views of this layout, or bind fails.
     */
    private val binding:FormBaseTotalPriceLayoutBinding = FormBaseTotalPriceLayoutBinding.bind(rootLayout)

    var medicineList: List<SelectMedicineJsonBean.DataBean>? = null

    var totalPrice = 0.0 //总价

    var medicineAdapter: BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder>? = null

    var bean: VisitRecordDoctorBean? = null

    var consultationFee = 0.0 //诊疗费(问诊)
    var drugServiceFee = 0.0 //药品服务费
    var medicineTotalPrice = 0.0 //药品费

    private fun initMedicineAdapter() {
        medicineAdapter = object : BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder>(R.layout.item_base_total_price, medicineList) {
            override fun convert(holder: BaseViewHolder?, bean: SelectMedicineJsonBean.DataBean?) {
                holder?.let { mholder ->
                    bean?.let { medicine ->
                        val medicinePrice = if (isEdit) {
                            (medicine.medicineAmount * medicine.price).toDouble()
                        } else {
                            medicine.subtotal.toDouble()
                        }
                        mholder.setText(R.id.tv_name, medicine.title)
                        mholder.setText(R.id.tv_price, MoneyUtil.getMoney(medicinePrice) + "元")
                    }

                }
            }
        }
        binding.recyclerList.adapter = medicineAdapter
    }

    init {
        // This must run before initView, because initMedicineAdapter hands medicineList to the
        // adapter.
        medicineList = ArrayList()
        initView()
    }

    private fun initView() { //绑定数据
        binding.ivArrow.setOnClickListener {
            // Each tap flips the section between shown and hidden.
            isShow = !isShow
            setGoneView(isShow)
        }


        if (isEdit) {
            binding.edtServicePrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Empty or non-numeric text, such as "abc", counts as 0.0.
                    drugServiceFee = if (TextUtils.isEmpty(binding.edtServicePrice.text)) 0.0 else binding.edtServicePrice.text.toString().toDoubleOrNull() ?: 0.0

                    if (bean != null) {
                        // The fee is stored as Double text, so 5 becomes "5.0".
                        bean!!.drugServiceFee = drugServiceFee.toString()
                    }
                    // Uses the medicineTotalPrice from the last updateView, which is 0.0 before
                    // the first call.
                    totalPrice = medicineTotalPrice + consultationFee + drugServiceFee
                    binding.tvTotalPrice.text = MoneyUtil.getMoney(totalPrice) + "元"
                }
            })

            binding.edtVisitPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    consultationFee = if (TextUtils.isEmpty(binding.edtVisitPrice.text)) 0.0 else binding.edtVisitPrice.text.toString().toDoubleOrNull() ?: 0.0

                    if (bean != null) {
                        bean!!.consultationFee = consultationFee.toString()
                    }
                    totalPrice = medicineTotalPrice + consultationFee + drugServiceFee
                    binding.tvTotalPrice.text = MoneyUtil.getMoney(totalPrice) + "元"
                }
            })
        }


        // Outside edit mode the fields are disabled, the other-fee group is hidden and no watchers
        // are attached.
        binding.edtServicePrice.isEnabled = isEdit
        binding.edtVisitPrice.isEnabled = isEdit
        binding.groupOtherPrice.visibility = if (isEdit) View.VISIBLE else View.GONE
        setGoneView(isShow)
        initMedicineAdapter()
    }


    private fun setGoneView(isShow: Boolean) {
        binding.ivArrow.setImageResource(if (isShow) R.drawable.ic_up_white else R.drawable.ic_down_white)
        binding.layoutContent.visibility = if (isShow) View.VISIBLE else View.GONE
    }


    fun updateView(bean: VisitRecordDoctorBean) {
        this.bean = bean

        // Edit mode lists bean.medicineList; view mode lists bean.feeList.
        this.medicineList = if(isEdit) bean.medicineList else bean.feeList
        medicineAdapter?.setNewData(this.medicineList)

        if (!TextUtils.isEmpty(bean.consultationFee)) consultationFee = bean.consultationFee!!.toDouble()
        if (!TextUtils.isEmpty(bean.drugServiceFee)) drugServiceFee = bean.drugServiceFee!!.toDouble()
        // The sum is reset so that repeated updateView calls do not add up across beans.
        medicineTotalPrice = 0.0
        if (medicineList != null) {
            for (bean in medicineList!!) {

                medicineTotalPrice += if (isEdit) {
                    (bean.medicineAmount * bean.price).toDouble()

                } else {
                    bean.subtotal.toDouble()
                }
                MaxLog.i("price medicineTotalPrice: $medicineTotalPrice")
            }
        }
        MaxLog.i("price consultationFee: $consultationFee  drugServiceFee: $drugServiceFee")

        // In view mode the total covers only the list subtotals, and the two fees are left out.
        totalPrice = if (isEdit) medicineTotalPrice + consultationFee + drugServiceFee else medicineTotalPrice
        binding.tvTotalPrice.text = MoneyUtil.getMoney(totalPrice) + "元" //合计价格

        // setText fires the watchers added in initView, which parse the field text again,
        // recompute totalPrice and write both fees back onto bean.
        if(isEdit){
            binding.edtVisitPrice.setText(MoneyUtil.getMoney(consultationFee).toString())
            binding.edtServicePrice.setText(MoneyUtil.getMoney(drugServiceFee).toString())
        }
    }

    /**
     * Returns the current fee as Double text, which is "0.0" before any value is set.
     */
    fun getConsultationFee_2() = consultationFee.toString()

    fun getDrugServiceFee_2() = drugServiceFee.toString()


}
