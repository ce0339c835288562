package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.Executors

/**
 * Hands the call views file paths for images: drawables written once to the cache folder as PNG,
 * and avatars downloaded there from their URLs.
 */
class DrawableProvider(context: Context) {
    private val appContext = context.applicationContext
    private val folder = File(appContext.cacheDir, "callview").apply { mkdirs() }

    /** The path of the drawable's PNG, or "" when it cannot be drawn. */
    fun getIcon(resId: Int): String = getDrawableFilePath(resId) ?: ""

    fun getDrawableFilePath(resId: Int): String? {
        val file = File(folder, "res_$resId.png")
        if (file.isFile) return file.absolutePath
        val drawable = ContextCompat.getDrawable(appContext, resId) ?: return null
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 96
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 96
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    /** Downloads the URL once; the callback gets the file path on the main thread, or null. */
    fun cacheImage(url: String, callback: (String?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        if (url.isEmpty()) {
            main.post { callback(null) }
            return
        }
        val file = File(folder, "url_" + Integer.toHexString(url.hashCode()))
        if (file.isFile) {
            main.post { callback(file.absolutePath) }
            return
        }
        loader.execute {
            val tmp = File(folder, file.name + ".tmp")
            val path = try {
                URL(url).openStream().use { input -> FileOutputStream(tmp).use { input.copyTo(it) } }
                if (tmp.renameTo(file)) file.absolutePath else { tmp.delete(); null }
            } catch (e: Exception) {
                tmp.delete()
                null
            }
            main.post { callback(path) }
        }
    }

    private companion object {
        val loader = Executors.newSingleThreadExecutor()
    }
}
