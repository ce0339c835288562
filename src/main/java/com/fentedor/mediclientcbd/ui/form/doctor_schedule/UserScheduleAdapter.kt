/*
 * Binds each ScheduleInfo day to an item_user_schedule row showing the weekday, date, three
 * time-slot labels, a separator and a ScheduleView of that day's issues. isDoctor and formId
 * choose between two slot layouts. They are also handed down to the nested IssueLineAdapter for
 * its tap navigation, so they should be set before rows bind.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.extensions.setBackgroundStringColor
import com.fentedor.mediclientcbd.extensions.setCircleBackgroundColor
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo

class UserScheduleAdapter(context: Context, info: MutableList<ScheduleInfo>) : BaseRecyclerViewAdapter<ScheduleInfo>
(context,R.layout.item_user_schedule,info){

    var isDoctor: Boolean = false
    /**
     * Defaults to empty, which counts as blank, so a doctor with no form id gets the clickable
     * slot layout.
     */
    var formId: String? = ""

    override fun convert(holder: BaseViewHolder, item: ScheduleInfo, position: Int) {
        val itemView = holder.itemView

        itemView.findViewById<TextView>(R.id.tv_week_day).text = item.week
        itemView.findViewById<TextView>(R.id.tv_date).text = item.assignDate

        // For a doctor with a blank formId, shows the _d slot cells and registers them for child
        // clicks. Those clicks reach the adapter's item-child click listener rather than a handler
        // here.
        if (isDoctor && formId.isNullOrBlank()){
            itemView.findViewById<View>(R.id.ll_day_time_d).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.ll_day_time).visibility = View.GONE
            holder.addOnClickListener(R.id.tv_morning_d)
            holder.addOnClickListener(R.id.tv_noon_d)
            holder.addOnClickListener(R.id.tv_night_d)
        }

        // Only weekId 7 shows the wide separator; null or any other value shows the narrow one.
        if (item.weekId != null && item.weekId == 7){
            itemView.findViewById<View>(R.id.v_narrow).visibility = View.GONE
            itemView.findViewById<View>(R.id.v_wide).visibility = View.VISIBLE
        }else{
            itemView.findViewById<View>(R.id.v_narrow).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.v_wide).visibility = View.GONE
        }

        // Must be non-null with at least three entries, indexed 0 morning, 1 afternoon and 2
        // evening; a shorter list throws. A null entry shows empty text.
        val doctorAssignRespList = item.doctorAssignRespList!!
        if (formId.isNullOrBlank() && isDoctor){
            itemView.findViewById<TextView>(R.id.tv_morning_d).setBackgroundStringColor(doctorAssignRespList[0]?.assignTypeColor)
            itemView.findViewById<TextView>(R.id.tv_noon_d).setBackgroundStringColor(doctorAssignRespList[1]?.assignTypeColor)
            itemView.findViewById<TextView>(R.id.tv_night_d).setBackgroundStringColor(doctorAssignRespList[2]?.assignTypeColor)

            //0上午、1下午、2晚上
            itemView.findViewById<TextView>(R.id.tv_morning_d).text = doctorAssignRespList[0]?.assignTypeStr?:""
            itemView.findViewById<TextView>(R.id.tv_noon_d).text = doctorAssignRespList[1]?.assignTypeStr?:""
            itemView.findViewById<TextView>(R.id.tv_night_d).text = doctorAssignRespList[2]?.assignTypeStr?:""
        }else{
            // Dot colors fall back to an empty string when an entry or its color is null.
            itemView.findViewById<View>(R.id.civ_dot_m).setCircleBackgroundColor(doctorAssignRespList[0]?.assignTypeColor?:"")
            itemView.findViewById<View>(R.id.civ_dot_n).setCircleBackgroundColor(doctorAssignRespList[1]?.assignTypeColor?:"")
            itemView.findViewById<View>(R.id.civ_dot_ng).setCircleBackgroundColor(doctorAssignRespList[2]?.assignTypeColor?:"")

            //0上午、1下午、2晚上
            itemView.findViewById<TextView>(R.id.tv_morning).text = doctorAssignRespList[0]?.assignTypeStr?:""
            itemView.findViewById<TextView>(R.id.tv_noon).text = doctorAssignRespList[1]?.assignTypeStr?:""
            itemView.findViewById<TextView>(R.id.tv_night).text = doctorAssignRespList[2]?.assignTypeStr?:""
        }

        // Cleared even when scheduleRespList is null, so a recycled row does not keep the previous
        // day's issues.
        itemView.findViewById<ScheduleView>(R.id.sv_user).removeAllViews()
        item.scheduleRespList?.let {
            val svUser = itemView.findViewById<ScheduleView>(R.id.sv_user)
            svUser.removeAllViews()

            // More than three issues use a nested list, one to three get a 50dp row each, and an
            // empty list gets the add placeholder. For example, 5 issues give a list and 2 give
            // two rows.
            if (it.size > 3){
                svUser.addRecyclerView(isDoctor,formId,item)
            }else if (it.size > 0){
                item.scheduleRespList?.forEach {
                    svUser.addScheduleView(it?.itemTypeColor?:"",it?.description?:"")
                }
            }else {
                svUser.addTextView()
            }

        }
    }
}
