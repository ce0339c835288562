/*
 * Binds each ContactsData to an item_delete_customer row: the portrait image loaded with
 * ic_default_portrait as its default, the nickname, and a delete icon. Tapping the icon removes
 * that entry from the adapter's data list and redraws every row.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.imageloader.ImageLoader
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.ContactsData

class DeleteInfoAdapter(context: Context, info: List<ContactsData>) :
    BaseRecyclerViewAdapter<ContactsData>(context, R.layout.item_delete_customer, info) {

    override fun convert(helper: BaseViewHolder, item: ContactsData, position: Int) {
        helper.itemView.run {
            ImageLoader.getInstance().loadImage(
                mContext,
                item.portrait,
                findViewById<ImageView>(R.id.iv_portrait),
                R.drawable.ic_default_portrait
            )
            findViewById<TextView>(R.id.tv_name).text = item.nickname
            // The position is the one captured at bind time; notifyDataSetChanged rebinds all
            // rows, so each listener is given its new index.
            findViewById<View>(R.id.iv_delete).setOnClickListener {
                datas.removeAt(position)
                notifyDataSetChanged()
            }
        }
    }
}
