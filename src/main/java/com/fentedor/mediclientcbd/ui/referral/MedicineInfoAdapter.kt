/*
 * Binds each Drug to an item_medicine_info row. Its name fills a text view, and its front and
 * flank image URLs load into two square image views, with ic_grid_add_img as the placeholder.
 * Tapping either image opens ChatFullViewActivity on that one image.
 */
package com.fentedor.mediclientcbd.ui.referral

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.widget.SquareImageView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.chat.ChatFullViewActivity
import com.fentedor.mediclientcbd.ui.form.base.Drug

class MedicineInfoAdapter(context: Context, info:List<Drug>)
    :BaseRecyclerViewAdapter<Drug>(context, R.layout.item_medicine_info,info){

    override fun convert(helper: BaseViewHolder, item: Drug, position: Int) {
        val view=helper.itemView

        view.findViewById<TextView>(R.id.tv_medicine_name).text=item.name
        ImageLoader.getInstance()
            .loadImage(view.context,item.frontUrl,view.findViewById<SquareImageView>(R.id.iv_image_front_detail), R.drawable.ic_grid_add_img)
        ImageLoader.getInstance()
            .loadImage(view.context,item.flankUrl,view.findViewById<SquareImageView>(R.id.iv_image_side_detail), R.drawable.ic_grid_add_img)

        // Listeners are set again on every bind, so a recycled row's taps always open the item
        // currently bound to it.
        view.findViewById<SquareImageView>(R.id.iv_image_front_detail).setOnClickListener {
            // The list holds only this URL, and index 0 selects it as the image to show.
            ChatFullViewActivity.startLargeImage(view.context, arrayListOf(item.frontUrl),0)
        }
        view.findViewById<SquareImageView>(R.id.iv_image_side_detail).setOnClickListener {
            ChatFullViewActivity.startLargeImage(view.context, arrayListOf(item.flankUrl),0)
        }

    }


}
