/*
 * Loads images into ImageViews with Glide, center-cropping them and rounding their corners. While
 * the real image loads, it shows the placeholder resource, rounded the same way, as a thumbnail.
 * Corner radius is given in dp and converted to pixels by each RoundedCornersTransform. The
 * rounding itself runs in a companion helper that reads a shared radius field, so transform writes
 * and reads that field under a lock.
 */
package app.gift

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import java.security.MessageDigest

object ImageLoader2 {
    fun loadImage(context: Context, view: ImageView, url: String?, placeholderRes: Int = 0, cornerRadius: Int = 15) {
        // A null or empty url never reaches Glide. The placeholder is set directly if one is
        // given; otherwise the view is left as it is.
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                view.setImageResource(placeholderRes)
            }
            return
        }
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().centerCrop().transform(RoundedCornersTransform(cornerRadius)))
            .thumbnail(if (placeholderRes != 0) createCornerOptions(context, placeholderRes, cornerRadius) else null)
            .into(view)
    }

    private fun createCornerOptions(context: Context, placeholderRes: Int, cornerRadius: Int): RequestBuilder<Drawable> {
        return Glide.with(context)
            .load(placeholderRes)
            .apply(RequestOptions().centerCrop().transform(RoundedCornersTransform(cornerRadius)))
    }

    class RoundedCornersTransform(cornerRadius: Int) : BitmapTransformation() {
        /**
         * Radius in pixels: with cornerRadius 15 and a display density of 3.0, this is 45f.
         */
        private val pixelRadius: Float

        init {
            // Each instance keeps its own radius and hands it to roundCorners when it transforms.
            pixelRadius = Resources.getSystem().displayMetrics.density * cornerRadius
        }

        companion object {
            private var radius = 0f

            private fun roundCorners(pool: BitmapPool, source: Bitmap?): Bitmap? {
                if (source == null) return null
                // The output keeps the source's size; the outWidth and outHeight passed to
                // transform are not used.
                val output = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                val paint = Paint()
                paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                paint.isAntiAlias = true
                canvas.drawRoundRect(
                    RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius,
                    radius, paint
                )
                return output
            }
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
            // Locking on Companion keeps another instance from overwriting radius between this
            // write and the read in roundCorners.
            synchronized(Companion) {
                radius = pixelRadius
                return roundCorners(pool, toTransform)
            }
        }
    }
}
