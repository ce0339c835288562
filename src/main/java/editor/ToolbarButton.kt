package editor

import android.view.View
import org.wordpress.aztec.plugins.IToolbarButton

/**
 * An Aztec toolbar button of the app's own, whose taps go to a ClickListener.
 */
interface ToolbarButton : IToolbarButton {

    interface ClickListener {
        fun onClick(view: View)
    }
}
