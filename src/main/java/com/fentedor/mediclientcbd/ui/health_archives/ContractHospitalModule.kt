/*
 * Shows three contract-hospital text fields inside a section that the user can expand and
 * collapse, and moves their values to and from a ContractHospitalInfo bean. initData must run
 * first: it sets the expanded state and attaches the arrow toggle. isShowMore holds that state for
 * both the toggle and setShowView.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import android.content.Context
import android.view.View
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.IncludeContractHospitalViewBinding
import com.fentedor.mediclientcbd.ui.form.base.ContractHospitalInfo

class ContractHospitalModule(val context: Context, val contractHospitalLayout: View) {
    private val binding: IncludeContractHospitalViewBinding =
        IncludeContractHospitalViewBinding.bind(contractHospitalLayout)
    var isShowMore: Boolean = false

    /**
     * Expanded means an up arrow and a visible group; GONE removes the group from the layout, so
     * it takes no space.
     */
    private fun setShowView(isShow: Boolean) {
        binding.ivContractHospitalArrow.setImageResource(if (isShow) R.drawable.ic_arrow_top_gray else R.drawable.ic_arrow_bottom_gray)
        binding.groupContractHospital.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun fillData(bean: ContractHospitalInfo) {
        // All three bean fields are overwritten with the current text, even when the text is
        // empty.
        bean.communityHospital = binding.edtContractHospital1.text.toString()
        bean.secondaryHospital = binding.edtContractHospital2.text.toString()
        bean.tertiaryHospital = binding.edtContractHospital3.text.toString()
    }

    fun initData(bean: ContractHospitalInfo, isEdit: Boolean = false, isShowMore: Boolean = false) {
        this.isShowMore = isShowMore
        setShowView(isShowMore)
        // Each tap flips isShowMore and redraws; calling initData again replaces this listener.
        binding.ivContractHospitalArrow.setOnClickListener {
            this.isShowMore = !this.isShowMore
            setShowView(this.isShowMore)
        }

        binding.apply {
            edtContractHospital1.run {
                setEnabled(isEdit)
                // In read-only mode the hint is cleared so empty fields show blank, and null bean
                // values become empty text.
                if (!isEdit) setHint("")
                setText(bean.communityHospital ?: "")
            }
            edtContractHospital2.run {
                setEnabled(isEdit)
                if (!isEdit) setHint("")
                setText(bean.secondaryHospital ?: "")
            }
            edtContractHospital3.run {
                setEnabled(isEdit)
                if (!isEdit) setHint("")
                setText(bean.tertiaryHospital ?: "")
            }
        }
    }


}
