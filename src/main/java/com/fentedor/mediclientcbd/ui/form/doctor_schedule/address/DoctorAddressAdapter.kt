/*
 * Binds each practice address to an item_doctor_address row. The name fills the title, and the
 * residential address fills the area text, which is recolored on every bind.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ItemDoctorAddressBinding
import com.fentedor.mediclientcbd.ui.form.base.AssignAddressData

class DoctorAddressAdapter(context: Context, list: List<AssignAddressData?>?)
            : BaseRecyclerViewAdapter<AssignAddressData>
    (context, R.layout.item_doctor_address, list) {

    override fun convert(helper: BaseViewHolder, item: AssignAddressData, position: Int) {
        val binding=ItemDoctorAddressBinding.bind(helper.itemView)

        // Because the color is set on every bind, a reused row shows this color whatever an
        // earlier bind left in it.
        binding.tvArea.setTextColor(ContextCompat.getColor(context,R.color.color_4A4A4A))
        binding.tvAreaTitle.text=item.name
        binding.tvArea.text=item.residentialAddress

    }

}
