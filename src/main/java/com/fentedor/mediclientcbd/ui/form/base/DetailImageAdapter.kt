/*
 * Binds each image URL string to an item_detail_image row and loads it with a default placeholder
 * image. When the caller passes a click listener, every row shares that one listener. Without one,
 * tapping a row opens ChatFullViewActivity with the whole list at that row's position.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.imageloader.ImageLoader
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.chat.ChatFullViewActivity

/**
 * 表单详情图片适配类
 */
class DetailImageAdapter(
    context: Context,
    info: ArrayList<String>,
    val listener: View.OnClickListener?
) : BaseRecyclerViewAdapter<String>(context, R.layout.item_detail_image, info) {

    override fun convert(helper: BaseViewHolder, item: String, position: Int) {
        val image = helper.getView<ImageView>(R.id.ic_detail_image)
        ImageLoader.getInstance().loadImage(context, item, image, R.drawable.ic_default_image)
        if (listener != null)
            // The same listener instance serves all rows, so it can only tell rows apart through
            // the clicked view.
            helper.itemView.setOnClickListener(listener)
        else
            helper.itemView.setOnClickListener {
                // The position passed here lets the full view open on the tapped image rather than
                // the first one.
                ChatFullViewActivity.startLargeImage(
                    mContext, data as ArrayList<String>, position
                )
            }

    }
}
