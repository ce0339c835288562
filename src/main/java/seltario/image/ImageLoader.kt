package seltario.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a picture from a url into an ImageView with Glide, showing the placeholder while it
 * loads and when it fails.
 */
object ImageLoader {
    fun loadWithPlaceholder(context: Context, view: ImageView, url: String?, placeholderRes: Int) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(view)
    }
}
