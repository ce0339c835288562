/*
 * Binds each NoticeInfo to a notice row, filling in the date, title and content, and shows the
 * sender line only when isDoctor is false. NoticeListActivity sets isDoctor right after
 * construction for types 10 and 13, before any rows are bound.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ItemNoticeListBinding
import com.fentedor.mediclientcbd.ui.form.base.NoticeInfo

class NoticeListAdapter(context: Context, list: MutableList<NoticeInfo>?) : BaseRecyclerViewAdapter<NoticeInfo>(context, R.layout.item_notice_list, list) {

    var isDoctor = false

    override fun convert(helper: BaseViewHolder, item: NoticeInfo, position: Int) {
        val bind = ItemNoticeListBinding.bind(helper.itemView)

        bind.tvNoticeTime.text = item.date
        bind.tvNoticeTitle.text = item.title
        bind.tvNoticeContent.text = item.content
        bind.tvNoticeFrom.isVisible = !isDoctor
        bind.tvNoticeFrom.text = item.senderText
    }

}
