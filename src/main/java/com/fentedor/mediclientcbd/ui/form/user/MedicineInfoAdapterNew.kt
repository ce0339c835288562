/*
 * Binds each Drug to a medicine row showing its name and its front and side photos, with
 * ic_grid_add_img as the placeholder; tapping a photo opens it full screen.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.content.Context

import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.imageloader.ImageLoader
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ItemMedicineInfoBinding
import com.fentedor.mediclientcbd.ui.chat.ChatFullViewActivity
import com.fentedor.mediclientcbd.ui.form.base.Drug

class MedicineInfoAdapterNew(context: Context, info: List<Drug>) :
    BaseRecyclerViewAdapter<Drug>(context, R.layout.item_medicine_info, info) {
    override fun convert(helper: BaseViewHolder, item: Drug, i: Int) {
        // Binds to the row's view on each call rather than keeping the binding.
        val binding = ItemMedicineInfoBinding.bind(helper.itemView)
        binding.tvMedicineName.setText(item.name)
        ImageLoader.getInstance().loadImage(
            context,
            item.frontUrl, binding.ivImageFrontDetail, R.drawable.ic_grid_add_img
        )
        ImageLoader.getInstance().loadImage(
            context,
            item.flankUrl, binding.ivImageSideDetail, R.drawable.ic_grid_add_img
        )
        // Listeners are set anew on every bind, so a recycled row opens the current item's photo;
        // each opens a one-image list at index 0.
        binding.ivImageFrontDetail.setOnClickListener {
            ChatFullViewActivity.startLargeImage(
                context,
                arrayListOf(item.frontUrl), 0
            )
        }
        binding.ivImageSideDetail.setOnClickListener {
            ChatFullViewActivity.startLargeImage(
                context,
                arrayListOf(item.flankUrl), 0
            )
        }
    }
}
