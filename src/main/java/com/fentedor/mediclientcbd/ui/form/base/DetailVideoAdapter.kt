/*
 * Shows each FormVideo as a thumbnail loaded from thumbnailUrl, with a default placeholder image.
 * Tapping the thumbnail opens VideoPlayerActivity with that item's url.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.imageloader.ImageLoader
import com.dalbebex.video.player.VideoPlayerActivity
import com.fentedor.mediclientcbd.R

class DetailVideoAdapter(context: Context, info: List<FormVideo>) : BaseRecyclerViewAdapter<FormVideo>(context, R.layout.item_detail_video, info) {
    override fun convert(helper: BaseViewHolder, item: FormVideo, i: Int) {
        val videoView = helper.getView<ImageView>(R.id.ic_video_image)
        ImageLoader.getInstance().loadImage(context, item.thumbnailUrl, videoView, R.drawable.ic_default_image)
        // Only the thumbnail image is clickable, not the whole row.
        videoView.setOnClickListener { VideoPlayerActivity.luanch(mContext, item.url) }

    }
}
