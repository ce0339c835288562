/*
 * Adds a camera button to an Aztec editor toolbar. Its layout is inflated into the given parent
 * and later found by the button id of the CAMERA media action. Toggling forwards that view to a
 * click listener that the caller must set. It never matches a key shortcut.
 */
package toolbar

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentedor.mediclientcbd.R
import editor.ToolbarButton
import org.wordpress.aztec.toolbar.AztecToolbar
import org.wordpress.aztec.toolbar.IToolbarAction

class CameraToolbarButton(private val toolbar: AztecToolbar) : ToolbarButton {
    val context: Context = toolbar.context
    private var clickListener: ToolbarButton.ClickListener? = null
    private val buttonType: IToolbarAction = MediaToolbarAction.CAMERA

    override fun getAction(): IToolbarAction = buttonType

    override fun inflateButton(parent: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.media_toobar_camera_button, parent)
    }

    override fun matchesKeyShortcut(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    override fun setButtonEnabled(toolbar: AztecToolbar, enabled: Boolean) {
        // The view is found by the action's id, so inflateButton must have run before this call.
        toolbar.findViewById<View>(getAction().buttonId).isEnabled = enabled
    }

    /**
     * Does nothing until setClickListener has been called; the view is looked up again on each
     * toggle rather than kept.
     */
    override fun toggle() {
        clickListener?.let {
            val view = toolbar.findViewById<View>(getAction().buttonId)
            it.onClick(view)
        }
    }

    fun setClickListener(clickListener: ToolbarButton.ClickListener) {
        this.clickListener = clickListener
    }
}
