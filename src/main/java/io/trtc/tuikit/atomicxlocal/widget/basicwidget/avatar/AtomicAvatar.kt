package io.trtc.tuikit.atomicxlocal.widget.basicwidget.avatar

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide

/**
 * Round avatar picture. The content's URL is loaded with Glide; its placeholder shows while it
 * loads, when it fails and when there is no URL.
 */
class AtomicAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageFilterView(context, attrs, defStyleAttr) {

    sealed class AvatarContent {
        data class Url(val url: String?, @DrawableRes val placeholder: Int) : AvatarContent()
    }

    init {
        roundPercent = 1f
        scaleType = ScaleType.CENTER_CROP
    }

    fun setContent(content: AvatarContent) {
        when (content) {
            is AvatarContent.Url -> {
                if (content.url.isNullOrEmpty()) {
                    Glide.with(this).clear(this)
                    setImageResource(content.placeholder)
                } else {
                    Glide.with(this).load(content.url)
                        .placeholder(content.placeholder)
                        .error(content.placeholder)
                        .into(this)
                }
            }
        }
    }
}
