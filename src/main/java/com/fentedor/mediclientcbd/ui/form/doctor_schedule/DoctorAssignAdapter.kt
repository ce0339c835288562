package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import android.content.Context
import android.view.Gravity
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.extensions.setBackgroundStringColor
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo
import kotlinx.android.synthetic.main.item_assign_arrange.view.*

class DoctorAssignAdapter(context: Context, list: MutableList<ScheduleInfo>?) :
    BaseRecyclerViewAdapter<ScheduleInfo>(context, R.layout.item_assign_arrange, list) {
    // Binds one day row. doctorAssignRespList must be non-null with at least three entries, or
    // this throws.
    override fun convert(helper: BaseViewHolder, item: ScheduleInfo, position: Int) {
        // Registering these ids routes taps on each slot and its address to the activity's
        // item-child click listener.
        helper.addOnClickListener(R.id.tv_morning)
        helper.addOnClickListener(R.id.tv_noon)
        helper.addOnClickListener(R.id.tv_night)

        helper.addOnClickListener(R.id.tv_morning_address)
        helper.addOnClickListener(R.id.tv_noon_address)
        helper.addOnClickListener(R.id.tv_night_address)

        helper.itemView.run {
            tv_week_day.text = item.week
            tv_date.text = item.assignDate

            // Slots 0, 1 and 2 are morning, afternoon and night
            val doctorAssignRespList = item.doctorAssignRespList!!

            // A null slot shows empty text and no colour.
            tv_morning.text = doctorAssignRespList[0]?.assignTypeStr ?: ""
            tv_noon.text = doctorAssignRespList[1]?.assignTypeStr ?: ""
            tv_night.text = doctorAssignRespList[2]?.assignTypeStr ?: ""

            tv_morning.gravity = Gravity.CENTER
            tv_noon.gravity = Gravity.CENTER
            tv_night.gravity = Gravity.CENTER

            tv_morning.setBackgroundStringColor(doctorAssignRespList[0]?.assignTypeColor ?: "")
            // A slot is disabled only when maxItemNum is exactly 0. A null slot gives null != 0,
            // so it stays enabled.
            tv_morning.isEnabled = doctorAssignRespList[0]?.maxItemNum != 0
            tv_noon.setBackgroundStringColor(doctorAssignRespList[1]?.assignTypeColor ?: "")
            tv_noon.isEnabled = doctorAssignRespList[1]?.maxItemNum != 0
            tv_night.setBackgroundStringColor(doctorAssignRespList[2]?.assignTypeColor ?: "")
            tv_night.isEnabled = doctorAssignRespList[2]?.maxItemNum != 0

            tv_morning_address.text = doctorAssignRespList[0]?.address ?: ""
            tv_noon_address.text = doctorAssignRespList[1]?.address ?: ""
            tv_night_address.text = doctorAssignRespList[2]?.address ?: ""

            // Address views follow the same enabled rule as their slot views.
            tv_morning_address.isEnabled = doctorAssignRespList[0]?.maxItemNum != 0
            tv_noon_address.isEnabled = doctorAssignRespList[1]?.maxItemNum != 0
            tv_night_address.isEnabled = doctorAssignRespList[2]?.maxItemNum != 0
        }
    }
}
