/*
 * Binds each IssueDetail to a schedule_view row painted by drawIssueLine with the item's type
 * color and description. The caller sets issue, mFormId and mIsDoctor, and they are read only when
 * a row is tapped. Every row opens IssueListActivity with the same day-wide data, so tapping any
 * row of a day gives the same result.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import android.content.Context
import android.os.Bundle
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.form.base.IssueDetail
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue.IssueListActivity
import com.fentedor.mediclientcbd.util.DateUtil

/**
 * 行事项适配器
 */
class IssueLineAdapter(context: Context,info: MutableList<IssueDetail>) : BaseRecyclerViewAdapter<IssueDetail>
(context,R.layout.schedule_view,info){

    var issue: ScheduleInfo? = null
    var mFormId: String? = null
    var mIsDoctor: Boolean = false

    override fun convert(holder: BaseViewHolder, item: IssueDetail, position: Int) {
        val itemView = holder.itemView

        itemView.drawIssueLine(item.itemTypeColor,item.description)

        itemView.setOnClickListener {

            //跳转到当日行事项明细页面
            ActivityStartUtil.gotoActivity(itemView.context, IssueListActivity::class.java, Bundle().apply {
                // Sends the whole day's scheduleRespList, not the tapped item, so the detail page
                // lists every issue of that day.
                this.putParcelableArrayList("issue_list",issue?.scheduleRespList)
                this.putString("date",DateUtil.getTime(issue?.dateYYMMDD))
                this.putString("formId",mFormId)
                this.putBoolean("is_doctor",mIsDoctor)
            })
        }
    }

}
