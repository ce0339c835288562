/*
 * Binds each Drug in a recycler list to a medicine info row, showing its name and its front and
 * side photos loaded from frontUrl and flankUrl. Tapping either photo opens ChatFullViewActivity's
 * large-image view for that one photo.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.widget.SquareImageView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.chat.ChatFullViewActivity
import com.fentedor.mediclientcbd.ui.form.base.Drug

/**
 * 方剂信息
 */
class MedicineInfoAdapter(context: Context, info: MutableList<Drug>) :
    BaseRecyclerViewAdapter<Drug>(context, R.layout.item_medicine_info, info) {

    override fun convert(helper: BaseViewHolder, item: Drug, position: Int) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tv_medicine_name).text = item.name
            // ic_grid_add_img is passed as the default image for both photo slots.
            ImageLoader.getInstance().loadImage(
                context, item.frontUrl, findViewById<SquareImageView>(R.id.iv_image_front_detail), R.drawable.ic_grid_add_img
            )
            ImageLoader.getInstance().loadImage(
                context, item.flankUrl, findViewById<SquareImageView>(R.id.iv_image_side_detail), R.drawable.ic_grid_add_img
            )
            //点击图片查看
            findViewById<SquareImageView>(R.id.iv_image_front_detail).setOnClickListener {
                // The viewer gets a one-element list and start index 0, so it shows only this
                // photo, not both photos of the drug.
                ChatFullViewActivity.startLargeImage(context, arrayListOf(item.frontUrl), 0)
            }
            //点击图片查看
            findViewById<SquareImageView>(R.id.iv_image_side_detail).setOnClickListener {
                ChatFullViewActivity.startLargeImage(context, arrayListOf(item.flankUrl), 0)
            }
        }
    }
}
