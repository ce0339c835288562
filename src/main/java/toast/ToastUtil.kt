package toast

import android.content.Context
import android.widget.Toast

/**
 * Short toasts with a kind (info, success, warning, error) shown before the message.
 */
object ToastUtil {

    enum class ToastType(val mark: String) {
        INFO(""), SUCCESS("✓ "), WARNING("! "), ERROR("✕ ")
    }

    @JvmStatic
    fun show(context: Context, message: CharSequence?, type: ToastType = ToastType.INFO) {
        Toast.makeText(context.applicationContext ?: context, type.mark + (message ?: ""), Toast.LENGTH_SHORT).show()
    }
}
