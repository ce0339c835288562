/*
 * Fills each item_follow_up_list row from one NoticeInfo, showing its date, receiver name and
 * content as plain text. Nothing is kept between rows, and each call to convert re-binds the row
 * view and overwrites all three fields.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ItemFollowUpListBinding
import com.fentedor.mediclientcbd.ui.form.base.NoticeInfo

class FollUpRecordAdapter(
    context: Context,
    dataList: MutableList<NoticeInfo>?
) : BaseRecyclerViewAdapter<NoticeInfo>(
    context,
    R.layout.item_follow_up_list,
    dataList
) {
    override fun convert(helper: BaseViewHolder, item: NoticeInfo, position: Int) {
        // bind wraps the existing item view, so a recycled row gets a fresh binding without any
        // new inflation.
        val mBinding = ItemFollowUpListBinding.bind(helper.itemView)
        mBinding.tvTime.text = (item.date)
        mBinding.tvName.text = (item.receiveName)
        mBinding.tvContent.text = (item.content)
    }
}
