/*
 * Binds each DocumentContent in a recycler list to a health course row, showing its title and
 * loading its icon through ImageLoader with ic_default_image passed as the default image.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.imageloader.ImageLoader
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.form.base.DocumentContent
import com.zallalio.common.router.RouterManager

/**
 * 健康信息
 */
class HealthInfoAdapter(context: Context, info: MutableList<DocumentContent>) :
    BaseRecyclerViewAdapter<DocumentContent>(context, R.layout.item_health_course, info) {

    override fun convert(helper: BaseViewHolder, item: DocumentContent, position: Int) {

        helper.itemView.run {
            findViewById<TextView>(R.id.tv_title).text = item.title
            ImageLoader.getInstance().loadImage(
                context, item.icon, findViewById<ImageView>(R.id.iv_image), R.drawable.ic_default_image
            )
            // The listener is set on the whole row. A View keeps one click listener, so rebinding
            // a recycled row replaces the old one and the tap always routes to the current item's
            // router.
            setOnClickListener {
                RouterManager.getInstance().navigation(context,item.router)
            }
        }
    }
}
