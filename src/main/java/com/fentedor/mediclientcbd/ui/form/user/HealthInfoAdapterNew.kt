/*
 * Lists health course documents. Each row shows the document's title and icon, with
 * ic_default_image passed to the image loader, and opens the document's router when tapped.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.content.Context

import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.router.RouterManager
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ItemHealthCourseBinding
import com.fentedor.mediclientcbd.ui.form.base.DocumentContent

class HealthInfoAdapterNew(context: Context, info: List<DocumentContent>) :
        BaseRecyclerViewAdapter<DocumentContent>(context, R.layout.item_health_course, info) {
    override fun convert(helper: BaseViewHolder, course: DocumentContent, position: Int) {
        val binding = ItemHealthCourseBinding.bind(helper.itemView)
        binding.tvTitle.text = course.title
        ImageLoader.getInstance().loadImage(context,course.icon,binding.ivImage, R.drawable.ic_default_image)
        // The listener is set again on every bind, so a recycled row opens the course it now
        // shows.
        helper.itemView.setOnClickListener { RouterManager.getInstance().navigation(context,course.router) }
    }
}
