/*
 * Shows one schedule day per row, with a week label, a date and three slots. For each slot it sets
 * a type label, a background colour, an address and whether the slot is enabled. It registers the
 * six slot views for child clicks, so taps reach the item-child click listener that the hosting
 * activity installs. Beyond the list it is given, the adapter keeps no state.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import android.content.Context
import android.view.Gravity
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.extensions.setBackgroundStringColor
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo
import com.fentedor.mediclientcbd.databinding.ItemAssignArrangeBinding

class DoctorAssignAdapter(context: Context, list: MutableList<ScheduleInfo>?) :
    BaseRecyclerViewAdapter<ScheduleInfo>(context, R.layout.item_assign_arrange, list) {
    /**
     * Requires item.doctorAssignRespList to be non-null with at least three entries: a null list
     * throws at the !!, and a shorter one throws on indexing. A null entry is allowed and yields
     * empty text and colour.
     */
    override fun convert(helper: BaseViewHolder, item: ScheduleInfo, position: Int) {
        // Without these registrations, taps on the slot labels and addresses would never reach the
        // activity's listener, which dispatches on these exact ids.
        helper.addOnClickListener(R.id.tv_morning)
        helper.addOnClickListener(R.id.tv_noon)
        helper.addOnClickListener(R.id.tv_night)

        helper.addOnClickListener(R.id.tv_morning_address)
        helper.addOnClickListener(R.id.tv_noon_address)
        helper.addOnClickListener(R.id.tv_night_address)

        ItemAssignArrangeBinding.bind(helper.itemView).run {
            tvWeekDay.text = item.week
            tvDate.text = item.assignDate

            // Slots 0, 1 and 2 are morning, afternoon and night
            val doctorAssignRespList = item.doctorAssignRespList!!

            tvMorning.text = doctorAssignRespList[0]?.assignTypeStr ?: ""
            tvNoon.text = doctorAssignRespList[1]?.assignTypeStr ?: ""
            tvNight.text = doctorAssignRespList[2]?.assignTypeStr ?: ""

            tvMorning.gravity = Gravity.CENTER
            tvNoon.gravity = Gravity.CENTER
            tvNight.gravity = Gravity.CENTER

            tvMorning.setBackgroundStringColor(doctorAssignRespList[0]?.assignTypeColor ?: "")
            // A slot is disabled only when maxItemNum is exactly 0. For a null entry the
            // expression is null != 0, which is true, so the view stays enabled.
            tvMorning.isEnabled = doctorAssignRespList[0]?.maxItemNum != 0
            tvNoon.setBackgroundStringColor(doctorAssignRespList[1]?.assignTypeColor ?: "")
            tvNoon.isEnabled = doctorAssignRespList[1]?.maxItemNum != 0
            tvNight.setBackgroundStringColor(doctorAssignRespList[2]?.assignTypeColor ?: "")
            tvNight.isEnabled = doctorAssignRespList[2]?.maxItemNum != 0

            tvMorningAddress.text = doctorAssignRespList[0]?.address ?: ""
            tvNoonAddress.text = doctorAssignRespList[1]?.address ?: ""
            tvNightAddress.text = doctorAssignRespList[2]?.address ?: ""

            tvMorningAddress.isEnabled = doctorAssignRespList[0]?.maxItemNum != 0
            tvNoonAddress.isEnabled = doctorAssignRespList[1]?.maxItemNum != 0
            tvNightAddress.isEnabled = doctorAssignRespList[2]?.maxItemNum != 0
        }
    }
}
