/*
 * Binds each Drug in the list to a from_item_medicine_info row, writing its name and counts into
 * two text views. The views are looked up by id on every bind rather than cached in the holder.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.form.base.Drug

class AcademicTasksMedicineInfoAdapter(context: Context, info: List<Drug>) :
    BaseRecyclerViewAdapter<Drug>(context, R.layout.from_item_medicine_info, info) {
    override fun convert(helper: BaseViewHolder, item: Drug, position: Int) {
        val viewGroup = helper.itemView
        val tv_medicine_name = viewGroup.findViewById<TextView>(R.id.tv_medicine_name)
        tv_medicine_name.text = item.name
        val tv_medicine_value = viewGroup.findViewById<TextView>(R.id.tv_medicine_value)
        tv_medicine_value.text = item.counts
    }
}
