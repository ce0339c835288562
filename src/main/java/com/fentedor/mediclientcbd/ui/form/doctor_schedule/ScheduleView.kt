/*
 * A LinearLayout that a caller fills with one day's issues in one of three forms: fixed-height
 * issue rows, a nested list for the whole day, or an add-item placeholder. It keeps no state of
 * its own. Each add call appends a child, so callers such as UserScheduleAdapter clear it with
 * removeAllViews before refilling a recycled row.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zallalio.common.res.widget.ShapeTextView
import com.zallalio.common.widget.NestRecyclerView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo
import com.fentedor.mediclientcbd.ui.form.base.dp2px

class ScheduleView: LinearLayout {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun addScheduleView(state: String, content: String) {
        val view = View.inflate(context, R.layout.schedule_view, null)
        // Inflating with a null root leaves the view without layout params, so the 50dp row height
        // is set here before the view is added.
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(50f, view.context))
        view.layoutParams = lp
        view.drawIssueLine(state, content)
        addView(view)
    }

    fun addRecyclerView(isDoctor: Boolean,formId: String?, info: ScheduleInfo) {
        val view = View.inflate(context, R.layout.item_xrv, null)
        val xrvList = view.findViewById<NestRecyclerView>(R.id.xrv_list)
        // The day's scheduleRespList must be non-null, or the !! throws. The settings below are
        // read only when a row is tapped, so assigning them after construction is enough.
        val adapter = IssueLineAdapter(view.context,info.scheduleRespList!!)
        adapter.issue = info
        adapter.mFormId = formId
        adapter.mIsDoctor = isDoctor
        xrvList.adapter = adapter
        addView(view)
    }

    fun addTextView() {
        val tvAdd = ShapeTextView(context)
        tvAdd.layoutParams =  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tvAdd.setNormalStrokeColor(ContextCompat.getColor(tvAdd.context, R.color.color_D1D1D1))
        tvAdd.setNormalStrokeWidth(1)
        tvAdd.setRadius(6f)
        tvAdd.setTextColor(ContextCompat.getColor(tvAdd.context, R.color.color_9B9B9B))
        tvAdd.text = "添加事项"
        tvAdd.textSize = 16f
        addView(tvAdd)
    }
}
