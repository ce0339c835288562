/*
 * Binds each IssueDetail to an item_issue_simple row, showing its description as the name and its
 * sortTime as the date.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.form.base.IssueDetail

class IssueSimpleInfoAdapter(context: Context, info: List<IssueDetail>) : BaseRecyclerViewAdapter<IssueDetail>(context, R.layout.item_issue_simple, info) {


    override fun convert(helper: BaseViewHolder, item: IssueDetail, position: Int) {
        helper.itemView.apply {
            // The icon is hidden first and shown only when multimediaType is set and not "0", so a
            // reused row never keeps a visible icon from an earlier item.
            findViewById<ImageView>(R.id.iv_portrait).visibility = View.GONE
            item.multimediaType?.let {
                if (it != "0") {
                    findViewById<ImageView>(R.id.iv_portrait).visibility = View.VISIBLE
                }
            }

            findViewById<TextView>(R.id.tv_name).text = item.description
            findViewById<TextView>(R.id.tv_date).text = item.sortTime
        }
    }
}
