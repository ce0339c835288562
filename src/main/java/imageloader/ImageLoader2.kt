package imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image resource (a still or an animated one) into a view.
 */
object ImageLoader2 {
    fun loadImage(context: Context, imageView: ImageView, resId: Int) {
        Glide.with(context).load(resId).into(imageView)
    }
}
